/*
 * Stand-in for the app's config server (the maker's server, not reachable here). It answers
 * POST or GET /api/config.php: the form field packagename picks that package's entries in
 * config.json, answered as {"success":1,"data":[...]}; an unknown package gets
 * {"success":0,"data":[]}. Run alone with: java stubs/server/ConfigServer.java PORT
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ConfigServer {

    public static HttpServer start(int port) throws IOException {
        return start(port, Paths.get("stubs/server/config.json"));
    }

    /** Serves the entries in configFile on 127.0.0.1:port (0 picks a free port). */
    public static HttpServer start(int port, final Path configFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/config.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String form = "POST".equals(exchange.getRequestMethod())
                        ? new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)
                        : exchange.getRequestURI().getRawQuery();
                String config = new String(Files.readAllBytes(configFile), StandardCharsets.UTF_8);
                String data = entriesOf(config, formField(form, "packagename"));
                String body = "{\"success\":" + (data == null ? "0,\"data\":[]}" : "1,\"data\":" + data + "}");
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        server.start();
        return server;
    }

    static String formField(String form, String name) throws IOException {
        if (form == null) return null;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    /** The JSON array under "packageName" at the top level of config, or null if it has none. */
    static String entriesOf(String config, String packageName) {
        if (packageName == null) return null;
        int start = config.indexOf("\"" + packageName + "\"");
        start = start < 0 ? -1 : config.indexOf('[', start);
        if (start < 0) return null;
        int depth = 0;
        boolean inString = false;
        for (int i = start; i < config.length(); i++) {
            char c = config.charAt(i);
            if (inString) {
                if (c == '\\') i++;
                else if (c == '"') inString = false;
            } else if (c == '"') {
                inString = true;
            } else if (c == '[' || c == '{') {
                depth++;
            } else if ((c == ']' || c == '}') && --depth == 0) {
                return config.substring(start, i + 1);
            }
        }
        return null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("Config server on http://127.0.0.1:" + args[0] + "/api/config.php");
    }
}
