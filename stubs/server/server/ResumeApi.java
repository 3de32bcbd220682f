// Part of the backend stand-in (see BackendServer): /App/Resume/... (work experience, the resume that
// certifies the real name, the operator's industries).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

final class ResumeApi {

    private ResumeApi() {
    }

    static void register(BackendServer server, Store store) {
        server.post("/App/Resume/AddWork", c -> {
            JsonObject row = newRow(c, store, "Id");
            work(c, row);
            store.insert("work", row);
            return "";
        });
        owned(server, store, "Work", "work", "Id", ResumeApi::work);
        server.get("/App/Resume/GetWorkPageList", c -> c.page(store.rowsOf("work", Store.text(c.me(), "UserId"))));
        server.get("/App/Resume/GetWorkListByOtherUserId", c -> store.rowsOf("work", c.need("OtherUserId", "用户")));

        server.get("/App/Resume/GeAll", c -> store.seed.get("industries"));
        // the first resume certifies the real name (typed here unless the account has one already)
        server.post("/App/Resume/Add", c -> {
            JsonObject me = c.me(), row = newRow(c, store, "ResumeId");
            resume(c, store, row);
            if (!me.get("IsRealName").getAsBoolean()) {
                me.addProperty("RealName", c.need("RealName", "真实姓名"));
                me.addProperty("IsRealName", true);
            }
            store.insert("resume", row);
            return "";
        });
        owned(server, store, "", "resume", "ResumeId", (c, row) -> resume(c, store, row));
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

    /** A new row of the caller's, its id in idField. */
    private static JsonObject newRow(Call c, Store store, String idField) {
        JsonObject row = new JsonObject();
        row.addProperty(idField, store.nextId());
        row.addProperty("UserId", Store.text(c.me(), "UserId"));
        row.addProperty("UserName", Store.text(c.me(), "UserName"));
        row.addProperty("AddTime", Store.now());
        return row;
    }

    /** Update, Delete, Get..Info and Get..ListByUserId (name is "Work" or "") of the caller's rows of table. */
    private static void owned(BackendServer server, Store store, String name, String table, String idField,
                              BiConsumer<Call, JsonObject> fill) {
        server.post("/App/Resume/Update" + name, c -> {
            fill.accept(c, own(c, store, table, idField));
            return "";
        });
        server.post("/App/Resume/Delete" + name, c -> {
            store.table(table).remove(own(c, store, table, idField));
            return "";
        });
        server.get("/App/Resume/Get" + name + "Info", c -> own(c, store, table, idField));
        server.get("/App/Resume/Get" + name + "ListByUserId", c -> store.rowsOf(table, Store.text(c.me(), "UserId")));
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
