package server;

import app.config.LanguageCatalog;
import app.config.LanguageConstants;
import model.LanguageKeys;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's package and media servers, which can't be had here: the key and download
 * service of the language and audio packages (server.example/download, store.example/packagedownloads),
 * the language word package (downloads.example/language_word.zip), the image package
 * (media.example/images.zip) and the storage and media hosts of the word images. A local HTTP
 * server on 127.0.0.1 that serves the files of one folder (stubs/server/files, made by
 * tools/data/make_data.py): audio/&lt;language&gt;-&lt;version&gt;.zip, the zips at its top and
 * image/*.png, found by the last segment of the request's path. The app reaches it through the
 * app.server setting (ui.DrawableUtils.SERVER_PROPERTY), which keeps each request's path and query.
 *
 * <p>act=getkey answers {"status":"false","version","token","fileName"} when a newer package is
 * there ("true" when the client's version is current). The token is the AES encryption (key
 * LanguageConstants.keyBytes) of "deviceId~~H(decryptKey)", Base64; act=download takes
 * token=H(deviceId) and sends the zip. H is the daily HMAC that the app computes
 * (AppDataManager.computeHmacSha256: hex HMAC-SHA256 of the UTC date yyyyMMdd, keyed with the
 * value), and the keys are the app's LanguageCatalog entries. An unknown package gets 404, a wrong
 * client key or token 403, each with {"status":"error","message"}.
 */
public final class PackageServer {
    public static final String PACKAGE_PREFIX = "com.seltavik.language.pack.";
    public static final File DEFAULT_FOLDER = new File("stubs/server/files");

    private final HttpServer http;
    private final File folder;
    /** The download tokens handed out, each with the package it opens. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private PackageServer(File folder, int port) throws IOException {
        this.folder = folder;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the stand-in on a free port of this machine, serving the given folder. */
    public static PackageServer start(File folder) throws IOException {
        return new PackageServer(folder, 0);
    }

    /** Starts the stand-in on its default folder and points the app's app.server setting at it. */
    public static PackageServer startForApp() throws IOException {
        PackageServer server = start(DEFAULT_FOLDER);
        System.setProperty(ui.DrawableUtils.SERVER_PROPERTY, server.baseUrl());
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Runs the stand-in from the command line: [port [folder]]; it prints its address. */
    public static void main(String[] args) throws IOException {
        PackageServer server = new PackageServer(args.length > 1 ? new File(args[1]) : DEFAULT_FOLDER,
                args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("package server at " + server.baseUrl() + " (run the app with -D"
                + ui.DrawableUtils.SERVER_PROPERTY + "=" + server.baseUrl() + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if (name.equals("download")) {
                packages(exchange, query, LanguageCatalog.packageKeys);
            } else if (name.equals("packagedownloads")) {
                packages(exchange, query, LanguageCatalog.keysByLanguage);
            } else {
                File file = new File(folder, name);
                if (!file.isFile()) {
                    file = new File(new File(folder, "image"), name);
                }
                if (name.isEmpty() || name.contains("..") || !file.isFile()) {
                    send(exchange, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, name.endsWith(".png") ? "image/png" : "application/zip", Files.readAllBytes(file.toPath()));
                }
            }
        } catch (Exception e) {
            error(exchange, 500, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private void packages(HttpExchange exchange, Map<String, String> query, Map keys) throws Exception {
        String packageId = query.getOrDefault("packageId", "");
        String language = packageId.startsWith(PACKAGE_PREFIX) ? packageId.substring(PACKAGE_PREFIX.length()) : "";
        File zip = latest(language);
        if (zip == null) {
            error(exchange, 404, "no package " + packageId);
            return;
        }
        String version = zip.getName().substring(language.length() + 1, zip.getName().length() - 4);
        String act = query.getOrDefault("act", "");
        if (act.equals("download")) {
            if (!packageId.equals(tokens.get(query.getOrDefault("token", "")))) {
                error(exchange, 403, "invalid token");
                return;
            }
            send(exchange, 200, "application/zip", Files.readAllBytes(zip.toPath()));
            return;
        }
        if (!act.equals("getkey")) {
            error(exchange, 400, "unknown act " + act);
            return;
        }
        LanguageKeys key = (LanguageKeys) keys.get(language);
        if (key == null || key.clientKey == null || !hmac(key.clientKey).equals(query.get("clientKey"))) {
            error(exchange, 403, "client key refused");
            return;
        }
        Map<String, String> answer = new HashMap<>();
        answer.put("version", version);
        answer.put("fileName", zip.getName());
        if (compareVersions(query.getOrDefault("version", "0.0"), version) >= 0) {
            answer.put("status", "true");
        } else {
            byte[] id = new byte[16];
            random.nextBytes(id);
            String deviceId = hex(id);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(LanguageConstants.keyBytes, "AES"));
            byte[] token = cipher.doFinal((deviceId + "~~" + hmac(key.decryptKey)).getBytes(StandardCharsets.UTF_8));
            tokens.put(hmac(deviceId), packageId);
            answer.put("status", "false");
            answer.put("token", Base64.getEncoder().encodeToString(token));
        }
        send(exchange, 200, "application/json", json(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** The newest zip of the language's audio package, named language-version.zip, or null. */
    private File latest(String language) {
        File[] files = new File(folder, "audio").listFiles();
        File best = null;
        for (File f : files == null ? new File[0] : files) {
            String n = f.getName();
            if (!language.isEmpty() && n.startsWith(language + "-") && n.endsWith(".zip")
                    && (best == null || compareVersions(n.substring(language.length() + 1, n.length() - 4),
                    best.getName().substring(language.length() + 1, best.getName().length() - 4)) > 0)) {
                best = f;
            }
        }
        return best;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? parse(x[i]) : 0, i < y.length ? parse(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The daily token of a value, derived as the app derives it. */
    static String hmac(String key) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return hex(mac.doFinal(format.format(new Date()).getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append(String.format("%02x", b));
        }
        return s.toString();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String json(Map<String, String> map) {
        StringBuilder s = new StringBuilder("{");
        for (Map.Entry<String, String> e : map.entrySet()) {
            s.append(s.length() > 1 ? "," : "").append('"').append(e.getKey()).append("\":\"")
                    .append(e.getValue().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return s.append('}').toString();
    }

    private static void error(HttpExchange exchange, int code, String message) throws IOException {
        Map<String, String> answer = new HashMap<>();
        answer.put("status", "error");
        answer.put("message", message);
        send(exchange, code, "application/json", json(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
