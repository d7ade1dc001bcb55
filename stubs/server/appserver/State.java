/*
 * Part of the stand-in for the app's own server (see AppServer): the in-memory accounts, orders,
 * SMS codes and feedback of one run.
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class State {

    static final class User {
        String uuid = UUID.randomUUID().toString();
        String token = UUID.randomUUID().toString().replace("-", "");
        String platform = "device";
        String platformUserId;
        String nickName = "游客";
        String phone;
        // VIP is never granted here: orders stay unpaid and redeem codes are refused.
        final boolean isVip = false;
    }

    static final class Order {
        String tradeNo;
        int skuId;
        String channel;
        long orderTime = System.currentTimeMillis();
        String userToken;
        // "01" processing: no payment ever reaches this stand-in, so an order stays unpaid.
        final String orderStatus = "01";
    }

    static final class Feedback {
        long id;
        String token;
        String uuid;
        long typeId;
        String typeText;
        String content;
        String email;
        String contact;
        String orderNumber;
        String time;
        final List<String> pictures = new ArrayList<>();
        final List<Map<String, Object>> replies = new ArrayList<>();
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    final Map<String, Long> smsSentAt = new LinkedHashMap<>();
    final List<Feedback> feedback = new ArrayList<>();
    final List<byte[]> uploads = new ArrayList<>();
    private long nextId = 1;

    synchronized long nextId() {
        return nextId++;
    }

    /** The account of the request's token header; a request without a known token gets a new guest account. */
    synchronized User user(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("token");
        if (token == null) {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) token = auth.substring(7);
        }
        User user = token == null ? null : users.get(token);
        // a WeChat login's stored token is its openid (the PayBack login's wxOpenid)
        for (User u : users.values()) if (user == null && token != null && token.equals(u.platformUserId)) user = u;
        if (user == null) {
            user = new User();
            users.put(user.token, user);
        }
        return user;
    }

    static Map<String, Object> loginInfo(User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("isVip", user.isVip);
        info.put("nickName", user.nickName);
        info.put("platform", user.platform);
        info.put("platformUserId", user.platformUserId);
        info.put("token", user.token);
        info.put("uuid", user.uuid);
        info.put("skuId", 0);
        info.put("vipEffectiveTime", 0L);
        info.put("vipRemainingTime", 0L);
        info.put("vipExpireTime", 0L);
        return info;
    }
}
