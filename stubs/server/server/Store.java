// Part of the backend stand-in (see BackendServer): the in-memory state and the user views built from it.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Tables are lists of JSON rows named after the bean fields they feed. Rows that several endpoints
 * share: "user", "sms" (the outbox), "oss_token", "follow" {UserId, ToUserId}, "like" {UserId, Kind,
 * TargetId, ToUserId}, "collection" {UserId, Kind, TargetId}, "comment" {UserId, Kind, TargetId} (板砖 and share
 * comments also {Id, CapitalId, CoverUserId, MsgContent, Addtime}: CapitalId "0" or the comment a reply is under),
 * "groove"/"share"/"technology"/"video" (posts, UserId = author; "technology" questions have "answer" rows, see TechnologyApi),
 * "checkin" {UserId, Date},
 * "gold" {UserId, GoldValue (signed: + in, - out), GoldSn, GoldSourceId, GoldSourceName, Title, ForeignKeySn, AddTime}
 * (write them through {@link #addGold}; GoldSourceId 1 check-in, 2 exchanged for points, 3 技术解答's bounties, others as their area needs),
 * "integral" {UserId, IntegralValue (signed), ClassId (0: none), AddTime, IntegralSn, IntegralSourceId (see
 * {@link #POINT_SOURCES}), Title, ForeignKeySn (the claim's ApplySn or the exchange's ExchangeSn), Remarks}
 * (write them through {@link #addPoints}), "honor" (a point claim: HonorApplyInfoBean's fields, StatusId 1
 * pending, 2 passed, 3 failed), "gold_exchange" {ExchangeSn, UserId, GoldValue, ExchangeRatio, IntegralValue, ExplainTxt, AddTime},
 * "relation" {Id, TeacherUserId, StudentUserId, StatusId, AddTime} (one per accepted pair), "message" (see {@link #notify}), "dynamic" (the home ticker,
 * see {@link #dynamic}), "report" {UserId, OtherId, OtherType, ReportEnum, ReportContent},
 * "work" {Id, UserId, UserName, StartTime, EndTime, ProjectName, Job, DutyIntroduce, AddTime} (work experience),
 * "resume" {ResumeId, UserId, IndustryId, IndustryName, PositionName, CompanyName, ...} (its first one makes the
 * user IsRealName).
 * <p>
 * Apprenticeship (MentorApi): "relation_apply" {Id, TeacherUserId, StudentUserId, ApplyMsg, StatusId 1 waiting /
 * 2 agreed / 3 refused, AddTime, ReplyMsg, ReplyTime, RelationId ("" until agreed)}; "relation" also holds
 * StatusId 1 learning / 2 graduated (BackendServer.graduate), GraduateTime ("" while learning), and the pair's
 * TeacherMsgJsons (寄语) and StudentPlanJsons (成长规划), each [{Begin, End, Content}] ("yyyy-MM-dd HH:mm:ss", newest
 * first); {@link #relation} finds a pair's row, {@link #relationDetail} is its TeacherStudentDetail view;
 * "graduate_pic" {Id, RelationId, TeacherUserId, StudentUserId, ImageUrl, Name, AddTime};
 * "rank_msg" {Id, RelationId, UserId (the writer), MsgTxt, AddTime}: the messages (寄语) left on a pair of the boards.
 * <p>
 * Help requests (see HelpApi): "help" {HelpingId, UserId, HelpingTitle, ..., HelpingPlanDetailsList [{TaskId, Describe}],
 * ExamineState, IsStauts}, "help_sign" {SignId, HelpingId, UserId, AddTime}, "help_task" (a task given to a helper)
 * {Id, HelpingId, TaskId, UserId, IsSubTask, SubTime, RelationSn}, "help_apply" (a helper's points claim, pending
 * until the operator grants it) {ApplySn, RelationSn, HelpingId, UserId, IntegralValue, StatusId 1, StatusName, AddTime}.
 * <p>Video library (see VideoApi): "video" rows are the operator's (seed "videos"), UserId its uploading account,
 * VideoFileUrl an OSS key; a video's "comment" rows also carry Id, CapitalId (the thread's top comment, "" for a
 * top comment), VideoUserId (whom a reply answers), MsgContent and Addtime.
 * <p>
 * Homework and skill showcases (MentorJobApi, MentorVirtuosoApi): "teacher_job" {Id, TeacherUserId, JobTitle,
 * BeginTime, EndTime, JobType, AddTime} (a master's assignment, for every apprentice learning with them);
 * "commit_job" {CommitId, TeacherJobid, TeacherUserId, StudentUserId (also as UserId, the author), RelationId, StudentJobtext, Files [urls],
 * StatusId 1 waiting / 2 marked, Markscore (flowers), MarkText, MarkTime, AddTime} (an apprentice's work);
 * "virtuoso" {Id, UserId, RelationId, TeacherUserId, PutTypeId, PutTypeName, MainPicUrl, TxtContent, FileUrls,
 * Addtime} (a showcase, addressed to one master). Their likes and comments are "like" and "comment" rows of Kind
 * "commitjob" / "virtuoso"; a comment also has {Id, CapitalId, CoverUserId, MsgContent, ImgFiles, Addtime}
 * (see {@link #addComment}).
 */
final class Store {

    private static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject seed;
    final Map<String, byte[]> objects = new HashMap<>();
    final Map<String, String> objectTypes = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private int lastId = 1000;

    Store() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("server/seed.json not on the class path", e);
        }
        // the release package that the version check links to, as the operator uploaded it
        String link = seed.getAsJsonObject("version").getAsJsonObject("Version").get("LinkUrl").getAsString();
        objects.put(link, seed.get("releasePackage").getAsString().getBytes(StandardCharsets.UTF_8));
        objectTypes.put(link, "application/vnd.android.package-archive");
    }

    /** How far the stand-in's clock runs ahead of the real one (BackendServer.later). */
    static volatile long aheadMillis;

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + aheadMillis));
    }

    static String newToken() {
        return String.format("%032x", new java.math.BigInteger(128, RANDOM));
    }

    String nextId() {
        return String.valueOf(++lastId);
    }

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    static String text(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (text(row, field).equals(value)) {
                return row;
            }
        }
        return null;
    }

    int count(String table, Predicate<JsonObject> which) {
        return (int) table(table).stream().filter(which).count();
    }

    // ---- accounts

    JsonObject userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : find("user", "UserId", id);
    }

    String login(JsonObject user) {
        String token = newToken();
        tokens.put(token, text(user, "UserId"));
        return token;
    }

    // ---- SMS outbox: one row per code sent {Phone, Code, Purpose, AddTime, Used}

    String sendSms(String phone, String purpose) {
        JsonObject sms = new JsonObject();
        sms.addProperty("Phone", phone);
        sms.addProperty("Code", String.format("%06d", RANDOM.nextInt(1000000)));
        sms.addProperty("Purpose", purpose);
        sms.addProperty("AddTime", now());
        sms.addProperty("Used", false);
        insert("sms", sms);
        return text(sms, "Code");
    }

    JsonObject lastSms(String phone, String purpose) {
        List<JsonObject> sms = table("sms");
        for (int i = sms.size() - 1; i >= 0; i--) {
            JsonObject row = sms.get(i);
            if (text(row, "Phone").equals(phone) && (purpose == null || text(row, "Purpose").equals(purpose))) {
                return row;
            }
        }
        return null;
    }

    /** Refuses unless code is the last one sent to phone for purpose and still unused; use marks it used. */
    void checkCode(String phone, String purpose, String code, boolean use) {
        JsonObject sms = lastSms(phone, purpose);
        if (code.isEmpty()) {
            throw new Call.Fail("请输入验证码");
        }
        if (sms == null || sms.get("Used").getAsBoolean() || !text(sms, "Code").equals(code)) {
            throw new Call.Fail("验证码错误");
        }
        if (use) {
            sms.addProperty("Used", true);
        }
    }

    // ---- likes, notices and the ticker

    /** Stores the viewer's like on a kind's target (owned by toUserId); false when already liked. */
    boolean like(JsonObject viewer, String kind, String targetId, String toUserId) {
        return mark("like", viewer, kind, targetId, toUserId);
    }

    void unlike(JsonObject viewer, String kind, String targetId) {
        unmark("like", viewer, kind, targetId);
    }

    /** Stores the viewer's collect (favourite, or follow of a question) on a kind's target; false when already there. */
    boolean collect(JsonObject viewer, String kind, String targetId) {
        return mark("collection", viewer, kind, targetId, null);
    }

    void uncollect(JsonObject viewer, String kind, String targetId) {
        unmark("collection", viewer, kind, targetId);
    }

    /** The viewer's row on a kind's target in a table of likes or collects (ToUserId only when given); false when there already. */
    private boolean mark(String table, JsonObject viewer, String kind, String targetId, String toUserId) {
        String me = text(viewer, "UserId");
        if (count(table, r -> text(r, "UserId").equals(me) && text(r, "Kind").equals(kind)
                && text(r, "TargetId").equals(targetId)) > 0) {
            return false;
        }
        JsonObject row = new JsonObject();
        row.addProperty("UserId", me);
        row.addProperty("Kind", kind);
        row.addProperty("TargetId", targetId);
        if (toUserId != null) {
            row.addProperty("ToUserId", toUserId);
        }
        row.addProperty("AddTime", now());
        insert(table, row);
        return true;
    }

    private void unmark(String table, JsonObject viewer, String kind, String targetId) {
        String me = text(viewer, "UserId");
        table(table).removeIf(r -> text(r, "UserId").equals(me) && text(r, "Kind").equals(kind)
                && text(r, "TargetId").equals(targetId));
    }

    /**
     * A notice to toUserId, as a push would carry it (the message tab and MyReceiver read these fields).
     * kind: like, comment, system or dong (apprenticeship and homework news). businessTypeId and modelId
     * route it as MyReceiver does (3 板砖, 4 question, 5 share, 6 answer, 7 points entry, 9 help,
     * 10 mentor with modelId 100-102/1001-1007, 11 skill); foreignKeyId is the target's id.
     * Nothing is written when the sender is the receiver. IsRead turns true once a Message list (MessageApi)
     * has returned the row. Returns the row, or null.
     */
    JsonObject notify(String toUserId, String kind, JsonObject sender, int businessTypeId, int modelId,
                      String foreignKeyId, String title, String content) {
        String from = sender == null ? "" : text(sender, "UserId");
        if (toUserId.equals(from)) {
            return null;
        }
        JsonObject row = new JsonObject();
        row.addProperty("Id", nextId());
        row.addProperty("UserId", toUserId);
        row.addProperty("Kind", kind);
        row.addProperty("IsRead", false);
        row.addProperty("JpushTitle", title);
        row.addProperty("MsgContent", content);
        row.addProperty("BusinessTypeId", businessTypeId);
        row.addProperty("BusinessTypeModelId", modelId);
        row.addProperty("ForeignKeyId", foreignKeyId);
        row.addProperty("ForeignKeyTypeId", "");
        row.addProperty("SendUserId", from);
        row.addProperty("PostTime", now());
        return insert("message", row);
    }

    /** A line on the home ticker (everyone sees it), routed by businessTypeId/modelId as a notice is. */
    JsonObject dynamic(JsonObject sender, String tag, int businessTypeId, int modelId, String foreignKeyId,
                       String title, String content) {
        JsonObject row = new JsonObject();
        row.addProperty("Id", nextId());
        row.addProperty("MsgTag", tag);
        row.addProperty("JpushTitle", title);
        row.addProperty("MsgContent", content);
        row.addProperty("BusinessTypeId", businessTypeId);
        row.addProperty("BusinessTypeModelId", modelId);
        row.addProperty("ForeignKeyId", foreignKeyId);
        row.addProperty("ForeignKeyTypeId", "");
        row.addProperty("SendUserId", sender == null ? "" : text(sender, "UserId"));
        row.addProperty("PostTime", now());
        return insert("dynamic", row);
    }

    // ---- points, gold and level

    /** Points the user earned at or after since ("yyyy-MM-dd HH:mm:ss"; "" for all time) and before until ("" for now). */
    int points(String userId, String since, String until) {
        int sum = 0;
        for (JsonObject row : table("integral")) {
            String at = text(row, "AddTime");
            if (text(row, "UserId").equals(userId) && at.compareTo(since) >= 0
                    && (until.isEmpty() || at.compareTo(until) < 0)) {
                sum += row.get("IntegralValue").getAsInt();
            }
        }
        return sum;
    }

    double gold(String userId) {
        return table("gold").stream().filter(r -> text(r, "UserId").equals(userId))
                .mapToDouble(r -> r.get("GoldValue").getAsDouble()).sum();
    }

    /** The highest seed level whose MinScore the points reach. */
    JsonObject level(int points) {
        JsonObject level = null;
        for (JsonElement e : seed.getAsJsonArray("levels")) {
            if (e.getAsJsonObject().get("MinScore").getAsInt() <= points) {
                level = e.getAsJsonObject();
            }
        }
        return level;
    }

    String majorName(int majorId) {
        for (JsonElement e : seed.getAsJsonArray("majors")) {
            if (e.getAsJsonObject().get("MajorId").getAsInt() == majorId) {
                return e.getAsJsonObject().get("MajorName").getAsString();
            }
        }
        return "";
    }

    /** Days checked in without a gap, up to today (or yesterday when today is not checked in yet). */
    int checkInDays(String userId) {
        java.time.LocalDate day = java.time.LocalDate.now();
        if (!checkedIn(userId, day)) {
            day = day.minusDays(1);
        }
        int n = 0;
        for (; checkedIn(userId, day); day = day.minusDays(1)) {
            n++;
        }
        return n;
    }

    private boolean checkedIn(String userId, java.time.LocalDate day) {
        return count("checkin", r -> text(r, "UserId").equals(userId) && text(r, "Date").equals(day.toString())) > 0;
    }

    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
    private static final int[] SIGN_START = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    static String constellation(String birthday) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\d{4}-(\\d{1,2})-(\\d{1,2})").matcher(birthday);
        int month = m.find() ? Integer.parseInt(m.group(1)) : 0;
        if (month < 1 || month > 12) {
            return "";
        }
        int day = Integer.parseInt(m.group(2));
        return SIGNS[day < SIGN_START[month - 1] ? month - 1 : month % 12];
    }

    /** GetUserInfo's reply (UserInfoBean): the stored profile plus what the other tables count. */
    JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("PassWord");
        info.remove("VerStr");
        String id = text(user, "UserId");
        int points = points(id, "", "");
        JsonObject level = level(points);
        info.addProperty("LevelId", level.get("LevelId").getAsInt());
        info.addProperty("LevelName", level.get("LevelName").getAsString());
        info.addProperty("IntegralTotalScore", String.valueOf(points));
        info.addProperty("GoldTotalScore", gold(id));
        info.addProperty("MajorName", majorName(user.get("MajorId").getAsInt()));
        info.addProperty("Constellation", constellation(text(user, "Birthday")));
        info.addProperty("CheckInDay", checkInDays(id));
        info.addProperty("AttentionNum", count("follow", r -> text(r, "UserId").equals(id)));
        info.addProperty("FollowedNum", count("follow", r -> text(r, "ToUserId").equals(id)));
        info.addProperty("LikeNum", count("like", r -> text(r, "ToUserId").equals(id)));
        info.addProperty("PostNum", count("groove", r -> text(r, "UserId").equals(id))
                + count("share", r -> text(r, "UserId").equals(id))
                + count("technology", r -> text(r, "UserId").equals(id)));
        info.addProperty("CollectionNum", count("collection",
                r -> text(r, "UserId").equals(id) && !text(r, "Kind").equals("video")));
        info.addProperty("VideoCollectionNum", count("collection",
                r -> text(r, "UserId").equals(id) && text(r, "Kind").equals("video")));
        info.addProperty("VideoNumber", count("video", r -> text(r, "UserId").equals(id)));
        info.addProperty("VideoCommentNum", count("comment",
                r -> text(r, "UserId").equals(id) && text(r, "Kind").equals("video")));
        info.addProperty("IsTeacher", count("relation", r -> text(r, "TeacherUserId").equals(id)) > 0);
        info.addProperty("IsStudent", count("relation", r -> text(r, "StudentUserId").equals(id)) > 0);
        return info;
    }

    /** A user as lists show one (ranking rows, a post's UserInfo), with the viewer's follow and like flags. */
    JsonObject person(JsonObject user, JsonObject viewer) {
        String id = text(user, "UserId");
        String me = viewer == null ? "" : text(viewer, "UserId");
        JsonObject p = new JsonObject();
        for (String f : new String[]{"UserId", "UserName", "NickName", "RealName", "HeadUrl", "Sex"}) {
            p.add(f, user.get(f));
        }
        JsonObject level = level(points(id, "", ""));
        p.add("LevelId", level.get("LevelId"));
        p.add("LevelName", level.get("LevelName"));
        p.addProperty("AttentionNum", count("follow", r -> text(r, "UserId").equals(id)));
        p.addProperty("FollowedNum", count("follow", r -> text(r, "ToUserId").equals(id)));
        p.addProperty("LikeNum", count("like", r -> text(r, "Kind").equals("user") && text(r, "TargetId").equals(id)));
        p.addProperty("IsAttention", count("follow", r -> text(r, "UserId").equals(me) && text(r, "ToUserId").equals(id)) > 0);
        p.addProperty("IsLike", count("like", r -> text(r, "UserId").equals(me)
                && text(r, "Kind").equals("user") && text(r, "TargetId").equals(id)) > 0);
        return p;
    }

    /** A stored post (kind "groove", "technology", ...; its id in idField) with its author, counts and the viewer's flags. */
    JsonObject post(String kind, String idField, JsonObject row, JsonObject viewer) {
        JsonObject p = row.deepCopy();
        String id = text(row, idField);
        String me = viewer == null ? "" : text(viewer, "UserId");
        Predicate<JsonObject> mine = r -> text(r, "Kind").equals(kind) && text(r, "TargetId").equals(id);
        p.add("UserInfo", person(find("user", "UserId", text(row, "UserId")), viewer));
        p.addProperty("LikeNum", count("like", mine));
        p.addProperty("CommentNum", count("comment", mine));
        p.addProperty("CollectionNum", count("collection", mine));
        p.addProperty("IsLike", count("like", mine.and(r -> text(r, "UserId").equals(me))) > 0);
        p.addProperty("IsCollection", count("collection", mine.and(r -> text(r, "UserId").equals(me))) > 0);
        p.addProperty("IsAttention", count("follow", r -> text(r, "UserId").equals(me)
                && text(r, "ToUserId").equals(text(row, "UserId"))) > 0);
        return p;
    }

    /** Login's reply (bean.me.User), whose field names partly differ from UserInfoBean's. */
    JsonObject loginUser(JsonObject user, String token) {
        JsonObject info = userInfo(user);
        JsonObject u = new JsonObject();
        for (String f : new String[]{"UserId", "MobilePhone", "HeadUrl", "NickName", "IsRealName", "RealName",
                "Status", "MajorId", "ExamineState", "GoldTotalScore", "IntegralTotalScore"}) {
            u.add(f, info.get(f));
        }
        u.addProperty("Token", token);
        u.add("sex", info.get("Sex"));
        u.add("levelId", info.get("LevelId"));
        u.add("levelName", info.get("LevelName"));
        return u;
    }

    // ---- apprenticeship (师徒, MentorApi)

    /** The relation of this master and apprentice, or null. */
    JsonObject relation(String teacherUserId, String studentUserId) {
        for (JsonObject row : table("relation")) {
            if (text(row, "TeacherUserId").equals(teacherUserId) && text(row, "StudentUserId").equals(studentUserId)) {
                return row;
            }
        }
        return null;
    }

    /** A teacher or student as the Mentor beans carry one (TeacherUserInfo, StudentUserInfo, list rows). */
    JsonObject mentorUser(JsonObject user, JsonObject viewer) {
        JsonObject person = person(user, viewer), row = new JsonObject();
        for (String f : new String[]{"UserId", "UserName", "NickName", "RealName", "HeadUrl", "LevelId", "LevelName"}) {
            row.add(f, person.get(f));
        }
        return row;
    }

    /**
     * A relation as TeacherStudentDetail and the pair lists show it: the row with both users, the first
     * message and plan (TeacherMsg, StudentPlan), whether it has graduation photos, and the homework and
     * skill counters (SubJobNum, VirtuosoNum, RedFlower, see {@link #pairCounters}).
     */
    JsonObject relationDetail(JsonObject relation, JsonObject viewer) {
        JsonObject detail = relation.deepCopy();
        String id = text(relation, "Id");
        detail.add("TeacherUserInfo", mentorUser(find("user", "UserId", text(relation, "TeacherUserId")), viewer));
        detail.add("StudentUserInfo", mentorUser(find("user", "UserId", text(relation, "StudentUserId")), viewer));
        for (String list : new String[]{"TeacherMsg", "StudentPlan"}) {
            JsonArray items = relation.getAsJsonArray(list + "Jsons");
            detail.addProperty(list, items.size() == 0 ? "" : text(items.get(0).getAsJsonObject(), "Content"));
        }
        detail.addProperty("IsUpLoadGraduatePic", count("graduate_pic", r -> text(r, "RelationId").equals(id)) > 0);
        pairCounters(detail);
        return detail;
    }

    // ---- points bill, gold and claims (the Trade and UserCheckIn endpoints)

    /** Names of the points bill's IntegralSourceId, as the bill's source filter offers them. */
    static final String[] POINT_SOURCES = {"", "荣誉申请", "金币兑换", "系统赠送"};

    /** Adds points (negative: takes them) to a user's ledger, as the bill and the rankings read it. */
    JsonObject addPoints(String userId, int value, int classId, int sourceId, String title, String foreignKeySn, String remarks) {
        JsonObject row = new JsonObject();
        row.addProperty("IntegralSn", "JF" + nextId());
        row.addProperty("UserId", userId);
        row.addProperty("IntegralValue", value);
        row.addProperty("ClassId", classId);
        row.addProperty("IntegralSourceId", sourceId);
        row.addProperty("Title", title);
        row.addProperty("ForeignKeySn", foreignKeySn);
        row.addProperty("Remarks", remarks);
        row.addProperty("AddTime", now());
        return insert("integral", row);
    }

    /** Moves gold into (value > 0) or out of a user's balance, as the gold records show it. */
    JsonObject addGold(String userId, double value, int sourceId, String sourceName, String title, String foreignKeySn) {
        JsonObject row = new JsonObject();
        row.addProperty("GoldSn", "JB" + nextId());
        row.addProperty("UserId", userId);
        row.addProperty("GoldValue", value);
        row.addProperty("GoldSourceId", sourceId);
        row.addProperty("GoldSourceName", sourceName);
        row.addProperty("Title", title);
        row.addProperty("ForeignKeySn", foreignKeySn);
        row.addProperty("AddTime", now());
        return insert("gold", row);
    }

    // ---- profile

    /** The rows of table that belong to userId (their UserId), in the order stored. */
    List<JsonObject> rowsOf(String table, String userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (text(row, "UserId").equals(userId)) {
                rows.add(row);
            }
        }
        return rows;
    }

    // ---- homework and skill showcases (作业, 炫技: MentorJobApi, MentorVirtuosoApi)

    /** The row of table whose field is value; refused with missing when there is none. */
    JsonObject row(String table, String field, String value, String missing) {
        JsonObject row = find(table, field, value);
        if (row == null) {
            throw new Call.Fail(missing);
        }
        return row;
    }

    /**
     * A comment (Kind "commitjob" or "virtuoso", TargetId the work or showcase) from the JSON body's
     * CapitalId ("0", or the top-level comment it answers), CoverUserId (the user answered, "0" on the
     * target itself) and MsgContent; the target's row carries its id in idField. Returns the new row.
     */
    JsonObject addComment(JsonObject me, String kind, String idField, JsonObject body) {
        if (text(body, "MsgContent").trim().isEmpty()) {
            throw new Call.Fail("评论不能为空");
        }
        String capital = text(body, "CapitalId").isEmpty() ? "0" : text(body, "CapitalId");
        JsonObject top = find("comment", "Id", capital);
        if (!capital.equals("0") && (top == null || !text(top, "TargetId").equals(text(body, idField)))) {
            throw new Call.Fail("评论不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("Id", nextId());
        row.addProperty("UserId", text(me, "UserId"));
        row.addProperty("Kind", kind);
        row.addProperty("TargetId", text(body, idField));
        row.addProperty("CapitalId", capital);
        row.addProperty("CoverUserId", text(body, "CoverUserId").isEmpty() ? "0" : text(body, "CoverUserId"));
        row.addProperty("MsgContent", text(body, "MsgContent"));
        row.addProperty("ImgFiles", "");
        row.addProperty("Addtime", now());
        return insert("comment", row);
    }

    /** A comment as the comment lists show one: its author, the user answered, and (top level) its replies, newest first. */
    JsonObject commentView(JsonObject comment, String idField, JsonObject viewer) {
        JsonObject view = comment.deepCopy();
        String id = text(comment, "Id");
        view.addProperty("CommitJobId", "");
        view.addProperty("VirtuosoId", "");
        view.add(idField, comment.get("TargetId"));
        view.add("UserInfo", mentorUser(find("user", "UserId", text(comment, "UserId")), viewer));
        JsonObject cover = find("user", "UserId", text(comment, "CoverUserId"));
        if (cover != null) {
            view.add("CoverUserInfo", mentorUser(cover, viewer));
        }
        if (text(comment, "CapitalId").equals("0")) {
            JsonArray replies = new JsonArray();
            for (JsonObject reply : replies(id)) {
                replies.add(commentView(reply, idField, viewer));
            }
            view.add("ReplyComments", replies);
            view.addProperty("ReplyNum", replies.size());
        }
        return view;
    }

    /** The replies under a top-level comment, newest first. */
    List<JsonObject> replies(String commentId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table("comment")) {
            if (text(row, "CapitalId").equals(commentId)) {
                rows.add(0, row);
            }
        }
        return rows;
    }

    /** The names of those who liked a kind's target, in the order they liked it. */
    JsonArray likeUsers(String kind, String targetId) {
        JsonArray names = new JsonArray();
        for (JsonObject like : table("like")) {
            if (text(like, "Kind").equals(kind) && text(like, "TargetId").equals(targetId)) {
                names.add(text(find("user", "UserId", text(like, "UserId")), "RealName"));
            }
        }
        return names;
    }

    /** Removes a target's likes and comments with it. */
    void dropTarget(String kind, String targetId) {
        table("like").removeIf(r -> text(r, "Kind").equals(kind) && text(r, "TargetId").equals(targetId));
        table("comment").removeIf(r -> text(r, "Kind").equals(kind) && text(r, "TargetId").equals(targetId));
    }

    /** TeacherStudentDetail's counters: works handed in, showcases, and red flowers (marks and likes on the works). */
    void pairCounters(JsonObject detail) {
        String id = text(detail, "Id");
        int flowers = 0;
        for (JsonObject work : table("commit_job")) {
            if (text(work, "RelationId").equals(id)) {
                String workId = text(work, "CommitId");
                flowers += work.get("Markscore").getAsInt()
                        + count("like", r -> text(r, "Kind").equals("commitjob") && text(r, "TargetId").equals(workId));
            }
        }
        detail.addProperty("SubJobNum", count("commit_job", r -> text(r, "RelationId").equals(id)));
        detail.addProperty("VirtuosoNum", count("virtuoso", r -> text(r, "RelationId").equals(id)));
        detail.addProperty("RedFlower", flowers);
    }
}
