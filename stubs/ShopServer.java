/*
 * Stand-in for the site's server, for the start and the tests: serves the files of DIR (feed.json,
 * feed_new.json, seller/<seller_id>.json) and records each contact log posted to /contact_log,
 * printing it and appending it to DIR/contact_log.txt.
 *
 * Run: java stubs/ShopServer.java DIR PORT
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class ShopServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args[0], Integer.parseInt(args[1]));
        System.out.println("ShopServer: serving " + args[0] + " at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts serving dir on 127.0.0.1:port (0 takes a free port). */
    public static HttpServer start(String dir, int port) throws IOException {
        final Path root = Paths.get(dir).toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (exchange.getRequestMethod().equals("POST") && path.equals("/contact_log")) {
                String phone = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                System.out.println("contact_log: " + phone);
                synchronized (ShopServer.class) {
                    Files.write(root.resolve("contact_log.txt"), (phone + "\n").getBytes(StandardCharsets.UTF_8),
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
                reply(exchange, 200, new byte[0]);
                return;
            }
            Path file = root.resolve(path.substring(1)).normalize();
            if (exchange.getRequestMethod().equals("GET") && file.startsWith(root) && Files.isRegularFile(file)) {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                reply(exchange, 200, Files.readAllBytes(file));
            } else {
                reply(exchange, 404, new byte[0]);
            }
        });
        server.start();
        return server;
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
