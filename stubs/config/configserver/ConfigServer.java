// Stand-in for the app's remote config server (AppConfig.serverUrl), which can't be had here.
// A small HTTP server on a local port: a POST gets config.json from this folder, with ${base}
// replaced by the server's own address; a GET gets the named file from this folder (the house ad
// image). The start command and the tests point AppConfig.serverUrl at url().
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ConfigServer {
    private final HttpServer server;
    private final Path folder;

    /** Starts on a free loopback port, serving the files of folder (stubs/config). */
    public ConfigServer(String folder) throws IOException {
        this.folder = Paths.get(folder);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The address to post to for the config. */
    public String url() {
        return base() + "/config";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        byte[] body;
        if ("POST".equals(exchange.getRequestMethod())) {
            String config = new String(Files.readAllBytes(folder.resolve("config.json")), StandardCharsets.UTF_8);
            body = config.replace("${base}", base()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        } else {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (!file.startsWith(folder) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            body = Files.readAllBytes(file);
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
