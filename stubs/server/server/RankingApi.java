// Part of the backend stand-in (see BackendServer): /App/Ranking/... , the rankings worked out from the points ledger.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

final class RankingApi {

    private RankingApi() {
    }

    static void register(BackendServer server, Store store) {
        server.get("/App/Ranking/GetTotalRankingPageList", c -> c.page(total(store, c)));
        server.get("/App/Ranking/GetUserTotalRanking", c -> mine(c, total(store, c)));
        server.get("/App/Ranking/GetSingleRankingPageList", c -> c.page(single(store, c)));
        server.get("/App/Ranking/GetUserSingleRanking", c -> mine(c, single(store, c)));
        server.get("/App/Ranking/GetProgressRankingPageList", c -> c.page(progress(store, c)));
        server.get("/App/Ranking/GetUserProgressRanking", c -> mine(c, progress(store, c)));
        // 季度、年度排行: points earned from begin up to (not including) end, both "yyyy-MM-dd"
        server.get("/App/Ranking/GetNewRankingPageList", c -> c.page(period(store, c)));
        server.get("/App/Ranking/GetUserNewRankingRanking", c -> mine(c, period(store, c)));
    }

    /** 总排行: every user with a bound name, by all the points they hold; AttentionNum counts their followers. */
    private static List<JsonObject> total(Store store, Call c) {
        List<JsonObject> rows = rank(store, c, id -> store.points(id, "", ""), true);
        for (JsonObject row : rows) {
            row.add("AttentionNum", row.get("FollowedNum"));
        }
        return rows;
    }

    /** 单项技能排行: points in one trade class (classId 0, or -1 for 所有: each user's best class). */
    private static List<JsonObject> single(Store store, Call c) {
        int classId = Math.max(0, c.num("classId", 0));
        return rank(store, c, id -> classPoints(store, id, classId), false);
    }

    /** 进步排行: points earned this month, with the place held in the total ranking when the month began. */
    private static List<JsonObject> progress(Store store, Call c) {
        String monthStart = LocalDate.now().withDayOfMonth(1) + " 00:00:00";
        List<JsonObject> rows = rank(store, c, id -> store.points(id, monthStart, ""), false);
        List<JsonObject> before = rank(store, c, id -> store.points(id, "", monthStart), true);
        for (JsonObject row : rows) {
            for (JsonObject old : before) {
                if (old.get("UserId").equals(row.get("UserId"))) {
                    row.add("LastRanking", old.get("RowIndex"));
                }
            }
        }
        return rows;
    }

    private static List<JsonObject> period(Store store, Call c) {
        String begin = c.str("begin"), end = c.str("end");
        return rank(store, c, id -> store.points(id, begin, end), false);
    }

    /** The caller's place on a board; 0 (未上榜) when not signed in or holding no points there. */
    private static int mine(Call c, List<JsonObject> board) {
        String me = c.user == null ? "" : Store.text(c.user, "UserId");
        for (JsonObject row : board) {
            if (Store.text(row, "UserId").equals(me) && row.get("TotalScore").getAsInt() > 0) {
                return row.get("RowIndex").getAsInt();
            }
        }
        return 0;
    }

    /** 本季度排行 (the first home banner): points earned since the quarter began. */
    static List<JsonObject> quarter(Store store, Call c) {
        LocalDate now = LocalDate.now();
        String since = now.withMonth((now.getMonthValue() - 1) / 3 * 3 + 1).withDayOfMonth(1) + " 00:00:00";
        return rank(store, c, id -> store.points(id, since, ""), false);
    }

    /**
     * Users with a bound real name (and the major asked for by Majob, 0 for all), best score first,
     * numbered from 1; without everyone, only users who scored.
     */
    private static List<JsonObject> rank(Store store, Call c, ToIntFunction<String> score, boolean everyone) {
        int major = c.num("Majob", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : store.table("user")) {
            int points = score.applyAsInt(Store.text(user, "UserId"));
            if (!Store.text(user, "RealName").isEmpty() && (major == 0 || user.get("MajorId").getAsInt() == major)
                    && (everyone || points > 0)) {
                JsonObject row = store.person(user, c.user);
                row.addProperty("TotalScore", String.valueOf(points));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> -r.get("TotalScore").getAsInt()));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("RowIndex", i + 1);
        }
        return rows;
    }

    private static int classPoints(Store store, String userId, int classId) {
        Map<Integer, Integer> byClass = new HashMap<>();
        int inClass = 0;
        for (JsonObject row : store.table("integral")) {
            if (Store.text(row, "UserId").equals(userId)) {
                int cls = row.get("ClassId").getAsInt(), value = row.get("IntegralValue").getAsInt();
                byClass.merge(topClass(store, cls), value, Integer::sum);
                inClass += cls == classId || topClass(store, cls) == classId ? value : 0;
            }
        }
        return classId != 0 ? inClass : byClass.values().stream().mapToInt(Integer::intValue).max().orElse(0);
    }

    /** The top-level trade class (seed tradeClasses) a class belongs to. */
    private static int topClass(Store store, int classId) {
        for (JsonElement e : store.seed.getAsJsonArray("tradeClasses")) {
            JsonObject top = e.getAsJsonObject();
            for (JsonElement child : top.getAsJsonArray("PmClassList")) {
                if (child.getAsJsonObject().get("ClassId").getAsInt() == classId) {
                    return top.get("ClassId").getAsInt();
                }
            }
        }
        return classId;
    }
}
