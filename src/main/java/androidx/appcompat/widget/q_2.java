package androidx.appcompat.widget;

/** A role that MultiAdapter takes on; nothing is called through it. */
public interface q_2 {
}
