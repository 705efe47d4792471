// Stand-in for the school's PHP server and the vehicle tracking server, which cannot be had here:
// a small HTTP server on 127.0.0.1 that answers the app's form-encoded POSTs by path, from
// data.json beside it. The app reaches it through the JVM's proxy setting (useAsProxy).
package schoolserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class SchoolServer {
    public static final String DATA = "stubs/server/schoolserver/data.json";
    private static final String[] TIMES = {"start_time_route", "end_time_route", "start_time_route_2", "end_time_route_1"};

    /** The data file as read; a test may change it before the app asks. */
    public final JsonObject data;
    private final Map<String, String> texts = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Integer> steps = new ConcurrentHashMap<>();
    private HttpServer http;

    public SchoolServer() throws IOException {
        data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8), JsonObject.class);
    }

    /** Starts on a free port of 127.0.0.1 and returns that port. */
    public int start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return http.getAddress().getPort();
    }

    /** Points the JVM's HTTP proxy setting at this server, so that the app's host names reach it. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
    }

    public void stop() {
        http.stop(0);
    }

    /** The last text message sent to a number, or null. */
    public String lastText(String mobile) {
        return texts.get(mobile);
    }

    /** The device token registered for a number, or null. */
    public String token(String mobile) {
        return tokens.get(mobile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String path = exchange.getRequestURI().getPath();
        JsonElement reply;
        synchronized (this) {
            reply = answer(path.substring(path.lastIndexOf('/') + 1), form);
        }
        byte[] body = reply == null ? "not found".getBytes(StandardCharsets.UTF_8) : reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply == null ? "text/plain" : "application/json");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement answer(String endpoint, Map<String, String> form) {
        switch (endpoint) {
            case "login.php":
                return login(form.get("mobilenum"), form.get("mobilekey"), form.get("fromDevice"));
            case "otp.php":
                return text(form.get("mobilenum"), form.get("message"));
            case "lotusnoidabaseurl.php":
                return object("url", data.get("school_url").getAsString());
            case "about.php":
                return object("message", data.get("about").getAsString());
            case "notification.php": {
                JsonObject parent = parent(form.get("mobilenum"));
                return parent == null ? new JsonArray() : parent.getAsJsonArray("notifications");
            }
            case "busstopbyroute.php": {
                JsonArray all = new JsonArray();
                for (String route : new String[]{form.get("route_id"), form.get("route_id2")}) {
                    if (route != null && data.getAsJsonObject("routes").has(route)) {
                        all.addAll(data.getAsJsonObject("routes").getAsJsonArray(route));
                    }
                }
                return all;
            }
            case "historyreplay_new.php":
                return vehicle(form.get("veh_id"));
            default:
                return null;
        }
    }

    private JsonElement login(String mobile, String key, String device) {
        JsonObject parent = parent(mobile);
        JsonArray reply = new JsonArray();
        if (parent == null) {
            reply.add(object("status", 0));
            return reply;
        }
        if (key != null && !key.trim().isEmpty() && "Android".equals(device)) {
            tokens.put(mobile, key);
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int id = 1;
        for (JsonElement element : parent.getAsJsonArray("children")) {
            JsonObject child = element.getAsJsonObject().deepCopy();
            child.addProperty("status", 1);
            child.addProperty("insertid", String.valueOf(id++));
            child.addProperty("message", "");
            for (String time : TIMES) {
                child.addProperty(time, today + " " + child.get(time).getAsString());
            }
            child.addProperty("URL", data.get("tracking_url").getAsString());
            reply.add(child);
        }
        return reply;
    }

    private JsonElement text(String mobile, String message) {
        if (parent(mobile) == null) {
            return object("status", 0);
        }
        texts.put(mobile, message);
        System.out.println("SMS to " + mobile + ": " + message);
        return object("status", 1);
    }

    private JsonElement vehicle(String vehId) {
        JsonArray reply = new JsonArray();
        JsonObject vehicle = vehId == null ? null : data.getAsJsonObject("vehicles").getAsJsonObject(vehId);
        if (vehicle == null) {
            return reply;
        }
        JsonArray track = vehicle.getAsJsonArray("track");
        int step = steps.getOrDefault(vehId, 0);
        steps.put(vehId, (step + 1) % track.size());
        JsonObject now = track.get(step).getAsJsonObject().deepCopy();
        now.addProperty("veh_id", vehId);
        now.addProperty("veh_reg", vehicle.get("veh_reg").getAsString());
        now.addProperty("lastcontact", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        reply.add(now);
        return reply;
    }

    private JsonObject parent(String mobile) {
        for (JsonElement parent : data.getAsJsonArray("parents")) {
            if (parent.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return parent.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject object(String name, Object value) {
        JsonObject object = new JsonObject();
        if (value instanceof Number) {
            object.addProperty(name, (Number) value);
        } else {
            object.addProperty(name, (String) value);
        }
        return object;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
