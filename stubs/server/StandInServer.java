// Stand-in for the app's backend (appServlet, file upload and download, web pages), served on 127.0.0.1.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valvalio.healthlady.util.DesCipher;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import static server.Store.map;

public class StandInServer {
    private final HttpServer http;
    private final Store store = new Store();
    private final ObjectMapper mapper = new ObjectMapper();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> uploadNames = new HashMap<>();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    public String lastSmsCode(String phone) {
        synchronized (store) {
            Store.Code c = store.lastCodes.get(phone);
            return c == null ? null : c.code;
        }
    }

    /** The push client id that the phone's app last reported. */
    public String pushId(String phone) {
        synchronized (store) {
            return store.pushIds.get(phone);
        }
    }

    public void setVersion(String version, String updateType, String url) {
        synchronized (store) {
            store.version = map("version", version, "updateType", updateType, "content", Store.s(store.version, "content"), "url", url);
        }
    }

    public void expireToken(String token) {
        synchronized (store) {
            store.sessions.remove(token);
        }
    }

    /** Copies of what the charity forms stored: "volunteers" or "salvations". */
    public List<Map<String, Object>> saved(String kind) {
        synchronized (store) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : "volunteers".equals(kind) ? store.volunteers : store.salvations) out.add(new HashMap<>(x));
            return out;
        }
    }

    /** Stores a family member for the user with this phone (nothing in this version adds one); returns it as stored. */
    public Map<String, Object> addFamilyMember(String phone, String relationText, String dob) {
        synchronized (store) {
            List<Map<String, Object>> family = store.need(phone).family;
            Map<String, Object> member = map("memberId", phone + "-" + (family.size() + 1), "relationText", relationText, "dob", dob);
            family.add(member);
            return new HashMap<>(member);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getRawQuery();
        byte[] out;
        int status = 200;
        String type = "text/plain; charset=utf-8";
        try {
            Map<String, String> q = form(query);
            byte[] body = read(ex.getRequestBody());
            if (path.endsWith("/appServlet")) {
                out = appServlet(body);
            } else if (path.endsWith("/fileUploadServlet")) {
                out = upload(ex.getRequestHeaders().getFirst("Content-Type"), body);
                type = "application/json; charset=utf-8";
            } else if (path.endsWith("/downLoadServlet")) {
                String name = q.getOrDefault("fileName", ""), guessed = URLConnection.guessContentTypeFromName(name);
                out = download(name);
                if (out == null) {
                    status = 404;
                    out = ("no file " + name).getBytes(StandardCharsets.UTF_8);
                } else {
                    type = guessed == null ? "application/octet-stream" : guessed;
                }
            } else {
                // Every other path gets a bare page showing only the path and query, plus what
                // Store.visit adds, in place of the backend's real web pages.
                out = page(path, query == null ? "" : query, q);
                type = "text/html; charset=utf-8";
            }
        } catch (Exception e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private byte[] appServlet(byte[] body) throws Exception {
        String key = System.getProperty("healthlady.desKey", "");
        JsonNode app = mapper.readTree(DesCipher.decryptWithKey(form(new String(body, StandardCharsets.UTF_8)).get("reqData"), key)).path("appJson");
        JsonNode req = app.path("request");
        if (req.isTextual()) req = mapper.readTree(req.asText());
        Map<String, Object> r = req.isObject() ? mapper.convertValue(req, Map.class) : new HashMap<>();
        Map<String, Object> head = map("rspCode", "0", "rspMsg", "ok");
        String json;
        synchronized (store) {
            Object response;
            try {
                response = store.call(app.path("uHeader").path("bizCode").asText(), r);
            } catch (RuntimeException f) {
                head = map("rspCode", f instanceof Store.Fail ? ((Store.Fail) f).code : "500", "rspMsg", String.valueOf(f.getMessage()));
                response = null;
            }
            json = mapper.writeValueAsString(map("appJson", map("uHeader", head, "response", response)));
        }
        // Links in the seed data carry the {base} mark, which is replaced here with this server's
        // own address so the app's follow-up requests come back to it.
        return DesCipher.encryptWithKey(json.replace("{base}", baseUrl()), key).getBytes(StandardCharsets.UTF_8);
    }

    private byte[] upload(String contentType, byte[] body) throws IOException {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "\r\n--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        int n = s.indexOf("filename=\"") + 10, start = s.indexOf("\r\n\r\n", n) + 4;
        String name = new String(s.substring(n, s.indexOf('"', n)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        String id;
        synchronized (store) {
            id = String.valueOf(1001 + uploads.size());
            uploads.put(id, Arrays.copyOfRange(body, start, s.indexOf(boundary, start)));
            uploadNames.put(id, name);
        }
        return mapper.writeValueAsBytes(Collections.singletonList(map("banchId", id, "fileName", name)));
    }

    private byte[] download(String name) throws IOException {
        synchronized (store) {
            if (uploads.containsKey(name)) return uploads.get(name);
            for (Map.Entry<String, String> e : uploadNames.entrySet()) if (e.getValue().equals(name)) return uploads.get(e.getKey());
        }
        String seeded = Store.s(Store.obj(store.seed, "files"), name);
        // A seed file marked "png" is generated as an 8x8 image in one colour taken from the
        // name's hash, not real picture content.
        return seeded.isEmpty() ? null : "png".equals(seeded) ? png(name.hashCode() & 0xFFFFFF) : seeded.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) image.setRGB(i % 8, i / 8, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private byte[] page(String path, String query, Map<String, String> q) {
        String extra;
        synchronized (store) {
            extra = store.visit(path, query, q);
        }
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(path) + "</title></head><body><h3>" + html(path)
                + "</h3><p>" + html(query) + "</p>" + extra + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Map<String, String> form(String s) throws UnsupportedEncodingException {
        Map<String, String> m = new LinkedHashMap<>();
        if (s != null)
            for (String p : s.split("&"))
                if (p.indexOf('=') > 0)
                    m.put(URLDecoder.decode(p.substring(0, p.indexOf('=')), "UTF-8"), URLDecoder.decode(p.substring(p.indexOf('=') + 1), "UTF-8"));
        return m;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
