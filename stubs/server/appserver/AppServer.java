/*
 * Stands in for the app's own server (ServerUrls.getServerUrl(), which can't be had): a small local
 * HTTP server on the JDK's com.sun.net.httpserver that answers the endpoints the app's Retrofit
 * interfaces declare, on in-memory state and the data files in stubs/server/data. Test class path
 * only: build/app/pom.xml adds stubs/server as a test source root and keeps it out of the app.
 *
 * Answers are the app's BaseResult {code, data, msg, updateTime}; data is JSON encrypted as the app
 * decrypts it (AES/ECB/PKCS5, Base64) with the keys of src/main/res/raw/app_keys.properties: the pay
 * key for the pay, user, phone and hot-video endpoints, the feedback key for the feedback ones.
 * The ad-close switches (config/ad-close, AdCloseConfig's fetch) are plain JSON: data/ad_close.json.
 */
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;

public final class AppServer {

    /** The setting ServerUrls reads the base URL from. */
    public static final String URL_PROPERTY = "app.server.url";

    static final Gson GSON = new Gson();
    static final Properties KEYS = new Properties();
    static File dataDir;

    private static AppServer running;

    private final HttpServer server;
    final State state = new State();

    private AppServer(int port) throws IOException {
        File root = projectRoot();
        dataDir = new File(root, "stubs/server/data");
        try (InputStreamReader in = new InputStreamReader(
                new FileInputStream(new File(root, "src/main/res/raw/app_keys.properties")), StandardCharsets.UTF_8)) {
            KEYS.load(in);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "app-server");
            t.setDaemon(true);
            return t;
        }));
        route(new PayEndpoints(state), "/sku/list", "/pay/", "/agreement/", "/order/", "/cdkey/");
        route(new AccountEndpoints(state), "/user/", "/auth/");
        route(new FeedbackEndpoints(state), "/feedback");
        route(new BlockEndpoints(), "/getBlackList", "/getLocation");
        route(new SubscriptionEndpoints(state), "/products", "/orders", "/config/");
        route(new PageEndpoints(), "/");
        route(new MediaEndpoints(), "/video/hot", "/wallpaper/list", "/media/");
        route(new MockAdEndpoints(), "/mockad/");
        route(exchange -> send(exchange, 200, readData("ad_close.json")), "/config/ad-close");
        server.start();
    }

    private void route(HttpHandler handler, String... paths) {
        for (String path : paths) {
            server.createContext(path, exchange -> {
                try {
                    handler.handle(exchange);
                } catch (Throwable e) {
                    e.printStackTrace();
                    send(exchange, 500, "{\"code\":\"500\",\"msg\":\"" + e + "\"}");
                }
            });
        }
    }

    /** The base URL the app is to use, ending in '/'. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static AppServer start(int port) throws IOException {
        return new AppServer(port);
    }

    /**
     * For a run (StartApp, tests): starts the stand-in once on a free port, points app.server.url at
     * it and sends every other address to a closed local port, so that no run reaches outside.
     */
    public static synchronized AppServer startForRun() throws IOException {
        if (running == null) {
            running = new AppServer(0);
            System.setProperty(URL_PROPERTY, running.url());
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    String host = uri.getHost();
                    if (host == null || host.equals("127.0.0.1") || host.equals("localhost")) {
                        return Collections.singletonList(Proxy.NO_PROXY);
                    }
                    System.out.println("[server stand-in] outside address refused: " + uri);
                    return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
                }

                @Override
                public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                }
            });
            System.out.println("[server stand-in] " + running.url());
        }
        return running;
    }

    // ---- helpers shared by the handlers ----

    static File projectRoot() {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null && !new File(dir, "stubs/server/data").isDirectory()) dir = dir.getParentFile();
        if (dir == null) throw new IllegalStateException("stubs/server/data not found above " + System.getProperty("user.dir"));
        return dir;
    }

    static String readData(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
    }

    static String path(HttpExchange exchange) {
        return exchange.getRequestURI().getPath();
    }

    static byte[] body(HttpExchange exchange) throws IOException {
        return exchange.getRequestBody().readAllBytes();
    }

    /** The request's JSON body (an empty object when there is none). */
    static JsonObject json(HttpExchange exchange) throws IOException {
        String text = new String(body(exchange), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        return JsonParser.parseString(text).getAsJsonObject();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static String encrypt(String keyName, String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEYS.getProperty(keyName).getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A BaseResult answer: code "200" with data (encrypted with the named key) or another code and msg. */
    static void result(HttpExchange exchange, String code, Object data, String keyName, String msg) throws IOException {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        String json = data == null ? null : data instanceof String ? (String) data : GSON.toJson(data);
        // a null key name: data goes as plain JSON (the feedback upload answer)
        result.put("data", json == null || keyName == null ? json : encrypt(keyName, json));
        result.put("msg", msg);
        result.put("updateTime", System.currentTimeMillis());
        send(exchange, 200, GSON.toJson(result));
    }

    static void ok(HttpExchange exchange, Object data, String keyName) throws IOException {
        result(exchange, "200", data, keyName, "success");
    }

    static void refuse(HttpExchange exchange, String code, String msg) throws IOException {
        result(exchange, code, null, null, msg);
    }

    static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        System.out.println("[server stand-in] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
    }

    static void notFound(HttpExchange exchange) throws IOException {
        send(exchange, 404, "{\"code\":\"404\",\"msg\":\"no such endpoint\"}");
    }

    /** For tests: the SMS code the stand-in last "sent" to that phone (it sends no real SMS), or null. */
    public String smsCode(String phone) {
        synchronized (state) {
            return state.smsCodes.get(phone);
        }
    }

    /** For tests: the texts of the feedback the stand-in stored, in the order received. */
    public java.util.List<String> feedbackTexts() {
        java.util.List<String> texts = new java.util.ArrayList<>();
        synchronized (state) {
            for (State.Feedback f : state.feedback) texts.add(f.content);
        }
        return texts;
    }

    /** For tests: the picture URLs of each stored feedback, in the order received. */
    public java.util.List<java.util.List<String>> feedbackPictures() {
        java.util.List<java.util.List<String>> pictures = new java.util.ArrayList<>();
        synchronized (state) {
            for (State.Feedback f : state.feedback) pictures.add(new java.util.ArrayList<>(f.pictures));
        }
        return pictures;
    }
}
