package api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend API, which can't be had here: the routes that HttpApiInterface
 * calls, on 127.0.0.1. Users, their tokens, profiles and saved forms live in memory for the
 * server's life.
 */
public class ApiServer {
    private static final String[] PROFILE_KEYS = {"HeightInFeet", "HeightInInch", "Weight", "BodyMassIndex",
            "BodyMassIndexStatus", "Smoker", "PhysicallyActive", "Alcohollic", "Diabetic", "Hypertension", "Bsr",
            "BloodpressureSystolic", "BloodpressureDiastolic", "Hip", "Waist", "AbdominalStatus", "HipToWaistRatio"};
    private static final String[] USER_KEYS = {"Id", "FullName", "Gender", "MaritalStatus", "Age"};

    private final HttpServer server;
    /** The app version that GetAppSettings names. */
    public volatile String version;
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();

    /** Listens on the given port of 127.0.0.1 (0 takes any free one), naming this app version. */
    public ApiServer(int port, String version) throws IOException {
        this.version = version;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** What is stored for a registered e-mail, or null. */
    public JsonObject user(String email) {
        return users.get(email.toLowerCase());
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject answer = new JsonObject();
        int status = 200;
        try {
            if (path.equals("/api/AppSettings/GetAppSettings")) {
                answer.addProperty("Version", version);
            } else if (!exchange.getRequestMethod().equals("POST")) {
                status = 405;
                answer.addProperty("Message", "The requested resource does not support this method.");
            } else if (path.equals("/Token")) {
                status = token(form(exchange), answer);
            } else if (path.equals("/api/Account/Register")) {
                register(body(exchange), answer);
            } else {
                JsonObject user = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"))
                        .replaceFirst("(?i)^bearer ", ""));
                if (user == null) {
                    status = 401;
                    answer.addProperty("Message", "Authorization has been denied for this request.");
                } else if (path.equals("/api/ProfilesApi/Save")) {
                    JsonObject profile = body(exchange);
                    profile.addProperty("UserId", user.get("Id").getAsString());
                    user.add("Profile", profile);
                    saved(answer, "Profile saved!").add("Profile", profile);
                } else if (path.equals("/api/PhysicalParameterApi/Create") || path.equals("/api/PersonalHistoryApi/Create")) {
                    String list = path.contains("Physical") ? "PhysicalParameters" : "PersonalHistories";
                    if (!user.has(list)) {
                        user.add(list, new JsonArray());
                    }
                    user.getAsJsonArray(list).add(body(exchange));
                    saved(answer, "Added Successfuly!");
                } else {
                    status = 404;
                    answer.addProperty("Message", "No HTTP resource was found that matches the request URI.");
                }
            }
        } catch (RuntimeException e) {
            status = 400;
            answer = new JsonObject();
            answer.addProperty("Message", "The request is invalid.");
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject saved(JsonObject answer, String message) {
        answer.addProperty("StatusCode", 200);
        answer.addProperty("Message", message);
        return answer;
    }

    private void register(JsonObject request, JsonObject answer) {
        String email = request.get("Email").getAsString().toLowerCase();
        String password = request.get("Password").getAsString();
        if (!password.equals(request.get("ConfirmPassword").getAsString())) {
            answer.addProperty("StatusCode", 400);
            answer.addProperty("Message", "The password and confirmation password do not match.");
            return;
        }
        JsonObject user = request.deepCopy();
        user.addProperty("Id", UUID.randomUUID().toString());
        if (users.putIfAbsent(email, user) != null) {
            answer.addProperty("StatusCode", 400);
            answer.addProperty("Message", "Email '" + email + "' is already registered.");
            return;
        }
        JsonObject shown = new JsonObject();
        for (String key : new String[]{"Id", "FullName", "Email"}) {
            shown.add(key, user.get(key));
        }
        saved(answer, "Added Successfuly!").add("User", shown);
    }

    private int token(Map<String, String> form, JsonObject answer) {
        if (!"password".equals(form.get("grant_type"))) {
            answer.addProperty("error", "unsupported_grant_type");
            answer.addProperty("error_description", "The grant type is not supported.");
            return 400;
        }
        JsonObject user = user(String.valueOf(form.get("Username")));
        if (user == null || !user.get("Password").getAsString().equals(form.get("Password"))) {
            answer.addProperty("error", "invalid_grant");
            answer.addProperty("error_description", "The user name or password is incorrect.");
            return 400;
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        answer.addProperty("access_token", token);
        answer.addProperty("token_type", "bearer");
        copy(user, USER_KEYS, answer);
        if (user.has("Profile")) {
            copy(user.getAsJsonObject("Profile"), PROFILE_KEYS, answer);
        }
        return 200;
    }

    private static void copy(JsonObject from, String[] keys, JsonObject to) {
        for (String key : keys) {
            JsonElement value = from.get(key);
            if (value != null && !value.isJsonNull()) {
                to.add(key, value);
            }
        }
    }

    private static String text(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        return new JsonParser().parse(text(exchange)).getAsJsonObject();
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : text(exchange).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
