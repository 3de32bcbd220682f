// Part of the backend stand-in (see BackendServer): /App/HelpingPlan/... (帮扶: help requests, sign-ups, assigned tasks, points claims).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * A request ("help") is under review (ExamineState 1) until the operator passes (2) or fails (3) it.
 * HelpingState follows: 0 not passed, 1 open for sign-up, 2 tasks assigned, 3 past its Deadline.
 * IsStauts is false while the poster has withdrawn it (UpodateIsDel IsStauts=true; false re-enables).
 * A sign-up's Ischeck: 0 until tasks are assigned, then 1 (given a task) or 2 (not).
 */
final class HelpApi {

    private HelpApi() {
    }

    static void register(BackendServer server, Store store) {
        // HelpingState 0 = every passed request that is not withdrawn
        server.get("/App/HelpingPlan/GetPageList", c -> {
            int state = c.num("HelpingState", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : newestFirst(store, "help", r -> r.get("ExamineState").getAsInt() == 2
                    && r.get("IsStauts").getAsBoolean())) {
                JsonObject v = view(store, h, c.user);
                if (state == 0 || v.get("HelpingState").getAsInt() == state) {
                    rows.add(v);
                }
            }
            return c.page(rows);
        });
        server.post("/App/HelpingPlan/Get", c -> view(store, help(c, store), c.user));
        server.get("/App/HelpingPlan/GetMyPageList", c -> {
            String me = Store.text(c.me(), "UserId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : newestFirst(store, "help", r -> Store.text(r, "UserId").equals(me))) {
                rows.add(view(store, h, c.user));
            }
            return c.page(rows);
        });
        server.post("/App/HelpingPlan/Add", c -> {
            JsonObject row = new JsonObject();
            row.addProperty("HelpingId", store.nextId());
            row.addProperty("UserId", Store.text(c.me(), "UserId"));
            row.addProperty("ExamineState", 1);
            row.addProperty("ExamineRemarks", "");
            row.addProperty("IsStauts", true);
            row.addProperty("IsDel", false);
            row.addProperty("AddTime", Store.now());
            fill(store, row, c);
            store.insert("help", row);
            return Store.text(row, "HelpingId");
        });
        // an edit goes back to the operator's review; not once tasks are assigned
        server.post("/App/HelpingPlan/Update", c -> {
            JsonObject body = body(c);
            JsonObject row = store.find("help", "HelpingId", Store.text(body, "HelpingId"));
            if (row == null || !Store.text(row, "UserId").equals(Store.text(c.me(), "UserId"))) {
                throw new Call.Fail("帮扶不存在");
            }
            if (tasks(store, row).size() > 0) {
                throw new Call.Fail("任务已分配，不能修改");
            }
            fill(store, row, c);
            row.addProperty("ExamineState", 1);
            row.addProperty("IsStauts", true);
            return Store.text(row, "HelpingId");
        });
        server.post("/App/HelpingPlan/UpodateIsDel", c -> {
            JsonObject row = mine(c, store);
            boolean withdraw = Boolean.parseBoolean(c.str("IsStauts"));
            row.addProperty("IsStauts", !withdraw);
            row.addProperty("UpdateTime", Store.now());
            return withdraw ? "撤回成功" : "启用成功";
        });
        server.post("/App/HelpingPlan/SubSignUp", c -> {
            JsonObject me = c.me(), row = help(c, store), v = view(store, row, me);
            String id = Store.text(row, "HelpingId");
            if (v.get("IsSignUp").getAsBoolean()) {
                throw new Call.Fail("您已报名该帮扶");
            }
            if (Store.text(row, "UserId").equals(Store.text(me, "UserId"))) {
                throw new Call.Fail("不能报名自己发布的帮扶");
            }
            if (v.get("HelpingState").getAsInt() != 1 || !row.get("IsStauts").getAsBoolean()
                    || Store.now().compareTo(Store.text(row, "SignDeadline")) >= 0) {
                throw new Call.Fail("该帮扶现在不能报名");
            }
            if (v.get("SignNum").getAsInt() >= row.get("PlanNum").getAsInt()) {
                throw new Call.Fail("报名人数已满");
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("SignId", store.nextId());
            sign.addProperty("HelpingId", id);
            sign.addProperty("UserId", Store.text(me, "UserId"));
            sign.addProperty("AddTime", Store.now());
            store.insert("help_sign", sign);
            store.notify(Store.text(row, "UserId"), "system", me, 9, 0, id, "帮扶报名",
                    Store.text(me, "NickName") + "报名了您的帮扶「" + Store.text(row, "HelpingTitle") + "」");
            return "报名成功";
        });
        // JSON body {HelpingId, UserList: [{CoverUserId, TaskId: [...]}]}: the poster gives the plan's tasks to helpers who signed up
        server.post("/App/HelpingPlan/SubAppointPlan", c -> {
            JsonObject me = c.me(), body = body(c);
            JsonObject row = store.find("help", "HelpingId", Store.text(body, "HelpingId"));
            if (row == null || !Store.text(row, "UserId").equals(Store.text(me, "UserId"))) {
                throw new Call.Fail("帮扶不存在");
            }
            String id = Store.text(row, "HelpingId");
            if (view(store, row, me).get("HelpingState").getAsInt() != 1) {
                throw new Call.Fail("该帮扶不能分配任务");
            }
            List<JsonObject> given = new ArrayList<>();
            for (JsonElement u : body.getAsJsonArray("UserList")) {
                String helper = Store.text(u.getAsJsonObject(), "CoverUserId");
                if (store.count("help_sign", s -> Store.text(s, "HelpingId").equals(id)
                        && Store.text(s, "UserId").equals(helper)) == 0) {
                    throw new Call.Fail("该用户未报名");
                }
                for (JsonElement t : u.getAsJsonObject().getAsJsonArray("TaskId")) {
                    if (task(row, t.getAsString()) == null) {
                        throw new Call.Fail("任务不存在");
                    }
                    JsonObject a = new JsonObject();
                    a.addProperty("Id", store.nextId());
                    a.addProperty("HelpingId", id);
                    a.addProperty("TaskId", t.getAsString());
                    a.addProperty("UserId", helper);
                    a.addProperty("IsSubTask", false);
                    a.addProperty("SubTime", "");
                    a.addProperty("RelationSn", "");
                    a.addProperty("AddTime", Store.now());
                    given.add(a);
                }
            }
            if (given.isEmpty()) {
                throw new Call.Fail("请选择任务");
            }
            for (JsonObject a : given) {
                if (store.count("help_task", r -> Store.text(r, "HelpingId").equals(id)
                        && Store.text(r, "UserId").equals(Store.text(a, "UserId"))) == 0) {
                    store.notify(Store.text(a, "UserId"), "system", me, 9, 0, id, "帮扶任务",
                            "您在帮扶「" + Store.text(row, "HelpingTitle") + "」中被分配了任务");
                }
                store.insert("help_task", a);
            }
            return "分配成功";
        });
        server.get("/App/HelpingPlan/GetMySignUpPageList", c -> {
            String me = Store.text(c.me(), "UserId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : newestFirst(store, "help_sign", r -> Store.text(r, "UserId").equals(me))) {
                JsonObject h = view(store, store.find("help", "HelpingId", Store.text(s, "HelpingId")), c.user);
                JsonObject row = s.deepCopy();
                row.add("UserInfo", store.person(c.user, c.user));
                row.add("HelpingPlan", h);
                row.add("Ischeck", h.get("Ischeck"));
                row.add("IscheckName", h.get("IscheckName"));
                rows.add(row);
            }
            return c.page(rows);
        });
        // one row per task given to the caller
        server.get("/App/HelpingPlan/GetMyAllotTasksPageList", c -> {
            String me = Store.text(c.me(), "UserId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : newestFirst(store, "help_task", r -> Store.text(r, "UserId").equals(me))) {
                JsonObject row = a.deepCopy();
                row.add("UserInfo", store.person(c.user, c.user));
                row.add("HelpingPlan", view(store, store.find("help", "HelpingId", Store.text(a, "HelpingId")), c.user));
                rows.add(row);
            }
            return c.page(rows);
        });
        // after the Deadline, a helper claims the points for the tasks given: a pending "help_apply" row
        server.post("/App/HelpingPlan/ApplyPoints", c -> {
            JsonObject me = c.me(), row = help(c, store);
            String id = Store.text(row, "HelpingId"), userId = Store.text(me, "UserId");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject a : tasks(store, row)) {
                if (Store.text(a, "UserId").equals(userId)) {
                    mine.add(a);
                }
            }
            if (mine.isEmpty()) {
                throw new Call.Fail("您没有该帮扶的任务");
            }
            if (mine.get(0).get("IsSubTask").getAsBoolean()) {
                throw new Call.Fail("已申请积分");
            }
            if (Store.now().compareTo(Store.text(row, "Deadline")) < 0) {
                throw new Call.Fail("任务截止后才能申请积分");
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("ApplySn", store.nextId());
            apply.addProperty("RelationSn", store.nextId());
            apply.addProperty("HelpingId", id);
            apply.addProperty("UserId", userId);
            apply.addProperty("IntegralValue", String.valueOf(mine.size() * store.seed.get("helpTaskPoints").getAsInt()));
            apply.addProperty("StatusId", 1);
            apply.addProperty("StatusName", "待审核");
            apply.addProperty("AddTime", Store.now());
            store.insert("help_apply", apply);
            for (JsonObject a : mine) {
                a.addProperty("IsSubTask", true);
                a.addProperty("SubTime", Store.now());
                a.add("RelationSn", apply.get("RelationSn"));
            }
            return "申请成功";
        });
    }

    /** The operator's review of a request: passed, or failed with the remarks; the poster is told. */
    static void review(Store store, String helpingId, boolean pass, String remarks) {
        JsonObject row = store.find("help", "HelpingId", helpingId);
        row.addProperty("ExamineState", pass ? 2 : 3);
        row.addProperty("ExamineRemarks", remarks);
        store.notify(Store.text(row, "UserId"), "system", null, 9, 0, helpingId, "帮扶审核",
                "您的帮扶「" + Store.text(row, "HelpingTitle") + "」" + (pass ? "已通过审核" : "未通过审核：" + remarks));
    }

    private static JsonObject body(Call c) {
        if (c.body == null || !c.body.isJsonObject()) {
            throw new Call.Fail("参数错误");
        }
        return c.body.getAsJsonObject();
    }

    /** Add's and Update's JSON body (AddInDtoBean) into the row; its plan details get TaskIds. */
    private static void fill(Store store, JsonObject row, Call c) {
        JsonObject body = body(c);
        if (Store.text(body, "HelpingTitle").trim().isEmpty()) {
            throw new Call.Fail("请输入任务主题");
        }
        if (Store.text(body, "SignDeadline").isEmpty() || Store.text(body, "Deadline").isEmpty()) {
            throw new Call.Fail("请选择任务截止时间");
        }
        int planNum;
        try {
            planNum = Integer.parseInt(Store.text(body, "PlanNum").trim());
        } catch (NumberFormatException e) {
            planNum = 0;
        }
        if (planNum <= 0) {
            throw new Call.Fail("请输入预计人数");
        }
        JsonArray plans = new JsonArray();
        JsonArray given = body.has("PlanDetailsList") ? body.getAsJsonArray("PlanDetailsList") : new JsonArray();
        for (JsonElement e : given) {
            JsonObject p = new JsonObject();
            p.addProperty("TaskId", store.nextId());
            p.add("HelpingId", row.get("HelpingId"));
            p.addProperty("Describe", Store.text(e.getAsJsonObject(), "Describe"));
            plans.add(p);
        }
        if (plans.size() == 0) {
            throw new Call.Fail("请添加任务明细");
        }
        for (String f : new String[]{"HelpingTitle", "HelpingExplain", "SignDeadline", "Deadline", "AssignTime"}) {
            row.addProperty(f, Store.text(body, f));
        }
        row.addProperty("IsAutoAssign", body.has("IsAutoAssign") && body.get("IsAutoAssign").getAsBoolean());
        row.addProperty("PlanNum", planNum);
        row.add("HelpingPlanDetailsList", plans);
        row.add("FileUrlList", body.has("FileUrlList") && body.get("FileUrlList").isJsonArray()
                ? body.getAsJsonArray("FileUrlList") : new JsonArray());
        row.addProperty("UpdateTime", Store.now());
    }

    private static JsonObject help(Call c, Store store) {
        return store.row("help", "HelpingId", c.need("HelpingId", "帮扶"), "帮扶不存在");
    }

    private static JsonObject mine(Call c, Store store) {
        JsonObject row = help(c, store);
        if (!Store.text(row, "UserId").equals(Store.text(c.me(), "UserId"))) {
            throw new Call.Fail("帮扶不存在");
        }
        return row;
    }

    private static List<JsonObject> newestFirst(Store store, String table, Predicate<JsonObject> which) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.table(table)) {
            if (which.test(r)) {
                rows.add(0, r);
            }
        }
        return rows;
    }

    private static List<JsonObject> tasks(Store store, JsonObject help) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.table("help_task")) {
            if (Store.text(a, "HelpingId").equals(Store.text(help, "HelpingId"))) {
                rows.add(a);
            }
        }
        return rows;
    }

    private static JsonObject task(JsonObject help, String taskId) {
        for (JsonElement p : help.getAsJsonArray("HelpingPlanDetailsList")) {
            if (Store.text(p.getAsJsonObject(), "TaskId").equals(taskId)) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    /** A request as every screen reads it (HelpListBean, MyPostHelpListBean, HelpDetailsBean), with the viewer's flags. */
    private static JsonObject view(Store store, JsonObject row, JsonObject viewer) {
        String id = Store.text(row, "HelpingId"), me = viewer == null ? "" : Store.text(viewer, "UserId");
        List<JsonObject> tasks = tasks(store, row);
        JsonObject v = row.deepCopy();
        int examine = row.get("ExamineState").getAsInt();
        v.addProperty("HelpingState", examine != 2 ? 0 : Store.now().compareTo(Store.text(row, "Deadline")) >= 0 ? 3
                : tasks.isEmpty() ? 1 : 2);
        v.addProperty("TaskNum", row.getAsJsonArray("HelpingPlanDetailsList").size());
        v.addProperty("IsDistribution", !tasks.isEmpty());
        v.add("UserInfo", store.person(store.find("user", "UserId", Store.text(row, "UserId")), viewer));
        JsonArray signs = new JsonArray();
        for (JsonObject s : store.table("help_sign")) {
            if (Store.text(s, "HelpingId").equals(id)) {
                JsonObject sign = s.deepCopy();
                int check = tasks.isEmpty() ? 0 : tasks.stream().anyMatch(a -> Store.text(a, "UserId")
                        .equals(Store.text(s, "UserId"))) ? 1 : 2;
                sign.addProperty("Ischeck", check);
                sign.addProperty("IscheckName", check == 0 ? "已报名" : check == 1 ? "已中签" : "未中签");
                sign.add("UserInfo", store.person(store.find("user", "UserId", Store.text(s, "UserId")), viewer));
                signs.add(sign);
                if (Store.text(s, "UserId").equals(me)) {
                    v.addProperty("IsSignUp", true);
                    v.add("Ischeck", sign.get("Ischeck"));
                    v.add("IscheckName", sign.get("IscheckName"));
                }
            }
        }
        if (!v.has("IsSignUp")) {
            v.addProperty("IsSignUp", false);
        }
        v.addProperty("SignNum", signs.size());
        v.add("HelpingSignUpList", signs);
        JsonArray allotted = new JsonArray();
        for (JsonObject a : tasks) {
            JsonObject t = a.deepCopy();
            t.add("UserInfo", store.person(store.find("user", "UserId", Store.text(a, "UserId")), viewer));
            JsonObject apply = store.find("help_apply", "RelationSn", Store.text(a, "RelationSn"));
            if (apply != null) {
                t.add("HonorApply", apply);
            }
            allotted.add(t);
            if (Store.text(a, "UserId").equals(me) && a.get("IsSubTask").getAsBoolean()) {
                v.addProperty("IsSubTask", true);
            }
        }
        v.add("HelpingAllotTasksList", allotted);
        return v;
    }
}
