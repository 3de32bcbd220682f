// Part of the backend stand-in (see BackendServer): /App/MentorJob/... (作业): a master's assignments for the
// apprentices learning with them, the works handed in, the works feed with likes (小红花) and comments, marking.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MentorJobApi {

    private MentorJobApi() {
    }

    static void register(BackendServer server, Store store) {
        // ---- the master's assignments
        server.post("/App/MentorJob/AddTeacherArrangeJob", c -> {
            JsonObject me = c.me();
            JsonObject job = new JsonObject();
            job.addProperty("Id", store.nextId());
            job.add("TeacherUserId", me.get("UserId"));
            job.addProperty("JobType", 0);
            job.addProperty("AddTime", Store.now());
            fill(job, body(c));
            store.insert("teacher_job", job);
            for (JsonObject relation : learning(store, "TeacherUserId", Store.text(me, "UserId"))) {
                store.notify(Store.text(relation, "StudentUserId"), "dong", me, 10, 1004, Store.text(job, "Id"),
                        "师傅布置了作业", Store.text(me, "RealName") + " 布置了作业：" + Store.text(job, "JobTitle"));
            }
            return Store.text(job, "Id");
        });
        server.post("/App/MentorJob/UpdateTeacherArrangeJob", c -> {
            fill(myJob(store, c, Store.text(body(c), "Id")), body(c));
            return "";
        });
        server.post("/App/MentorJob/DeleteTeacherArrangeJob", c -> {
            JsonObject job = myJob(store, c, c.str("jobId"));
            if (store.count("commit_job", w -> Store.text(w, "TeacherJobid").equals(Store.text(job, "Id"))) > 0) {
                throw new Call.Fail("已有徒弟提交作业，不能删除");
            }
            store.table("teacher_job").remove(job);
            return "";
        });
        server.get("/App/MentorJob/GetTeacherArrangeJob", c -> jobView(store, job(store, c.str("jobId")), c.user));
        // my assignments, newest first (IsReadOver: only those all marked, or only those with works waiting)
        server.get("/App/MentorJob/GetTeacherArrangeJobPageList", c -> {
            String me = Store.text(c.me(), "UserId"), readOver = c.str("IsReadOver");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject job : store.table("teacher_job")) {
                JsonObject view = jobView(store, job, c.user);
                if (Store.text(job, "TeacherUserId").equals(me)
                        && (readOver.isEmpty() || readOver.equals("true") == (view.get("UnReadOverNum").getAsInt() == 0))) {
                    rows.add(0, view);
                }
            }
            return c.page(rows);
        });
        // teacherJobId: that assignment's works, after the apprentices who have not handed theirs in (StatusId 0);
        // else the works handed in to me, of statusId 1 (waiting) or 2 (marked)
        server.get("/App/MentorJob/GetTeacherSelectCommitJobPageList", c -> {
            String me = Store.text(c.me(), "UserId"), jobId = c.str("teacherJobId");
            List<JsonObject> rows = new ArrayList<>();
            if (!jobId.isEmpty()) {
                JsonObject job = myJob(store, c, jobId);
                for (JsonObject relation : learning(store, "TeacherUserId", me)) {
                    if (work(store, jobId, Store.text(relation, "StudentUserId")) == null) {
                        rows.add(pending(store, job, store.find("user", "UserId", Store.text(relation, "StudentUserId")), c.user));
                    }
                }
                for (JsonObject work : store.table("commit_job")) {
                    if (Store.text(work, "TeacherJobid").equals(jobId)) {
                        rows.add(workRow(store, work, store.find("user", "UserId", Store.text(work, "StudentUserId")), c.user));
                    }
                }
            } else {
                int status = c.num("statusId", 0);
                for (JsonObject work : store.table("commit_job")) {
                    if (Store.text(work, "TeacherUserId").equals(me) && (status == 0 || work.get("StatusId").getAsInt() == status)) {
                        rows.add(0, workRow(store, work, store.find("user", "UserId", Store.text(work, "StudentUserId")), c.user));
                    }
                }
            }
            return c.page(rows);
        });

        // ---- the apprentice's works: commitStatusId 1 the assignments not handed in yet, 2 those handed in
        // (of statusId 1 waiting or 2 marked, from teacherUserId); each row shows the master
        server.get("/App/MentorJob/GetStudentCommitJobPageList", c -> {
            String me = Store.text(c.me(), "UserId"), teacher = c.str("teacherUserId");
            int status = c.num("statusId", 0);
            List<JsonObject> rows = new ArrayList<>();
            if (c.num("commitStatusId", 1) == 1) {
                for (JsonObject relation : learning(store, "StudentUserId", me)) {
                    JsonObject master = store.find("user", "UserId", Store.text(relation, "TeacherUserId"));
                    for (JsonObject job : store.table("teacher_job")) {
                        if (job.get("TeacherUserId").equals(master.get("UserId")) && work(store, Store.text(job, "Id"), me) == null) {
                            rows.add(0, pending(store, job, master, c.user));
                        }
                    }
                }
            } else {
                for (JsonObject work : store.table("commit_job")) {
                    if (Store.text(work, "StudentUserId").equals(me) && (status == 0 || work.get("StatusId").getAsInt() == status)
                            && (teacher.isEmpty() || Store.text(work, "TeacherUserId").equals(teacher))) {
                        rows.add(0, workRow(store, work, store.find("user", "UserId", Store.text(work, "TeacherUserId")), c.user));
                    }
                }
            }
            return c.page(rows);
        });
        server.post("/App/MentorJob/AddStudentCommitJob", c -> {
            JsonObject me = c.me(), body = body(c);
            JsonObject job = job(store, Store.text(body, "TeacherJobId"));
            JsonObject relation = store.relation(Store.text(job, "TeacherUserId"), Store.text(me, "UserId"));
            if (relation == null || relation.get("StatusId").getAsInt() != 1) {
                throw new Call.Fail("不是您师傅布置的作业");
            }
            if (work(store, Store.text(job, "Id"), Store.text(me, "UserId")) != null) {
                throw new Call.Fail("您已提交过该作业");
            }
            JsonObject work = new JsonObject();
            work.addProperty("CommitId", store.nextId());
            work.add("TeacherJobid", job.get("Id"));
            work.add("TeacherUserId", job.get("TeacherUserId"));
            work.add("StudentUserId", me.get("UserId"));
            work.add("UserId", me.get("UserId"));
            work.add("RelationId", relation.get("Id"));
            answer(work, body);
            work.addProperty("StatusId", 1);
            work.addProperty("Markscore", 0);
            work.addProperty("MarkText", "");
            work.addProperty("MarkTime", "");
            work.addProperty("AddTime", Store.now());
            store.insert("commit_job", work);
            store.notify(Store.text(job, "TeacherUserId"), "dong", me, 10, 1005, Store.text(job, "Id"), "徒弟提交了作业",
                    Store.text(me, "RealName") + " 提交了作业：" + Store.text(job, "JobTitle"));
            return Store.text(work, "CommitId");
        });
        server.post("/App/MentorJob/UpdateStudentCommitJob", c -> {
            JsonObject body = body(c), work = myWork(store, c, Store.text(body, "CommitJobId"));
            if (work.get("StatusId").getAsInt() != 1) {
                throw new Call.Fail("作业已批阅，不能修改");
            }
            answer(work, body);
            return "";
        });
        // 撤回: only while the master has not marked it
        server.post("/App/MentorJob/DeleteStudentCommitJob", c -> {
            JsonObject work = myWork(store, c, c.str("commitJobId"));
            if (work.get("StatusId").getAsInt() != 1) {
                throw new Call.Fail("作业已批阅，不能撤回");
            }
            store.table("commit_job").remove(work);
            store.dropTarget("commitjob", Store.text(work, "CommitId"));
            return "";
        });

        // ---- the works feed, one work, likes, comments and marking
        server.get("/App/MentorJob/GetCommitJobPageList", c -> {
            String key = c.str("keyword"), teacher = c.str("teacherUserId"), student = c.str("studentUserId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject work : store.table("commit_job")) {
                JsonObject view = feedRow(store, work, c.user);
                String words = Store.text(view, "TeacherJobTitle") + " " + Store.text(work, "StudentJobtext") + " "
                        + Store.text(view.getAsJsonObject("StudentUserInfo"), "RealName");
                if (words.contains(key) && (teacher.isEmpty() || Store.text(work, "TeacherUserId").equals(teacher))
                        && (student.isEmpty() || Store.text(work, "StudentUserId").equals(student))) {
                    rows.add(0, view);
                }
            }
            return c.page(rows);
        });
        server.get("/App/MentorJob/GetCommitJobDetailInfo", c -> {
            JsonObject work = work(store, c.str("commitJobId")), view = feedRow(store, work, c.user);
            view.add("JobTitle", view.get("TeacherJobTitle"));
            view.add("TeacherJobText", view.get("TeacherJobTitle"));
            view.add("FlieJsonTextList", work.get("Files"));
            view.add("LikeUsers", store.likeUsers("commitjob", Store.text(work, "CommitId")));
            return view;
        });
        server.post("/App/MentorJob/AddCommitJobLike", c -> {
            JsonObject me = c.me(), work = work(store, c.str("commitJobId"));
            if (!store.like(me, "commitjob", Store.text(work, "CommitId"), Store.text(work, "StudentUserId"))) {
                throw new Call.Fail("已送过小红花");
            }
            notice(store, work, Store.text(work, "StudentUserId"), me, 100, "作业收到小红花",
                    Store.text(me, "RealName") + " 给您的作业送了一朵小红花");
            return "";
        });
        server.post("/App/MentorJob/UnCommitJobLike", c -> {
            store.unlike(c.me(), "commitjob", Store.text(work(store, c.str("commitJobId")), "CommitId"));
            return "";
        });
        server.post("/App/MentorJob/AddCommitJobComment", c -> {
            JsonObject me = c.me(), body = body(c), work = work(store, Store.text(body, "CommitJobId"));
            JsonObject comment = store.addComment(me, "commitjob", "CommitJobId", body);
            boolean reply = !Store.text(comment, "CapitalId").equals("0");
            notice(store, work, reply ? Store.text(comment, "CoverUserId") : Store.text(work, "StudentUserId"), me,
                    reply ? 102 : 101, reply ? "收到新回复" : "作业收到新评论",
                    Store.text(me, "RealName") + (reply ? " 回复了您：" : " 评论了您的作业：") + Store.text(comment, "MsgContent"));
            return Store.text(comment, "Id");
        });
        server.post("/App/MentorJob/DelteCommitJobComment", c -> deleteComment(store, c, c.str("commentId")));
        server.get("/App/MentorJob/GetCommitJobCommentPageList", c -> c.page(comments(store, c, "commitjob", "CommitJobId", c.str("commitJobId"))));
        server.get("/App/MentorJob/GetCommitJobCommentReplyPageList", c -> c.page(replies(store, c, "CommitJobId")));
        // the most flowers a master may give a work at one marking (the operator's setting)
        server.get("/App/MentorJob/TeacherMarkingSetting", c -> store.seed.get("jobMarkingMaxFlowers").getAsInt());
        server.post("/App/MentorJob/TeacherMarkingCommitJob", c -> {
            JsonObject me = c.me(), body = body(c), work = work(store, Store.text(body, "CommitJobId"));
            int max = store.seed.get("jobMarkingMaxFlowers").getAsInt(), flowers;
            try {
                flowers = Integer.parseInt(Store.text(body, "Markscore").trim());
            } catch (NumberFormatException e) {
                throw new Call.Fail("请输入送花数量");
            }
            if (!Store.text(work, "TeacherUserId").equals(Store.text(me, "UserId"))) {
                throw new Call.Fail("只有师傅才能批阅");
            }
            if (work.get("StatusId").getAsInt() != 1) {
                throw new Call.Fail("该作业已批阅");
            }
            if (flowers < 0 || flowers > max) {
                throw new Call.Fail(String.format("每次批阅送花不得大于%d朵", max));
            }
            work.addProperty("StatusId", 2);
            work.addProperty("Markscore", flowers);
            work.addProperty("MarkText", Store.text(body, "MarkText"));
            work.addProperty("MarkTime", Store.now());
            notice(store, work, Store.text(work, "StudentUserId"), me, 1006, "作业已批阅",
                    Store.text(me, "RealName") + " 批阅了您的作业，送您" + flowers + "朵小红花");
            return "";
        });
    }

    static JsonObject body(Call c) {
        return c.body == null || !c.body.isJsonObject() ? new JsonObject() : c.body.getAsJsonObject();
    }

    /** The relations, still learning, in which userId is on side ("TeacherUserId" or "StudentUserId"). */
    static List<JsonObject> learning(Store store, String side, String userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject relation : store.table("relation")) {
            if (Store.text(relation, side).equals(userId) && relation.get("StatusId").getAsInt() == 1) {
                rows.add(relation);
            }
        }
        return rows;
    }

    /** The comments on a target, newest first, top level only (each with its replies). */
    static List<JsonObject> comments(Store store, Call c, String kind, String idField, String targetId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject comment : store.table("comment")) {
            if (Store.text(comment, "Kind").equals(kind) && Store.text(comment, "TargetId").equals(targetId)
                    && Store.text(comment, "CapitalId").equals("0")) {
                rows.add(0, store.commentView(comment, idField, c.user));
            }
        }
        return rows;
    }

    static List<JsonObject> replies(Store store, Call c, String idField) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject reply : store.replies(c.need("commentId", "评论"))) {
            rows.add(store.commentView(reply, idField, c.user));
        }
        return rows;
    }

    /** Removes the caller's own comment, with the replies under it. */
    static String deleteComment(Store store, Call c, String commentId) {
        JsonObject comment = store.find("comment", "Id", commentId);
        if (comment == null || !comment.get("UserId").equals(c.me().get("UserId"))) {
            throw new Call.Fail("评论不存在");
        }
        store.table("comment").removeIf(r -> r == comment || Store.text(r, "CapitalId").equals(commentId));
        return "";
    }

    private static void fill(JsonObject job, JsonObject body) {
        if (Store.text(body, "JobTitle").trim().isEmpty()) {
            throw new Call.Fail("请输入作业题目");
        }
        if (Store.text(body, "BeginTime").compareTo(Store.text(body, "EndTime")) > 0) {
            throw new Call.Fail("结束时间不能早于开始时间");
        }
        for (String f : new String[]{"JobTitle", "BeginTime", "EndTime"}) {
            job.addProperty(f, Store.text(body, f));
        }
    }

    private static void answer(JsonObject work, JsonObject body) {
        if (Store.text(body, "StudentJobtext").trim().isEmpty()) {
            throw new Call.Fail("请完成你的作答");
        }
        JsonArray files = new JsonArray();
        if (body.has("Files") && body.get("Files").isJsonArray()) {
            for (JsonElement f : body.getAsJsonArray("Files")) {
                files.add(f.getAsString());
            }
        }
        work.addProperty("StudentJobtext", Store.text(body, "StudentJobtext"));
        work.add("Files", files);
    }

    private static JsonObject job(Store store, String id) {
        return store.row("teacher_job", "Id", id, "作业不存在");
    }

    private static JsonObject myJob(Store store, Call c, String id) {
        JsonObject job = job(store, id);
        if (!job.get("TeacherUserId").equals(c.me().get("UserId"))) {
            throw new Call.Fail("不是您布置的作业");
        }
        return job;
    }

    private static JsonObject work(Store store, String commitId) {
        return store.row("commit_job", "CommitId", commitId, "作业不存在");
    }

    /** studentId's work for an assignment, or null. */
    private static JsonObject work(Store store, String jobId, String studentId) {
        for (JsonObject work : store.table("commit_job")) {
            if (Store.text(work, "TeacherJobid").equals(jobId) && Store.text(work, "StudentUserId").equals(studentId)) {
                return work;
            }
        }
        return null;
    }

    private static JsonObject myWork(Store store, Call c, String commitId) {
        JsonObject work = work(store, commitId);
        if (!work.get("StudentUserId").equals(c.me().get("UserId"))) {
            throw new Call.Fail("不是您的作业");
        }
        return work;
    }

    /** An assignment with its master and counts: works handed in, and those not marked yet. */
    private static JsonObject jobView(Store store, JsonObject job, JsonObject viewer) {
        JsonObject view = job.deepCopy();
        String id = Store.text(job, "Id");
        view.add("TeacherUserInfo", store.mentorUser(store.find("user", "UserId", Store.text(job, "TeacherUserId")), viewer));
        view.addProperty("JobCommitNum", store.count("commit_job", w -> Store.text(w, "TeacherJobid").equals(id)));
        view.addProperty("UnReadOverNum", store.count("commit_job",
                w -> Store.text(w, "TeacherJobid").equals(id) && w.get("StatusId").getAsInt() == 1));
        return view;
    }

    /** A work as the work lists show one (MyWorkListBean), with the other side's user fields. */
    private static JsonObject workRow(Store store, JsonObject work, JsonObject user, JsonObject viewer) {
        JsonObject row = store.post("commitjob", "CommitId", work, viewer);
        row.remove("UserInfo");
        row.addProperty("TeacherJobTitle", Store.text(store.find("teacher_job", "Id", Store.text(work, "TeacherJobid")), "JobTitle"));
        row.addProperty("FlieJsonText", work.get("Files").toString());
        store.mentorUser(user, viewer).entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
        return row;
    }

    /** An assignment not handed in yet, as a work row (StatusId 0) showing user. */
    private static JsonObject pending(Store store, JsonObject job, JsonObject user, JsonObject viewer) {
        JsonObject row = store.mentorUser(user, viewer);
        row.addProperty("CommitId", "");
        row.add("TeacherJobid", job.get("Id"));
        row.add("TeacherJobTitle", job.get("JobTitle"));
        row.addProperty("StudentJobtext", "");
        row.addProperty("FlieJsonText", "[]");
        row.addProperty("StatusId", 0);
        row.addProperty("Markscore", 0);
        row.add("AddTime", job.get("AddTime"));
        return row;
    }

    /** A work as the feed and the detail show one: both users, the assignment's title, counts and the viewer's like. */
    private static JsonObject feedRow(Store store, JsonObject work, JsonObject viewer) {
        JsonObject view = store.post("commitjob", "CommitId", work, viewer);
        view.add("StudentUserInfo", store.mentorUser(store.find("user", "UserId", Store.text(work, "StudentUserId")), viewer));
        view.add("TeacherUserInfo", store.mentorUser(store.find("user", "UserId", Store.text(work, "TeacherUserId")), viewer));
        view.addProperty("TeacherJobTitle", Store.text(store.find("teacher_job", "Id", Store.text(work, "TeacherJobid")), "JobTitle"));
        view.addProperty("FlieJsonText", work.get("Files").toString());
        return view;
    }

    /** A homework notice; the work's id rides in ForeignKeyTypeId, where the message routes read it. */
    private static void notice(Store store, JsonObject work, String to, JsonObject me, int model, String title, String content) {
        JsonObject row = store.notify(to, "dong", me, 10, model, Store.text(work, "TeacherJobid"), title, content);
        if (row != null) {
            row.add("ForeignKeyTypeId", work.get("CommitId"));
        }
    }
}
