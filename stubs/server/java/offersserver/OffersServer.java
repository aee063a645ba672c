/*
 * Stand-in for the offers server that the app talks to: offers from a JSON file, likes and uses
 * kept in memory, images served from a folder. Every offers call needs the session token that it
 * was started with.
 */
package offersserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class OffersServer {

    private final HttpServer http;
    private final String token;
    private final Path images;
    private final Map<String, JsonObject> offers = new HashMap<>();

    public OffersServer(int port, String token, Path data) throws IOException {
        this.token = token;
        this.images = data.resolveSibling("images");
        for (var offer : new Gson().fromJson(Files.readString(data), JsonArray.class)) {
            offers.put(offer.getAsJsonObject().get("id").getAsString(), offer.getAsJsonObject());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/offers/", this::offers);
        http.createContext("/images/", exchange -> {
            Path file = images.resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
            byte[] image = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            send(exchange, image != null ? 200 : 404, image);
        });
        http.createContext("/", exchange -> send(exchange, 200,
                ("<html><body>" + exchange.getRequestURI().getPath() + "</body></html>").getBytes(StandardCharsets.UTF_8)));
        http.start();
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** GET offers/{id}, PUT and DELETE offers/{id}/like, POST offers/{id}/activation[?code=]. */
    private synchronized void offers(HttpExchange exchange) throws IOException {
        if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            send(exchange, 401, null);
            return;
        }
        String[] path = exchange.getRequestURI().getPath().split("/");
        JsonObject offer = offers.get(path[2]);
        String call = exchange.getRequestMethod() + (path.length > 3 ? " " + path[3] : "");
        if (offer == null) {
            send(exchange, 404, null);
        } else if (call.equals("GET")) {
            send(exchange, 200, answer(offer));
        } else if (call.equals("PUT like") || call.equals("DELETE like")) {
            offer.addProperty("liked", call.startsWith("PUT"));
            send(exchange, 204, null);
        } else if (call.equals("POST activation")) {
            activate(exchange, offer);
        } else {
            send(exchange, 405, null);
        }
    }

    /** 409 when used up or sold out; 400 when the offer has codes and the code is not one. */
    private void activate(HttpExchange exchange, JsonObject offer) throws IOException {
        int used = offer.get("usageCount").getAsInt();
        JsonArray codes = offer.getAsJsonArray("codes");
        String query = exchange.getRequestURI().getRawQuery();
        String code = query != null && query.startsWith("code=")
                ? URLDecoder.decode(query.substring(5), StandardCharsets.UTF_8) : null;
        if (offer.get("soldOut").getAsBoolean() || (offer.has("usageLimit") && used >= offer.get("usageLimit").getAsInt())) {
            send(exchange, 409, null);
        } else if (codes != null && (code == null || !codes.contains(new JsonPrimitive(code)))) {
            send(exchange, 400, null);
        } else {
            offer.addProperty("usageCount", used + 1);
            send(exchange, 200, answer(offer));
        }
    }

    /** The offer without its codes, with its links pointing at this server. */
    private byte[] answer(JsonObject offer) {
        JsonObject answer = offer.deepCopy();
        answer.remove("codes");
        for (String link : new String[]{"thumbnailImage", "largeImage", "shareUrl", "externalUrl"}) {
            if (answer.has(link)) {
                answer.addProperty(link, url() + answer.get(link).getAsString());
            }
        }
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    /** Arguments: port (8080), session token (secret), offers file (stubs/server/offers.json). */
    public static void main(String[] args) throws IOException {
        OffersServer server = new OffersServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "secret", Paths.get(args.length > 2 ? args[2] : "stubs/server/offers.json"));
        System.out.println("Offers server at " + server.url() + "offers/{id}");
    }
}
