package encoding;

import java.io.IOException;
import java.io.OutputStream;

import payloads.BinaryPayload;

// Stand-in for an encoder of Google's datatransport runtime (renamed; not served here): writes an
// event in its binary form.
public interface BinaryEncoder {
    void encode(BinaryPayload payload, OutputStream out) throws IOException;
}
