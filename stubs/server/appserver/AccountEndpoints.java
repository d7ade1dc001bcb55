/*
 * Part of the stand-in for the app's own server (see AppServer): accounts - user/info (a device
 * gets a guest account on its first call; VIP is never granted), the phone binding of api.PhoneApi
 * (user/phone/query, user/phone/sms, user/phone/bind: a code is sent once a minute and a wrong code
 * is refused) and the PayBack logins and user (auth/test/login, auth/wechat/login, user/me, plain JSON).
 */
package appserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

final class AccountEndpoints implements HttpHandler {

    private static final String KEY = "pay_aesKey";
    private static final long SMS_INTERVAL_MS = 60_000;
    private final State state;
    private final Random random = new Random();

    AccountEndpoints(State state) {
        this.state = state;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = AppServer.path(exchange);
        JsonObject body = "GET".equals(exchange.getRequestMethod()) ? new JsonObject() : AppServer.json(exchange);
        switch (path) {
            case "/user/info":
                AppServer.ok(exchange, State.loginInfo(state.user(exchange)), KEY);
                return;
            case "/user/phone/query": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("phone", state.user(exchange).phone);
                AppServer.ok(exchange, data, KEY);
                return;
            }
            case "/user/phone/sms": {
                String phone = AppServer.str(body, "phone");
                if (phone == null || !phone.matches("1\\d{10}")) {
                    AppServer.refuse(exchange, "400", "手机号格式不正确");
                    return;
                }
                synchronized (state) {
                    Long sent = state.smsSentAt.get(phone);
                    if (sent != null && System.currentTimeMillis() - sent < SMS_INTERVAL_MS) {
                        AppServer.refuse(exchange, "904", "验证码发送过于频繁，请稍后再试");
                        return;
                    }
                    String code = System.getProperty("appserver.smsCode", String.format("%06d", random.nextInt(1_000_000)));
                    state.smsCodes.put(phone, code);
                    state.smsSentAt.put(phone, System.currentTimeMillis());
                    // stands in for the SMS itself
                    System.out.println("[server stand-in] SMS to " + phone + ": 验证码 " + code);
                }
                AppServer.ok(exchange, null, KEY);
                return;
            }
            case "/user/phone/bind": {
                String phone = AppServer.str(body, "phone");
                String code = AppServer.str(body, "verificationCode");
                State.User user = state.user(exchange);
                synchronized (state) {
                    String expected = phone == null ? null : state.smsCodes.get(phone);
                    if (expected == null || !expected.equals(code)) {
                        AppServer.refuse(exchange, "400", "验证码错误");
                        return;
                    }
                    state.smsCodes.remove(phone);
                    user.phone = phone;
                }
                Map<String, Object> data = State.loginInfo(user);
                data.put("phone", phone);
                data.put("clientUuid", user.uuid);
                data.put("lang", "zh_CN");
                data.put("packageName", "com.ju.wuba.video.browser");
                data.put("portrait", "");
                AppServer.ok(exchange, data, KEY);
                return;
            }
            case "/auth/test/login":
            case "/auth/wechat/login": {
                State.User user;
                synchronized (state) {
                    String who = path.contains("wechat") ? "wx-" + AppServer.str(body, "code") : AppServer.str(body, "userId");
                    user = state.users.values().stream().filter(u -> who.equals(u.platformUserId)).findFirst().orElse(null);
                    if (user == null) {
                        user = new State.User();
                        user.platformUserId = who;
                        user.platform = path.contains("wechat") ? "wechat" : "test";
                        String nickname = AppServer.str(body, "nickname");
                        user.nickName = nickname != null ? nickname : "微信用户";
                        state.users.put(user.token, user);
                    }
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("accessToken", user.token);
                data.put("user", payBackUser(user));
                AppServer.send(exchange, 200, AppServer.GSON.toJson(data));
                return;
            }
            case "/user/me":
                AppServer.send(exchange, 200, AppServer.GSON.toJson(payBackUser(state.user(exchange))));
                return;
            default:
                AppServer.notFound(exchange);
        }
    }

    static Map<String, Object> payBackUser(State.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", (long) Math.abs(user.uuid.hashCode()));
        data.put("nickname", user.nickName);
        data.put("avatarUrl", "");
        data.put("isVip", user.isVip);
        data.put("vipExpireTime", null);
        data.put("wxOpenid", user.platformUserId);
        return data;
    }
}
