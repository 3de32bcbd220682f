// Part of the backend stand-in (see BackendServer): /App/UserAttention/... (follows) and /App/UserLike/... (likes on a user).
package server;

import com.google.gson.JsonObject;

final class AttentionApi {

    private AttentionApi() {
    }

    static void register(BackendServer server, Store store) {
        // FromUserId is the user followed (or liked); the caller is the follower
        server.post("/App/UserAttention/AddFollow", c -> {
            JsonObject other = other(c, store);
            String me = Store.text(c.me(), "UserId"), id = Store.text(other, "UserId");
            if (store.count("follow", r -> Store.text(r, "UserId").equals(me) && Store.text(r, "ToUserId").equals(id)) > 0) {
                throw new Call.Fail("已关注");
            }
            JsonObject row = new JsonObject();
            row.addProperty("UserId", me);
            row.addProperty("ToUserId", id);
            row.addProperty("AddTime", Store.now());
            store.insert("follow", row);
            return "";
        });
        server.post("/App/UserAttention/CancelFollow", c -> {
            String me = Store.text(c.me(), "UserId"), id = Store.text(other(c, store), "UserId");
            store.table("follow").removeIf(r -> Store.text(r, "UserId").equals(me) && Store.text(r, "ToUserId").equals(id));
            return "";
        });
        server.post("/App/UserLike/AddFollow", c -> {
            JsonObject me = c.me(), other = other(c, store);
            if (!store.like(me, "user", Store.text(other, "UserId"), Store.text(other, "UserId"))) {
                throw new Call.Fail("已点赞");
            }
            // 2: as MessageLikeListAdapter words it (赞了你) and MyReceiver opens it (the main screen)
            store.notify(Store.text(other, "UserId"), "like", me, 2, 0, Store.text(me, "UserId"), "赞了你",
                    Store.text(me, "RealName") + " 赞了你");
            return "";
        });
        server.post("/App/UserLike/CancelFollow", c -> {
            store.unlike(c.me(), "user", Store.text(other(c, store), "UserId"));
            return "";
        });
    }

    private static JsonObject other(Call c, Store store) {
        JsonObject other = store.row("user", "UserId", c.need("FromUserId", "用户"), "用户不存在");
        if (other == c.me()) {
            throw new Call.Fail("不能关注自己");
        }
        return other;
    }
}
