// Part of the backend stand-in (see BackendServer): /App/AppConfigure/... and /App/Index/... (operator data, OSS credentials, home page).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ConfigureApi {

    private ConfigureApi() {
    }

    static void register(BackendServer server, Store store) {
        server.get("/App/AppConfigure/UpdateVersions", c -> {
            JsonObject version = store.seed.getAsJsonObject("version").deepCopy();
            JsonObject v = version.getAsJsonObject("Version");
            if (!Store.text(v, "LinkUrl").startsWith("http")) {
                v.addProperty("LinkUrl", server.baseUrl() + Store.text(v, "LinkUrl"));
            }
            return version;
        });
        server.get("/App/AppConfigure/GetAll", c -> sorted(store.seed.getAsJsonArray("majors"), "Sort"));
        server.get("/App/AppConfigure/GetUserAgreement", c -> Store.text(store.seed, "userAgreement"));
        server.get("/App/AppConfigure/GetContactUs", c -> store.seed.get("contactUs"));
        // STS-style credentials for the app's OSS client; the objects go to this server (see BackendServer)
        server.get("/App/AppConfigure/YunOssToken", c -> {
            JsonObject token = new JsonObject();
            token.addProperty("AccessKeyId", "STS." + Store.newToken().substring(0, 20));
            token.addProperty("AccessKeySecret", Store.newToken());
            token.addProperty("SecurityToken", Store.newToken());
            token.addProperty("Expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString());
            token.addProperty("BucketName", Store.text(store.seed, "ossBucket"));
            // an IP endpoint would leave the SDK without a Host header, so the host goes by name
            token.addProperty("Endpoint", server.baseUrl().replace("127.0.0.1", "localhost").replaceAll("/$", ""));
            JsonObject row = token.deepCopy();
            row.addProperty("UserId", Store.text(c.me(), "UserId"));
            store.insert("oss_token", row);
            return token;
        });

        // articles: the published ones by Sort, filtered by title words and class
        server.get("/App/AppConfigure/GetPmArticleClassList", c -> sorted(store.seed.getAsJsonArray("articleClasses"), "Sort"));
        server.get("/App/AppConfigure/GetArticlePageList", c -> {
            String title = c.str("ArticleTitle"), type = c.str("ArticleType");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : published(store)) {
                if (Store.text(a, "ArticleTitle").contains(title) && (type.isEmpty() || type.equals("0")
                        || Store.text(a, "ArticleType").equals(type))) {
                    list.add(a);
                }
            }
            return c.page(list);
        });
        // one article, with its neighbours in the list ("0" where there is none)
        server.get("/App/AppConfigure/GetArticleDetailed", c -> {
            List<JsonObject> list = published(store);
            for (int i = 0; i < list.size(); i++) {
                if (Store.text(list.get(i), "ArticleId").equals(c.str("ArticleId"))) {
                    JsonObject article = list.get(i);
                    article.add("lastPage", neighbour(i > 0 ? list.get(i - 1) : null));
                    article.add("nextPage", neighbour(i < list.size() - 1 ? list.get(i + 1) : null));
                    return article;
                }
            }
            throw new Call.Fail("文章不存在");
        });

        server.post("/App/Index/AddVisitData", c -> {
            JsonObject visit = new JsonObject();
            visit.addProperty("ClientAPP", c.str("ClientAPP"));
            visit.addProperty("UserId", c.user == null ? "" : Store.text(c.user, "UserId"));
            visit.addProperty("AddTime", Store.now());
            store.insert("visit", visit);
            return "";
        });
        server.get("/App/Index/GetIndex", c -> {
            JsonObject home = new JsonObject();
            List<JsonObject> articles = new ArrayList<>();
            for (JsonObject a : sorted(store.seed.getAsJsonArray("articles"), "Sort")) {
                if (a.get("IsStauts").getAsBoolean()) {
                    a.remove("ArticleContent");
                    articles.add(a);
                }
            }
            articles.sort(Comparator.comparing((JsonObject a) -> !a.get("IsRecommend").getAsBoolean()));
            home.add("Article", BackendServer.GSON.toJsonTree(articles.subList(0, Math.min(5, articles.size()))));
            home.add("AdvInfos", store.seed.get("advs"));
            List<JsonObject> quarter = RankingApi.quarter(store, c);
            home.add("UserInfos", BackendServer.GSON.toJsonTree(quarter.subList(0, Math.min(3, quarter.size()))));
            home.add("Technologys", latest(store, "technology", "TechnologyId", c, 3));
            home.add("Groove", latest(store, "groove", "GrooveId", c, 3));
            return home;
        });
    }

    private static List<JsonObject> published(Store store) {
        List<JsonObject> list = sorted(store.seed.getAsJsonArray("articles"), "Sort");
        list.removeIf(a -> !a.get("IsStauts").getAsBoolean());
        return list;
    }

    private static JsonObject neighbour(JsonObject article) {
        JsonObject n = new JsonObject();
        n.addProperty("ArticleId", article == null ? "0" : Store.text(article, "ArticleId"));
        n.addProperty("ArticleTitle", article == null ? "" : Store.text(article, "ArticleTitle"));
        return n;
    }

    /** Copies of the seed rows, by the given int field. */
    static List<JsonObject> sorted(JsonArray rows, String field) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : rows) {
            list.add(e.getAsJsonObject().deepCopy());
        }
        list.sort(Comparator.comparingInt(r -> r.get(field).getAsInt()));
        return list;
    }

    /** The newest n posts of a table, newest first. */
    private static JsonArray latest(Store store, String table, String idField, Call c, int n) {
        JsonArray out = new JsonArray();
        List<JsonObject> rows = store.table(table);
        for (int i = rows.size() - 1; i >= 0 && out.size() < n; i--) {
            out.add(store.post(table, idField, rows.get(i), c.user));
        }
        return out;
    }
}
