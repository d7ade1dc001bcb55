/*
 * Part of the stand-in for the app's own server (see AppServer): the hot-video folders
 * (video/hot: HotVideoConfig's list, a BaseResult whose data is encrypted with the pay key as the
 * other answers) and the wallpaper categories (wallpaper/list: WallpaperFetcher's plain JSON list),
 * and the media they name (media/<name>.png|.mp4), made at request time: a PNG of one colour drawn
 * with java.awt, a 2 s video with Debian's ffmpeg (its test picture), kept in a temporary folder.
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes by path: the two list endpoints rebuild their JSON from the fixed name arrays on every
 * request, and their media URLs are built from the request's Host header so they point back at
 * this handler's /media/ branch. Ids come from loop positions; for example, the second video of
 * the third folder gets 3*100+2 = 302, giving hot302.png and hot302.mp4. media() is synchronized
 * so two requests for the same missing name cannot both create it. Names that are not lowercase
 * letters and digits are refused, and a file once made is reused until exit.
 */
final class MediaEndpoints implements HttpHandler {

    private static final String KEY = "pay_aesKey";
    private static final String[] FOLDERS = {"热门推荐", "风景", "萌宠"};
    private static final String[] WALLPAPER_CATEGORIES = {"推荐", "风景"};

    private final File dir;

    MediaEndpoints() throws IOException {
        dir = Files.createTempDirectory("appserver-media").toFile();
        dir.deleteOnExit();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = AppServer.path(exchange);
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/media/";
        if (path.equals("/video/hot")) {
            AppServer.ok(exchange, hotFolders(base), KEY);
        } else if (path.equals("/wallpaper/list")) {
            AppServer.send(exchange, 200, AppServer.GSON.toJson(wallpapers(base)));
        } else if (path.startsWith("/media/")) {
            media(exchange, path.substring("/media/".length()));
        } else {
            AppServer.notFound(exchange);
        }
    }

    /** Three folders of two videos each: HotVideoResult with its HotVideoResource list. */
    private static List<Map<String, Object>> hotFolders(String base) {
        List<Map<String, Object>> folders = new ArrayList<>();
        for (int f = 0; f < FOLDERS.length; f++) {
            List<Map<String, Object>> videos = new ArrayList<>();
            for (int v = 0; v < 2; v++) {
                long id = (f + 1) * 100L + v + 1;
                Map<String, Object> video = new LinkedHashMap<>();
                video.put("rowId", id);
                video.put("preview", base + "hot" + id + ".png");
                video.put("resource", base + "hot" + id + ".mp4");
                video.put("first_picture", base + "hot" + id + ".png");
                video.put("name", FOLDERS[f] + (v + 1));
                video.put("sort", String.valueOf(v));
                videos.add(video);
            }
            Map<String, Object> folder = new LinkedHashMap<>();
            folder.put("rowId", f + 1L);
            folder.put("name", FOLDERS[f]);
            folder.put("sort", FOLDERS.length - f);
            folder.put("entrance_image", base + "folder" + (f + 1) + ".png");
            folder.put("list", videos);
            folders.add(folder);
        }
        return folders;
    }

    /** Each category with an image wallpaper and a video wallpaper (WallpaperCategoryWithData). */
    private static List<Map<String, Object>> wallpapers(String base) {
        List<Map<String, Object>> categories = new ArrayList<>();
        for (int c = 0; c < WALLPAPER_CATEGORIES.length; c++) {
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("categoryId", c + 1L);
            category.put("categoryName", WALLPAPER_CATEGORIES[c]);
            category.put("sort", (long) (WALLPAPER_CATEGORIES.length - c));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int w = 0; w < 2; w++) {
                long id = (c + 1) * 10L + w + 1;
                Map<String, Object> res = new LinkedHashMap<>();
                res.put("rowId", id);
                res.put("author", "作者" + id);
                res.put("hot_sort", String.valueOf(w));
                res.put("name", WALLPAPER_CATEGORIES[c] + "壁纸" + id);
                res.put("preview", base + "wp" + id + ".png");
                res.put("sort", String.valueOf(w));
                res.put("source", base + "wp" + id + (w == 0 ? ".png" : ".mp4"));
                res.put("vip", "0");
                res.put("ad", "0");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("id", id);
                data.put("wallpaperCategoryId", c + 1L);
                data.put("categoryTitle", WALLPAPER_CATEGORIES[c]);
                data.put("wallpaperResource", res);
                list.add(data);
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("wallpaperResult", category);
            entry.put("wallpaperList", list);
            categories.add(entry);
        }
        return categories;
    }

    private synchronized void media(HttpExchange exchange, String name) throws IOException {
        if (!name.matches("[a-z0-9]+\\.(png|mp4)")) {
            AppServer.notFound(exchange);
            return;
        }
        File file = new File(dir, name);
        if (!file.exists()) {
            if (name.endsWith(".png")) {
                BufferedImage image = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
                int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
                for (int y = 0; y < image.getHeight(); y++) for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, rgb);
                ImageIO.write(image, "png", file);
            } else {
                Process ffmpeg = new ProcessBuilder("ffmpeg", "-hide_banner", "-loglevel", "error", "-y", "-f", "lavfi",
                        "-i", "testsrc=duration=2:size=320x240:rate=15", "-pix_fmt", "yuv420p", "-c:v", "libx264", "-movflags", "+faststart",
                        file.getAbsolutePath()).redirectErrorStream(true).start();
                try {
                    ffmpeg.waitFor();
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            file.deleteOnExit();
        }
        PageEndpoints.sendFile(exchange, file, name);
    }
}
