// Part of the backend stand-in (see BackendServer): /App/UserCheckIn/... (the daily check-in and its gold).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.time.LocalDate;

final class CheckInApi {

    /** Gold for a check-in: the app's success dialog shows this amount. */
    private static final int GOLD = 10;

    private CheckInApi() {
    }

    static void register(BackendServer server, Store store) {
        // today's state, the gold balance, the streak and the checked-in days from begin to end (yyyy-MM-dd)
        server.get("/App/UserCheckIn/Index", c -> {
            String me = Store.text(c.me(), "UserId");
            String begin = c.str("begin"), end = c.str("end");
            JsonObject index = new JsonObject();
            JsonArray dates = new JsonArray();
            for (JsonObject row : store.table("checkin")) {
                String date = Store.text(row, "Date");
                if (Store.text(row, "UserId").equals(me) && date.compareTo(begin) >= 0
                        && (end.isEmpty() || date.compareTo(end) <= 0)) {
                    dates.add(date);
                }
            }
            index.addProperty("IsCheckIn", checkedIn(store, me));
            index.addProperty("GoldTotalScore", new DecimalFormat("0.##").format(store.gold(me)));
            index.addProperty("CheckInDay", store.checkInDays(me));
            index.add("Dates", dates);
            return index;
        });
        // once a day
        server.post("/App/UserCheckIn/CheckIn", c -> {
            String me = Store.text(c.me(), "UserId");
            if (checkedIn(store, me)) {
                throw new Call.Fail("今天已经签到过了");
            }
            JsonObject row = new JsonObject();
            row.addProperty("UserId", me);
            row.addProperty("Date", LocalDate.now().toString());
            store.insert("checkin", row);
            store.addGold(me, GOLD, 1, "签到", "每日签到", "");
            return "";
        });
    }

    private static boolean checkedIn(Store store, String userId) {
        String today = LocalDate.now().toString();
        return store.count("checkin", r -> Store.text(r, "UserId").equals(userId) && Store.text(r, "Date").equals(today)) > 0;
    }
}
