package com.galveno.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the product's server (which cannot be had), run in-process by tests or on its own
 * through main(). It works on its own data, kept in memory and cleared by reset():
 * <ul>
 * <li>POST insurance/signin and insurance/join ({email, deviceUid, createAt}): both issue tokens for
 * the request's device and email and answer its insurance. Join, and a sign-in that carries an
 * email (the insurance screen's Google account), make the device/email a member first; a sign-in
 * without an email (the lock screen's check by device id) answers the device's membership, or
 * null.</li>
 * <li>POST insurance/termination and insurance/log need a valid access token and a member: the one
 * ends the membership, the other records the log; without a member they answer 404
 * {"code":"INSURANCE"}.</li>
 * <li>A bearer access token that is unknown or expired gets 401 on every call that reads one;
 * POST token/reissue with a valid refresh token (or a valid access token, which the app sends
 * after signing in again) answers new tokens.</li>
 * <li>GET images?keyword=&amp;page= pages through each keyword's images ({@link #PAGES} pages), past
 * the last page one empty page points back to page 1; the images (static/NAME.png, solid-colour PNGs)
 * and their pages (static/NAME.html) are served here.</li>
 * <li>GET config answers the remote-config values (the Firebase Remote Config stand-in reads them).</li>
 * </ul>
 * Buzz routes are added by {@link BuzzRoutes}.
 */
public class StandInServer {

    public static final String HOST = "127.0.0.1";
    public static final int PORT = 8089;
    public static final int PAGES = 3;
    public static final int IMAGES_PER_PAGE = 10;

    /** Lets a server started from another class loader (another Robolectric sandbox) be stopped. */
    private static final String STOP_KEY = "com.galveno.standin.stop";
    private static final long ACCESS_TOKEN_LIFETIME_MS = 60 * 60 * 1000L;
    private static final long REFRESH_TOKEN_LIFETIME_MS = 30 * 24 * 60 * 60 * 1000L;

    private static StandInServer running;

    private final HttpServer http;
    private final ExecutorService executor;
    private final Runnable stopper = this::stop;
    private final Gson gson = new Gson();

    private final List<Member> members = new ArrayList<>();
    private final List<Session> sessions = new ArrayList<>();
    private final List<LogEntry> logs = new ArrayList<>();
    private final Map<String, String> config = new HashMap<>();

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        reset();
        http.createContext("/insurance/signin", route(this::signIn));
        http.createContext("/insurance/join", route(this::join));
        http.createContext("/insurance/termination", route(this::terminate));
        http.createContext("/insurance/log", route(this::saveLog));
        http.createContext("/token/reissue", route(this::reissue));
        http.createContext("/images", this::images);
        http.createContext("/static", this::files);
        http.createContext("/config", route(exchange -> reply(exchange, 200, configJson())));
        BuzzRoutes.register(http);
    }

    /** Starts the server on 127.0.0.1:8089, or returns the one already running. */
    public static synchronized StandInServer start() {
        if (running == null) {
            Object other = System.getProperties().get(STOP_KEY);
            if (other instanceof Runnable) {
                ((Runnable) other).run();
            }
            try {
                running = new StandInServer();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server cannot listen on " + HOST + ":" + PORT, e);
            }
            running.http.start();
            System.getProperties().put(STOP_KEY, running.stopper);
        }
        return running;
    }

    public void stop() {
        synchronized (StandInServer.class) {
            http.stop(0);
            executor.shutdownNow();
            if (running == this) {
                running = null;
            }
            System.getProperties().remove(STOP_KEY, stopper);
        }
    }

    /** Back to the initial data: no members, tokens or logs, the initial config values. */
    public synchronized void reset() {
        members.clear();
        sessions.clear();
        logs.clear();
        config.clear();
        config.putAll(StandInData.config(baseUrl()));
    }

    /** Ends the lifetime of every access token issued so far (refresh tokens stay valid). */
    public synchronized void expireAccessTokens() {
        for (Session session : sessions) {
            session.accessExpiresAt = 0;
        }
    }

    /** Ends the lifetime of every token issued so far, refresh tokens included. */
    public synchronized void expireAllTokens() {
        for (Session session : sessions) {
            session.accessExpiresAt = 0;
            session.refreshExpiresAt = 0;
        }
    }

    /** Whether the device has a membership that has not been terminated. */
    public synchronized boolean isMember(String deviceUid) {
        return findMember(deviceUid, null) != null;
    }

    /** The createAt values of the insurance logs accepted from the device, oldest first. */
    public synchronized List<String> logsOf(String deviceUid) {
        List<String> result = new ArrayList<>();
        for (LogEntry log : logs) {
            if (log.deviceUid.equals(deviceUid)) {
                result.add(log.createAt);
            }
        }
        return result;
    }

    public static String baseUrl() {
        return "http://" + HOST + ":" + PORT + "/";
    }

    public static void main(String[] args) {
        start();
        System.out.println("Stand-in server listening on " + baseUrl() + " (Ctrl-C stops it)");
    }

    // ---- routes ----

    private synchronized void signIn(HttpExchange exchange) throws IOException {
        JsonObject body = readBody(exchange);
        String deviceUid = string(body, "deviceUid");
        if (deviceUid == null) {
            reply(exchange, 400, code("DEVICE"));
            return;
        }
        String email = string(body, "email");
        replyInsurance(exchange, deviceUid, email, email == null ? findMember(deviceUid, null) : member(deviceUid, email));
    }

    private synchronized void join(HttpExchange exchange) throws IOException {
        JsonObject body = readBody(exchange);
        String deviceUid = string(body, "deviceUid");
        String email = string(body, "email");
        if (deviceUid == null || email == null) {
            reply(exchange, 400, code("MEMBER"));
            return;
        }
        replyInsurance(exchange, deviceUid, email, member(deviceUid, email));
    }

    private synchronized void terminate(HttpExchange exchange) throws IOException {
        Session session = authorize(exchange, true);
        if (session == null) return;
        Member member = findMember(session.deviceUid, session.email);
        if (member == null) {
            reply(exchange, 404, code("INSURANCE"));
            return;
        }
        member.active = false;
        reply(exchange, 200, code("OK"));
    }

    private synchronized void saveLog(HttpExchange exchange) throws IOException {
        Session session = authorize(exchange, true);
        if (session == null) return;
        JsonObject body = readBody(exchange);
        Member member = findMember(session.deviceUid, session.email);
        if (member == null) {
            reply(exchange, 404, code("INSURANCE"));
            return;
        }
        String createAt = string(body, "createAt");
        JsonElement active = body.get("isLockScreenActive");
        logs.add(new LogEntry(member.deviceUid, createAt == null ? now() : createAt,
                active != null && active.isJsonPrimitive() && active.getAsBoolean()));
        reply(exchange, 200, code("OK"));
    }

    private synchronized void reissue(HttpExchange exchange) throws IOException {
        String token = bearer(exchange);
        long now = System.currentTimeMillis();
        for (Iterator<Session> it = sessions.iterator(); it.hasNext(); ) {
            Session session = it.next();
            boolean validRefresh = session.refreshToken.equals(token) && session.refreshExpiresAt > now;
            boolean validAccess = session.accessToken.equals(token) && session.accessExpiresAt > now;
            if (validRefresh || validAccess) {
                it.remove();
                JsonObject result = new JsonObject();
                result.add("token", issueTokens(session.deviceUid, session.email));
                reply(exchange, 200, wrap(result));
                return;
            }
        }
        reply(exchange, 401, code("TOKEN"));
    }

    private void images(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/images")) {
                imagePage(exchange);
            } else {
                reply(exchange, 404, code("NOT_FOUND"));
            }
        } finally {
            exchange.close();
        }
    }

    /** static/NAME.png: a placeholder image; static/NAME.html: a page showing it. */
    private void files(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.startsWith("/static/") ? path.substring("/static/".length()) : "";
            if (name.endsWith(".png")) {
                sendPng(exchange, name.substring(0, name.length() - ".png".length()));
            } else if (name.endsWith(".html")) {
                sendPage(exchange, name.substring(0, name.length() - ".html".length()));
            } else {
                reply(exchange, 404, code("NOT_FOUND"));
            }
        } finally {
            exchange.close();
        }
    }

    private static void sendPng(HttpExchange exchange, String name) throws IOException {
        byte[] png = Png.solid(StandInData.colourOf(name));
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        exchange.getResponseBody().write(png);
    }

    private static void sendPage(HttpExchange exchange, String name) throws IOException {
        byte[] html = ("<html><body><h3>" + name + "</h3><img src=\"/static/" + name + ".png\" width=\"100%\"></body></html>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, html.length);
        exchange.getResponseBody().write(html);
    }

    private synchronized void imagePage(HttpExchange exchange) throws IOException {
        if (bearer(exchange) != null && authorize(exchange, false) == null) return;
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String keyword = query.get("keyword");
        int page;
        try {
            page = Integer.parseInt(query.get("page"));
        } catch (NumberFormatException e) {
            page = 1;
        }
        if (keyword == null || keyword.isEmpty() || page < 1) {
            reply(exchange, 400, code("QUERY"));
            return;
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host == null ? HOST + ":" + PORT : host) + "/static/";
        JsonArray results = new JsonArray();
        if (page <= PAGES) {
            for (int i = 1; i <= IMAGES_PER_PAGE; i++) {
                String uid = URLEncoder.encode(keyword, "UTF-8").replace("%", "_") + "-" + page + "-" + i;
                JsonObject image = new JsonObject();
                image.addProperty("uid", uid);
                image.addProperty("imgUrl", base + uid + ".png");
                image.addProperty("link", base + uid + ".html");
                image.add("headers", new JsonArray());
                results.add(image);
            }
        }
        JsonObject response = new JsonObject();
        // After the last page the next one starts over, so an empty page is never followed by another.
        response.addProperty("nextPage", page <= PAGES ? page + 1 : 1);
        response.add("results", results);
        reply(exchange, 200, response);
    }

    // ---- state ----

    private Member findMember(String deviceUid, String email) {
        for (Member member : members) {
            if (member.active && (member.deviceUid.equals(deviceUid) || (email != null && email.equals(member.email)))) {
                return member;
            }
        }
        return null;
    }

    /** The device's or email's membership, made now if there is none. */
    private Member member(String deviceUid, String email) {
        Member member = findMember(deviceUid, email);
        if (member == null) {
            member = new Member("INS-" + UUID.randomUUID().toString().substring(0, 8), email, deviceUid, now());
            members.add(member);
        }
        return member;
    }

    private JsonObject issueTokens(String deviceUid, String email) {
        long now = System.currentTimeMillis();
        Session session = new Session(deviceUid, email, "at-" + UUID.randomUUID(), now + ACCESS_TOKEN_LIFETIME_MS,
                "rt-" + UUID.randomUUID(), now + REFRESH_TOKEN_LIFETIME_MS);
        sessions.add(session);
        JsonObject token = new JsonObject();
        token.addProperty("accessToken", session.accessToken);
        token.addProperty("refreshToken", session.refreshToken);
        return token;
    }

    private void replyInsurance(HttpExchange exchange, String deviceUid, String email, Member member) throws IOException {
        JsonObject result = new JsonObject();
        result.add("token", issueTokens(deviceUid, email));
        if (member != null) {
            JsonObject insurance = new JsonObject();
            insurance.addProperty("uid", member.uid);
            insurance.addProperty("createAt", member.createAt);
            result.add("insurance", insurance);
        }
        reply(exchange, 200, wrap(result));
    }

    /**
     * The session of the request's bearer access token. Answers 401 and returns null when the token
     * is unknown or expired, or (if required) missing.
     */
    private Session authorize(HttpExchange exchange, boolean required) throws IOException {
        String token = bearer(exchange);
        if (token != null) {
            for (Session session : sessions) {
                if (session.accessToken.equals(token)) {
                    if (session.accessExpiresAt > System.currentTimeMillis()) {
                        return session;
                    }
                    break;
                }
            }
        } else if (!required) {
            return null;
        }
        reply(exchange, 401, code("TOKEN"));
        return null;
    }

    private synchronized String configJson() {
        JsonObject values = new JsonObject();
        for (Map.Entry<String, String> entry : config.entrySet()) {
            values.addProperty(entry.getKey(), entry.getValue());
        }
        return gson.toJson(values);
    }

    // ---- plumbing ----

    private interface Route {
        void handle(HttpExchange exchange) throws IOException;
    }

    private static HttpHandler route(Route route) {
        return exchange -> {
            try {
                route.handle(exchange);
            } finally {
                exchange.close();
            }
        };
    }

    /** The bearer token of the Authorization header, or null when there is none or it is empty. */
    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null) return null;
        String token = header.trim();
        if (token.startsWith("Bearer")) {
            token = token.substring("Bearer".length()).trim();
        }
        return token.isEmpty() ? null : token;
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        try {
            JsonElement element = new JsonParser().parse(new String(out.toByteArray(), StandardCharsets.UTF_8));
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String string(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> result = new HashMap<>();
        if (rawQuery == null) return result;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                result.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return result;
    }

    private static JsonObject code(String code) {
        JsonObject object = new JsonObject();
        object.addProperty("code", code);
        return object;
    }

    private static JsonObject wrap(JsonObject result) {
        JsonObject object = new JsonObject();
        object.add("result", result);
        return object;
    }

    private void reply(HttpExchange exchange, int status, JsonObject body) throws IOException {
        reply(exchange, status, gson.toJson(body));
    }

    static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    private static final class Member {
        final String uid;
        final String email;
        final String deviceUid;
        final String createAt;
        boolean active = true;

        Member(String uid, String email, String deviceUid, String createAt) {
            this.uid = uid;
            this.email = email;
            this.deviceUid = deviceUid;
            this.createAt = createAt;
        }
    }

    private static final class Session {
        final String deviceUid;
        final String email;
        final String accessToken;
        long accessExpiresAt;
        final String refreshToken;
        long refreshExpiresAt;

        Session(String deviceUid, String email, String accessToken, long accessExpiresAt, String refreshToken, long refreshExpiresAt) {
            this.deviceUid = deviceUid;
            this.email = email;
            this.accessToken = accessToken;
            this.accessExpiresAt = accessExpiresAt;
            this.refreshToken = refreshToken;
            this.refreshExpiresAt = refreshExpiresAt;
        }
    }

    private static final class LogEntry {
        final String deviceUid;
        final String createAt;
        final boolean lockScreenActive;

        LogEntry(String deviceUid, String createAt, boolean lockScreenActive) {
            this.deviceUid = deviceUid;
            this.createAt = createAt;
            this.lockScreenActive = lockScreenActive;
        }
    }
}
