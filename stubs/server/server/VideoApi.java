// Part of the backend stand-in (see BackendServer): /App/VideoInfo/... (the video library: classes, videos,
// likes, collects, comments with their replies). The videos are the operator's (seed "videos"), uploaded
// by its own account; their files are OSS objects this server serves.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class VideoApi {

    /** Replies shown under each comment of a comment page; the rest come from GetCommentDetailPageList. */
    private static final int REPLY_PREVIEW = 2;

    private VideoApi() {
    }

    static void register(BackendServer server, Store store) {
        upload(store);
        server.get("/App/VideoInfo/GetStarVideoClass", c -> classes(store));
        // categoryId 0 for every class; keyword is looked for in the title
        server.get("/App/VideoInfo/GetVideoInfoList", c -> {
            int category = c.num("categoryId", 0);
            String keyword = c.str("keyword");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : store.table("video")) {
                if ((category == 0 || v.get("CategoryId").getAsInt() == category)
                        && Store.text(v, "VideoTitle").contains(keyword)) {
                    rows.add(view(server, store, v, c.user));
                }
            }
            rows.sort(Comparator.comparingInt(v -> v.get("Sort").getAsInt()));
            return c.page(rows);
        });
        server.get("/App/VideoInfo/GetVideoInfo", c -> view(server, store, video(c, store), c.user));
        // one endpoint likes and unlikes: a second call takes the like back
        server.post("/App/VideoInfo/AddLike", c -> {
            JsonObject me = c.me(), v = video(c, store);
            if (!store.like(me, "video", Store.text(v, "VideoId"), Store.text(v, "UserId"))) {
                store.unlike(me, "video", Store.text(v, "VideoId"));
            }
            return "";
        });
        server.post("/App/VideoInfo/AddCollection", c -> {
            if (!store.collect(c.me(), "video", Store.text(video(c, store), "VideoId"))) {
                throw new Call.Fail("已收藏");
            }
            return "";
        });
        server.post("/App/VideoInfo/UnCollection", c -> {
            store.uncollect(c.me(), "video", Store.text(video(c, store), "VideoId"));
            return "";
        });
        // CapitalId: the comment replied to (a reply's own CapitalId is its thread); VideoUserId: whom it answers
        server.post("/App/VideoInfo/AddComment", c -> {
            JsonObject me = c.me(), v = video(c, store);
            String text = c.need("MsgContent", "评论内容");
            JsonObject row = new JsonObject();
            row.addProperty("Id", store.nextId());
            row.addProperty("UserId", Store.text(me, "UserId"));
            row.addProperty("Kind", "video");
            row.addProperty("TargetId", Store.text(v, "VideoId"));
            row.addProperty("CapitalId", "");
            row.addProperty("VideoUserId", "");
            if (!c.str("CapitalId").isEmpty()) {
                JsonObject to = comment(store, c.str("CapitalId"));
                String thread = Store.text(to, "CapitalId");
                row.addProperty("CapitalId", thread.isEmpty() ? Store.text(to, "Id") : thread);
                JsonObject cover = store.find("user", "UserId", c.str("VideoUserId"));
                row.addProperty("VideoUserId", Store.text(cover != null ? cover : to, "UserId"));
            }
            row.addProperty("MsgContent", text);
            row.addProperty("Addtime", Store.now());
            store.insert("comment", row);
            return Store.text(row, "Id");
        });
        // top-level comments, newest first, each with its reply count and its newest replies
        server.get("/App/VideoInfo/GetCommentPageList", c -> {
            String id = Store.text(video(c, store), "VideoId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : store.table("comment")) {
                if (Store.text(row, "Kind").equals("video") && Store.text(row, "TargetId").equals(id)
                        && Store.text(row, "CapitalId").isEmpty()) {
                    List<JsonObject> replies = replies(store, row);
                    JsonObject comment = comment(store, row);
                    comment.addProperty("ReplyNum", replies.size());
                    comment.add("VideoReplyComment", array(replies.subList(0, Math.min(REPLY_PREVIEW, replies.size()))));
                    rows.add(0, comment);
                }
            }
            return c.page(rows);
        });
        // one comment with a page of its replies
        server.get("/App/VideoInfo/GetCommentDetailPageList", c -> {
            JsonObject row = comment(store, c.need("CommentId", "评论"));
            Call.Page replies = c.page(replies(store, row));
            JsonObject comment = comment(store, row);
            comment.add("VideoCommentReplyList", BackendServer.GSON.toJsonTree(replies.rows));
            return new Call.Page(Collections.singletonList(comment), replies.page, replies.size, replies.total);
        });
    }

    /** The operator's uploads: its account, and each video with its file stored as an OSS object. */
    private static void upload(Store store) {
        JsonObject seed = store.seed.getAsJsonObject("videos");
        JsonObject uploader = store.insert("user", seed.getAsJsonObject("uploader").deepCopy());
        uploader.addProperty("UserId", store.nextId());
        uploader.addProperty("AddTime", Store.now());
        int sort = 0;
        for (JsonElement e : seed.getAsJsonArray("list")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            String id = store.nextId(), key = "video/" + id + ".mp4";
            store.objects.put(key, v.remove("File").getAsString().getBytes(StandardCharsets.UTF_8));
            store.objectTypes.put(key, "video/mp4");
            v.addProperty("VideoId", id);
            v.addProperty("UserId", Store.text(uploader, "UserId"));
            v.addProperty("VideoFileUrl", key);
            v.addProperty("Sort", ++sort);
            for (JsonObject cls : classes(store)) {
                if (cls.get("CategoryId").getAsInt() == v.get("CategoryId").getAsInt()) {
                    v.add("CategoryName", cls.get("CategoryName"));
                }
            }
            store.insert("video", v);
        }
    }

    private static List<JsonObject> classes(Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray("videoClasses")) {
            if (e.getAsJsonObject().get("Status").getAsBoolean()) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort(Comparator.comparingInt(r -> r.get("Sort").getAsInt()));
        return rows;
    }

    /** A video as the app's beans read it: with its uploader, counts, the caller's flags and full file URLs. */
    private static JsonObject view(BackendServer server, Store store, JsonObject v, JsonObject viewer) {
        JsonObject p = store.post("video", "VideoId", v, viewer);
        p.add("CollectNum", p.get("CollectionNum"));
        for (String f : new String[]{"VideoFileUrl", "VideoImg"}) {
            if (!Store.text(v, f).isEmpty()) {
                p.addProperty(f, server.baseUrl() + Store.text(v, f));
            }
        }
        return p;
    }

    private static JsonObject video(Call c, Store store) {
        return store.row("video", "VideoId", c.need("VideoId", "视频"), "视频不存在");
    }

    private static JsonObject comment(Store store, String id) {
        for (JsonObject row : store.table("comment")) {
            if (Store.text(row, "Kind").equals("video") && Store.text(row, "Id").equals(id)) {
                return row;
            }
        }
        throw new Call.Fail("评论不存在");
    }

    /** A comment row as the beans read it: with its author (and, for a reply, whom it answers). */
    private static JsonObject comment(Store store, JsonObject row) {
        JsonObject c = row.deepCopy();
        c.remove("Kind");
        c.add("VideoId", c.remove("TargetId"));
        c.add("UserInfo", store.person(store.find("user", "UserId", Store.text(row, "UserId")), null));
        if (!Store.text(row, "VideoUserId").isEmpty()) {
            c.add("CoverUserInfo", store.person(store.find("user", "UserId", Store.text(row, "VideoUserId")), null));
        }
        return c;
    }

    /** The replies in a comment's thread, newest first. */
    private static List<JsonObject> replies(Store store, JsonObject top) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("comment")) {
            if (Store.text(row, "Kind").equals("video") && Store.text(row, "CapitalId").equals(Store.text(top, "Id"))) {
                rows.add(0, comment(store, row));
            }
        }
        return rows;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }
}
