// Stand-in for the school's server (port 8765): serves stubs/data, logs out users in users.txt.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

public class ApiServer {

    public static void main(String[] args) throws Exception {
        Path data = Path.of("stubs", "data");
        Set<String> sessions = new HashSet<>(Files.readAllLines(data.resolve("users.txt")));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = data.resolve(path.substring(1));
            byte[] body = new byte[0];
            if (exchange.getRequestMethod().equals("POST") && path.matches("/users/[^/]+/logout")) {
                body = ("{\"success\":" + sessions.remove(path.split("/")[2]) + "}").getBytes();
            } else if (Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            }
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("Serving http://localhost:8765/");
    }
}
