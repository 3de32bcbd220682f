// Part of the backend stand-in (see BackendServer): /App/Message/... (unread counters, the home ticker).
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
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
        // 走马灯: the newest first, each with its sender's level
        server.get("/App/Message/DynamicMsg", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject msg : store.table("dynamic")) {
                JsonObject row = msg.deepCopy();
                JsonObject sender = store.find("user", "UserId", Store.text(msg, "SendUserId"));
                if (sender != null) {
                    JsonObject p = store.person(sender, null), level = new JsonObject();
                    level.add("LevelId", p.get("LevelId"));
                    level.add("LevelName", p.get("LevelName"));
                    row.add("LevelInfo", level);
                }
                rows.add(0, row);
            }
            return c.page(rows);
        });
    }
}
