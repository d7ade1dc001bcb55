/*
 * Part of the stand-in for the app's own server (see AppServer): the in-house (GalroNex) ads of
 * app.galronex.GalroNexApi. mockad/list answers the ad list (data/mockad_list.json, "{server}" in it
 * standing for this server's address) when the setting appserver.mockAds=true turns the in-house ads
 * on, else an empty list (the app then shows the ad SDK's ads, as before); mockad/app.apk the advertised app's APK, a zip made at
 * request time (the same bytes each time), honouring "Range: bytes=N-" with 206 and sent in 32 KB
 * pieces a little apart (appserver.apkPaceMs, default 100 ms), as a slow link sends it.
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * handle dispatches on path, and the list branch reads the system property on every request, so
 * the setting can change while the server runs. sendApk uses the cached bytes from apk() and takes
 * its start offset from the Range header: "bytes=1000-" gives 1000 and is answered with 206 and
 * Content-Range "bytes 1000-end". An offset past the end gets 416. The body is written in 32 KB
 * chunks with a sleep after each one.
 */
public final class MockAdEndpoints implements HttpHandler {

    private static byte[] apk;

    /** The advertised app's APK: a manifest and 512 KB of incompressible filler, the same bytes on every call. */
    public static synchronized byte[] apk() throws IOException {
        if (apk == null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                entry(zip, "AndroidManifest.xml", "<manifest package=\"com.example.galronex.demo\"/>".getBytes());
                byte[] filler = new byte[512 * 1024];
                new Random(16).nextBytes(filler);
                entry(zip, "classes.dex", filler);
            }
            apk = bytes.toByteArray();
        }
        return apk;
    }

    private static void entry(ZipOutputStream zip, String name, byte[] data) throws IOException {
        ZipEntry entry = new ZipEntry(name);
        entry.setTime(0);
        zip.putNextEntry(entry);
        zip.write(data);
        zip.closeEntry();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        switch (AppServer.path(exchange)) {
            case "/mockad/list":
                String server = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
                AppServer.send(exchange, 200, !Boolean.getBoolean("appserver.mockAds") ? "[]"
                        : AppServer.readData("mockad_list.json").replace("{server}", server));
                return;
            case "/mockad/app.apk":
                sendApk(exchange);
                return;
            default:
                AppServer.notFound(exchange);
        }
    }

    private static void sendApk(HttpExchange exchange) throws IOException {
        byte[] data = apk();
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = 0;
        if (range != null && range.startsWith("bytes=")) {
            from = Integer.parseInt(range.substring(6, range.indexOf('-')));
        }
        if (from >= data.length) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
            exchange.sendResponseHeaders(416, -1);
            exchange.close();
            return;
        }
        int status = range == null ? 200 : 206;
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        if (status == 206) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
        }
        exchange.sendResponseHeaders(status, data.length - from);
        System.out.println("[server stand-in] GET " + exchange.getRequestURI() + " Range " + range + " -> " + status);
        long pace = Long.getLong("appserver.apkPaceMs", 100);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int at = from; at < data.length; at += 32 * 1024) {
                out.write(data, at, Math.min(32 * 1024, data.length - at));
                out.flush();
                Thread.sleep(pace);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IOException e) {
            // the app cancelled the download
        }
    }
}
