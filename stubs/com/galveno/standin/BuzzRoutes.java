/*
 * Serves a fixed in-memory data set over the JDK HttpServer. register maps four YouTube Data API
 * v3 paths through api, which answers 403 when the key parameter is missing or empty and otherwise
 * passes the decoded query to the route. It also maps one buzz/ handler that serves images, HTML
 * pages and JSON lists. The video routes share page for offset paging and snippet for the item
 * shape, and each handler closes the exchange in finally.
 */
package com.galveno.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in server: the Buzz routes, served from its own small data set (fixed, so
 * reset() has nothing to clear here).
 * <ul>
 * <li>GET youtube/v3/videoCategories, videos (chart=mostPopular with videoCategoryId),
 * search (q, type=video) and playlistItems (playlistId PL + a category id): YouTube Data API v3
 * shapes. They need a key parameter (any value; none gives 403) and page with maxResults
 * (default 5, at most 50) and pageToken; the last page has no nextPageToken, and an unknown token
 * gives 400.</li>
 * <li>A search finds the videos whose title or description holds one of the query's words.</li>
 * <li>GET buzz/thumb/NAME.png: a solid-colour placeholder image; buzz/player/VIDEO_ID: a plain
 * stand-in page for the video (the YouTube player is not served).</li>
 * <li>GET buzz/keys.json (the API key list) and buzz/games.json (the games), what the app read
 * from Firebase.</li>
 * <li>GET buzz/comics/DAY.json (DAY an English day name, upper case): that day's comics, with
 * images under buzz/thumb/ and detail pages buzz/comic/DAY/N.html; buzz/game/N.html: a game's
 * page.</li>
 * </ul>
 */
final class BuzzRoutes {

    static final int VIDEOS_PER_CATEGORY = 23;
    static final int COMICS_PER_DAY = 6;
    static final String[] DAYS = {"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"};

    private static final int DEFAULT_MAX_RESULTS = 5;
    private static final int MAX_MAX_RESULTS = 50;

    /** Category id, title and the topics its videos are about (taken in turn); no topic, no video. */
    private static final String[][] CATEGORIES = {
            {"1", "Film & Animation", "Cartoon", "Short film", "Trailer"},
            {"20", "Gaming"},
            {"10", "Music", "Piano", "Guitar", "Jazz", "Pop song"},
            {"15", "Pets & Animals", "Dog", "Cat"},
            {"27", "Education", "English vocabulary", "English idioms", "English grammar"},
    };

    private static final String[][] GAMES = {
            {"Block Drop", "Puzzle"}, {"Word Hunt", "Puzzle"}, {"Sky Racer", "Racing"},
            {"Kart Rush", "Racing"}, {"Dungeon Dash", "Action"}, {"Ninja Run", "Action"},
    };

    private static final String[] GENRES = {"Drama", "Comedy", "Fantasy", "Romance", "Action", "Thriller"};

    private static final List<Video> VIDEOS = new ArrayList<>();

    static {
        for (String[] category : CATEGORIES) {
            for (int n = 1; category.length > 2 && n <= VIDEOS_PER_CATEGORY; n++) {
                String topic = category[2 + (n - 1) % (category.length - 2)];
                Video video = new Video();
                video.id = "v" + category[0] + "x" + n;
                video.categoryId = category[0];
                video.title = topic + " " + n;
                video.description = "Stand-in " + category[1] + " video " + n + " about " + topic.toLowerCase(Locale.US) + ".";
                video.channel = category[1] + " channel " + (1 + n % 3);
                video.duration = "PT" + (1 + n % 9) + "M" + (n * 7 % 60) + "S";
                video.published = String.format(Locale.US, "2018-%02d-%02dT12:00:00.000Z", 1 + n % 12, 1 + n % 28);
                VIDEOS.add(video);
            }
        }
    }

    private BuzzRoutes() {
    }

    private static final class Video {
        String id;
        String categoryId;
        String title;
        String description;
        String channel;
        String duration;
        String published;
    }

    private interface Route {
        void handle(HttpExchange exchange, Map<String, String> query) throws IOException;
    }

    static void register(HttpServer http) {
        http.createContext("/youtube/v3/videoCategories", api(BuzzRoutes::videoCategories));
        http.createContext("/youtube/v3/videos", api(BuzzRoutes::videos));
        http.createContext("/youtube/v3/search", api(BuzzRoutes::search));
        http.createContext("/youtube/v3/playlistItems", api(BuzzRoutes::playlistItems));
        http.createContext("/buzz/", BuzzRoutes::files);
    }

    // ---- YouTube Data API v3 ----

    private static HttpHandler api(Route route) {
        // Any non-empty key is accepted here, unlike YouTube, which rejects keys it does not
        // recognise.
        return exchange -> {
            try {
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                String key = query.get("key");
                if (key == null || key.isEmpty()) {
                    error(exchange, 403, "forbidden", "The request is missing a valid API key.");
                } else {
                    route.handle(exchange, query);
                }
            } finally {
                exchange.close();
            }
        };
    }

    private static void videoCategories(HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonArray items = new JsonArray();
        for (String[] category : CATEGORIES) {
            JsonObject snippet = new JsonObject();
            snippet.addProperty("channelId", "UCstandin");
            snippet.addProperty("title", category[1]);
            snippet.addProperty("assignable", true);
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#videoCategory");
            item.addProperty("id", category[0]);
            item.add("snippet", snippet);
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("kind", "youtube#videoCategoryListResponse");
        body.add("items", items);
        StandInServer.reply(exchange, 200, body.toString());
    }

    private static void videos(HttpExchange exchange, Map<String, String> query) throws IOException {
        List<Video> found = new ArrayList<>();
        if ("mostPopular".equals(query.get("chart"))) {
            String categoryId = query.get("videoCategoryId");
            for (Video video : VIDEOS) {
                if (categoryId == null || categoryId.equals(video.categoryId)) found.add(video);
            }
        } else {
            // Only chart=mostPopular is served; a videos request by id answers 400 here, whereas
            // YouTube's videos.list also accepts an id filter.
            error(exchange, 400, "missingRequiredParameter", "No filter selected.");
            return;
        }
        page(exchange, query, found, "youtube#videoListResponse", (video, base) -> {
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#video");
            item.addProperty("id", video.id);
            JsonObject snippet = snippet(video, base);
            snippet.addProperty("categoryId", video.categoryId);
            item.add("snippet", snippet);
            JsonObject details = new JsonObject();
            details.addProperty("duration", video.duration);
            item.add("contentDetails", details);
            return item;
        });
    }

    private static void search(HttpExchange exchange, Map<String, String> query) throws IOException {
        String type = query.get("type");
        List<Video> found = new ArrayList<>();
        // Only videos are searched, so any other type gives an empty result, while YouTube can
        // also return channels and playlists. A query word of two or more characters found
        // anywhere in the title or description counts as a match, with no relevance ranking as
        // YouTube does.
        if (type == null || type.contains("video")) {
            String[] words = query.getOrDefault("q", "").toLowerCase(Locale.US).split("[^\\p{L}\\p{N}]+");
            for (Video video : VIDEOS) {
                String text = (video.title + " " + video.description).toLowerCase(Locale.US);
                for (String word : words) {
                    if (word.length() > 1 && text.contains(word)) {
                        found.add(video);
                        break;
                    }
                }
            }
        }
        page(exchange, query, found, "youtube#searchListResponse", (video, base) -> {
            JsonObject id = new JsonObject();
            id.addProperty("kind", "youtube#video");
            id.addProperty("videoId", video.id);
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#searchResult");
            item.add("id", id);
            item.add("snippet", snippet(video, base));
            return item;
        });
    }

    private static void playlistItems(HttpExchange exchange, Map<String, String> query) throws IOException {
        String playlistId = query.get("playlistId");
        List<Video> found = new ArrayList<>();
        for (Video video : VIDEOS) {
            if (("PL" + video.categoryId).equals(playlistId)) found.add(video);
        }
        if (found.isEmpty()) {
            error(exchange, 404, "playlistNotFound", "The playlist identified with the request's playlistId parameter cannot be found.");
            return;
        }
        page(exchange, query, found, "youtube#playlistItemListResponse", (video, base) -> {
            JsonObject resource = new JsonObject();
            resource.addProperty("kind", "youtube#video");
            resource.addProperty("videoId", video.id);
            JsonObject snippet = snippet(video, base);
            snippet.addProperty("playlistId", playlistId);
            snippet.add("resourceId", resource);
            JsonObject details = new JsonObject();
            details.addProperty("videoId", video.id);
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#playlistItem");
            item.addProperty("id", playlistId + "_" + video.id);
            item.add("snippet", snippet);
            item.add("contentDetails", details);
            return item;
        });
    }

    private interface ItemWriter {
        JsonObject write(Video video, String base);
    }

    /** Answers one page of found: pageToken "o" + offset, maxResults per page. */
    private static void page(HttpExchange exchange, Map<String, String> query, List<Video> found, String kind, ItemWriter writer) throws IOException {
        int max = DEFAULT_MAX_RESULTS;
        int offset = 0;
        try {
            if (query.containsKey("maxResults")) max = Math.max(0, Math.min(MAX_MAX_RESULTS, Integer.parseInt(query.get("maxResults"))));
            String token = query.get("pageToken");
            if (token != null && !token.isEmpty()) {
                // Page tokens here are "o" plus a readable offset, for example o5 after a first
                // page of 5, unlike YouTube's opaque tokens; an offset of 0 or one at or past the
                // end is rejected as invalid.
                if (!token.startsWith("o")) throw new NumberFormatException(token);
                offset = Integer.parseInt(token.substring(1));
                if (offset <= 0 || offset >= found.size()) throw new NumberFormatException(token);
            }
        } catch (NumberFormatException e) {
            error(exchange, 400, "invalidPageToken", "The request specifies an invalid page token.");
            return;
        }
        String base = StandInServer.baseUrl();
        JsonArray items = new JsonArray();
        int end = Math.min(found.size(), offset + max);
        for (int i = offset; i < end; i++) {
            items.add(writer.write(found.get(i), base));
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalResults", found.size());
        pageInfo.addProperty("resultsPerPage", max);
        JsonObject body = new JsonObject();
        body.addProperty("kind", kind);
        if (end < found.size()) body.addProperty("nextPageToken", "o" + end);
        if (offset > 0) body.addProperty("prevPageToken", "o" + Math.max(0, offset - max));
        body.add("pageInfo", pageInfo);
        body.add("items", items);
        StandInServer.reply(exchange, 200, body.toString());
    }

    private static JsonObject snippet(Video video, String base) {
        JsonObject snippet = new JsonObject();
        snippet.addProperty("publishedAt", video.published);
        snippet.addProperty("channelId", "UC" + video.channel.replaceAll("[^A-Za-z0-9]", ""));
        snippet.addProperty("title", video.title);
        snippet.addProperty("description", video.description);
        snippet.addProperty("channelTitle", video.channel);
        JsonObject thumbnails = new JsonObject();
        for (String size : new String[]{"default", "medium", "high"}) {
            JsonObject thumbnail = new JsonObject();
            // Every thumbnail size points to the same square image of Png.SIZE, unlike YouTube,
            // where default, medium and high differ in size.
            thumbnail.addProperty("url", base + "buzz/thumb/" + video.id + ".png");
            thumbnail.addProperty("width", Png.SIZE);
            thumbnail.addProperty("height", Png.SIZE);
            thumbnails.add(size, thumbnail);
        }
        snippet.add("thumbnails", thumbnails);
        return snippet;
    }

    private static void error(HttpExchange exchange, int status, String reason, String message) throws IOException {
        JsonObject detail = new JsonObject();
        detail.addProperty("domain", "youtube");
        detail.addProperty("reason", reason);
        detail.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(detail);
        JsonObject error = new JsonObject();
        error.addProperty("code", status);
        error.addProperty("message", message);
        error.add("errors", errors);
        JsonObject body = new JsonObject();
        body.add("error", error);
        StandInServer.reply(exchange, status, body.toString());
    }

    // ---- buzz/ : images, pages, keys, games, comics ----

    private static void files(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring("/buzz/".length());
            String base = StandInServer.baseUrl();
            if (path.startsWith("thumb/") && path.endsWith(".png")) {
                byte[] png = Png.solid(StandInData.colourOf(path.substring("thumb/".length(), path.length() - ".png".length())));
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, png.length);
                exchange.getResponseBody().write(png);
            } else if (path.startsWith("player/") && video(path.substring("player/".length())) != null) {
                Video video = video(path.substring("player/".length()));
                page(exchange, video.title, base + "buzz/thumb/" + video.id + ".png", video.channel + " · " + video.duration + " · stand-in player page");
            } else if (path.equals("keys.json")) {
                JsonArray keys = new JsonArray();
                keys.add("STANDIN_KEY_1");
                keys.add("STANDIN_KEY_2");
                StandInServer.reply(exchange, 200, keys.toString());
            } else if (path.equals("games.json")) {
                StandInServer.reply(exchange, 200, games(base).toString());
            } else if (path.matches("game/\\d+\\.html") && gameIndex(path) < GAMES.length) {
                String[] game = GAMES[gameIndex(path)];
                page(exchange, game[0], base + "buzz/thumb/game" + gameIndex(path) + ".png", game[1] + " game (stand-in page)");
            } else if (path.matches("comics/[A-Z]+\\.json") && day(path.substring("comics/".length(), path.length() - ".json".length()))) {
                StandInServer.reply(exchange, 200, comics(path.substring("comics/".length(), path.length() - ".json".length()), base).toString());
            } else if (path.matches("comic/[A-Z]+/\\d+\\.html") && day(path.split("/")[1])
                    && Integer.parseInt(path.split("/")[2].replace(".html", "")) < COMICS_PER_DAY) {
                String day = path.split("/")[1];
                int n = Integer.parseInt(path.split("/")[2].replace(".html", ""));
                page(exchange, comicName(day, n), base + "buzz/thumb/comic" + day + n + ".png", "Episode list (stand-in page)");
            } else {
                StandInServer.reply(exchange, 404, "{\"code\":\"NOT_FOUND\"}");
            }
        } finally {
            exchange.close();
        }
    }

    private static Video video(String id) {
        for (Video video : VIDEOS) {
            if (video.id.equals(id)) return video;
        }
        return null;
    }

    private static int gameIndex(String path) {
        return Integer.parseInt(path.substring("game/".length(), path.length() - ".html".length()));
    }

    private static boolean day(String name) {
        for (String day : DAYS) {
            if (day.equals(name)) return true;
        }
        return false;
    }

    private static JsonArray games(String base) {
        JsonArray games = new JsonArray();
        for (int i = 0; i < GAMES.length; i++) {
            JsonObject game = new JsonObject();
            game.addProperty("imgUrl", base + "buzz/thumb/game" + i + ".png");
            game.addProperty("title", GAMES[i][0]);
            game.addProperty("detailUrl", base + "buzz/game/" + i + ".html");
            game.addProperty("description", "A stand-in " + GAMES[i][1].toLowerCase(Locale.US) + " game.");
            game.addProperty("category", GAMES[i][1]);
            games.add(game);
        }
        return games;
    }

    private static String comicName(String day, int n) {
        return day.charAt(0) + day.substring(1).toLowerCase(Locale.US) + " Comic " + (n + 1);
    }

    private static JsonArray comics(String day, String base) {
        JsonArray comics = new JsonArray();
        for (int n = 0; n < COMICS_PER_DAY; n++) {
            JsonObject comic = new JsonObject();
            comic.addProperty("imgUrl", base + "buzz/thumb/comic" + day + n + ".png");
            comic.addProperty("detailUrl", base + "buzz/comic/" + day + "/" + n + ".html");
            comic.addProperty("name", comicName(day, n));
            comic.addProperty("author", "Author " + (n + 1));
            comic.addProperty("genre", GENRES[n % GENRES.length]);
            comic.addProperty("gradeNum", String.format(Locale.US, "%.2f", 9.9 - n * 0.1));
            comic.addProperty("description", "A stand-in " + GENRES[n % GENRES.length].toLowerCase(Locale.US) + " comic.");
            comic.addProperty("thumbnailUrl", base + "buzz/thumb/comic" + day + n + ".png");
            comic.addProperty("day", day);
            comic.addProperty("isNew", n == 0);
            comic.addProperty("fromUrl", base + "buzz/comics/" + day + ".json");
            comic.addProperty("mainType", 0);
            comic.addProperty("isUp", n == 1);
            comics.add(comic);
        }
        return comics;
    }

    private static void page(HttpExchange exchange, String title, String image, String text) throws IOException {
        byte[] html = ("<html><head><meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head>"
                + "<body><h3>" + title + "</h3><img src=\"" + image + "\" width=\"100%\"><p>" + text + "</p></body></html>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, html.length);
        exchange.getResponseBody().write(html);
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> result = new HashMap<>();
        if (rawQuery == null) return result;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    result.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException | IllegalArgumentException e) {
                    // a malformed pair is left out
                }
            }
        }
        return result;
    }
}
