// Part of the backend stand-in (see BackendServer): /App/PostGroove/... (板砖) and /App/PostShare/... (经验分享),
// two sections of the same shape: posts of text, pictures or one video, with likes, comments and collects.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class PostApi {

    private PostApi() {
    }

    static void register(BackendServer server, Store store) {
        section(server, store, "/App/PostGroove/", "groove", "GrooveId", 3, "板砖");
        section(server, store, "/App/PostShare/", "share", "ShareId", 5, "经验分享");
    }

    /**
     * One section: its posts are rows of table kind, each with its id in idField (also the id parameter's
     * name). Comments are "comment" rows {Id, UserId, Kind, TargetId, CapitalId, CoverUserId, MsgContent,
     * Addtime}: CapitalId "0" for a comment on the post, else the comment a reply belongs to, and CoverUserId
     * the user replied to. Notices go to the author with businessTypeId (3 板砖, 5 share, as MyReceiver routes).
     */
    private static void section(BackendServer server, Store store, String path, String kind, String idField,
                                int businessTypeId, String name) {
        // PutTypeId 1 text, 2 pictures, 3 video; files: the OSS keys, comma-joined
        server.post(path + "Add", c -> {
            JsonObject me = c.me();
            JsonObject row = new JsonObject();
            row.addProperty(idField, store.nextId());
            row.addProperty("UserId", Store.text(me, "UserId"));
            row.addProperty("PutTypeId", c.num("PutTypeId", 1));
            row.addProperty("TxtContent", c.need("txtContent", "内容"));
            row.addProperty("MainPicUrl", c.str("mainPicUrl"));
            JsonArray files = new JsonArray();
            for (String f : c.str("files").split(",")) {
                if (!f.trim().isEmpty()) {
                    files.add(f.trim());
                }
            }
            row.add("filelist", files);
            row.addProperty("Addtime", Store.now());
            store.insert(kind, row);
            return "";
        });
        // newest first
        server.get(path + "GetPageList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : store.table(kind)) {
                rows.add(0, store.post(kind, idField, row, c.user));
            }
            return c.page(rows);
        });
        server.get(path + "Get", c -> {
            JsonObject row = find(c, store, kind, idField);
            JsonObject p = store.post(kind, idField, row, c.user);
            JsonArray likers = new JsonArray();
            for (JsonObject like : store.table("like")) {
                if (of(like, kind, row, idField)) {
                    likers.add(store.person(store.find("user", "UserId", Store.text(like, "UserId")), c.user));
                }
            }
            p.add("LikeUsers", likers);
            return p;
        });
        // the comments on the post, newest first, each with its replies (oldest first) under PostXxxReplyComment
        String replies = path.split("/")[2] + "ReplyComment";
        server.get(path + "GetCommentPageList", c -> {
            JsonObject row = find(c, store, kind, idField);
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject comment : store.table("comment")) {
                if (of(comment, kind, row, idField) && Store.text(comment, "CapitalId").equals("0")) {
                    JsonObject out = withUsers(store, comment, c.user);
                    JsonArray answers = new JsonArray();
                    for (JsonObject reply : store.table("comment")) {
                        if (Store.text(reply, "CapitalId").equals(Store.text(comment, "Id"))) {
                            answers.add(withUsers(store, reply, c.user));
                        }
                    }
                    out.add(replies, answers);
                    comments.add(0, out);
                }
            }
            return c.page(comments);
        });
        // CapitalId "0" comments on the post; otherwise it is the comment replied under, coverUserId the user replied to
        server.post(path + "AddComment", c -> {
            JsonObject me = c.me(), row = find(c, store, kind, idField);
            String capital = c.str("CapitalId").isEmpty() ? "0" : c.str("CapitalId");
            JsonObject parent = capital.equals("0") ? null : store.find("comment", "Id", capital);
            if (!capital.equals("0") && (parent == null || !of(parent, kind, row, idField))) {
                throw new Call.Fail("评论不存在");
            }
            String cover = parent == null ? "0" : c.str("coverUserId");
            JsonObject comment = new JsonObject();
            comment.addProperty("Id", store.nextId());
            comment.addProperty("UserId", Store.text(me, "UserId"));
            comment.addProperty("Kind", kind);
            comment.addProperty("TargetId", Store.text(row, idField));
            comment.addProperty("CapitalId", capital);
            comment.addProperty("CoverUserId", cover);
            comment.addProperty("MsgContent", c.need("msgContent", "评论内容"));
            comment.addProperty("Addtime", Store.now());
            store.insert("comment", comment);
            String author = Store.text(row, "UserId"), text = Store.text(comment, "MsgContent");
            store.notify(author, "comment", me, businessTypeId, 0, Store.text(row, idField), "评论了你的" + name, text);
            if (parent != null && !cover.equals(author)) {
                store.notify(cover, "comment", me, businessTypeId, 0, Store.text(row, idField), "回复了你的评论", text);
            }
            return "";
        });
        // the comment's writer, or the post's author, deletes it with its replies
        server.post(path + "DeleteComment", c -> {
            String me = Store.text(c.me(), "UserId");
            JsonObject comment = store.find("comment", "Id", c.need("commentId", "评论"));
            JsonObject row = comment == null || !Store.text(comment, "Kind").equals(kind) ? null
                    : store.find(kind, idField, Store.text(comment, "TargetId"));
            if (row == null) {
                throw new Call.Fail("评论不存在");
            }
            if (!Store.text(comment, "UserId").equals(me) && !Store.text(row, "UserId").equals(me)) {
                throw new Call.Fail("只能删除自己的评论");
            }
            String id = Store.text(comment, "Id");
            store.table("comment").removeIf(r -> Store.text(r, "Id").equals(id) || Store.text(r, "CapitalId").equals(id));
            return "";
        });
        server.post(path + "AddLike", c -> {
            JsonObject me = c.me(), row = find(c, store, kind, idField);
            String id = Store.text(row, idField), author = Store.text(row, "UserId");
            if (!store.like(me, kind, id, author)) {
                throw new Call.Fail("已点赞");
            }
            store.notify(author, "like", me, businessTypeId, 0, id, "赞了你的" + name, Store.text(row, "TxtContent"));
            return "";
        });
        server.post(path + "UnLike", c -> {
            store.unlike(c.me(), kind, Store.text(find(c, store, kind, idField), idField));
            return "";
        });
        server.post(path + "AddCollection", c -> {
            if (!store.collect(c.me(), kind, Store.text(find(c, store, kind, idField), idField))) {
                throw new Call.Fail("已收藏");
            }
            return "";
        });
        server.post(path + "UnCollection", c -> {
            store.uncollect(c.me(), kind, Store.text(find(c, store, kind, idField), idField));
            return "";
        });
        // the author deletes the post, with its comments, likes and collects
        server.post(path + "Delete", c -> {
            JsonObject row = find(c, store, kind, idField);
            if (!Store.text(row, "UserId").equals(Store.text(c.me(), "UserId"))) {
                throw new Call.Fail("只能删除自己的" + name);
            }
            store.table(kind).remove(row);
            for (String table : new String[]{"comment", "like", "collection"}) {
                store.table(table).removeIf(r -> of(r, kind, row, idField));
            }
            return "";
        });
    }

    /** The post named by the id parameter (grooveId / shareId). */
    private static JsonObject find(Call c, Store store, String kind, String idField) {
        return store.row(kind, idField, c.need(idField, "帖子"), "帖子不存在");
    }

    /** Whether a like, comment or collection row is on this post. */
    private static boolean of(JsonObject r, String kind, JsonObject post, String idField) {
        return Store.text(r, "Kind").equals(kind) && Store.text(r, "TargetId").equals(Store.text(post, idField));
    }

    /** A comment row with its writer (UserInfo) and, for a reply, the user replied to (CoverUserInfo). */
    private static JsonObject withUsers(Store store, JsonObject comment, JsonObject viewer) {
        JsonObject out = comment.deepCopy();
        out.add("UserInfo", store.person(store.find("user", "UserId", Store.text(comment, "UserId")), viewer));
        JsonObject cover = store.find("user", "UserId", Store.text(comment, "CoverUserId"));
        if (cover != null) {
            out.add("CoverUserInfo", store.person(cover, viewer));
        }
        return out;
    }
}
