package com.google.android.gms.fido.common;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for the FIDO authenticator transports (the WebAuthn names), parcelled as their name.
public enum Transport implements Parcelable {
    USB("usb"), NFC("nfc"), BLUETOOTH_LOW_ENERGY("ble"), INTERNAL("internal"), HYBRID("hybrid");

    public static final Parcelable.Creator<Transport> CREATOR = new Parcelable.Creator<Transport>() {
        @Override
        public Transport createFromParcel(Parcel source) {
            return fromString(source.readString());
        }

        @Override
        public Transport[] newArray(int size) {
            return new Transport[size];
        }
    };

    private final String name;

    Transport(String name) {
        this.name = name;
    }

    public static Transport fromString(String name) {
        for (Transport transport : values()) {
            if (transport.name.equals(name)) {
                return transport;
            }
        }
        // An unknown name throws IllegalArgumentException here, unlike the library's fromString,
        // which throws Transport.UnsupportedTransportException.
        throw new IllegalArgumentException("Unknown transport: " + name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
