// Stand-in for the cloud provider's REST API v2, for running and testing the app here; not the real service.
package stubapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP side of the stand-in: binds 127.0.0.1, checks the bearer token, parses path, query and
 * JSON body, hands the request to {@link StubApi} and writes its reply. All endpoints live under
 * /v2/.
 *
 * <p>Start alone with {@code java -cp <classes>:<gson.jar> stubapi.StubApiServer seed.json 8089},
 * or in-process with {@link #start(Path, int)} (port 0 picks a free port).
 */
public final class StubApiServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final StubApi api;

    private StubApiServer(Path seed, int port) throws IOException {
        JsonObject state = JsonParser.parseString(Files.readString(seed)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        api = new StubApi(state, "http://127.0.0.1:" + http.getAddress().getPort() + "/v2/");
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    /** Loads the seed file and starts serving on 127.0.0.1:port (0 = any free port). */
    public static StubApiServer start(Path seed, int port) throws IOException {
        StubApiServer server = new StubApiServer(seed, port);
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** Base URL the app's API client should use, e.g. "http://127.0.0.1:8089/v2/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/v2/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java stubapi.StubApiServer <seed.json> <port>");
            System.exit(2);
        }
        StubApiServer server = start(Path.of(args[0]), Integer.parseInt(args[1]));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stand-in API listening at " + server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        int status;
        JsonElement body;
        try {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (!("Bearer " + api.token()).equals(auth)) {
                throw new StubApi.ApiError(401, "unauthorized", "Unable to authenticate you");
            }
            String path = ex.getRequestURI().getRawPath();
            if (!path.startsWith("/v2/")) throw StubApi.notFound();
            List<String> segments = new ArrayList<>();
            for (String s : path.substring(4).split("/")) {
                if (!s.isEmpty()) segments.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject in = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            StubApi.Reply reply;
            synchronized (api) {
                reply = api.route(ex.getRequestMethod(), segments, query(ex.getRequestURI().getRawQuery()), in);
            }
            status = reply.status();
            body = reply.body();
        } catch (StubApi.ApiError e) {
            status = e.status;
            body = error(e.id, e.getMessage());
        } catch (JsonParseException e) {
            status = 400;
            body = error("bad_request", "The request body is not valid JSON.");
        } catch (IllegalStateException | UnsupportedOperationException | NumberFormatException | ClassCastException e) {
            status = 400;
            body = error("bad_request", "The request could not be read: " + e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = error("server_error", "Stand-in failure: " + e);
        }
        if (body == null) {
            ex.sendResponseHeaders(status, -1);
        } else {
            byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private static JsonObject error(String id, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("message", message);
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) q.put(decode(pair), "");
            else q.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
