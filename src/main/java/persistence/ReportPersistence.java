/*
 * Constants for the crash report store: the charset reports are written in and the length of a
 * report file name's session-id prefix.
 */
package persistence;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Where crash reports are kept: report files start with the session id, of prefixLength
 * characters, and are written in UTF-8.
 */
public final class ReportPersistence {
    public static final Charset charset = StandardCharsets.UTF_8;
    public static final int prefixLength = 32;
}
