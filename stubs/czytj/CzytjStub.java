/*
 * Stand-in for the czytj platform's endpoints, an outside server: takes the POSTs of DataListener
 * at any path, prints each record and answers {"rc":0} when the body is a JSON array whose every
 * record has a guid and a gpsTime, else a non-zero rc with an err.
 */
package czytj;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BiConsumer;

public class CzytjStub {

    /** Listens on the port (0: a free one) and hands each record with its path to received. */
    public static HttpServer start(int port, BiConsumer<String, JSONObject> received) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            JSONObject reply = new JSONObject().fluentPut("rc", 0);
            try {
                JSONArray records = JSON.parseArray(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                for (int i = 0; i < records.size(); i++) {
                    JSONObject record = records.getJSONObject(i);
                    received.accept(exchange.getRequestURI().getPath(), record);
                    for (String key : new String[] {"guid", "gpsTime"}) {
                        if (record.get(key) == null) {
                            reply.fluentPut("rc", 1).put("err", "record " + i + " has no " + key);
                        }
                    }
                }
            } catch (RuntimeException e) {
                reply.fluentPut("rc", 2).put("err", "body is not a JSON array of records: " + e);
            }
            byte[] body = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), (path, record) -> System.out.println(path + " " + record));
    }
}
