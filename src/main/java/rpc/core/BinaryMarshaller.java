/*
 * Converts values to byte arrays and back again for binary metadata keys.
 */
package rpc.core;

import java.io.Serializable;

public interface BinaryMarshaller {
    byte[] toBytes(Serializable value);

    Object fromBytes(byte[] data);
}
