// Part of the backend stand-in (see BackendServer): /App/PostGroove/... (板砖) and /App/PostShare/... (经验分享),
// two sections of the same shape: posts of text, pictures or one video, with likes, comments and collects.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class PostApi {

    private PostApi() {
    }

    static void register(BackendServer server, Store store) {
        section(server, store, "/App/PostGroove/", "groove", "GrooveId");
        section(server, store, "/App/PostShare/", "share", "ShareId");
    }

    /** One section: its posts are rows of table kind, each with its id in idField. */
    private static void section(BackendServer server, Store store, String path, String kind, String idField) {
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
    }
}
