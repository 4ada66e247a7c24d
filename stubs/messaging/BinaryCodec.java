package messaging;

import java.io.IOException;
import java.io.OutputStream;

import encoding.BinaryEncoder;

import payloads.BinaryPayload;

// Stand-in for the binary encoder of Google's datatransport runtime (renamed; not served here).
// The events it gets carry no fields, so it writes nothing for them.
public final class BinaryCodec {
    public static final BinaryEncoder ENCODER = new BinaryEncoder() {
        @Override
        public void encode(BinaryPayload payload, OutputStream out) throws IOException {
            out.flush();
        }
    };
}
