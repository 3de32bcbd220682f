// Part of the backend stand-in (see BackendServer): /App/Message/... (unread counters, the notices of the
// message tab, the dynamic messages of the home ticker and the tab).
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MessageApi {

    private MessageApi() {
    }

    static void register(BackendServer server, Store store) {
        server.get("/App/Message/UnreadCount", c -> {
            String me = Store.text(c.me(), "UserId");
            JsonObject unread = new JsonObject();
            String[][] kinds = {{"LikeNum", "like"}, {"CommentNum", "comment"}, {"SystemNum", "system"}, {"DongNum", "dong"}};
            for (String[] k : kinds) {
                unread.addProperty(k[0], store.count("message", r -> Store.text(r, "UserId").equals(me)
                        && Store.text(r, "Kind").equals(k[1]) && !r.get("IsRead").getAsBoolean()));
            }
            return unread;
        });
        // 走马灯 and the tab's 动态消息: the ticker rows everyone sees and the caller's own "dong" notices, newest first
        server.get("/App/Message/DynamicMsg", c -> {
            String me = c.user == null ? null : Store.text(c.user, "UserId");
            List<JsonObject> rows = new ArrayList<>(store.table("dynamic"));
            for (JsonObject msg : store.table("message")) {
                if (Store.text(msg, "UserId").equals(me) && Store.text(msg, "Kind").equals("dong")) {
                    rows.add(msg);
                }
            }
            rows.sort(Comparator.comparingLong(r -> -Long.parseLong(Store.text(r, "Id"))));
            return read(store, c.page(rows));
        });
        notices(server, store, "/App/Message/CommentMsg", "comment");
        notices(server, store, "/App/Message/LikeMsg", "like");
        notices(server, store, "/App/Message/SystemMsg", "system");
    }

    /** The caller's notices of one kind (Store.notify), newest first. */
    private static void notices(BackendServer server, Store store, String path, String kind) {
        server.get(path, c -> {
            String me = Store.text(c.me(), "UserId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject msg : store.table("message")) {
                if (Store.text(msg, "UserId").equals(me) && Store.text(msg, "Kind").equals(kind)) {
                    rows.add(0, msg);
                }
            }
            return read(store, c.page(rows));
        });
    }

    /**
     * A page as the message beans read it: each row with its sender (SendUserInfo, LevelInfo) and, for a
     * 板砖 or share, the post (PostInfo). The notices on it count as read from now on.
     */
    private static Call.Page read(Store store, Call.Page page) {
        List<JsonObject> out = new ArrayList<>();
        for (Object o : page.rows) {
            JsonObject msg = (JsonObject) o, row = msg.deepCopy();
            JsonObject sender = store.find("user", "UserId", Store.text(msg, "SendUserId"));
            if (sender != null) {
                JsonObject p = store.person(sender, null), level = new JsonObject();
                level.add("LevelId", p.get("LevelId"));
                level.add("LevelName", p.get("LevelName"));
                row.add("LevelInfo", level);
                row.add("SendUserInfo", p);
            }
            int type = msg.get("BusinessTypeId").getAsInt();
            JsonObject post = type == 3 ? store.find("groove", "GrooveId", Store.text(msg, "ForeignKeyId"))
                    : type == 5 ? store.find("share", "ShareId", Store.text(msg, "ForeignKeyId")) : null;
            if (post != null) {
                JsonObject info = new JsonObject();
                info.add("PostId", msg.get("ForeignKeyId"));
                info.add("PostTitle", post.get("TxtContent"));
                info.add("UserId", post.get("UserId"));
                info.addProperty("BusinessTypeId", type);
                info.add("UserInfo", store.person(store.find("user", "UserId", Store.text(post, "UserId")), null));
                row.add("PostInfo", info);
            }
            if (Store.text(msg, "Kind").equals("system")) {
                // SystemMsgListBean reads both ids as numbers
                for (String f : new String[]{"ForeignKeyId", "ForeignKeyTypeId"}) {
                    String v = Store.text(msg, f);
                    row.remove(f);
                    if (v.matches("\\d{1,9}")) {
                        row.addProperty(f, Integer.parseInt(v));
                    }
                }
            }
            if (msg.has("IsRead")) {
                msg.addProperty("IsRead", true);
            }
            out.add(row);
        }
        return new Call.Page(out, page.page, page.size, page.total);
    }
}
