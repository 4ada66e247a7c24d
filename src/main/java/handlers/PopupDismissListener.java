/*
 * Stores its kind only; onDismiss ignores it, so dismissing does nothing for any kind.
 */
package handlers;

/**
 * Hears that a popup closed. Kind 3, the turbo play timer popup, has nothing to do then.
 */
public final class PopupDismissListener {
    public final int kind;

    public PopupDismissListener(int kind) {
        this.kind = kind;
    }

    public final void onDismiss() {
    }
}
