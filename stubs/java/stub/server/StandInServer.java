// Stand-in for the app's servers: the remote settings store, the app's own API (Volley and Retrofit calls),
// the chat side with its websocket, and the outside payment service (XTRM). Written from the app's callers;
// real work on in-memory state seeded from /stubdata/*.json. HTTP on localhost:8765, websocket on localhost:8766.
package stub.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StandInServer {
    public static final int HTTP_PORT = 8765;
    public static final int WEBSOCKET_PORT = 8766;

    private static HttpServer http;
    private static Socket socket;
    private static Store store;

    private StandInServer() {
    }

    /**
     * Starts both endpoints once, with fresh state from the seed data; later calls do nothing, also those of
     * another copy of this class in the same JVM (whose accessors then ask the running server).
     */
    public static synchronized void start() {
        if (http != null) {
            return;
        }
        try {
            Store fresh = new Store();
            AppApi app = new AppApi(fresh);
            ChatApi chat = new ChatApi(fresh);
            XtrmApi xtrm = new XtrmApi(fresh);
            HttpServer server;
            try {
                server = HttpServer.create(new InetSocketAddress("localhost", HTTP_PORT), 0);
            } catch (BindException e) {
                if (fetch("/settings") != null) {
                    // another copy of this class (a second Robolectric sandbox loads its own) serves the ports
                    return;
                }
                throw e;
            }
            store = fresh;
            server.createContext("/", ex -> handle(ex, app, chat, xtrm));
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-http");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            socket = new Socket(new InetSocketAddress("localhost", WEBSOCKET_PORT));
            socket.setReuseAddr(true);
            socket.setDaemon(true);
            socket.start();
            http = server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start: " + e.getMessage(), e);
        }
    }

    public static synchronized void stop() {
        if (http == null) {
            return;
        }
        http.stop(0);
        http = null;
        try {
            socket.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        socket = null;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stand-in server: http://localhost:" + HTTP_PORT + "/settings, ws://localhost:" + WEBSOCKET_PORT + "/");
        Thread.currentThread().join();
    }

    /** The last text the websocket endpoint received, or null. */
    public static String lastSocketMessage() {
        if (store == null) {
            return fetch("/stand-in/last-socket-message");
        }
        synchronized (store) {
            return store.socketMessages.isEmpty() ? null : store.socketMessages.get(store.socketMessages.size() - 1);
        }
    }

    /** The last code "emailed" to the address (email verification, password reset, gift card), or null. */
    public static String codeSentTo(String email) {
        if (store == null) {
            try {
                return fetch("/stand-in/code-sent-to?email=" + URLEncoder.encode(email, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        synchronized (store) {
            return store.codesSent.get(email.trim().toLowerCase());
        }
    }

    /** GET of a path on the running server: the body, or null when it does not answer 200. */
    private static String fetch(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + HTTP_PORT + path).openConnection();
            if (c.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return null;
        }
    }

    private static void handle(HttpExchange ex, AppApi app, ChatApi chat, XtrmApi xtrm) throws IOException {
        try {
            Req req = new Req(ex);
            String path = req.path;
            Object out;
            synchronized (store) {
                if (path.equals("/settings")) {
                    out = store.settings;
                } else if (path.equals("/stand-in/last-socket-message") || path.equals("/stand-in/code-sent-to")) {
                    // what lastSocketMessage() / codeSentTo() of another copy of this class ask for
                    String text = path.endsWith("message") ? lastSocketMessage() : codeSentTo(req.p("email"));
                    send(ex, text == null ? 404 : 200, "text/plain", text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8));
                    return;
                } else if (path.startsWith("/img/")) {
                    send(ex, 200, "image/png", png(path));
                    return;
                } else if (path.startsWith("/uploads/")) {
                    byte[] data = store.uploads.get(path.substring("/uploads/".length()));
                    send(ex, data == null ? 404 : 200, "image/jpeg", data == null ? new byte[0] : data);
                    return;
                } else if (path.startsWith("/docs/")) {
                    doc(ex, path.substring("/docs/".length()));
                    return;
                } else if (path.startsWith("/api/")) {
                    out = app.handle(path.substring("/api/".length()), req);
                } else if (path.startsWith("/chat/")) {
                    out = chat.handle(path.substring("/chat/".length()), req);
                } else if (path.startsWith("/xtrm/")) {
                    out = xtrm.handle(path.substring("/xtrm/".length()), req);
                } else {
                    out = null;
                }
            }
            if (out == null) {
                send(ex, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (HttpError e) {
            send(ex, e.code, "application/json; charset=utf-8", e.body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void doc(HttpExchange ex, String name) throws IOException {
        if (name.endsWith(".csv")) {
            String csv = "firstName,lastName,email,phoneNumber,street1,street2,city,state,zip,note\n"
                    + "Jane,Doe,jane.doe@example.com,(555) 010-2030,1 Main St,,Springfield,IL,62701,Call after 5\n";
            send(ex, 200, "text/csv", csv.getBytes(StandardCharsets.UTF_8));
            return;
        }
        String title = name.replaceAll("\\.[a-z]+$", "").replace('_', ' ');
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("_(\\d+)(_\\d+)?\\.html$").matcher(name);
        if (m.find() && store.company(m.group(1)) != null) {
            title = title.replaceFirst(" \\d+", "") + " - " + Store.s(store.company(m.group(1)), "company_name");
        }
        String html = "<html><body><h2>" + title + "</h2><p>This is the " + title
                + " page served by the stand-in server.</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    /** A solid 48x48 PNG; the colour is the last "_RRGGBB" in the name (grey otherwise). */
    static byte[] png(String path) {
        int rgb = 0x888888;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("_([0-9a-fA-F]{6})\\.png$").matcher(path);
        if (m.find()) {
            rgb = Integer.parseInt(m.group(1), 16);
        }
        int w = 48;
        int h = 48;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        z.write(rgb >> 16);
                        z.write(rgb >> 8);
                        z.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
            chunk(out, "IHDR", ihdr);
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    /** The chat websocket: records every text it receives and passes it on to the other clients. */
    private static final class Socket extends WebSocketServer {
        Socket(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            synchronized (store) {
                store.socketMessages.add(message);
            }
            for (WebSocket other : getConnections()) {
                if (other != conn && other.isOpen()) {
                    other.send(message);
                }
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            System.err.println("stand-in websocket: " + ex);
        }

        @Override
        public void onStart() {
        }
    }

    /** An answer with an HTTP error status and a JSON body {"message":..}. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final JsonObject body = new JsonObject();

        HttpError(int code, String message) {
            super(message);
            this.code = code;
            body.addProperty("message", message);
        }
    }

    static JsonObject ok(String message, com.google.gson.JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("success", "1");
        o.addProperty("message", message);
        if (result != null) {
            o.add("result", result);
        }
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", "0");
        o.addProperty("message", message);
        return o;
    }
}
