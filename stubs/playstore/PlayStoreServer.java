package playstore;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Play Store, which is not called from here: a small HTTP server on 127.0.0.1
 * (port from the system property playstore.port, 8765 when unset) whose details path
 * /store/apps/details?id=NAME answers 200 for each package name listed in the file that the
 * system property playstore.data names (one a line), and 404 for any other.
 */
public class PlayStoreServer {
    public static final String DETAILS_PATH = "/store/apps/details";
    private final HttpServer server;

    private PlayStoreServer(HttpServer server) {
        this.server = server;
    }

    public static PlayStoreServer start() throws IOException {
        final Set<String> packages = new HashSet<>();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("playstore.data")), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) {
                packages.add(line.trim());
            }
        }
        int port = Integer.parseInt(System.getProperty("playstore.port", "8765"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(DETAILS_PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = null;
                String query = exchange.getRequestURI().getRawQuery();
                for (String pair : query == null ? new String[0] : query.split("&")) {
                    if (pair.startsWith("id=")) {
                        name = URLDecoder.decode(pair.substring(3), "UTF-8");
                    }
                }
                boolean listed = DETAILS_PATH.equals(exchange.getRequestURI().getPath()) && packages.contains(name);
                byte[] body = (listed ? "<html><body><h1>" + name + "</h1></body></html>" : "Not Found")
                        .getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(listed ? 200 : 404, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return new PlayStoreServer(server);
    }

    public void stop() {
        server.stop(0);
    }
}
