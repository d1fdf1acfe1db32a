// Stand-in for the recommended-apps server at Constants.SERVER_ADDRESS, which cannot be reached
// here: a small working server on this machine. It serves the apps listed in data/recommended.txt
// (app link, description, image file; tab-separated) to the asking app, leaving that app out, and
// counts shows per app and clicks per app and recommended app.
// Start: java stubs/server/recommended/RecommendedServer.java [port] [data folder]
package recommended;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RecommendedServer {
    private static final String ROOT = "/recommended/";

    private final HttpServer server;
    private final Path data;
    private final Map<String, Integer> shows = new ConcurrentHashMap<>();
    private final Map<String, Integer> clicks = new ConcurrentHashMap<>();

    public RecommendedServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(ROOT, this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int shows(String app) {
        return shows.getOrDefault(app, 0);
    }

    public int clicks(String app, String recommendedApp) {
        return clicks.getOrDefault(app + " " + recommendedApp, 0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(ROOT.length());
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String app = query.get("appLinkAndroid");
        String recommendedApp = query.get("appLinkRecommended");
        if (path.isEmpty() && app != null) {
            answer(exchange, 200, "application/json", list(app));
        } else if (path.equals("countShow/") && app != null) {
            answer(exchange, 200, "text/plain", count(shows, app));
        } else if (path.equals("countClick/") && app != null && recommendedApp != null) {
            answer(exchange, 200, "text/plain", count(clicks, app + " " + recommendedApp));
        } else if (path.startsWith("image/") && Files.isRegularFile(image(path))) {
            answer(exchange, 200, "image/png", Files.readAllBytes(image(path)));
        } else {
            answer(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private Path image(String path) {
        return data.resolve(Paths.get(path).getFileName());
    }

    private byte[] list(String app) throws IOException {
        StringBuilder json = new StringBuilder("[");
        for (String line : Files.readAllLines(data.resolve("recommended.txt"), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (fields.length < 3 || fields[0].equals(app)) {
                continue;
            }
            if (json.length() > 1) {
                json.append(',');
            }
            json.append("{\"appLink\":").append(quote(fields[0]))
                    .append(",\"description\":").append(quote(fields[1]))
                    .append(",\"image\":").append(quote(fields[2])).append('}');
        }
        return json.append(']').toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] count(Map<String, Integer> counts, String key) {
        return String.valueOf(counts.merge(key, 1, Integer::sum)).getBytes(StandardCharsets.UTF_8);
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        new RecommendedServer(port, data).start();
        System.out.println("Recommended-apps server at http://127.0.0.1:" + port + ROOT);
    }
}
