/*
 * Part of the stand-in for the app's own server (see AppServer): the region / IP block check of
 * app.block.BlockApiService - getBlackList answers the block rules of data/block_list.json and
 * getLocation the caller's IP location in ipplus360's form, the address from data/location.txt or
 * the setting appserver.location (e.g. "广东省深圳市南山区", which the rules block). Plain JSON.
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

final class BlockEndpoints implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        switch (AppServer.path(exchange)) {
            case "/getBlackList":
                AppServer.send(exchange, 200, AppServer.readData("block_list.json"));
                return;
            case "/getLocation": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("code", 200);
                data.put("data", System.getProperty("appserver.location", AppServer.readData("location.txt").trim()));
                data.put("msg", "success");
                data.put("success", true);
                AppServer.send(exchange, 200, AppServer.GSON.toJson(data));
                return;
            }
            default:
                AppServer.notFound(exchange);
        }
    }
}
