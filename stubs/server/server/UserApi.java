// Part of the backend stand-in (see BackendServer): /App/User/... (accounts, SMS codes, profile, feedback).
package server;

import com.google.gson.JsonObject;

import java.util.Map;

final class UserApi {

    private UserApi() {
    }

    /** VerificationCode's SendType: which outbox purpose the code is checked against. */
    private static final Map<String, String> SEND_TYPES =
            Map.of("1", "register", "2", "forget", "3", "untying", "4", "binding");

    private static final String[] PROFILE_FIELDS = {"NickName", "HeadUrl", "Birthday", "CompanyName",
            "DepartmentName", "PositionName", "Location", "Telephone", "Email"};

    static void register(BackendServer server, Store store) {
        server.post("/App/User/IsExistUser", c -> {
            if (store.find("user", "MobilePhone", phone(c, "phone")) != null) {
                throw new Call.Fail("该手机号已注册");
            }
            return "";
        });
        server.post("/App/User/RegisterSendCode", c -> {
            String phone = phone(c, "phone");
            if (store.find("user", "MobilePhone", phone) != null) {
                throw new Call.Fail("该手机号已注册");
            }
            store.sendSms(phone, "register");
            return "";
        });
        server.post("/App/User/VerificationCode", c -> {
            String purpose = SEND_TYPES.get(c.str("SendType"));
            if (purpose == null) {
                throw new Call.Fail("验证码类型错误");
            }
            store.checkCode(phone(c, "phone"), purpose, c.str("code"), false);
            return "";
        });
        server.post("/App/User/PhoneRegister", c -> {
            String phone = phone(c, "Phone");
            String password = c.need("PassWord", "密码");
            if (store.find("user", "MobilePhone", phone) != null) {
                throw new Call.Fail("该手机号已注册");
            }
            store.checkCode(phone, "register", c.str("Code"), true);
            JsonObject user = new JsonObject();
            user.addProperty("UserId", store.nextId());
            user.addProperty("UserName", phone);
            user.addProperty("MobilePhone", phone);
            // the app sends the password itself here and its MD5 everywhere else
            user.addProperty("PassWord", BackendServer.md5Hex(password.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            user.addProperty("NickName", phone.substring(0, 3) + "****" + phone.substring(7));
            user.addProperty("HeadUrl", "");
            user.addProperty("Sex", 0);
            for (String f : PROFILE_FIELDS) {
                if (!user.has(f)) {
                    user.addProperty(f, "");
                }
            }
            user.addProperty("RealName", "");
            user.addProperty("IsRealName", false);
            user.addProperty("MajorId", 0);
            user.addProperty("IsSystemPush", true);
            user.addProperty("ISVoice", true);
            user.addProperty("Status", true);
            user.addProperty("ExamineState", 0);
            user.addProperty("AddTime", Store.now());
            store.insert("user", user);
            return "";
        });
        server.post("/App/User/Login", c -> {
            JsonObject user = store.find("user", "MobilePhone", c.need("phone", "手机号码"));
            if (user == null || !Store.text(user, "PassWord").equalsIgnoreCase(c.need("pwd", "密码"))) {
                throw new Call.Fail("手机号或密码错误");
            }
            return store.loginUser(user, store.login(user));
        });
        server.get("/App/User/GetUserInfo", c -> store.userInfo(c.me()));
        server.post("/App/User/BindingMajorAndName", c -> {
            JsonObject me = c.me();
            String name = c.need("TrueName", "真实姓名");
            int major = c.num("MajorId", 0);
            if (store.majorName(major).isEmpty()) {
                throw new Call.Fail("请选择专业");
            }
            me.addProperty("RealName", name);
            me.addProperty("MajorId", major);
            return "";
        });

        server.post("/App/User/ForgetPasswordSendCode", c -> {
            String phone = phone(c, "phone");
            if (store.find("user", "MobilePhone", phone) == null) {
                throw new Call.Fail("该手机号未注册");
            }
            store.sendSms(phone, "forget");
            return "";
        });
        server.post("/App/User/PhoneForgetPassword", c -> {
            String phone = phone(c, "Phone");
            JsonObject user = store.row("user", "MobilePhone", phone, "该手机号未注册");
            String password = digest(c, "PassWord");
            store.checkCode(phone, "forget", c.str("Code"), true);
            user.addProperty("PassWord", password);
            return "";
        });
        server.post("/App/User/UpdatePassWord", c -> {
            JsonObject me = c.me();
            if (!Store.text(me, "PassWord").equalsIgnoreCase(c.str("oldpwd"))) {
                throw new Call.Fail("原密码错误");
            }
            me.addProperty("PassWord", digest(c, "newpwd"));
            return "";
        });

        server.post("/App/User/UntyingSendCode", c -> {
            store.sendSms(Store.text(c.me(), "MobilePhone"), "untying");
            return "";
        });
        server.post("/App/User/OldPhoneVerificationCode", c -> {
            JsonObject me = c.me();
            store.checkCode(Store.text(me, "MobilePhone"), "untying", c.str("code"), true);
            String verStr = Store.newToken();
            me.addProperty("VerStr", verStr);
            return verStr;
        });
        server.post("/App/User/BingSendCode", c -> {
            c.me();
            String phone = phone(c, "phone");
            if (store.find("user", "MobilePhone", phone) != null) {
                throw new Call.Fail("该手机号已被绑定");
            }
            store.sendSms(phone, "binding");
            return "";
        });
        server.post("/App/User/UpdatePhone", c -> {
            JsonObject me = c.me();
            String phone = phone(c, "phone");
            if (!me.has("VerStr") || !Store.text(me, "VerStr").equals(c.str("VerStr"))) {
                throw new Call.Fail("请先验证原手机号");
            }
            if (store.find("user", "MobilePhone", phone) != null) {
                throw new Call.Fail("该手机号已被绑定");
            }
            store.checkCode(phone, "binding", c.str("code"), true);
            me.addProperty("MobilePhone", phone);
            me.addProperty("UserName", phone);
            me.remove("VerStr");
            return "";
        });

        server.post("/App/User/UpdateUserInfo", c -> {
            JsonObject me = c.me();
            for (String f : PROFILE_FIELDS) {
                if (!c.str(f).isEmpty()) {
                    me.addProperty(f, c.str(f));
                }
            }
            if (c.num("Sex", -1) >= 0) {
                me.addProperty("Sex", c.num("Sex", 0));
            }
            for (String f : new String[]{"IsSystemPush", "ISVoice"}) {
                if (c.str(f).equalsIgnoreCase("true") || c.str(f).equalsIgnoreCase("false")) {
                    me.addProperty(f, Boolean.parseBoolean(c.str(f).toLowerCase()));
                }
            }
            return "";
        });
        // another user's profile (ViewOtherInfoBean): as GetUserInfo shows it, with the work history and resumes
        server.get("/App/User/GetVisitUserInfo", c -> {
            JsonObject user = store.row("user", "UserId", c.need("VisitUserId", "用户"), "用户不存在");
            JsonObject info = store.userInfo(user);
            info.add("UserworkexperienceList", BackendServer.GSON.toJsonTree(store.rowsOf("work", Store.text(user, "UserId"))));
            info.add("UserResumeList", BackendServer.GSON.toJsonTree(store.rowsOf("resume", Store.text(user, "UserId"))));
            return info;
        });
        server.post("/App/User/UserFeedback", c -> {
            JsonObject row = new JsonObject();
            row.addProperty("UserId", Store.text(c.me(), "UserId"));
            row.addProperty("TxtContent", c.need("TxtContent", "反馈内容"));
            row.addProperty("AddTime", Store.now());
            store.insert("feedback", row);
            return "";
        });
        server.get("/App/User/ReportEnumList", c -> store.seed.get("reportReasons"));
        // OtherType: 1 板砖, 2 share, 3 answer (the screen's otherType), OtherId the reported content
        server.post("/App/User/AddReport", c -> {
            JsonObject row = new JsonObject();
            row.addProperty("ReportId", store.nextId());
            row.addProperty("UserId", Store.text(c.me(), "UserId"));
            row.addProperty("OtherId", c.need("OtherId", "举报对象"));
            row.addProperty("OtherType", c.num("OtherType", 0));
            int reason = c.num("ReportEnum", 0);
            String name = null;
            for (com.google.gson.JsonElement e : store.seed.getAsJsonArray("reportReasons")) {
                if (e.getAsJsonObject().get("ReportEnum").getAsInt() == reason) {
                    name = Store.text(e.getAsJsonObject(), "ReportEnumName");
                }
            }
            if (name == null) {
                throw new Call.Fail("请选择举报类型");
            }
            row.addProperty("ReportEnum", reason);
            row.addProperty("ReportEnumName", name);
            row.addProperty("ReportContent", c.str("ReportContent"));
            row.addProperty("AddTime", Store.now());
            store.insert("report", row);
            return "";
        });
    }

    private static String phone(Call c, String name) {
        String phone = c.need(name, "手机号码");
        if (!phone.matches("1\\d{10}")) {
            throw new Call.Fail("请输入正确的手机号码");
        }
        return phone;
    }

    /** A password as the app sends it: the MD5 of the text, in hex. */
    private static String digest(Call c, String name) {
        String md5 = c.need(name, "密码");
        if (!md5.matches("[0-9a-fA-F]{32}")) {
            throw new Call.Fail("密码格式错误");
        }
        return md5.toLowerCase();
    }
}
