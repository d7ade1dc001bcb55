/*
 * Part of the stand-in for the app's own server (see AppServer): the feedback calls of
 * feedback.network.FeedbackApi (add, type list from data/feedback_types.json, reply check, history,
 * detail, message send, file upload) and the PayBack feedback (POST feedback, plain JSON). Feedback
 * is stored in memory and listed back; answers are encrypted with the feedback key, except the
 * upload's list of file URLs, which the app reads as plain JSON. Uploaded files are served back
 * under feedback/file/<n>.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FeedbackEndpoints implements HttpHandler {

    private static final String KEY = "feedback_aes_key";
    private final State state;

    FeedbackEndpoints(State state) {
        this.state = state;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = AppServer.path(exchange);
        if (path.startsWith("/feedback/file/")) {
            serveFile(exchange, Integer.parseInt(path.substring("/feedback/file/".length())));
            return;
        }
        if (path.equals("/feedback/upload")) {
            upload(exchange);
            return;
        }
        JsonObject body = AppServer.json(exchange);
        String token = exchange.getRequestHeaders().getFirst("token");
        State.User user = state.user(exchange);
        switch (path) {
            case "/feedback":
            case "/feedback/add": {
                State.Feedback f = new State.Feedback();
                f.id = state.nextId();
                f.token = token;
                f.uuid = user.uuid;
                f.typeId = body.has("feedBackType") ? body.get("feedBackType").getAsLong() : 0;
                f.typeText = AppServer.str(body, "feedBackTypeText");
                f.content = path.equals("/feedback") ? AppServer.str(body, "content") : AppServer.str(body, "feedBackContent");
                f.email = AppServer.str(body, "email");
                f.contact = path.equals("/feedback") ? AppServer.str(body, "contact") : AppServer.str(body, "contactWay");
                f.orderNumber = AppServer.str(body, "orderExt");
                f.time = now();
                if (body.has("pictures")) body.getAsJsonArray("pictures").forEach(u -> f.pictures.add(u.getAsString()));
                synchronized (state) {
                    state.feedback.add(f);
                }
                if (path.equals("/feedback")) {
                    AppServer.send(exchange, 200, "{\"id\":" + f.id + "}");
                } else {
                    AppServer.ok(exchange, "{\"id\":" + f.id + "}", KEY);
                }
                return;
            }
            case "/feedback/type/list":
                AppServer.ok(exchange, JsonParser.parseString(AppServer.readData("feedback_types.json")).toString(), KEY);
                return;
            case "/feedback/reply/check": {
                // 1 when one of the user's entries has a reply the user has not read; no one replies here
                int unread = 0;
                for (State.Feedback f : mine(body, token)) {
                    for (Map<String, Object> r : f.replies) if (Integer.valueOf(1).equals(r.get("replyType"))) unread = 1;
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("checkResult", unread);
                AppServer.ok(exchange, data, KEY);
                return;
            }
            case "/feedback/history": {
                List<Map<String, Object>> list = new ArrayList<>();
                List<State.Feedback> mine = mine(body, token);
                for (int i = mine.size() - 1; i >= 0; i--) {
                    State.Feedback f = mine.get(i);
                    Map<String, Object> h = new LinkedHashMap<>();
                    h.put("feedbackStatus", 0);
                    h.put("feedbackType", f.typeText == null ? "" : f.typeText);
                    h.put("messageStatus", 0);
                    h.put("id", f.id);
                    h.put("time", millis(f.time)); // the history reads it as epoch milliseconds
                    list.add(h);
                }
                AppServer.ok(exchange, list, KEY);
                return;
            }
            case "/feedback/detail": {
                State.Feedback f = find(body.has("applyId") ? body.get("applyId").getAsLong() : -1);
                if (f == null) {
                    AppServer.refuse(exchange, "404", "反馈不存在");
                    return;
                }
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("brand", "");
                d.put("contact", f.contact == null ? "" : f.contact);
                d.put("createTime", f.time);
                d.put("updateTime", f.time);
                d.put("email", f.email == null ? "" : f.email);
                d.put("feedbackDescription", f.content == null ? "" : f.content);
                d.put("feedbackPictures", f.pictures);
                d.put("feedbackStatus", 0);
                d.put("feedbackType", f.typeText == null ? "" : f.typeText);
                d.put("feedbackTypeId", f.typeId);
                d.put("id", f.id);
                d.put("orderNumber", f.orderNumber == null ? "" : f.orderNumber);
                d.put("packageName", "com.ju.wuba.video.browser");
                d.put("replyList", f.replies);
                d.put("status", 0);
                d.put("systemVersion", "");
                d.put("time", f.time);
                d.put("uid", "");
                d.put("uuid", f.uuid);
                d.put("version", "1.0");
                AppServer.ok(exchange, d, KEY);
                return;
            }
            case "/feedback/message/send": {
                State.Feedback f = find(body.has("id") ? body.get("id").getAsLong() : -1);
                if (f == null) {
                    AppServer.refuse(exchange, "404", "反馈不存在");
                    return;
                }
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("replyType", 0); // 0: the user's own message
                reply.put("message", AppServer.str(body, "message"));
                reply.put("messageType", body.has("messageType") ? body.get("messageType").getAsInt() : 0);
                reply.put("createTime", String.valueOf(System.currentTimeMillis())); // the chat reads it as milliseconds
                // support answers each message: a text (replyType 1) and the notice card (2) offering the refund
                Map<String, Object> answer = new LinkedHashMap<>(reply);
                answer.put("replyType", 1);
                answer.put("messageType", 0);
                answer.put("message", "您好，已收到您的消息，如需退款请点击下方按钮");
                Map<String, Object> notice = new LinkedHashMap<>(answer);
                notice.put("replyType", 2);
                synchronized (state) {
                    f.replies.add(reply);
                    f.replies.add(answer);
                    f.replies.add(notice);
                }
                AppServer.ok(exchange, null, KEY);
                return;
            }
            default:
                AppServer.notFound(exchange);
        }
    }

    private List<State.Feedback> mine(JsonObject body, String token) {
        String uuid = AppServer.str(body, "uuid");
        List<State.Feedback> list = new ArrayList<>();
        synchronized (state) {
            for (State.Feedback f : state.feedback) {
                if ((token != null && token.equals(f.token)) || (uuid != null && uuid.equals(f.uuid))
                        || (blank(token) && blank(uuid) && blank(f.token))) list.add(f); // the app's sender without a login: token "" and uuid ""
            }
        }
        return list;
    }

    private static boolean blank(String s) {
        return s == null || s.isEmpty();
    }

    private State.Feedback find(long id) {
        synchronized (state) {
            for (State.Feedback f : state.feedback) if (f.id == id) return f;
        }
        return null;
    }

    /** Stores each part of the multipart body and answers the list of their URLs, in the order sent. */
    private void upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        byte[] body = AppServer.body(exchange);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        JsonArray urls = new JsonArray();
        int at = text.indexOf(boundary);
        while (at >= 0) {
            int headersEnd = text.indexOf("\r\n\r\n", at);
            int next = text.indexOf("\r\n" + boundary, at + boundary.length());
            if (headersEnd < 0 || next < 0) break;
            byte[] part = text.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            int n;
            synchronized (state) {
                state.uploads.add(part);
                n = state.uploads.size() - 1;
            }
            String base = System.getProperty(AppServer.URL_PROPERTY, "http://127.0.0.1:" + exchange.getLocalAddress().getPort() + "/");
            urls.add(base + "feedback/file/" + n);
            at = next + 2;
        }
        AppServer.result(exchange, "200", urls.toString(), null, "success");
    }

    private void serveFile(HttpExchange exchange, int n) throws IOException {
        byte[] bytes;
        synchronized (state) {
            bytes = n < state.uploads.size() ? state.uploads.get(n) : null;
        }
        if (bytes == null) {
            AppServer.notFound(exchange);
            return;
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String millis(String time) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime());
        } catch (java.text.ParseException e) {
            return "0";
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
