// Stand-in for the app's backend (which cannot be had): a small HTTP server answering every call
// com.raldador.youzi.http.HttpMethods makes, from the seed data in stubs/server/seed.json, with the
// state kept in memory (see Backend).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Wire format: instance n of HttpMethods posts a form to /api{n}/{method}; the answer is
 * {"code":0,"msg":"","data":…}, or code 1 with the reason in msg. GET /api3/download/{name}
 * serves a seed download, GET /game/… the page at a game's url. Start with: java … server.Main [port] (default 8866); tests call
 * start(0) and stop(). The seed is read from the system property youzi.seed, else
 * user.dir + "/stubs/server/seed.json".
 */
public class Main {
    private static final Gson gson = new Gson();
    private static HttpServer httpServer;
    private static Backend backend;

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8866);
        System.out.println("server listening on http://127.0.0.1:" + port + "/");
    }

    /** Starts on port (0 = a free one) with fresh state and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        String seedPath = System.getProperty("youzi.seed", System.getProperty("user.dir") + "/stubs/server/seed.json");
        JsonObject seed = gson.fromJson(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8), JsonObject.class);
        backend = new Backend(seed);
        httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        httpServer.createContext("/", Main::handle);
        httpServer.start();
        return httpServer.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (httpServer != null) {
            httpServer.stop(0);
            httpServer = null;
        }
    }

    public static Backend getBackend() {
        return backend;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String[] path = exchange.getRequestURI().getPath().split("/");
            if (path.length == 4 && path[1].equals("api3") && path[2].equals("download")) {
                byte[] file = backend.download(path[3]);
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                return;
            }
            if (path.length > 1 && path[1].equals("game")) {
                byte[] page = backend.gamePage(exchange.getRequestURI().getPath().substring(1));
                send(exchange, page == null ? 404 : 200, page == null ? new byte[0] : page, "text/html; charset=utf-8");
                return;
            }
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            JsonObject result = new JsonObject();
            if (path.length != 3 || !path[1].startsWith("api")) {
                send(exchange, 404, new byte[0], "text/plain");
                return;
            }
            try {
                JsonElement data;
                synchronized (backend) {
                    data = backend.call(path[2], params);
                }
                result.addProperty("code", 0);
                result.addProperty("msg", "");
                result.add("data", data == null ? JsonNull.INSTANCE : data);
            } catch (Backend.Fail fail) {
                result.addProperty("code", 1);
                result.addProperty("msg", fail.getMessage());
                result.add("data", JsonNull.INSTANCE);
            }
            send(exchange, 200, gson.toJson(result).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
