/*
 * Part of the stand-in for the app's own server (see AppServer): the pay endpoints of
 * app.api.SubscriptionApi - SKUs (sku/list, from data/skus.json), Alipay and WeChat orders,
 * agreements, order queries, refunds and redeem codes. An order stays unpaid (status "01"), so
 * refunds are refused; every redeem code is refused.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each request parses the JSON body and looks up the caller in the shared State before dispatching
 * on path; the orders map is only touched inside synchronized(state). The order-creating paths
 * check skuId against data/skus.json, store a new order keyed by a trade number built from the
 * clock plus State.nextId(), and answer with data shaped for the payment channel. Order query
 * returns the stored order status with VIP times fixed at zero, and the refund and redeem-code
 * paths only ever refuse.
 */
final class PayEndpoints implements HttpHandler {

    private static final String KEY = "pay_aesKey";
    private final State state;

    PayEndpoints(State state) {
        this.state = state;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = AppServer.path(exchange);
        JsonObject body = AppServer.json(exchange);
        State.User user = state.user(exchange);
        switch (path) {
            case "/sku/list": {
                // sub=1 (the app's only query) asks for all SKUs with the subscription ones (those with a signMode), otherwise the others
                boolean sub = body.has("sub") && body.get("sub").getAsInt() == 1;
                JsonArray all = JsonParser.parseString(AppServer.readData("skus.json")).getAsJsonArray();
                JsonArray chosen = new JsonArray();
                for (JsonElement e : all) {
                    JsonElement mode = e.getAsJsonObject().get("signMode");
                    if (sub || mode == null || mode.isJsonNull()) chosen.add(e);
                }
                AppServer.ok(exchange, chosen.toString(), KEY);
                return;
            }
            case "/pay/alipay":
            case "/pay/wechat":
            case "/agreement/payAndSign":
            case "/agreement/sign": {
                int skuId = body.has("skuId") ? body.get("skuId").getAsInt() : 0;
                if (!skuExists(skuId)) {
                    AppServer.refuse(exchange, "400", "商品不存在");
                    return;
                }
                State.Order order = new State.Order();
                order.tradeNo = "T" + System.currentTimeMillis() + state.nextId();
                order.skuId = skuId;
                order.channel = path.contains("wechat") ? "wechat" : "alipay";
                order.userToken = user.token;
                synchronized (state) {
                    state.orders.put(order.tradeNo, order);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("tradeNo", order.tradeNo);
                if (path.equals("/pay/wechat")) {
                    data.put("partnerid", "stand-in");
                    data.put("prepayid", "prepay-" + order.tradeNo);
                    data.put("package", "Sign=WXPay");
                    data.put("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
                    data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    data.put("sign", "stand-in");
                } else {
                    data.put("body", "out_trade_no=" + order.tradeNo + "&total_amount=" + skuId);
                    if (path.startsWith("/agreement/")) data.put("externalAgreementNo", "A" + order.tradeNo);
                }
                AppServer.ok(exchange, data, KEY);
                return;
            }
            case "/agreement/status": {
                // no agreement is ever signed here: "01" processing
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("status", "01");
                AppServer.ok(exchange, data, KEY);
                return;
            }
            case "/order/query": {
                State.Order order;
                synchronized (state) {
                    order = state.orders.get(AppServer.str(body, "tradeNo"));
                }
                if (order == null) {
                    AppServer.refuse(exchange, "404", "订单不存在");
                    return;
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("skuId", order.skuId);
                data.put("orderTime", order.orderTime);
                data.put("vipEffectiveTime", 0L);
                data.put("vipRemainingTime", 0L);
                data.put("orderStatus", order.orderStatus);
                data.put("tradeNo", order.tradeNo);
                data.put("validityType", "");
                AppServer.ok(exchange, data, KEY);
                return;
            }
            case "/order/refund": {
                State.Order order;
                synchronized (state) {
                    order = state.orders.get(AppServer.str(body, "tradeNo"));
                }
                AppServer.refuse(exchange, "400", order == null ? "订单不存在" : "订单未支付，无法退款");
                return;
            }
            case "/cdkey/verify":
                AppServer.refuse(exchange, "400", "兑换码无效或已被使用");
                return;
            default:
                AppServer.notFound(exchange);
        }
    }

    private static boolean skuExists(int skuId) throws IOException {
        for (JsonElement e : JsonParser.parseString(AppServer.readData("skus.json")).getAsJsonArray()) {
            if (e.getAsJsonObject().get("skuId").getAsInt() == skuId) return true;
        }
        return false;
    }
}
