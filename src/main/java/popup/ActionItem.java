/*
 * An immutable popup entry that pairs the id reported on a pick with the text shown.
 */
package popup;

/**
 * One entry of an ActionPopup: the id reported when it is picked and the text shown.
 */
public final class ActionItem {
    public final int actionId;
    public final String title;

    public ActionItem(int actionId, String title) {
        this.actionId = actionId;
        this.title = title;
    }
}
