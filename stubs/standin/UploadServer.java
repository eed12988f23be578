/*
 * Stand-in for Qiniu's upload service and the image host behind it, which can't be had: the Qiniu
 * SDK's form upload (multipart POST to / with the fields token, key and file) on 127.0.0.1. It takes
 * an upload token only if it signed it (issueToken, handed out by the IM stand-in's
 * api/getUploadToken) and it has not expired, keeps the file under its key, answers
 * {"hash","key"} as Qiniu does, and serves the file at fileDomain() + "/" + key. Start it
 * in-process with start(int) and point the SDK at url() with sqm.upload.url, or run
 * main.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UploadServer {
    private static final String SECRET = "upload-standin-secret";

    private final HttpServer mServer;
    /** key → the uploaded bytes */
    private final Map<String, byte[]> mFiles = new ConcurrentHashMap<>();

    public static UploadServer start(int port) throws IOException {
        return new UploadServer(port);
    }

    public static void main(String[] args) throws IOException {
        UploadServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8083);
        System.out.println("upload stand-in on " + server.url() + " (-Dsqm.upload.url=" + server.url() + ")");
    }

    private UploadServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::serve);
        mServer.start();
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    /** Where uploaded files are served: a file's URL is this + "/" + its key. */
    public String fileDomain() {
        return url() + "files";
    }

    public byte[] file(String key) {
        return mFiles.get(key);
    }

    public void stop() {
        mServer.stop(0);
    }

    /** A Qiniu-shaped upload token (accessKey:sign:policy) for a bucket, valid for an hour. */
    public static String issueToken(String bucket) {
        String policy = "{\"scope\":\"" + bucket + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        String encoded = Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        return "standin:" + sign(encoded) + ":" + encoded;
    }

    private static String sign(String encodedPolicy) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest((SECRET + encodedPolicy).getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(d);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean valid(String token) {
        String[] parts = token == null ? new String[0] : token.split(":");
        // Only the signature and the deadline are checked; the policy's scope is never read, so
        // every upload lands in the one mFiles map, unlike Qiniu, which stores each upload in the
        // bucket its token's scope names.
        if (parts.length != 3 || !sign(parts[2]).equals(parts[1])) {
            return false;
        }
        String policy = new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8);
        String deadline = policy.replaceAll(".*\"deadline\":(\\d+).*", "$1");
        return Long.parseLong(deadline) > System.currentTimeMillis() / 1000;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
            byte[] file = mFiles.get(path.substring(7));
            if (file == null) {
                answer(ex, 404, "{\"error\":\"no such file or directory\"}");
            } else {
                ex.sendResponseHeaders(200, file.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(file);
                }
            }
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (!"POST".equals(ex.getRequestMethod()) || type == null || !type.contains("boundary=")) {
            answer(ex, 400, "{\"error\":\"file or key not specified\"}");
            return;
        }
        byte[] raw = readAll(ex.getRequestBody());
        Map<String, byte[]> form = parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        String token = form.containsKey("token") ? new String(form.get("token"), StandardCharsets.UTF_8) : null;
        if (!valid(token)) {
            answer(ex, 401, "{\"error\":\"bad token\"}");
            return;
        }
        byte[] file = form.get("file");
        String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : null;
        // A form without a key gets a 400 here, unlike Qiniu, which then stores the file under its
        // hash as the key.
        if (file == null || key == null) {
            answer(ex, 400, "{\"error\":\"file or key not specified\"}");
            return;
        }
        // An existing key is silently overwritten here, unlike Qiniu, which refuses to replace a
        // file unless the token's scope names that exact key.
        mFiles.put(key, file);
        String hash;
        try {
            // The hash here is the bare SHA-1 of the file, unlike Qiniu's hash, which is its own
            // etag format with a leading byte and so differs from this value for the same bytes.
            hash = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-1").digest(file));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        answer(ex, 200, "{\"hash\":\"" + hash + "\",\"key\":\"" + key.replace("\"", "\\\"") + "\"}");
    }

    /** The parts of a multipart/form-data body by their field name. */
    private static Map<String, byte[]> parseMultipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            int contentEnd = next - 2; // the CRLF before the delimiter
            byte[] content = new byte[Math.max(0, contentEnd - (headersEnd + 4))];
            System.arraycopy(body, headersEnd + 4, content, 0, content.length);
            parts.put(name, content);
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void answer(HttpExchange ex, int status, String json) throws IOException {
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }
}
