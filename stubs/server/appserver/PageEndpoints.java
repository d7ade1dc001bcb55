/*
 * Part of the server stand-in: test web pages and their media for the browser jobs (the AgentWeb
 * stand-in's WebView loads them). GET /pages/<file> serves stubs/server/data/pages/<file>; a video,
 * stream segment or picture that the folder lacks (.mp4, .ts, .png, .jpg, .jpeg, .webp) is made
 * once with Debian's ffmpeg (a 2 s test picture video, a one-colour picture) so that no binary is
 * kept. A Range request (bytes=a-b, a-, -n) gets 206 with Content-Range, as a resumable download asks.
 * GET /s?wd=<words> stands for the search engine the browser's search goes to: a result page
 * titled with the words that links to the test pages; GET / (where the recommended sites point)
 * serves pages/index.html. Any other path whose name is a media file (a fixed outside video address
 * the code names, its host following the server setting) gets that made file; the rest is not found.
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * handle sends /s to search() and maps every other path to a name under the pages folder, or to
 * media/<last segment> when the name looks like a media file. Names containing ".." are refused. A
 * missing file goes to make(), which caches ffmpeg output in one temp folder shared by all
 * requests and returns null on failure. sendFile, which MediaEndpoints also uses, turns the Range
 * header into from and to; for a 1000-byte file, "bytes=-100" gives 900-999 and "bytes=500-2000"
 * gives 500-999. A Range of just "bytes=-" gets the whole file with 200, and an unsatisfiable one
 * gets 416. search() HTML-escapes the words before putting them into the page.
 */
final class PageEndpoints implements HttpHandler {

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");
    private static File made;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (AppServer.path(exchange).equals("/s")) {
            search(exchange);
            return;
        }
        String path = AppServer.path(exchange);
        boolean page = path.startsWith("/pages/") || path.equals("/");
        // any other path whose name is a media file stands for an outside media host: that file, made
        String name = path.equals("/") ? "index.html" : page ? path.substring("/pages/".length())
                : "media/" + path.substring(path.lastIndexOf('/') + 1);
        if (!page && !name.matches("media/[\\w.-]+\\.(mp4|ts|png|jpe?g|webp)")) {
            AppServer.notFound(exchange);
            return;
        }
        File file = name.contains("..") ? null : new File(new File(AppServer.dataDir, "pages"), name);
        if (file != null && !file.isFile()) file = make(name);
        if (file == null || !file.isFile()) {
            AppServer.notFound(exchange);
            return;
        }
        sendFile(exchange, file, name);
    }

    /** Sends file (name gives its type where the system knows none), the part a Range asks for with 206; HEAD gets the headers. */
    static void sendFile(HttpExchange exchange, File file, String name) throws IOException {
        long length = file.length();
        long from = 0;
        long to = length - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            if (m.group(1).isEmpty()) {
                from = Math.max(0, length - Long.parseLong(m.group(2)));
            } else {
                from = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) to = Math.min(to, Long.parseLong(m.group(2)));
            }
            if (from >= length || from > to) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
                exchange.close();
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + length);
        }
        String type = Files.probeContentType(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : name.endsWith(".m3u8")
                ? "application/vnd.apple.mpegurl" : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png" : "application/octet-stream");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        long count = to - from + 1;
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        if (head) exchange.getResponseHeaders().set("Content-Length", String.valueOf(count));
        exchange.sendResponseHeaders(status, head ? -1 : count);
        try (OutputStream out = exchange.getResponseBody(); RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(from);
            byte[] buffer = new byte[8192];
            while (!head && count > 0) {
                int n = in.read(buffer, 0, (int) Math.min(buffer.length, count));
                if (n < 0) break;
                out.write(buffer, 0, n);
                count -= n;
            }
        }
        System.out.println("[server stand-in] " + exchange.getRequestMethod() + " " + exchange.getRequestURI()
                + (range != null ? " " + range : "") + " -> " + status);
    }

    private static void search(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String words = "";
        for (String part : query == null ? new String[0] : query.split("&")) {
            if (part.startsWith("wd=")) words = URLDecoder.decode(part.substring(3), StandardCharsets.UTF_8);
        }
        words = words.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        byte[] page = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + words + "_搜索</title></head><body>"
                + "<p>" + words + " 的结果</p><a href=\"/pages/video.html\">测试视频页</a></body></html>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
        System.out.println("[server stand-in] GET " + exchange.getRequestURI() + " -> 200");
    }

    /** The media file name stands for, made once with ffmpeg; null for any other name. */
    private static synchronized File make(String name) throws IOException {
        String input;
        if (name.matches("[\\w./-]+\\.(mp4|ts)")) {
            input = "testsrc=duration=2:size=320x240:rate=15";
        } else if (name.matches("[\\w./-]+\\.(png|jpe?g|webp)")) {
            input = "color=c=0x3366cc:size=320x240";
        } else {
            return null;
        }
        if (made == null) made = Files.createTempDirectory("pages-media").toFile();
        File file = new File(made, name);
        if (file.isFile()) return file;
        file.getParentFile().mkdirs();
        boolean video = input.startsWith("testsrc");
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-hide_banner", "-loglevel", "error", "-y", "-f", "lavfi",
                "-i", input, "-frames:v", video ? "30" : "1", "-pix_fmt", video ? "yuv420p" : "rgb24",
                "-c:v", video ? "libx264" : name.endsWith(".png") ? "png" : name.endsWith(".webp") ? "libwebp" : "mjpeg",
                file.getPath()).redirectErrorStream(true).start();
        try {
            ffmpeg.getInputStream().readAllBytes();
            if (ffmpeg.waitFor() != 0) return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        return file;
    }
}
