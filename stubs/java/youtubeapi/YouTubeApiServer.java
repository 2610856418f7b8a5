/*
 * Stands in for the YouTube Data API v3 server (https://www.googleapis.com/youtube/v3/), which the
 * app's feed URLs name and which cannot be reached here. A small HTTP server on a loopback port
 * over the invented videos of stubs/youtube-videos.json (or the file named by the system property
 * youtube.api.data). It answers channels (id), playlistItems (playlistId) and search (channelId,
 * q matched case-insensitively in title and description; videos only) in the API's JSON shape,
 * paged by maxResults (default 5) and pageToken; the key parameter is ignored, every part is
 * always given; thumbnail URLs name the stand-in itself, which answers each with a plain image of one
 * colour. Point the app at it with -Dyoutube.api.base=<baseUrl()>.
 */
package youtubeapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class YouTubeApiServer {

    private static final String PREFIX = "/youtube/v3/";

    private final HttpServer server;
    private final ExecutorService executor;
    private final JSONArray channels;
    private final List<JSONObject> videos = new ArrayList<>();

    private YouTubeApiServer(JSONObject data) throws IOException, JSONException {
        channels = data.getJSONArray("channels");
        JSONArray all = data.getJSONArray("videos");
        for (int i = 0; i < all.length(); i++)
            videos.add(all.getJSONObject(i));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "youtube-api-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static YouTubeApiServer start() throws IOException {
        String path = System.getProperty("youtube.api.data", "stubs/youtube-videos.json");
        try {
            return new YouTubeApiServer(new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new IOException(path + ": " + e.getMessage(), e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Takes the video out of every feed, as if it had been deleted. */
    public synchronized void removeVideo(String videoId) {
        videos.removeIf(video -> video.optString("id").equals(videoId));
    }

    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        YouTubeApiServer server = start();
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/vi/")) {
            thumbnail(exchange);
            return;
        }
        int status = 200;
        JSONObject body;
        try {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String path = exchange.getRequestURI().getPath();
            synchronized (this) {
                if (path.equals(PREFIX + "channels")) {
                    body = page("youtube#channelListResponse", channelItems(query), query);
                } else if (path.equals(PREFIX + "playlistItems")) {
                    List<JSONObject> items = playlistItems(query.get("playlistId"));
                    body = items == null ? null : page("youtube#playlistItemListResponse", items, query);
                    if (body == null) {
                        status = 404;
                        body = error(status, "playlistNotFound", "The playlist identified with the request's playlistId parameter cannot be found.");
                    }
                } else if (path.equals(PREFIX + "search")) {
                    body = page("youtube#searchListResponse", searchItems(query), query);
                } else {
                    status = 404;
                    body = error(status, "notFound", "Not Found");
                }
            }
        } catch (IllegalArgumentException e) {
            status = 400;
            body = error(status, "invalidParameter", e.getMessage());
        } catch (JSONException e) {
            status = 500;
            body = error(status, "backendError", e.getMessage());
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(status, head ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head)
                out.write(bytes);
        }
    }

    /** Answers a thumbnail URL with a plain image, one solid colour per video. */
    private static void thumbnail(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        // Every thumbnail name gets the same 160 by 90 PNG, even though the URLs end in .jpg and
        // the snippet lists 120 by 90, 320 by 180 and 480 by 360; YouTube serves JPEG images of
        // those listed sizes.
        int colour = exchange.getRequestURI().getPath().split("/")[2].hashCode() & 0x7f7f7f;
        for (int y = 0; y < image.getHeight(); y++)
            for (int x = 0; x < image.getWidth(); x++)
                image.setRGB(x, y, colour);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.size());
        try (OutputStream out = exchange.getResponseBody()) {
            bytes.writeTo(out);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** One page of the items, as maxResults and pageToken ("P" + offset) pick it. */
    private static JSONObject page(String kind, List<JSONObject> items, Map<String, String> query) throws JSONException {
        int maxResults = 5;
        int offset = 0;
        try {
            if (query.containsKey("maxResults"))
                maxResults = Math.max(0, Math.min(50, Integer.parseInt(query.get("maxResults"))));
            String token = query.get("pageToken");
            if (token != null && !token.isEmpty())
                offset = Integer.parseInt(token.startsWith("P") ? token.substring(1) : "x");
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid maxResults or pageToken.");
        }
        if (offset < 0 || offset > items.size())
            throw new IllegalArgumentException("Invalid pageToken.");
        int end = Math.min(items.size(), offset + maxResults);
        // The etag is fixed here, unlike the API's, which changes with the response content.
        JSONObject page = new JSONObject().put("kind", kind).put("etag", "stand-in");
        if (end < items.size())
            page.put("nextPageToken", "P" + end);
        if (offset > 0)
            page.put("prevPageToken", "P" + Math.max(0, offset - maxResults));
        page.put("pageInfo", new JSONObject().put("totalResults", items.size()).put("resultsPerPage", maxResults));
        page.put("items", new JSONArray(items.subList(offset, end)));
        return page;
    }

    private static JSONObject error(int code, String reason, String message) {
        try {
            JSONObject detail = new JSONObject().put("message", message).put("domain", "youtube.parameter").put("reason", reason);
            return new JSONObject().put("error", new JSONObject().put("code", code).put("message", message)
                    .put("errors", new JSONArray().put(detail)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<JSONObject> channelItems(Map<String, String> query) throws JSONException {
        List<String> ids = List.of(query.getOrDefault("id", "").split(","));
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < channels.length(); i++) {
            JSONObject channel = channels.getJSONObject(i);
            if (!ids.contains(channel.getString("id")))
                continue;
            items.add(new JSONObject().put("kind", "youtube#channel").put("id", channel.getString("id"))
                    .put("snippet", new JSONObject().put("title", channel.getString("title"))
                            .put("description", channel.getString("description")))
                    .put("contentDetails", new JSONObject().put("relatedPlaylists",
                            new JSONObject().put("likes", "").put("uploads", channel.getString("uploads")))));
        }
        return items;
    }

    /** The playlist's items in feed order, or null when no channel has that playlist. */
    private List<JSONObject> playlistItems(String playlistId) throws JSONException {
        if (playlistId == null || !channels.toString().contains("\"" + playlistId + "\""))
            return null;
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject video : videos) {
            if (!video.getJSONArray("playlists").toString().contains("\"" + playlistId + "\""))
                continue;
            JSONObject snippet = snippet(video).put("playlistId", playlistId).put("position", items.size())
                    .put("resourceId", new JSONObject().put("kind", "youtube#video").put("videoId", video.getString("id")));
            items.add(new JSONObject().put("kind", "youtube#playlistItem").put("id", playlistId + "." + video.getString("id"))
                    .put("snippet", snippet)
                    .put("contentDetails", new JSONObject().put("videoId", video.getString("id"))
                            .put("videoPublishedAt", video.getString("publishedAt"))));
        }
        return items;
    }

    private List<JSONObject> searchItems(Map<String, String> query) throws JSONException {
        String channelId = query.get("channelId");
        String q = query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        // With no type parameter this searches videos only, and results keep the data file's
        // order. The API's default type covers videos, channels and playlists, and its default
        // order is relevance.
        String type = query.getOrDefault("type", "video");
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject video : videos) {
            String text = (video.getString("title") + "\n" + video.getString("description")).toLowerCase(Locale.ROOT);
            if (!type.contains("video") || (channelId != null && !channelId.equals(video.getString("channelId")))
                    || !text.contains(q))
                continue;
            items.add(new JSONObject().put("kind", "youtube#searchResult")
                    .put("id", new JSONObject().put("kind", "youtube#video").put("videoId", video.getString("id")))
                    .put("snippet", snippet(video).put("liveBroadcastContent", "none")));
        }
        return items;
    }

    private JSONObject snippet(JSONObject video) throws JSONException {
        String base = baseUrl() + "/vi/" + video.getString("id") + "/";
        String channelTitle = "";
        for (int i = 0; i < channels.length(); i++) {
            if (channels.getJSONObject(i).getString("id").equals(video.getString("channelId")))
                channelTitle = channels.getJSONObject(i).getString("title");
        }
        JSONObject thumbnails = new JSONObject()
                .put("default", new JSONObject().put("url", base + "default.jpg").put("width", 120).put("height", 90))
                .put("medium", new JSONObject().put("url", base + "mqdefault.jpg").put("width", 320).put("height", 180))
                .put("high", new JSONObject().put("url", base + "hqdefault.jpg").put("width", 480).put("height", 360));
        return new JSONObject().put("publishedAt", video.getString("publishedAt"))
                .put("channelId", video.getString("channelId")).put("title", video.getString("title"))
                .put("description", video.getString("description")).put("thumbnails", thumbnails)
                .put("channelTitle", channelTitle);
    }
}
