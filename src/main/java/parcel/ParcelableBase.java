package parcel;

public class ParcelableBase {
}
