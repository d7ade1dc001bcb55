/*
 * Part of the stand-in for the app's own server (see AppServer): the PayBack subscription calls of
 * app.subscription.SubscriptionApi / billing.debug.DebugSubscriptionApi (products from
 * data/skus.json, orders created "pending" and left so (with an Alipay order string to pay), the user's orders) and the buy-user config
 * of BuyUserConfigApi (config/buy-user). Plain JSON, the bearer token of auth/... logins.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SubscriptionEndpoints implements HttpHandler {

    private final State state;

    SubscriptionEndpoints(State state) {
        this.state = state;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = AppServer.path(exchange);
        boolean get = "GET".equals(exchange.getRequestMethod());
        if (path.equals("/config/buy-user")) {
            // -Dappserver.buyUser=true makes this device a buy user (off by default)
            AppServer.send(exchange, 200, "{\"showBuyUser\":" + Boolean.getBoolean("appserver.buyUser") + ",\"updatedAt\":null}");
            return;
        }
        if (path.equals("/products")) {
            AppServer.send(exchange, 200, AppServer.GSON.toJson(products()));
            return;
        }
        State.User user = state.user(exchange);
        if (path.equals("/orders") && !get) {
            String productId = AppServer.str(AppServer.json(exchange), "productId");
            Map<String, Object> product = products().stream().filter(p -> p.get("id").equals(productId)).findFirst().orElse(null);
            if (product == null) {
                AppServer.send(exchange, 400, "{\"message\":\"product not found\"}");
                return;
            }
            State.Order order = new State.Order();
            order.tradeNo = "P" + System.currentTimeMillis() + state.nextId();
            order.skuId = Integer.parseInt(productId);
            order.channel = "payback";
            order.userToken = user.token;
            synchronized (state) {
                state.orders.put(order.tradeNo, order);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderNo", order.tradeNo);
            data.put("amount", new BigDecimal((String) product.get("price")));
            // the Alipay order string the app hands to the Alipay SDK (whose stand-in answers unpaid)
            data.put("payParams", "out_trade_no=" + order.tradeNo + "&total_amount=" + product.get("price"));
            AppServer.send(exchange, 200, AppServer.GSON.toJson(data));
            return;
        }
        if (path.equals("/orders")) {
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (state) {
                for (State.Order o : state.orders.values()) if (user.token.equals(o.userToken)) list.add(status(o));
            }
            AppServer.send(exchange, 200, AppServer.GSON.toJson(list));
            return;
        }
        if (path.startsWith("/orders/")) {
            State.Order order;
            synchronized (state) {
                order = state.orders.get(path.substring("/orders/".length()));
            }
            if (order == null || !user.token.equals(order.userToken)) {
                AppServer.send(exchange, 404, "{\"message\":\"order not found\"}");
                return;
            }
            AppServer.send(exchange, 200, AppServer.GSON.toJson(status(order)));
            return;
        }
        AppServer.notFound(exchange);
    }

    private Map<String, Object> status(State.Order o) throws IOException {
        Map<String, Object> product = products().stream().filter(p -> p.get("id").equals(String.valueOf(o.skuId))).findFirst().orElse(null);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderNo", o.tradeNo);
        data.put("productId", String.valueOf(o.skuId));
        data.put("productName", product == null ? "" : product.get("name"));
        data.put("amount", product == null ? null : new BigDecimal((String) product.get("price")));
        data.put("status", "pending"); // never paid here
        data.put("createdAt", String.valueOf(o.orderTime));
        data.put("paidAt", null);
        data.put("payChannel", null);
        data.put("tradeNo", null);
        return data;
    }

    /** The SKUs of data/skus.json as PayBack products (price in yuan, days of VIP: 0 for ever, as the app reads it). */
    private static List<Map<String, Object>> products() throws IOException {
        JsonArray all = JsonParser.parseString(AppServer.readData("skus.json")).getAsJsonArray();
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : all) {
            JsonObject sku = e.getAsJsonObject();
            String type = sku.get("validityType").getAsString();
            int days = type.equals("forever") ? 0 : type.equals("year") ? 365 : type.equals("month") ? 30 : 7;
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", sku.get("skuId").getAsString());
            p.put("name", type.equals("forever") ? "永久会员" : type.equals("year") ? "年度会员" : type.equals("month") ? "月度会员" : "周会员");
            p.put("price", new BigDecimal(sku.get("amount").getAsInt()).movePointLeft(2).toPlainString());
            p.put("vipDays", days);
            p.put("sort", sku.get("sort").getAsInt());
            p.put("isShow", sku.get("display").getAsInt() == 1);
            list.add(p);
        }
        return list;
    }
}
