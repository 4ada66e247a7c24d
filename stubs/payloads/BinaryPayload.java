package payloads;

// Stand-in for an event of Google's datatransport runtime (renamed; not served here) that is sent
// in binary form; the merged code only hands it to its encoder.
public final class BinaryPayload {
}
