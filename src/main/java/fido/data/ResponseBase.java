package fido.data;

import parcel.ParcelableBase;

/**
 * Base of the FIDO request records.
 */
public abstract class ResponseBase extends ParcelableBase {
}
