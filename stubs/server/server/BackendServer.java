// Stands in for the app's backend: the HTTP API of net/netApi/HttpApi.java (BaseResponse envelope,
// token in the Authorization header) and the Aliyun OSS bucket the app uploads to, all in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPOutputStream;

public final class BackendServer {

    /** One endpoint: returns the envelope's Data (a {@link Call.Page} for page lists) or throws {@link Call.Fail}. */
    interface Route {
        Object handle(Call call) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        store = new Store();
        UserApi.register(this, store);
        ConfigureApi.register(this, store);
        MessageApi.register(this, store);
        RankingApi.register(this, store);
        AttentionApi.register(this, store);
        PostApi.register(this, store);
        TradeApi.register(this, store);
        MentorApi.register(this, store);
        HelpApi.register(this, store);
        VideoApi.register(this, store);
        CheckInApi.register(this, store);
        ResumeApi.register(this, store);
        MyPostApi.register(this, store);
        TechnologyApi.register(this, store);
        MentorJobApi.register(this, store);
        MentorVirtuosoApi.register(this, store);
        http.createContext("/", this::exchange);
    }

    /** Starts a fresh, empty backend (seed data only) on a free port of 127.0.0.1. */
    public static BackendServer start() {
        try {
            BackendServer server = new BackendServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "http://127.0.0.1:PORT/": the app's BASE_URL_CURRENT, and its ImgUrl (uploaded objects are served from here). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to this phone (any purpose), or null. */
    public synchronized String smsCode(String phone) {
        JsonObject sms = store.lastSms(phone, null);
        return sms == null ? null : sms.get("Code").getAsString();
    }

    /** The operator's review of a new help request (帮扶): passed, or failed with the remarks. */
    public synchronized void reviewHelp(String helpingId, boolean pass, String remarks) {
        HelpApi.review(store, helpingId, pass, remarks);
    }

    /** Moves the stand-in's clock on by days from the real time (deadlines pass); 0 sets it back. */
    public synchronized void later(int days) {
        Store.aheadMillis = days * 86_400_000L;
    }

    /** A copy of what a table holds now ("user", "sms", "feedback", "visit", ...). */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject row : store.table(table)) {
            copy.add(row.deepCopy());
        }
        return copy;
    }

    /**
     * The operator grants a reviewed point claim: its points (in a trade class of seed tradeClasses)
     * enter the user's ledger now, as "integral" rows, which the rankings and point totals read.
     */
    public synchronized void grantClaimPoints(String userId, int classId, int points) {
        store.addPoints(userId, points, classId, 1, "", "", "");
    }

    /** The operator reviews a pending point claim (by its ApplySn): passed, its points go to the user's bill. */
    public synchronized void reviewClaim(String applySn, boolean pass, String remarks) {
        TradeApi.review(store, applySn, pass, remarks);
    }

    /** The operator's data (seed.json), live: what a test changes here, the next reply shows. */
    public JsonObject seed() {
        return store.seed;
    }

    /** The operator ends an apprenticeship: the relation becomes graduated (出师) as of now. */
    public synchronized void graduate(String relationId) {
        JsonObject relation = store.find("relation", "Id", relationId);
        relation.addProperty("StatusId", 2);
        relation.addProperty("GraduateTime", Store.now());
    }

    void get(String path, Route route) {
        routes.put("GET " + path, route);
    }

    void post(String path, Route route) {
        routes.put("POST " + path, route);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            Route route = routes.get(method + " " + path);
            if (route != null) {
                api(ex, route, body);
            } else if (path.startsWith("/App/")) {
                send(ex, 404, null, new byte[0]);
            } else if (method.equals("PUT")) {
                putObject(ex, path, body);
            } else if (method.equals("GET")) {
                getObject(ex, path);
            } else {
                send(ex, 405, null, new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, null, new byte[0]);
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, Route route, byte[] body) throws IOException {
        Map<String, String> query = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                query.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JsonElement json = null;
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (!text.isEmpty()) {
            json = JsonParser.parseString(text);
        }
        JsonObject reply = new JsonObject();
        synchronized (this) {
            Call call = new Call(store, query, json, ex.getRequestHeaders().getFirst("Authorization"));
            try {
                Object data = route.handle(call);
                reply.addProperty("Status", true);
                reply.addProperty("ErrNum", 200);
                reply.addProperty("Msg", "成功");
                if (data instanceof Call.Page) {
                    Call.Page page = (Call.Page) data;
                    reply.addProperty("ItemsPerPage", page.size);
                    reply.addProperty("CurrentPage", page.page);
                    reply.addProperty("RowCount", page.total);
                    reply.addProperty("PageSize", (page.total + page.size - 1) / page.size);
                    data = page.data;
                }
                reply.add("Data", data == null ? null : GSON.toJsonTree(data));
            } catch (Call.Fail f) {
                reply.addProperty("Status", false);
                reply.addProperty("ErrNum", f.errNum);
                reply.addProperty("Msg", f.getMessage());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        reply.addProperty("ServerTime", Store.now());
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        String encoding = ex.getRequestHeaders().getFirst("Accept-Encoding");
        if (encoding != null && encoding.contains("gzip")) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
                gz.write(out);
            }
            out = zipped.toByteArray();
            ex.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        send(ex, 200, "application/json; charset=utf-8", out);
    }

    // ---- OSS: PUT /<key> (or /<bucket>/<key>) as the OSS SDK sends it, signed "OSS <AccessKeyId>:<signature>"

    private String objectKey(String path) {
        String key = path.replaceAll("^/+", "");
        String bucket = store.seed.get("ossBucket").getAsString() + "/";
        return key.startsWith(bucket) ? key.substring(bucket.length()) : key;
    }

    private void putObject(HttpExchange ex, String path, byte[] body) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        synchronized (this) {
            String keyId = auth != null && auth.startsWith("OSS ") && auth.contains(":")
                    ? auth.substring(4, auth.indexOf(':')) : null;
            if (keyId == null || store.find("oss_token", "AccessKeyId", keyId) == null) {
                byte[] err = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>InvalidAccessKeyId</Code>"
                        + "<Message>The OSS Access Key Id you provided does not exist in our records.</Message></Error>")
                        .getBytes(StandardCharsets.UTF_8);
                send(ex, 403, "application/xml", err);
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            store.objects.put(objectKey(path), body);
            store.objectTypes.put(objectKey(path), type == null ? "application/octet-stream" : type);
        }
        ex.getResponseHeaders().set("ETag", "\"" + md5Hex(body).toUpperCase() + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", Store.newToken());
        send(ex, 200, null, new byte[0]);
    }

    private void getObject(HttpExchange ex, String path) throws IOException {
        byte[] data;
        String type;
        synchronized (this) {
            data = store.objects.get(objectKey(path));
            type = store.objectTypes.get(objectKey(path));
        }
        if (data == null) {
            send(ex, 404, null, new byte[0]);
        } else {
            send(ex, 200, type, data);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static String md5Hex(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
