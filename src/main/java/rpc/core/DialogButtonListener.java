/*
 * An abstract channel logger whose subclasses log messages with an optional throwable, log values,
 * set a level, flush, and render state onto a DrawableUtils.
 */
package rpc.core;

import ui.DrawableUtils;

/**
 * A logger of the channel: messages, values, level and rendering of its state.
 */
public abstract class DialogButtonListener {
    public abstract void log(String message, Throwable throwable);

    public abstract void flush();

    public abstract void setLevel(int level);

    public abstract void logValue(Object value);

    public abstract void render(DrawableUtils drawable, WordGameWrapper state);
}
