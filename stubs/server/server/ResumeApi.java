// Part of the backend stand-in (see BackendServer): /App/Resume/... (work experience, the resume that
// certifies the real name, the operator's industries).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ResumeApi {

    private ResumeApi() {
    }

    static void register(BackendServer server, Store store) {
        server.post("/App/Resume/AddWork", c -> {
            JsonObject me = c.me();
            JsonObject row = new JsonObject();
            row.addProperty("Id", store.nextId());
            row.addProperty("UserId", Store.text(me, "UserId"));
            row.addProperty("UserName", Store.text(me, "UserName"));
            work(c, row);
            row.addProperty("AddTime", Store.now());
            store.insert("work", row);
            return "";
        });
        server.post("/App/Resume/UpdateWork", c -> {
            work(c, own(c, store, "work", "Id"));
            return "";
        });
        server.post("/App/Resume/DeleteWork", c -> {
            store.table("work").remove(own(c, store, "work", "Id"));
            return "";
        });
        server.get("/App/Resume/GetWorkInfo", c -> own(c, store, "work", "Id"));
        server.get("/App/Resume/GetWorkListByUserId", c -> store.rowsOf("work", Store.text(c.me(), "UserId")));
        server.get("/App/Resume/GetWorkPageList", c -> c.page(store.rowsOf("work", Store.text(c.me(), "UserId"))));
        server.get("/App/Resume/GetWorkListByOtherUserId", c -> store.rowsOf("work", c.need("OtherUserId", "用户")));

        server.get("/App/Resume/GeAll", c -> store.seed.get("industries"));
        // the first resume certifies the real name (typed here unless the account has one already)
        server.post("/App/Resume/Add", c -> {
            JsonObject me = c.me();
            JsonObject row = new JsonObject();
            row.addProperty("ResumeId", store.nextId());
            row.addProperty("UserId", Store.text(me, "UserId"));
            row.addProperty("UserName", Store.text(me, "UserName"));
            resume(c, store, row);
            if (!me.get("IsRealName").getAsBoolean()) {
                me.addProperty("RealName", c.need("RealName", "真实姓名"));
                me.addProperty("IsRealName", true);
            }
            row.addProperty("AddTime", Store.now());
            store.insert("resume", row);
            return "";
        });
        server.post("/App/Resume/Update", c -> {
            resume(c, store, own(c, store, "resume", "ResumeId"));
            return "";
        });
        server.post("/App/Resume/Delete", c -> {
            store.table("resume").remove(own(c, store, "resume", "ResumeId"));
            return "";
        });
        server.get("/App/Resume/GetInfo", c -> own(c, store, "resume", "ResumeId"));
        server.get("/App/Resume/GetListByUserId", c -> store.rowsOf("resume", Store.text(c.me(), "UserId")));
        server.get("/App/Resume/GetPageList", c -> {
            int industry = c.num("IndustryId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : store.table("resume")) {
                if ((industry <= 0 || r.get("IndustryId").getAsInt() == industry)
                        && Store.text(r, "PositionName").contains(c.str("PositionName"))
                        && Store.text(r, "CompanyName").contains(c.str("CompanyName"))) {
                    rows.add(r);
                }
            }
            return c.page(rows);
        });
    }

    /** The caller's row of table whose idField is the request's idField; refused otherwise. */
    private static JsonObject own(Call c, Store store, String table, String idField) {
        JsonObject row = store.find(table, idField, c.need(idField, "记录"));
        if (row == null || !Store.text(row, "UserId").equals(Store.text(c.me(), "UserId"))) {
            throw new Call.Fail("记录不存在");
        }
        return row;
    }

    private static void work(Call c, JsonObject row) {
        row.addProperty("StartTime", c.need("StartTime", "开始时间"));
        row.addProperty("EndTime", c.need("EndTime", "结束时间"));
        row.addProperty("ProjectName", c.need("ProjectName", "项目名称"));
        row.addProperty("Job", c.need("Job", "工作岗位"));
        row.addProperty("DutyIntroduce", c.need("DutyIntroduce", "职责介绍"));
    }

    /** The resume fields of the request; IndustryId must be one of the operator's sub-industries. */
    private static void resume(Call c, Store store, JsonObject row) {
        int id = c.num("IndustryId", 0);
        String name = null;
        for (JsonElement top : store.seed.getAsJsonArray("industries")) {
            for (JsonElement sub : top.getAsJsonObject().getAsJsonArray("PmIndustryClassList")) {
                if (sub.getAsJsonObject().get("IndustryId").getAsInt() == id) {
                    name = Store.text(sub.getAsJsonObject(), "IndustryName");
                }
            }
        }
        if (name == null) {
            throw new Call.Fail("请选择行业");
        }
        row.addProperty("IndustryId", id);
        row.addProperty("IndustryName", name);
        row.addProperty("PositionName", c.need("PositionName", "职位信息"));
        row.addProperty("CompanyName", c.need("CompanyName", "公司名称"));
        row.addProperty("DepartmentName", c.str("DepartmentName"));
        row.addProperty("Hiredate", c.need("Hiredate", "入职日期"));
        row.addProperty("PositionSummary", c.need("PositionSummary", "职位简介"));
        row.addProperty("UpdateTime", Store.now());
    }
}
