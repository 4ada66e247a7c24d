/*
 * Static helpers that append a value to a prefix and then print it or show it in a TextView, plus
 * string joining and a background setter. Methods that take a StringBuilder append into the
 * caller's builder, so the added text stays in it afterwards and a reused builder grows with each
 * call.
 */
package helpers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.io.PrintStream;
import java.util.Collection;

import ui.DrawableUtils;

/** Debug print helpers, and the two view helpers the game screens share with them. */
public final class DebugLog {

    /**
     * Private so the helpers are only reached statically.
     */
    private DebugLog() {
    }

    /** Prints the builder's text followed by the value. */
    public static void log(StringBuilder builder, Object value, PrintStream out) {
        builder.append(value);
        out.println(builder.toString());
    }

    /** Prints the label followed by the value. */
    public static void log(String label, Object value, PrintStream out) {
        out.println(label + value);
    }

    /** Prints the builder's text followed by the collection's size. */
    public static void printSize(Collection collection, StringBuilder builder, PrintStream out) {
        builder.append(collection.size());
        out.println(builder.toString());
    }

    /**
     * A null argument joins as the text null; for example, concat("a", null) gives "anull".
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Returns a new builder, so the caller can keep appending, for example through appendAll or
     * log.
     */
    public static StringBuilder concatBuilder(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    /**
     * Parts are appended in order with no separator; calling with no parts leaves the builder
     * unchanged.
     */
    public static void appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
    }

    /**
     * The drawable is looked up by resource id through DrawableUtils with the given context, and
     * it replaces any background the view had.
     */
    public static void setBackground(Context context, int drawableId, View view) {
        view.setBackground(DrawableUtils.getDrawable(context, drawableId));
    }

    /** Shows the builder's text followed by the number. */
    public static void setNumberText(StringBuilder builder, int number, TextView view) {
        builder.append(number);
        view.setText(builder.toString());
    }
}
