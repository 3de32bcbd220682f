// Part of the backend stand-in (see BackendServer): /App/MentorVirtuoso/... (炫技): an apprentice shows a skill
// (text, pictures or a video) to one of their masters; everyone may like, comment and reply while the pair learns.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MentorVirtuosoApi {

    private static final String[] PUT_TYPES = {"", "文字", "图片", "视频"};

    private MentorVirtuosoApi() {
    }

    static void register(BackendServer server, Store store) {
        // the masters I learn with now: each as a user with the relation's Id
        server.get("/App/MentorVirtuoso/GetStudyTeacherList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject relation : MentorJobApi.learning(store, "StudentUserId", Store.text(c.me(), "UserId"))) {
                JsonObject row = store.mentorUser(store.find("user", "UserId", Store.text(relation, "TeacherUserId")), c.user);
                row.add("Id", relation.get("Id"));
                rows.add(row);
            }
            return rows;
        });
        server.post("/App/MentorVirtuoso/Add", c -> {
            JsonObject me = c.me(), body = MentorJobApi.body(c);
            JsonObject relation = store.find("relation", "Id", Store.text(body, "RelationId"));
            if (relation == null || !relation.get("StudentUserId").equals(me.get("UserId")) || relation.get("StatusId").getAsInt() != 1) {
                throw new Call.Fail("拜师后才能发布炫技");
            }
            if (Store.text(body, "TxtContent").trim().isEmpty()) {
                throw new Call.Fail("请说点什么...");
            }
            int type = body.has("PutTypeId") ? body.get("PutTypeId").getAsInt() : 1;
            JsonArray files = new JsonArray();
            if (body.has("Files") && body.get("Files").isJsonArray()) {
                for (JsonElement f : body.getAsJsonArray("Files")) {
                    files.add(f.getAsString());
                }
            }
            JsonObject skill = new JsonObject();
            skill.addProperty("Id", store.nextId());
            skill.add("UserId", me.get("UserId"));
            skill.add("RelationId", relation.get("Id"));
            skill.add("TeacherUserId", relation.get("TeacherUserId"));
            skill.addProperty("PutTypeId", type);
            skill.addProperty("PutTypeName", type >= 1 && type <= 3 ? PUT_TYPES[type] : "");
            skill.addProperty("MainPicUrl", Store.text(body, "MainPicUrl"));
            skill.addProperty("TxtContent", Store.text(body, "TxtContent"));
            skill.add("FileUrls", files);
            skill.addProperty("Addtime", Store.now());
            store.insert("virtuoso", skill);
            String id = Store.text(skill, "Id"), name = Store.text(me, "RealName");
            store.notify(Store.text(relation, "TeacherUserId"), "dong", me, 11, 0, id, "徒弟发布了炫技", name + " 向您展示了炫技");
            store.dynamic(me, "炫技", 11, 0, id, "炫技", name + " 发布了炫技");
            return id;
        });
        // everyone's showcases, or one apprentice's (userId) in one pair (relationId), newest first
        server.get("/App/MentorVirtuoso/GetPageList", c -> {
            String user = c.str("userId"), relation = c.str("relationId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject skill : store.table("virtuoso")) {
                if ((user.isEmpty() || Store.text(skill, "UserId").equals(user))
                        && (relation.isEmpty() || Store.text(skill, "RelationId").equals(relation))) {
                    rows.add(0, view(store, skill, c.user));
                }
            }
            return c.page(rows);
        });
        server.get("/App/MentorVirtuoso/GetDetailInfo", c -> {
            JsonObject skill = skill(store, c.str("virtuosoId")), view = view(store, skill, c.user);
            view.add("LikeUsers", store.likeUsers("virtuoso", Store.text(skill, "Id")));
            return view;
        });
        server.post("/App/MentorVirtuoso/AddLike", c -> {
            JsonObject me = c.me(), skill = skill(store, c.str("virtuosoId"));
            if (!store.like(me, "virtuoso", Store.text(skill, "Id"), Store.text(skill, "UserId"))) {
                throw new Call.Fail("已点赞");
            }
            store.notify(Store.text(skill, "UserId"), "dong", me, 11, 0, Store.text(skill, "Id"), "炫技收到小红花",
                    Store.text(me, "RealName") + " 给您的炫技送了一朵小红花");
            return "";
        });
        server.post("/App/MentorVirtuoso/UnLike", c -> {
            store.unlike(c.me(), "virtuoso", Store.text(skill(store, c.str("virtuosoId")), "Id"));
            return "";
        });
        // 删除: my own, while the pair still learns
        server.post("/App/MentorVirtuoso/Delete", c -> {
            JsonObject skill = skill(store, c.str("virtuosoId"));
            if (!skill.get("UserId").equals(c.me().get("UserId"))) {
                throw new Call.Fail("不能删除别人的炫技");
            }
            if (!allowed(store, skill)) {
                throw new Call.Fail("您已毕业，不能删除该条炫技");
            }
            store.table("virtuoso").remove(skill);
            store.dropTarget("virtuoso", Store.text(skill, "Id"));
            return "";
        });
        server.post("/App/MentorVirtuoso/AddComment", c -> {
            JsonObject me = c.me(), body = MentorJobApi.body(c), skill = skill(store, Store.text(body, "VirtuosoId"));
            JsonObject comment = store.addComment(me, "virtuoso", "VirtuosoId", body);
            boolean reply = !Store.text(comment, "CapitalId").equals("0");
            store.notify(reply ? Store.text(comment, "CoverUserId") : Store.text(skill, "UserId"), "dong", me, 11, 0,
                    Store.text(skill, "Id"), reply ? "收到新回复" : "炫技收到新评论", Store.text(me, "RealName")
                            + (reply ? " 回复了您：" : " 评论了您的炫技：") + Store.text(comment, "MsgContent"));
            return Store.text(comment, "Id");
        });
        // the comment's id comes under the name HttpApi gives it
        server.post("/App/MentorVirtuoso/DelteComment", c -> MentorJobApi.deleteComment(store, c, c.str("virtuosoId")));
        server.get("/App/MentorVirtuoso/GetCommentPageList", c -> c.page(MentorJobApi.comments(store, c, "virtuoso", "VirtuosoId", c.str("virtuosoId"))));
        server.get("/App/MentorVirtuoso/GetCommentReplyPageList", c -> c.page(MentorJobApi.replies(store, c, "VirtuosoId")));
    }

    private static JsonObject skill(Store store, String id) {
        return store.row("virtuoso", "Id", id, "炫技不存在");
    }

    /** Likes and deletion stay open while the pair still learns. */
    private static boolean allowed(Store store, JsonObject skill) {
        return store.find("relation", "Id", Store.text(skill, "RelationId")).get("StatusId").getAsInt() == 1;
    }

    private static JsonObject view(Store store, JsonObject skill, JsonObject viewer) {
        JsonObject view = store.post("virtuoso", "Id", skill, viewer);
        view.addProperty("FileUrlsJosn", skill.get("FileUrls").toString());
        view.addProperty("IsAllowOperate", allowed(store, skill));
        return view;
    }
}
