// Part of the backend stand-in (see BackendServer): /App/Mentor/... (师徒): applications to a master, the
// relation of each accepted pair with its messages (寄语) and growth plans (成长规划), graduation photos.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class MentorApi {

    private MentorApi() {
    }

    static void register(BackendServer server, Store store) {
        // 可申请的师傅: every other user with a bound name who is not my master yet, found by name or phone
        server.get("/App/Mentor/MayTeacherApplys", c -> {
            String me = c.user == null ? "" : Store.text(c.user, "UserId"), key = c.str("username");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject user : store.table("user")) {
                String id = Store.text(user, "UserId");
                if (id.equals(me) || Store.text(user, "RealName").isEmpty() || store.relation(id, me) != null
                        || !(Store.text(user, "RealName") + Store.text(user, "NickName") + Store.text(user, "UserName")).contains(key)) {
                    continue;
                }
                JsonObject row = store.mentorUser(user, c.user);
                row.add("IntegralTotalScore", store.userInfo(user).get("IntegralTotalScore"));
                JsonObject last = lastApply(store, id, me);
                // no new request while one waits for an answer, nor after a refusal
                row.addProperty("IsRefuseApply", last != null && last.get("StatusId").getAsInt() != 2);
                rows.add(0, row);
            }
            return c.page(rows);
        });
        server.post("/App/Mentor/TeacherApplyAdd", c -> {
            JsonObject me = c.me();
            JsonObject teacher = store.find("user", "UserId", c.need("teacherUserId", "师傅"));
            String meId = Store.text(me, "UserId");
            if (teacher == null) {
                throw new Call.Fail("用户不存在");
            }
            String teacherId = Store.text(teacher, "UserId");
            if (teacher == me) {
                throw new Call.Fail("不能拜自己为师");
            }
            if (store.relation(teacherId, meId) != null) {
                throw new Call.Fail("TA已经是您的师傅");
            }
            JsonObject last = lastApply(store, teacherId, meId);
            if (last != null && last.get("StatusId").getAsInt() == 1) {
                throw new Call.Fail("您已申请，请等待师傅同意");
            }
            if (last != null && last.get("StatusId").getAsInt() == 3) {
                throw new Call.Fail("师傅已拒绝您的申请");
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("Id", store.nextId());
            apply.addProperty("TeacherUserId", teacherId);
            apply.addProperty("StudentUserId", meId);
            apply.addProperty("ApplyMsg", c.str("applyMsg"));
            apply.addProperty("StatusId", 1);
            apply.addProperty("AddTime", Store.now());
            apply.addProperty("ReplyMsg", "");
            apply.addProperty("ReplyTime", "");
            apply.addProperty("RelationId", "");
            store.insert("relation_apply", apply);
            String id = Store.text(apply, "Id"), name = Store.text(me, "RealName");
            store.notify(teacherId, "dong", me, 10, 1001, id, "收到新的拜师申请", "收到来自 [" + name + "] 的拜师申请,请前往处理。");
            store.dynamic(me, "拜师", 10, 1001, id, "拜师申请",
                    name + " 向 " + Store.text(teacher, "RealName") + " 发出了拜师申请");
            return "";
        });
        // statusId 2 agree (the pair's relation starts; its Id is the answer), 3 refuse
        server.post("/App/Mentor/TeacherApplyReply", c -> {
            JsonObject me = c.me();
            JsonObject apply = store.find("relation_apply", "Id", c.need("Id", "申请"));
            int status = c.num("statusId", 0);
            if (apply == null || !Store.text(apply, "TeacherUserId").equals(Store.text(me, "UserId"))) {
                throw new Call.Fail("申请不存在");
            }
            if (status != 2 && status != 3) {
                throw new Call.Fail("请选择同意或拒绝");
            }
            if (apply.get("StatusId").getAsInt() != 1) {
                throw new Call.Fail("该申请已处理");
            }
            apply.addProperty("StatusId", status);
            apply.addProperty("ReplyTime", Store.now());
            String student = Store.text(apply, "StudentUserId"), name = Store.text(me, "RealName");
            if (status == 2) {
                JsonObject relation = new JsonObject();
                relation.addProperty("Id", store.nextId());
                relation.add("TeacherUserId", me.get("UserId"));
                relation.addProperty("StudentUserId", student);
                relation.addProperty("StatusId", 1);
                relation.addProperty("AddTime", Store.now());
                relation.addProperty("GraduateTime", "");
                relation.add("TeacherMsgJsons", new JsonArray());
                relation.add("StudentPlanJsons", new JsonArray());
                store.insert("relation", relation);
                apply.add("RelationId", relation.get("Id"));
                store.dynamic(me, "师徒", 10, 1007, Store.text(relation, "Id"), "拜师成功", name + " 收 "
                        + Store.text(store.find("user", "UserId", student), "RealName") + " 为徒");
            }
            store.notify(student, "dong", me, 10, 1002, Store.text(apply, "Id"), "拜师申请回复",
                    name + (status == 2 ? " 同意了您的拜师申请" : " 拒绝了您的拜师申请"));
            return Store.text(apply, "RelationId");
        });
        // statusId 1 (the 申请中 screens): every application with its state; 2 or 3: only those answered so
        server.get("/App/Mentor/MyTeacherApplyList", c -> c.page(applies(store, c, "StudentUserId", "TeacherUserId")));
        server.get("/App/Mentor/MyStudentApplyList", c -> c.page(applies(store, c, "TeacherUserId", "StudentUserId")));
        server.get("/App/Mentor/GetRelationApply", c -> {
            c.me();
            JsonObject apply = store.row("relation_apply", "Id", c.need("applyId", "申请"), "申请不存在");
            JsonObject bean = apply.deepCopy();
            int status = apply.get("StatusId").getAsInt();
            bean.addProperty("StatusName", status == 1 ? "申请中" : status == 2 ? "已同意" : "已拒绝");
            bean.add("TeacherUserInfo", store.mentorUser(store.find("user", "UserId", Store.text(apply, "TeacherUserId")), c.user));
            bean.add("StudentUserInfo", store.mentorUser(store.find("user", "UserId", Store.text(apply, "StudentUserId")), c.user));
            JsonObject relation = store.find("relation", "Id", Store.text(apply, "RelationId"));
            bean.addProperty("IsWriteMsg", relation != null && relation.getAsJsonArray("TeacherMsgJsons").size() > 0);
            bean.addProperty("IsWritePlan", relation != null && relation.getAsJsonArray("StudentPlanJsons").size() > 0);
            return bean;
        });
        // my masters (student side) and my apprentices (teacher side); statusId 0 all, 1 learning, 2 graduated
        server.get("/App/Mentor/GetTeacherPageList", c -> c.page(pairs(store, c, "StudentUserId", "TeacherUserId")));
        server.get("/App/Mentor/GetStudentPageList", c -> c.page(pairs(store, c, "TeacherUserId", "StudentUserId")));
        // 师徒列表: every pair, newest first, found by either name
        server.get("/App/Mentor/TeacherStudentList", c -> {
            String key = c.str("keyword");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject relation : store.table("relation")) {
                JsonObject detail = store.relationDetail(relation, c.user);
                if ((Store.text(detail.getAsJsonObject("TeacherUserInfo"), "RealName")
                        + " " + Store.text(detail.getAsJsonObject("StudentUserInfo"), "RealName")).contains(key)) {
                    rows.add(0, detail);
                }
            }
            return c.page(rows);
        });
        server.get("/App/Mentor/TeacherStudentDetail", c -> store.relationDetail(relation(store, c.str("id")), c.user));
        // the master's messages and the apprentice's plans: each side sends its whole list
        server.post("/App/Mentor/TeacherMsg", c -> writeList(store, c, "TeacherUserId", "StudentUserId", "msgJsons",
                "TeacherMsgJsons", "师父寄语", " 给您写了寄语"));
        server.post("/App/Mentor/StudentPlan", c -> writeList(store, c, "StudentUserId", "TeacherUserId", "planJsons",
                "StudentPlanJsons", "成长规划", " 提交了成长规划"));
        // graduation photos: either side of a graduated pair adds them (JsonFormats: {ImageUrl, Name})
        server.post("/App/Mentor/UpLoadGraduatePic", c -> {
            String me = Store.text(c.me(), "UserId");
            JsonObject body = c.body == null ? new JsonObject() : c.body.getAsJsonObject();
            JsonObject relation = relation(store, Store.text(body, "Id"));
            if (!member(relation, me)) {
                throw new Call.Fail("不是您的师徒关系");
            }
            if (relation.get("StatusId").getAsInt() != 2) {
                throw new Call.Fail("出师后才能上传毕业照");
            }
            JsonArray pics = body.has("JsonFormats") ? body.getAsJsonArray("JsonFormats") : new JsonArray();
            if (pics.size() == 0) {
                throw new Call.Fail("请选择要上传的图片");
            }
            for (JsonElement e : pics) {
                JsonObject pic = new JsonObject();
                pic.addProperty("Id", store.nextId());
                pic.add("RelationId", relation.get("Id"));
                pic.add("TeacherUserId", relation.get("TeacherUserId"));
                pic.add("StudentUserId", relation.get("StudentUserId"));
                pic.addProperty("ImageUrl", Store.text(e.getAsJsonObject(), "ImageUrl"));
                pic.addProperty("Name", Store.text(e.getAsJsonObject(), "Name"));
                pic.addProperty("AddTime", Store.now());
                store.insert("graduate_pic", pic);
            }
            return "";
        });
        // one pair's photos, or everyone's (relationId ""), newest first
        server.get("/App/Mentor/GetGraduatePicPageList", c -> {
            String relationId = c.str("relationId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject pic : store.table("graduate_pic")) {
                if (relationId.isEmpty() || Store.text(pic, "RelationId").equals(relationId)) {
                    rows.add(0, pic);
                }
            }
            return c.page(rows);
        });
        // 师徒排行 (月榜, 期榜, 总榜): every pair by what its apprentice earned in the period while the pair lasted;
        // GetTotalRanking* without begin/end is all time (state 0, the only board type the app asks for)
        server.get("/App/Mentor/GetMonthRankPageList", c -> c.page(monthBoard(store, c)));
        server.get("/App/Mentor/GetMonthRanking", c -> mine(store, c, monthBoard(store, c)));
        server.get("/App/Mentor/GetTotalRankPageList", c -> c.page(board(store, c, c.str("begin"), c.str("end"))));
        server.get("/App/Mentor/GetTotalRanking", c -> mine(store, c, board(store, c, c.str("begin"), c.str("end"))));
        // the terms (期) are the quarters from the first pair's to this one, newest first
        server.get("/App/Mentor/RelationRankTermList", c -> {
            List<JsonObject> terms = new ArrayList<>();
            if (!store.table("relation").isEmpty()) {
                LocalDate first = LocalDate.parse(Store.text(store.table("relation").get(0), "AddTime").substring(0, 10));
                for (LocalDate q = quarter(first); !q.isAfter(LocalDate.now()); q = q.plusMonths(3)) {
                    JsonObject term = new JsonObject();
                    term.addProperty("Id", q.toString());
                    term.addProperty("Name", q.getYear() + "年第" + (q.getMonthValue() + 2) / 3 + "期");
                    term.addProperty("BeginTime", q.toString());
                    term.addProperty("EndTime", q.plusMonths(3).toString());
                    terms.add(0, term);
                }
            }
            return terms;
        });
        // messages (寄语) anyone signed in leaves on a pair of the boards, newest first
        server.get("/App/Mentor/GetRankMsgPageList", c -> {
            String id = Store.text(relation(store, c.str("relationId")), "Id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject msg : store.table("rank_msg")) {
                if (Store.text(msg, "RelationId").equals(id)) {
                    JsonObject row = msg.deepCopy();
                    row.add("UserInfo", store.mentorUser(store.find("user", "UserId", Store.text(msg, "UserId")), c.user));
                    rows.add(0, row);
                }
            }
            return c.page(rows);
        });
        server.post("/App/Mentor/AddRankMsg", c -> {
            JsonObject me = c.me(), relation = relation(store, c.str("relationId")), msg = new JsonObject();
            msg.addProperty("MsgTxt", c.need("msgTxt", "寄语"));
            msg.addProperty("Id", store.nextId());
            msg.add("RelationId", relation.get("Id"));
            msg.add("UserId", me.get("UserId"));
            msg.addProperty("AddTime", Store.now());
            store.insert("rank_msg", msg);
            return "";
        });
    }

    /** The board of the month dateStr ("yyyy-MM"). */
    private static List<JsonObject> monthBoard(Store store, Call c) {
        try {
            LocalDate month = YearMonth.parse(c.str("dateStr")).atDay(1);
            return board(store, c, month.toString(), month.plusMonths(1).toString());
        } catch (DateTimeParseException e) {
            throw new Call.Fail("请选择月份");
        }
    }

    private static LocalDate quarter(LocalDate day) {
        return day.withDayOfMonth(1).withMonth((day.getMonthValue() - 1) / 3 * 3 + 1);
    }

    /**
     * The pairs, best first, numbered from 1: RankTotal is what the apprentice's points ledger holds from begin
     * (or the pair's start) up to end (or graduation; "" for now); MsgNum counts the pair's messages.
     */
    private static List<JsonObject> board(Store store, Call c, String begin, String end) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject relation : store.table("relation")) {
            JsonObject row = store.relationDetail(relation, c.user);
            String start = Store.text(relation, "AddTime"), graduated = Store.text(relation, "GraduateTime");
            String until = end.isEmpty() || !graduated.isEmpty() && graduated.compareTo(end) < 0 ? graduated : end;
            int points = store.points(Store.text(relation, "StudentUserId"), begin.compareTo(start) > 0 ? begin : start, until);
            row.add("RelationId", relation.get("Id"));
            row.addProperty("RankTotal", String.valueOf(points));
            row.addProperty("MsgNum", store.count("rank_msg", r -> Store.text(r, "RelationId").equals(Store.text(relation, "Id"))));
            // the homework and skill counters, where their areas put them on the pair's detail
            for (String[] f : new String[][]{{"CommitJobNum", "SubJobNum"}, {"VirtuosoNum", "VirtuosoNum"}, {"RedFlowerNum", "RedFlower"}}) {
                row.addProperty(f[0], row.has(f[1]) ? row.get(f[1]).getAsInt() : 0);
            }
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> -Integer.parseInt(Store.text(r, "RankTotal"))));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("RowIndex", i + 1);
        }
        return rows;
    }

    /** My pair's card: my best-placed pair as apprentice, else as master; else me (or no one) at RowIndex 0. */
    private static JsonObject mine(Store store, Call c, List<JsonObject> board) {
        String me = c.user == null ? "-" : Store.text(c.user, "UserId");
        for (String side : new String[]{"StudentUserId", "TeacherUserId"}) {
            for (JsonObject row : board) {
                if (Store.text(row, side).equals(me)) {
                    return row;
                }
            }
        }
        JsonObject card = new JsonObject();
        card.addProperty("RowIndex", 0);
        card.addProperty("RankTotal", "0");
        card.add("StudentUserInfo", c.user == null ? new JsonObject() : store.mentorUser(c.user, c.user));
        return card;
    }

    private static JsonObject lastApply(Store store, String teacherId, String studentId) {
        JsonObject last = null;
        for (JsonObject apply : store.table("relation_apply")) {
            if (Store.text(apply, "TeacherUserId").equals(teacherId) && Store.text(apply, "StudentUserId").equals(studentId)) {
                last = apply;
            }
        }
        return last;
    }

    private static JsonObject relation(Store store, String id) {
        return store.row("relation", "Id", id, "师徒关系不存在");
    }

    private static boolean member(JsonObject relation, String userId) {
        return Store.text(relation, "TeacherUserId").equals(userId) || Store.text(relation, "StudentUserId").equals(userId);
    }

    /** The caller's applications on side mine ("StudentUserId": sent, "TeacherUserId": received), with the other user's fields. */
    private static List<JsonObject> applies(Store store, Call c, String mine, String other) {
        String me = Store.text(c.me(), "UserId");
        int status = c.num("statusId", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject apply : store.table("relation_apply")) {
            if (Store.text(apply, mine).equals(me) && (status == 1 || apply.get("StatusId").getAsInt() == status)) {
                JsonObject row = apply.deepCopy();
                row.entrySet().removeIf(e -> e.getKey().endsWith("UserId"));
                JsonObject user = store.mentorUser(store.find("user", "UserId", Store.text(apply, other)), c.user);
                user.entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
                rows.add(0, row);
            }
        }
        return rows;
    }

    /** The caller's relations on side mine, each as the other user's fields plus the relation's. */
    private static List<JsonObject> pairs(Store store, Call c, String mine, String other) {
        String me = Store.text(c.me(), "UserId");
        int status = c.num("statusId", 0);
        Predicate<JsonObject> shown = r -> Store.text(r, mine).equals(me) && (status == 0 || r.get("StatusId").getAsInt() == status);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject relation : store.table("relation")) {
            if (shown.test(relation)) {
                JsonObject row = store.relationDetail(relation, c.user);
                row.getAsJsonObject(other.replace("Id", "Info")).entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
                rows.add(0, row);
            }
        }
        return rows;
    }

    /** Replaces one side's list (the JSON body's field in, the relation's field out) and tells the other side. */
    private static String writeList(Store store, Call c, String writer, String reader, String in, String out,
                                    String title, String says) {
        JsonObject me = c.me();
        JsonObject body = c.body == null ? new JsonObject() : c.body.getAsJsonObject();
        JsonObject relation = relation(store, Store.text(body, "Id"));
        if (!Store.text(relation, writer).equals(Store.text(me, "UserId"))) {
            throw new Call.Fail("不是您的师徒关系");
        }
        if (relation.get("StatusId").getAsInt() == 2) {
            throw new Call.Fail("已毕业");
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : body.has(in) ? body.getAsJsonArray(in) : new JsonArray()) {
            JsonObject item = e.getAsJsonObject();
            if (Store.text(item, "Content").trim().isEmpty()) {
                throw new Call.Fail("请输入内容");
            }
            if (Store.text(item, "Begin").compareTo(Store.text(item, "End")) > 0) {
                throw new Call.Fail("开始时间不能晚于结束时间");
            }
            JsonObject kept = new JsonObject();
            for (String f : new String[]{"Begin", "End", "Content"}) {
                kept.add(f, item.get(f));
            }
            items.add(kept);
        }
        relation.add(out, items);
        store.notify(Store.text(relation, reader), "dong", me, 10, 1003, Store.text(relation, "Id"), title,
                Store.text(me, "RealName") + says);
        return "";
    }
}
