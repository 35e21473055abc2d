// Stand-in for the app's servers (settings store, app API, chat side, payment service): the in-memory state.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/** Everything the server knows, seeded from /stubdata/*.json; one lock (this) guards it. */
final class Store {
    static final String HOST = "http://localhost:8765";

    final JsonObject settings = load("settings").getAsJsonObject();
    final List<JsonObject> companies = list("companies");
    final List<JsonObject> users = list("users");
    final List<JsonObject> referrals = list("referrals");
    final List<JsonObject> notes = list("notes");
    final List<JsonObject> notifications = list("notifications");
    final List<JsonObject> groups = list("groups");
    final JsonObject xtrm = load("xtrm").getAsJsonObject();

    /** Bearer token -> user id. */
    final Map<String, String> tokens = new HashMap<>();
    /** Payment-service token -> company code. */
    final Map<String, String> xtrmTokens = new HashMap<>();
    /** email (lower case) -> last code sent to it (verification, password reset, gift card). */
    final Map<String, String> codesSent = new HashMap<>();
    /** emails (lower case) whose verification code was confirmed. */
    final Set<String> verifiedEmails = new HashSet<>();
    /** password reset code -> user id. */
    final Map<String, String> resetCodes = new HashMap<>();
    /** uploaded files served under /uploads/. */
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<String> socketMessages = new ArrayList<>();
    /** company code of the last design fetched: the company of calls that name none. */
    String lastCompanyCode = "";

    private final Random random = new Random(7);

    private static JsonElement load(String name) {
        InputStream in = Store.class.getResourceAsStream("/stubdata/" + name + ".json");
        if (in == null) {
            throw new IllegalStateException("missing /stubdata/" + name + ".json");
        }
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    private static List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : load(name).getAsJsonArray()) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    static List<JsonObject> filter(List<JsonObject> list, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (s(o, key).equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    static String nextId(List<JsonObject> list, String key) {
        long max = 0;
        for (JsonObject o : list) {
            try {
                max = Math.max(max, Long.parseLong(s(o, key)));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers do not take part
            }
        }
        return String.valueOf(max + 1);
    }

    JsonObject company(String code) {
        return find(companies, "company_code", code);
    }

    JsonObject companyById(String id) {
        return find(companies, "company_id", id);
    }

    JsonObject user(String id) {
        return find(users, "user_id", id);
    }

    JsonObject userByEmail(String email) {
        for (JsonObject u : users) {
            if (s(u, "email").equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    /** The user a bearer token belongs to, or null. */
    JsonObject userByAuth(String authorization) {
        if (authorization == null) {
            return null;
        }
        String token = authorization.startsWith("Bearer ") ? authorization.substring(7) : authorization;
        String id = tokens.get(token.trim());
        return id == null ? null : user(id);
    }

    String newToken(String userId) {
        String token = "tok" + userId + "x" + Integer.toHexString(random.nextInt(0xFFFFFF));
        tokens.put(token, userId);
        return token;
    }

    /** A numeric code of the given length, remembered as sent to the email. */
    String sendCode(String email, int digits) {
        StringBuilder b = new StringBuilder();
        b.append(1 + random.nextInt(9));
        while (b.length() < digits) {
            b.append(random.nextInt(10));
        }
        codesSent.put(email.trim().toLowerCase(), b.toString());
        return b.toString();
    }

    /** Direct downline members of a user. */
    List<JsonObject> children(String userId) {
        return filter(users, "parent_id", userId);
    }

    /** Members at each depth below a user: index 0 holds tier 1. */
    List<List<JsonObject>> tiers(String userId, int depth) {
        List<List<JsonObject>> out = new ArrayList<>();
        List<JsonObject> level = children(userId);
        for (int i = 0; i < depth && !level.isEmpty(); i++) {
            out.add(level);
            List<JsonObject> next = new ArrayList<>();
            for (JsonObject u : level) {
                next.addAll(children(s(u, "user_id")));
            }
            level = next;
        }
        return out;
    }

    int count(String userId, String status) {
        int n = 0;
        for (JsonObject r : referrals) {
            if (s(r, "user_id").equals(userId) && s(r, "status").equals(status)) {
                n++;
            }
        }
        return n;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }
}
