// Part of the backend stand-in (see BackendServer): one API request as the handlers see it.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Call {

    /** ErrNum that BaseObserver and OnSuccessAndFaultSub treat as "not logged in". */
    static final int UN_LOGIN = 10001;
    /** ErrNum of a refused request (wrong code, wrong password, ...); the app shows Msg. */
    static final int REFUSED = 400;

    /** A failed request: Status false with this ErrNum and Msg. */
    static final class Fail extends RuntimeException {
        final int errNum;

        Fail(int errNum, String msg) {
            super(msg);
            this.errNum = errNum;
        }

        Fail(String msg) {
            this(REFUSED, msg);
        }
    }

    /** One page of a list, with the counts for the envelope's page fields. */
    static final class Page {
        final List<?> rows;
        /** The envelope's Data: the rows, or an object that holds them (a detail with one page of its list). */
        final Object data;
        final int page, size, total;

        Page(List<?> rows, int page, int size, int total) {
            this(rows, rows, page, size, total);
        }

        Page(Object data, List<?> rows, int page, int size, int total) {
            this.data = data;
            this.rows = rows;
            this.page = page;
            this.size = size;
            this.total = total;
        }
    }

    final Store store;
    /** Query parameters (names without regard to case: the app sends page/Page, pagesize/pageSize/PageSize). */
    final Map<String, String> query;
    /** The JSON body of the endpoints that send one, else null. */
    final JsonElement body;
    /** The caller, found by the token in Authorization; null when absent or unknown. */
    final JsonObject user;

    Call(Store store, Map<String, String> query, JsonElement body, String token) {
        this.store = store;
        this.query = query;
        this.body = body;
        this.user = token == null ? null : store.userByToken(token.trim());
    }

    /** The logged-in caller, or the not-logged-in error. */
    JsonObject me() {
        if (user == null) {
            throw new Fail(UN_LOGIN, "未登录或登录已过期，请重新登录");
        }
        return user;
    }

    String str(String name) {
        String v = query.get(name);
        return v == null ? "" : v.trim();
    }

    /** A parameter the request cannot do without. */
    String need(String name, String what) {
        String v = str(name);
        if (v.isEmpty()) {
            throw new Fail("请输入" + what);
        }
        return v;
    }

    int num(String name, int otherwise) {
        try {
            return Integer.parseInt(str(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** page and pagesize of this request applied to the whole list. */
    Page page(List<?> all) {
        int size = Math.max(1, num("pagesize", 20));
        int page = Math.max(1, num("page", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        return new Page(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))), page, size, all.size());
    }
}
