// Stand-in for the game's score server, which is not part of this project: a small HTTP server on
// this machine that answers the game's four requests from an in-memory table of codes and scores.
// Start it alone with: java -cp target/classes scoreserver.ScoreServer [port]
package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ScoreServer {
    public final Map<String, Integer> scores = new LinkedHashMap<>();
    private final Random random = new Random();
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        new ScoreServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8187);
    }

    public ScoreServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        // the User-Agent is "<app>/<request>/<code>[/<pending score>]"
        String[] agent = String.valueOf(exchange.getRequestHeaders().getFirst("User-Agent")).split("/");
        String reply;
        synchronized (scores) {
            if (query == null) {
                String code;
                do {
                    code = Integer.toHexString(0x10000000 + random.nextInt(0x70000000));
                } while (scores.containsKey(code));
                scores.put(code, 0);
                reply = "code=" + code;
            } else if (query.equals("op=getlist")) {
                List<Map.Entry<String, Integer>> list = new ArrayList<>(scores.entrySet());
                list.sort((a, b) -> b.getValue() - a.getValue());
                StringBuilder rows = new StringBuilder();
                for (int i = 0; i < Math.min(10, list.size()); i++) {
                    rows.append("<tr><td>").append(i + 1).append("</td><td>").append(list.get(i).getKey().toUpperCase())
                            .append("</td><td>").append(list.get(i).getValue()).append("</td></tr>");
                }
                reply = rows.toString();
            } else if (agent.length > 2 && (query.equals("op=getdata") || query.startsWith("op=updatescore&"))) {
                String code = agent[2];
                int score = scores.getOrDefault(code, 0);
                if (query.startsWith("op=updatescore&") && agent.length > 3) {
                    score += Integer.parseInt(agent[3]);
                }
                scores.put(code, score);
                int ranking = 1, best = 0;
                for (int other : scores.values()) {
                    ranking += other > score ? 1 : 0;
                    best = Math.max(best, other);
                }
                reply = "score=" + score + ",ranking=" + ranking + ",best=" + best + ",players=" + scores.size();
            } else {
                reply = null;
            }
        }
        if (reply == null) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
