/*
 * Forwards every logging, level, value and render call to the listener returned by delegate(),
 * which subclasses supply. toString reports that delegate through describeDelegate.
 */
package rpc.core;

import ui.DrawableUtils;

import s8.Helpers;

import w5.ToStringHelper;

public abstract class DelegatingLogger extends DialogButtonListener {
    @Override
    public void log(String message, Throwable throwable) {
        this.delegate().log(message, throwable);
    }

    @Override
    public void flush() {
        this.delegate().flush();
    }

    @Override
    public final void setLevel(int level) {
        this.delegate().setLevel(level);
    }

    @Override
    public final void logValue(Object value) {
        this.delegate().logValue(value);
    }

    @Override
    public void render(DrawableUtils drawable, WordGameWrapper state) {
        this.delegate().render(drawable, state);
    }

    /**
     * Each forwarding method and describeDelegate calls this afresh; nothing here caches its
     * result.
     */
    public abstract DialogButtonListener delegate();

    public final String describeDelegate() {
        ToStringHelper helper = Helpers.toStringHelper(this);
        helper.add(this.delegate(), "delegate");
        return helper.toString();
    }

    @Override
    public final String toString() {
        return this.describeDelegate();
    }
}
