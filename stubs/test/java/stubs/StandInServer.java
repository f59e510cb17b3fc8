// Stand-in for the web sites the app calls: a loopback server answering from /stubs/standin.json.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in server on 127.0.0.1: routes by Host header + path to the answers in /stubs/standin.json
 * and serves /stubs/image.png for any .png/.jpg/.jpeg path. {@link #client()} sends every request here.
 */
public class StandInServer {

    private final HttpServer server;
    private final JsonObject routes;
    private final byte[] image;

    private StandInServer() throws IOException {
        routes = JsonParser.parseReader(new InputStreamReader(
                StandInServer.class.getResourceAsStream("/stubs/standin.json"), StandardCharsets.UTF_8))
                .getAsJsonObject();
        image = StandInServer.class.getResourceAsStream("/stubs/image.png").readAllBytes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    public static StandInServer start() {
        try {
            return new StandInServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A new client that sends every request to this server, keeping the original host in "Host". */
    public OkHttpClient client() {
        final int port = server.getAddress().getPort();
        return new OkHttpClient.Builder().proxy(Proxy.NO_PROXY).addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl url = request.url();
                String host = url.port() == HttpUrl.defaultPort(url.scheme())
                        ? url.host() : url.host() + ":" + url.port();
                HttpUrl local = url.newBuilder().scheme("http").host("127.0.0.1").port(port).build();
                return chain.proceed(request.newBuilder().url(local).header("Host", host).build());
            }
        }).build();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String type = "image/png";
        byte[] out = image;
        int status = 200;
        if (!path.matches(".*\\.(png|jpe?g)")) {
            JsonElement answer = find(exchange, exchange.getRequestHeaders().getFirst("Host") + path);
            boolean text = answer != null && answer.isJsonPrimitive() && answer.getAsJsonPrimitive().isString();
            type = (text ? "text/plain" : "application/json") + "; charset=utf-8";
            status = answer == null ? 404 : 200;
            out = answer == null ? new byte[0]
                    : (text ? answer.getAsString() : answer.toString()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    /** The answer for a request to hostPath, or null for an unknown route. */
    private JsonElement find(HttpExchange exchange, String hostPath) throws IOException {
        for (Map.Entry<String, JsonElement> route : routes.entrySet()) {
            JsonObject site = route.getValue().getAsJsonObject();
            String[] parts = route.getKey().split("\\{id\\}", -1);
            String id = null;
            if (parts.length == 2) {
                Matcher m = Pattern.compile(Pattern.quote(parts[0]) + "([^/]+)" + Pattern.quote(parts[1]))
                        .matcher(hostPath);
                if (!m.matches()) {
                    continue;
                }
                id = m.group(1);
            } else if (parts[0].equals(hostPath)) {
                // The id is in the query string, a form body or a JSON body.
                String name = site.get("id").getAsString();
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                id = param(exchange.getRequestURI().getRawQuery(), name);
                if (id == null && body.startsWith("{")) {
                    JsonElement field = JsonParser.parseString(body).getAsJsonObject().get(name);
                    id = field == null ? null : field.getAsString();
                } else if (id == null) {
                    id = param(body, name);
                }
            } else {
                continue;
            }
            JsonElement answer = id == null ? null : site.get(id);
            return answer == null ? site.get("missing") : answer;
        }
        return null;
    }

    /** The URL-decoded value of name in an application/x-www-form-urlencoded string, or null. */
    private static String param(String encoded, String name) {
        if (encoded == null) {
            return null;
        }
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
