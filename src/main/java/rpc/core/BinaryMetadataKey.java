/*
 * A metadata key that hands both serializing and parsing of values to a BinaryMarshaller. The
 * marshaller is stored after the superclass constructor runs and after an argument check on the
 * name's "-bin" suffix.
 */
package rpc.core;

import java.io.Serializable;

import qd.MediaUtils;

public final class BinaryMetadataKey extends QuizHolder {
    public final BinaryMarshaller marshaller;

    public BinaryMetadataKey(String s, boolean b, BinaryMarshaller marshaller) {
        super(s, b, marshaller);
        MediaUtils.checkArgument(
            !s.endsWith("-bin"),
            "ASCII header is named %s.  Only binary headers may end with %s",
            s,
            "-bin"
        );
        this.marshaller = marshaller;
    }

    /**
     * Both overrides pass straight through, so any exception from the marshaller reaches the
     * caller.
     */
    @Override
    public final Object parseValue(byte[] bytes) {
        return this.marshaller.fromBytes(bytes);
    }

    @Override
    public final byte[] serialize(Serializable value) {
        return this.marshaller.toBytes(value);
    }
}
