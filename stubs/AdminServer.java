/*
 * Stand-in for the game's admin and BI server (a game's server, not rebuilt). JDK only, outside the app's sources:
 *   java stubs/AdminServer.java 8700 [adSign status]
 * POST /getGameConfig answers {"data":{"adSign":A,"status":S}} with A and S from the command line (0 when left out);
 * POST /bi/event prints the body it got on one line and answers {"code":0}; anything else answers 404.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class AdminServer {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        String adSign = args.length > 1 ? args[1] : "0";
        String status = args.length > 2 ? args[2] : "0";
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            boolean post = "POST".equals(exchange.getRequestMethod());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (post && path.equals("/getGameConfig")) {
                answer(exchange, 200, "{\"data\":{\"adSign\":" + adSign + ",\"status\":" + status + "}}");
            } else if (post && path.equals("/bi/event")) {
                System.out.println("event " + body.replace('\n', ' '));
                answer(exchange, 200, "{\"code\":0}");
            } else {
                answer(exchange, 404, "{\"code\":404}");
            }
        });
        server.start();
        System.out.println("admin server on http://localhost:" + port + "/");
    }

    private static void answer(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
