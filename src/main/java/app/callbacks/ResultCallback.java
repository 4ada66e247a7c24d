/*
 * A single-method interface, so a lambda or a method reference can implement it.
 */
package app.callbacks;

import com.google.android.gms.common.api.s_2;

/**
 * Takes a Play services answer and gives back the result that holds it.
 */
public interface ResultCallback {
    Object d(s_2 result);
}
