// Part of the backend stand-in (see BackendServer): /App/MyPostControlle/... (a user's own posts, favourites and
// collected videos, follows and fans), read from the rows the community, video and follow endpoints store.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MyPostApi {

    private MyPostApi() {
    }

    /** Post tables with their id field, the app's type number (OtherType, AttentionSourceId) and its name. */
    private static final String[][] KINDS = {{"groove", "GrooveId", "1", "板砖"}, {"technology", "TechnologyId", "2", "技术问答"},
            {"share", "ShareId", "3", "经验分享"}, {"video", "VideoId", "4", "视频"}};

    static void register(BackendServer server, Store store) {
        // 我的发帖, or another user's posts (VisitUserId): newest first
        server.get("/App/MyPostControlle/GetCommentPageList", c -> {
            String owner = c.str("VisitUserId").isEmpty() ? Store.text(c.me(), "UserId") : c.str("VisitUserId");
            List<JsonObject> rows = new ArrayList<>();
            for (String[] k : KINDS) {
                if (k[0].equals("video")) {
                    continue;
                }
                for (JsonObject post : store.rowsOf(k[0], owner)) {
                    JsonObject p = store.post(k[0], k[1], post, c.user);
                    p.addProperty("Id", Store.text(post, k[1]));
                    p.addProperty("OtherId", Store.text(post, k[1]));
                    p.addProperty("OtherType", Integer.parseInt(k[2]));
                    p.addProperty("OtherTypeName", k[3]);
                    rows.add(p);
                }
            }
            rows.sort((a, b) -> Long.compare(id(b), id(a)));
            return c.page(rows);
        });
        server.get("/App/MyPostControlle/GetCollectionPageList", c -> c.page(collected(server, store, c.me(), false)));
        server.get("/App/MyPostControlle/GetvideoPageList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : collected(server, store, c.me(), true)) {
                if (Store.text(v, "VideoTitle").contains(c.str("keyword"))
                        && (c.num("categoryId", 0) <= 0 || Store.text(v, "CategoryId").equals(c.str("categoryId")))) {
                    rows.add(v);
                }
            }
            return c.page(rows);
        });

        // 我的关注: IsAttention 3 when they follow back, else 1
        server.get("/App/MyPostControlle/GetPageList", c -> {
            String me = Store.text(c.me(), "UserId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : store.rowsOf("follow", me)) {
                rows.add(0, focus(store, f, Store.text(f, "ToUserId"), follows(store, Store.text(f, "ToUserId"), me) ? 3 : 1));
            }
            return c.page(rows);
        });
        // 我的粉丝 (of FromUserId): IsAttention 3 when the caller follows them back, else 2
        server.get("/App/MyPostControlle/GetPageFromList", c -> {
            String me = Store.text(c.me(), "UserId");
            String of = c.str("FromUserId").isEmpty() ? me : c.str("FromUserId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : store.table("follow")) {
                if (Store.text(f, "ToUserId").equals(of)) {
                    String fan = Store.text(f, "UserId");
                    rows.add(0, focus(store, f, fan, follows(store, me, fan) ? 3 : 2));
                }
            }
            return c.page(rows);
        });
    }

    /** The viewer's collected posts (videos only, or everything else), newest collection first, as the lists show them. */
    private static List<JsonObject> collected(BackendServer server, Store store, JsonObject viewer, boolean videos) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject col : store.rowsOf("collection", Store.text(viewer, "UserId"))) {
            for (String[] k : KINDS) {
                JsonObject post = k[0].equals(Store.text(col, "Kind")) && k[0].equals("video") == videos
                        ? store.find(k[0], k[1], Store.text(col, "TargetId")) : null;
                if (post == null) {
                    continue;
                }
                JsonObject p = store.post(k[0], k[1], post, viewer);
                JsonObject author = p.getAsJsonObject("UserInfo");
                for (String f : new String[]{"UserId", "UserName", "NickName", "HeadUrl", "RealName"}) {
                    p.add(f, author.get(f));
                }
                p.addProperty("AttentionSourceId", Integer.parseInt(k[2]));
                p.addProperty("AttentionSourceName", k[3]);
                p.addProperty("ForeignKeyId", Store.text(post, k[1]));
                p.addProperty("AddTime", Store.text(col, "AddTime"));
                if (videos && !Store.text(post, "VideoImg").isEmpty()) { // a video's cover, served by the stand-in
                    p.addProperty("MainPicUrl", server.baseUrl() + Store.text(post, "VideoImg"));
                }
                rows.add(0, p);
            }
        }
        return rows;
    }

    private static boolean follows(Store store, String from, String to) {
        return store.count("follow", r -> Store.text(r, "UserId").equals(from) && Store.text(r, "ToUserId").equals(to)) > 0;
    }

    /** A row of the follow and fan lists (MyFocusListBean): the other user and when the follow began. */
    private static JsonObject focus(Store store, JsonObject follow, String userId, int isAttention) {
        JsonObject user = store.find("user", "UserId", userId);
        JsonObject row = new JsonObject();
        for (String f : new String[]{"UserId", "UserName", "HeadUrl", "NickName"}) {
            row.add(f, user.get(f));
        }
        row.addProperty("AddTime", Store.text(follow, "AddTime"));
        row.addProperty("IsAttention", isAttention);
        return row;
    }

    private static long id(JsonObject post) {
        try {
            return Long.parseLong(Store.text(post, "Id"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
