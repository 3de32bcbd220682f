// Part of the backend stand-in (see BackendServer): /App/Trade/... (point classes, claims, the points bill, gold).
package server;

final class TradeApi {

    private TradeApi() {
    }

    static void register(BackendServer server, Store store) {
        // the operator's two-level trade classes (seed tradeClasses), each top class with its PmClassList
        server.get("/App/Trade/GetClassList", c -> store.seed.get("tradeClasses"));
    }
}
