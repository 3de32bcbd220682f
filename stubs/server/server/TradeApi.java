// Part of the backend stand-in (see BackendServer): /App/Trade/... (point classes, claims, the points bill, gold).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class TradeApi {

    private TradeApi() {
    }

    static void register(BackendServer server, Store store) {
        // the operator's two-level trade classes (seed tradeClasses), each top class with its PmClassList
        server.get("/App/Trade/GetClassList", c -> store.seed.get("tradeClasses"));
        // the claimable items (seed tradeOptions) of a class and its sub-classes; ClassId 0: all
        server.get("/App/Trade/GetOptionByClassId", c -> {
            int classId = c.num("ClassId", 0);
            List<JsonObject> options = new ArrayList<>();
            for (JsonElement e : store.seed.getAsJsonArray("tradeOptions")) {
                int cls = e.getAsJsonObject().get("ClassId").getAsInt();
                if (classId == 0 || cls == classId || topClass(store, cls) == classId) {
                    options.add(e.getAsJsonObject());
                }
            }
            return options;
        });

        // ---- claims: one "honor" row per item (see Store), pending until the operator reviews it
        server.post("/App/Trade/AddHonorApply", c -> {
            JsonObject me = c.me();
            if (c.body == null || !c.body.isJsonArray() || c.body.getAsJsonArray().size() == 0) {
                throw new Call.Fail("当前没有数据可提交");
            }
            List<JsonObject> claims = new ArrayList<>();
            String relationSn = "SQ" + store.nextId();
            for (JsonElement e : c.body.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                JsonObject option = option(store, item.has("OptionId") ? item.get("OptionId").getAsInt() : 0);
                if (option == null) {
                    throw new Call.Fail("积分项目不存在");
                }
                int value = option.get("IntegralValue").getAsInt();
                String specName = "";
                int specId = item.has("SpecId") ? item.get("SpecId").getAsInt() : 0;
                if (option.getAsJsonArray("OptionSpecList").size() > 0) {
                    JsonObject spec = null;
                    for (JsonElement s : option.getAsJsonArray("OptionSpecList")) {
                        if (s.getAsJsonObject().get("SpecId").getAsInt() == specId) {
                            spec = s.getAsJsonObject();
                        }
                    }
                    if (spec == null) {
                        throw new Call.Fail("请选择你是第几作者");
                    }
                    value = spec.get("SpecIntegralValue").getAsInt();
                    specName = Store.text(spec, "SpecName");
                }
                int classId = option.get("ClassId").getAsInt();
                JsonObject claim = new JsonObject();
                claim.addProperty("ApplySn", "SQ" + store.nextId());
                claim.addProperty("RelationSn", relationSn);
                claim.addProperty("UserId", Store.text(me, "UserId"));
                claim.addProperty("UserName", Store.text(me, "RealName"));
                claim.addProperty("ApplyName", Store.text(option, "OptionVal"));
                claim.addProperty("ProjectName", className(store, classId));
                claim.addProperty("ClassId", classId);
                claim.addProperty("OptionId", option.get("Id").getAsInt());
                claim.addProperty("OptionValue", className(store, classId));
                claim.addProperty("OptionSpecId", specId);
                claim.addProperty("OptionSpecValue", specName);
                claim.addProperty("IntegralValue", String.valueOf(value));
                claim.addProperty("UserRemarks", Store.text(item, "UserRemarks"));
                claim.addProperty("VoucherImg", Store.text(item, "VoucherImg"));
                claim.addProperty("AddTime", Store.now());
                claim.addProperty("ReviewTime", "");
                claim.addProperty("ReviewRemarks", "");
                setStatus(claim, 1);
                claims.add(claim);
            }
            claims.forEach(claim -> store.insert("honor", claim));
            return relationSn;
        });
        // StatusId 0 all, 1 pending, 2 reviewed (passed or failed); ClassId -1 all
        server.get("/App/Trade/GetMyHonorApply", c -> {
            String me = Store.text(c.me(), "UserId");
            int status = c.num("StatusId", 0), classId = c.num("ClassId", -1);
            return c.page(newest(store, "honor", r -> Store.text(r, "UserId").equals(me)
                    && (status == 0 || (status == 1) == (r.get("StatusId").getAsInt() == 1))
                    && (classId == -1 || r.get("ClassId").getAsInt() == classId
                    || topClass(store, r.get("ClassId").getAsInt()) == classId)));
        });
        server.get("/App/Trade/GetMyHonorApplyInfo", c -> myClaim(store, c, "applySn"));
        // withdrawing: only a claim still waiting for review
        server.post("/App/Trade/Delete", c -> {
            JsonObject claim = myClaim(store, c, "ApplySn");
            if (claim.get("StatusId").getAsInt() != 1) {
                throw new Call.Fail("已审核的申请不能撤回");
            }
            store.table("honor").remove(claim);
            return "";
        });

        // ---- the points bill: "integral" rows of the caller (or of VisitUserId), newest first
        server.get("/App/Trade/GetIntegralDetailList", c -> {
            String user = c.str("VisitUserId").isEmpty() ? Store.text(c.me(), "UserId") : c.str("VisitUserId");
            String keyWord = c.str("KeyWord"), begin = c.str("BeginTime"), end = c.str("EndTime");
            int isIncome = c.num("IsIncome", -1), classId = c.num("ClassId", -1), source = c.num("IntegralSourceId", 0);
            double min = number(c.str("MinPoint")), max = number(c.str("MaxPoint"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : newest(store, "integral", r -> Store.text(r, "UserId").equals(user))) {
                JsonObject b = bill(store, row);
                double value = Double.parseDouble(Store.text(b, "IntegralValue"));
                String at = Store.text(b, "AddTime");
                if ((keyWord.isEmpty() || Store.text(b, "Title").contains(keyWord) || Store.text(b, "IntegralType").contains(keyWord))
                        && (isIncome == -1 || b.get("IsIncome").getAsBoolean() == (isIncome == 1))
                        && (classId == -1 || b.get("ClassId").getAsInt() == classId
                        || topClass(store, b.get("ClassId").getAsInt()) == classId)
                        && (source == 0 || b.get("IntegralSourceId").getAsInt() == source)
                        && value >= min && (max == 0 || value <= max)
                        && (begin.isEmpty() || at.compareTo(begin) >= 0) && (end.isEmpty() || at.compareTo(end) < 0)) {
                    rows.add(b);
                }
            }
            return c.page(rows);
        });
        // one entry, with the claim or the exchange it came from
        server.get("/App/Trade/GetIntegralDetaiInfo", c -> {
            c.me();
            JsonObject row = store.row("integral", "IntegralSn", c.str("integralSn"), "积分记录不存在");
            JsonObject b = bill(store, row);
            JsonObject from = store.find(b.get("IntegralSourceId").getAsInt() == 2 ? "gold_exchange" : "honor",
                    b.get("IntegralSourceId").getAsInt() == 2 ? "ExchangeSn" : "ApplySn", Store.text(row, "ForeignKeySn"));
            if (from != null) {
                b.add(b.get("IntegralSourceId").getAsInt() == 2 ? "UserGoldExchange" : "UserHonorApply", from);
            }
            return b;
        });

        // ---- gold: the exchange rule (seed goldExchange), exchanging gold for points, the gold records
        server.get("/App/Trade/GoldExchange", c -> store.seed.get("goldExchange"));
        server.post("/App/Trade/GoldExchange", c -> {
            JsonObject me = c.me();
            String id = Store.text(me, "UserId");
            JsonObject rule = store.seed.getAsJsonObject("goldExchange");
            double gold = number(c.need("GoldValue", "要兑换的金币"));
            double start = rule.get("StartExchange").getAsDouble(), multiple = rule.get("ExchangeMultiple").getAsDouble();
            if (gold < start) {
                throw new Call.Fail(String.format("%.0f金币起兑", start));
            }
            if (gold % multiple != 0) {
                throw new Call.Fail(String.format("兑换数量须为%.0f的倍数", multiple));
            }
            if (gold > store.gold(id)) {
                throw new Call.Fail("金币不足");
            }
            double ratio = rule.get("IntegralValue").getAsDouble() / rule.get("Goldvalue").getAsDouble();
            int points = (int) Math.floor(gold * ratio);
            JsonObject exchange = new JsonObject();
            exchange.addProperty("ExchangeSn", "DH" + store.nextId());
            exchange.addProperty("UserId", id);
            exchange.addProperty("UserName", Store.text(me, "RealName"));
            exchange.addProperty("GoldValue", gold);
            exchange.addProperty("ExchangeRatio", ratio);
            exchange.addProperty("IntegralValue", points);
            exchange.addProperty("ExplainTxt", String.format("%.0f金币兑换%d积分", gold, points));
            exchange.addProperty("AddTime", Store.now());
            store.insert("gold_exchange", exchange);
            String sn = Store.text(exchange, "ExchangeSn");
            store.addGold(id, -gold, 2, "兑换积分", Store.text(exchange, "ExplainTxt"), sn);
            store.addPoints(id, points, 0, 2, Store.text(exchange, "ExplainTxt"), sn, "");
            return "";
        });
        // IsIncome -1 all, 1 in, 0 out
        server.get("/App/Trade/GetGoldList", c -> {
            String me = Store.text(c.me(), "UserId");
            int isIncome = c.num("IsIncome", -1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : newest(store, "gold", r -> Store.text(r, "UserId").equals(me))) {
                double value = row.get("GoldValue").getAsDouble();
                if (isIncome == -1 || (value > 0) == (isIncome == 1)) {
                    JsonObject r = row.deepCopy();
                    r.addProperty("GoldValue", new java.text.DecimalFormat("0.##").format(Math.abs(value)));
                    r.addProperty("IsIncome", value > 0);
                    r.addProperty("DateStr", Store.text(row, "AddTime").substring(0, 10));
                    rows.add(r);
                }
            }
            return c.page(rows);
        });
    }

    /** The operator's review of a pending claim; a passed claim adds its points to the bill and notifies the user. */
    static void review(Store store, String applySn, boolean pass, String remarks) {
        JsonObject claim = store.find("honor", "ApplySn", applySn);
        if (claim == null || claim.get("StatusId").getAsInt() != 1) {
            throw new IllegalStateException("no pending claim " + applySn);
        }
        setStatus(claim, pass ? 2 : 3);
        claim.addProperty("ReviewTime", Store.now());
        claim.addProperty("ReviewRemarks", remarks);
        String title = Store.text(claim, "ApplyName");
        String sn = applySn;
        if (pass) {
            sn = Store.text(store.addPoints(Store.text(claim, "UserId"), claim.get("IntegralValue").getAsInt(),
                    claim.get("ClassId").getAsInt(), 1, title, applySn, remarks), "IntegralSn");
        }
        store.notify(Store.text(claim, "UserId"), "system", null, pass ? 7 : 0, 0, sn, "积分申请审核",
                title + (pass ? "审核通过，积分+" + Store.text(claim, "IntegralValue") : "审核失败：" + remarks));
    }

    private static void setStatus(JsonObject claim, int status) {
        claim.addProperty("StatusId", status);
        claim.addProperty("StatusName", status == 1 ? "待审核" : status == 2 ? "审核通过" : "审核失败");
    }

    private static JsonObject myClaim(Store store, Call c, String param) {
        JsonObject claim = store.find("honor", "ApplySn", c.str(param));
        if (claim == null || !Store.text(claim, "UserId").equals(Store.text(c.me(), "UserId"))) {
            throw new Call.Fail("申请记录不存在");
        }
        return claim;
    }

    /** A points bill entry (PointBillListBean) from an "integral" row: the value unsigned, with IsIncome. */
    private static JsonObject bill(Store store, JsonObject row) {
        JsonObject b = row.deepCopy();
        int value = row.get("IntegralValue").getAsInt();
        int source = row.has("IntegralSourceId") ? row.get("IntegralSourceId").getAsInt() : 3;
        int classId = row.get("ClassId").getAsInt();
        String sourceName = Store.POINT_SOURCES[source < Store.POINT_SOURCES.length ? source : 3];
        JsonObject user = store.find("user", "UserId", Store.text(row, "UserId"));
        b.addProperty("UserName", user == null ? "" : Store.text(user, "RealName"));
        b.addProperty("IntegralValue", String.valueOf(Math.abs(value)));
        b.addProperty("IsIncome", value >= 0);
        b.addProperty("IntegralSourceId", source);
        b.addProperty("IntegralSourceName", sourceName);
        b.addProperty("IntegralType", classId == 0 ? sourceName : className(store, classId));
        b.addProperty("Title", Store.text(row, "Title").isEmpty() ? sourceName : Store.text(row, "Title"));
        b.addProperty("DateStr", Store.text(row, "AddTime").substring(0, 10));
        return b;
    }

    /** Copies of a table's rows that match, newest first. */
    private static List<JsonObject> newest(Store store, String table, Predicate<JsonObject> which) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table(table)) {
            if (which.test(row)) {
                rows.add(0, row.deepCopy());
            }
        }
        return rows;
    }

    private static double number(String text) {
        try {
            return text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new Call.Fail("请输入正确的数字");
        }
    }

    private static JsonObject option(Store store, int id) {
        for (JsonElement e : store.seed.getAsJsonArray("tradeOptions")) {
            if (e.getAsJsonObject().get("Id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The top-level trade class a class belongs to (itself when it is one). */
    private static int topClass(Store store, int classId) {
        for (JsonElement e : store.seed.getAsJsonArray("tradeClasses")) {
            for (JsonElement child : e.getAsJsonObject().getAsJsonArray("PmClassList")) {
                if (child.getAsJsonObject().get("ClassId").getAsInt() == classId) {
                    return e.getAsJsonObject().get("ClassId").getAsInt();
                }
            }
        }
        return classId;
    }

    /** "top-sub" class names, as the claim screens show a project. */
    private static String className(Store store, int classId) {
        for (JsonElement e : store.seed.getAsJsonArray("tradeClasses")) {
            JsonObject top = e.getAsJsonObject();
            if (top.get("ClassId").getAsInt() == classId) {
                return Store.text(top, "ClassName");
            }
            for (JsonElement child : top.getAsJsonArray("PmClassList")) {
                if (child.getAsJsonObject().get("ClassId").getAsInt() == classId) {
                    return Store.text(top, "ClassName") + "-" + Store.text(child.getAsJsonObject(), "ClassName");
                }
            }
        }
        return "";
    }
}
