// Part of the backend stand-in (see BackendServer): /App/PostTechnology/... (技术解答): questions with a gold
// bounty, their answers (HTML with pictures), answer likes and comments, follows (collects) and adoption.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Questions are "technology" rows {TechnologyId, UserId, Title, TxtContent, GoldValue (the bounty offered),
 * RemainGold (what of it is not paid out yet), Files, Addtime}; answers are "answer" rows {AnswerId, TechnologyId,
 * UserId, TxtContent, Synopsis, Files, Addtime} (Files: the pictures of the HTML, Synopsis: its text). Likes,
 * comments {Id, CoverUserId, MsgContent, Addtime} and collects use Kind "answer" (likes, comments) and
 * "technology" (collects). The bounty leaves the asker's gold when asking; adopting pays the answerer from it
 * (and from the asker's gold beyond it); deleting a question returns what is left of it.
 */
final class TechnologyApi {

    private static final String PATH = "/App/PostTechnology/";

    private TechnologyApi() {
    }

    static void register(BackendServer server, Store store) {
        server.post(PATH + "Add", c -> {
            JsonObject me = c.me();
            String id = Store.text(me, "UserId");
            int gold = amount(c, "GoldValue");
            if (gold > store.gold(id)) {
                throw new Call.Fail("金币不足");
            }
            JsonObject row = content(c.str("txtContent"));
            row.addProperty("TechnologyId", store.nextId());
            row.addProperty("UserId", id);
            row.addProperty("Title", c.need("title", "标题"));
            row.addProperty("GoldValue", gold);
            row.addProperty("RemainGold", gold);
            store.insert("technology", row);
            if (gold > 0) {
                gold(store, id, -gold, "悬赏提问", row);
            }
            return "";
        });
        // newest first; KeyWord matches the title or the text
        server.get(PATH + "GetPageList", c -> {
            String key = c.str("KeyWord");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : store.table("technology")) {
                if (Store.text(row, "Title").contains(key) || Store.text(row, "TxtContent").contains(key)) {
                    JsonObject q = store.post("technology", "TechnologyId", row, c.user);
                    q.add("LikeNum", q.get("CollectionNum")); // the list shows it as the question's followers (关注)
                    q.add("Answers", BackendServer.GSON.toJsonTree(answers(store, row, c.user)));
                    rows.add(0, q);
                }
            }
            return c.page(rows);
        });
        // the question with one page of its answers (the page fields count the answers)
        server.get(PATH + "Get", c -> {
            JsonObject row = question(c, store);
            JsonObject q = store.post("technology", "TechnologyId", row, c.user);
            Call.Page page = c.page(answers(store, row, c.user));
            q.add("Answers", BackendServer.GSON.toJsonTree(page.rows));
            return new Call.Page(q, page.rows, page.page, page.size, page.total);
        });
        server.post(PATH + "AddCollection", c -> {
            if (!store.collect(c.me(), "technology", Store.text(question(c, store), "TechnologyId"))) {
                throw new Call.Fail("已关注");
            }
            return "";
        });
        server.post(PATH + "UnCollection", c -> {
            store.uncollect(c.me(), "technology", Store.text(question(c, store), "TechnologyId"));
            return "";
        });
        // the asker deletes the question with its answers; the bounty not paid out returns to the asker
        server.post(PATH + "Delete", c -> {
            JsonObject row = question(c, store);
            String me = Store.text(c.me(), "UserId"), id = Store.text(row, "TechnologyId");
            if (!Store.text(row, "UserId").equals(me)) {
                throw new Call.Fail("只能删除自己的提问");
            }
            for (JsonObject answer : new ArrayList<>(store.table("answer"))) {
                if (Store.text(answer, "TechnologyId").equals(id)) {
                    deleteAnswer(store, answer);
                }
            }
            store.table("collection").removeIf(r -> of(r, "technology", id));
            store.table("technology").remove(row);
            int left = row.get("RemainGold").getAsInt();
            if (left > 0) {
                gold(store, me, left, "删除提问退回悬赏", row);
            }
            return "";
        });

        server.post(PATH + "AddAnswer", c -> {
            JsonObject me = c.me(), q = question(c, store);
            JsonObject row = content(c.need("TxtContent", "回答内容"));
            row.addProperty("AnswerId", store.nextId());
            row.addProperty("TechnologyId", Store.text(q, "TechnologyId"));
            row.addProperty("UserId", Store.text(me, "UserId"));
            row.addProperty("Synopsis", Store.text(row, "TxtContent").replaceAll("<[^>]*>", " ").trim());
            store.insert("answer", row);
            store.notify(Store.text(q, "UserId"), "comment", me, 4, 0, Store.text(q, "TechnologyId"),
                    "回答了你的问题", Store.text(q, "Title"));
            return "";
        });
        server.get(PATH + "GetAnswer", c -> store.post("answer", "AnswerId", answer(c, store), c.user));
        server.get(PATH + "GetAnswerLikeUserPageList", c -> {
            String id = Store.text(answer(c, store), "AnswerId");
            List<JsonObject> likers = new ArrayList<>();
            for (JsonObject like : store.table("like")) {
                if (of(like, "answer", id)) {
                    likers.add(store.person(store.find("user", "UserId", Store.text(like, "UserId")), c.user));
                }
            }
            return c.page(likers);
        });
        // newest first
        server.get(PATH + "GetAnswerCommentPageList", c -> {
            String id = Store.text(answer(c, store), "AnswerId");
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject comment : store.table("comment")) {
                if (of(comment, "answer", id)) {
                    JsonObject out = comment.deepCopy();
                    out.add("UserInfo", store.person(store.find("user", "UserId", Store.text(comment, "UserId")), c.user));
                    comments.add(0, out);
                }
            }
            return c.page(comments);
        });
        server.post(PATH + "AddAnswerLike", c -> {
            JsonObject me = c.me(), row = answer(c, store);
            String id = Store.text(row, "AnswerId"), author = Store.text(row, "UserId");
            if (!store.like(me, "answer", id, author)) {
                throw new Call.Fail("已点赞");
            }
            store.notify(author, "like", me, 6, 0, id, "赞了你的回答", Store.text(row, "Synopsis"));
            return "";
        });
        server.post(PATH + "UnAnswerLike", c -> {
            store.unlike(c.me(), "answer", Store.text(answer(c, store), "AnswerId"));
            return "";
        });
        server.post(PATH + "AddAnswerComment", c -> {
            JsonObject me = c.me(), row = answer(c, store);
            JsonObject comment = new JsonObject();
            comment.addProperty("Id", store.nextId());
            comment.addProperty("UserId", Store.text(me, "UserId"));
            comment.addProperty("Kind", "answer");
            comment.addProperty("TargetId", Store.text(row, "AnswerId"));
            comment.addProperty("CoverUserId", c.str("coverUserId"));
            comment.addProperty("MsgContent", c.need("msgContent", "评论内容"));
            comment.addProperty("Addtime", Store.now());
            store.insert("comment", comment);
            store.notify(Store.text(row, "UserId"), "comment", me, 6, 0, Store.text(row, "AnswerId"),
                    "评论了你的回答", Store.text(comment, "MsgContent"));
            return "";
        });
        // the comment's writer deletes it
        server.post(PATH + "DeleteAnswerComment", c -> {
            JsonObject comment = store.find("comment", "Id", c.need("commentId", "评论"));
            if (comment == null || !Store.text(comment, "Kind").equals("answer")) {
                throw new Call.Fail("评论不存在");
            }
            if (!Store.text(comment, "UserId").equals(Store.text(c.me(), "UserId"))) {
                throw new Call.Fail("只能删除自己的评论");
            }
            store.table("comment").remove(comment);
            return "";
        });
        // the answerer or the asker deletes an answer
        server.post(PATH + "DeleteAnswer", c -> {
            JsonObject row = answer(c, store);
            String me = Store.text(c.me(), "UserId");
            JsonObject q = store.find("technology", "TechnologyId", Store.text(row, "TechnologyId"));
            if (!Store.text(row, "UserId").equals(me) && !Store.text(q, "UserId").equals(me)) {
                throw new Call.Fail("只能删除自己的回答");
            }
            deleteAnswer(store, row);
            return "";
        });
        // the asker rewards an answer: goldValue goes to the answerer, first out of the bounty held, then out of
        // the asker's gold
        server.post(PATH + "AdoptAnswer", c -> {
            JsonObject me = c.me(), q = question(c, store), row = answer(c, store);
            String asker = Store.text(me, "UserId");
            if (!Store.text(q, "UserId").equals(asker) || !Store.text(row, "TechnologyId").equals(Store.text(q, "TechnologyId"))) {
                throw new Call.Fail("只能采纳自己问题的回答");
            }
            if (Store.text(row, "UserId").equals(asker)) {
                throw new Call.Fail("不能采纳自己的回答");
            }
            int gold = amount(c, "goldValue");
            if (gold == 0) {
                throw new Call.Fail("请输入悬赏金额");
            }
            int held = q.get("RemainGold").getAsInt(), fromHeld = Math.min(gold, held);
            if (gold - fromHeld > store.gold(asker)) {
                throw new Call.Fail("金币不足");
            }
            q.addProperty("RemainGold", held - fromHeld);
            if (gold > fromHeld) {
                gold(store, asker, -(gold - fromHeld), "悬赏回答", q);
            }
            gold(store, Store.text(row, "UserId"), gold, "回答被采纳", q);
            store.notify(Store.text(row, "UserId"), "system", me, 6, 0, Store.text(row, "AnswerId"),
                    "采纳了你的回答", "获得悬赏" + gold + "金币");
            return "";
        });
    }

    /** A row with TxtContent (HTML), its pictures as Files, and Addtime. */
    private static JsonObject content(String html) {
        JsonObject row = new JsonObject();
        row.addProperty("TxtContent", html);
        JsonArray files = new JsonArray();
        Matcher img = Pattern.compile("<img[^>]*src=\"([^\"]+)\"").matcher(html);
        while (img.find()) {
            files.add(img.group(1));
        }
        row.add("Files", files);
        row.addProperty("Addtime", Store.now());
        return row;
    }

    /** A whole number of gold coins, 0 when absent. */
    private static int amount(Call c, String name) {
        int gold = c.num(name, c.str(name).isEmpty() ? 0 : -1);
        if (gold < 0) {
            throw new Call.Fail("请输入正确的金币数");
        }
        return gold;
    }

    /** Gold into (+) or out of (-) the user's balance for the question, as the gold records show it. */
    private static void gold(Store store, String userId, int value, String title, JsonObject question) {
        store.addGold(userId, value, 3, "技术解答", title, Store.text(question, "TechnologyId"));
    }

    /** The question's answers, oldest first, as the lists show them. */
    private static List<JsonObject> answers(Store store, JsonObject question, JsonObject viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.table("answer")) {
            if (Store.text(a, "TechnologyId").equals(Store.text(question, "TechnologyId"))) {
                out.add(store.post("answer", "AnswerId", a, viewer));
            }
        }
        return out;
    }

    private static void deleteAnswer(Store store, JsonObject answer) {
        String id = Store.text(answer, "AnswerId");
        store.table("answer").remove(answer);
        store.table("like").removeIf(r -> of(r, "answer", id));
        store.table("comment").removeIf(r -> of(r, "answer", id));
    }

    private static JsonObject question(Call c, Store store) {
        return find(c, store, "technology", "TechnologyId", "问题");
    }

    private static JsonObject answer(Call c, Store store) {
        return find(c, store, "answer", "AnswerId", "回答");
    }

    /** The row whose idField is the parameter of that name; refused when there is none. */
    private static JsonObject find(Call c, Store store, String table, String idField, String what) {
        return store.row(table, idField, c.need(idField, what), what + "不存在");
    }

    private static boolean of(JsonObject r, String kind, String targetId) {
        return Store.text(r, "Kind").equals(kind) && Store.text(r, "TargetId").equals(targetId);
    }
}
