/*
 * Base parcelable whose describeContents returns 0, so subclasses need only supply writeToParcel.
 */
package parcel;

import android.os.Parcelable;

/** Base of the parcelable data classes that write themselves with ui.DrawableUtils's field writer. */
public abstract class ParcelableBase implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
