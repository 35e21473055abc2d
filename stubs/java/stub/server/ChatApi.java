// Stand-in for the app's chat side (groups and their members) under /chat/.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stub.server.StandInServer.fail;
import static stub.server.StandInServer.ok;
import static stub.server.Store.s;

/** Chat groups (conversations) per company; the callers send query strings such as "?&user_id=5". */
final class ChatApi {
    private final Store st;

    ChatApi(Store st) {
        this.st = st;
    }

    JsonElement handle(String path, Req r) {
        switch (path) {
            case "getGroups": return groups(r);
            case "createGroup": return createGroup(r);
            case "getUsers": return users(r);
            case "addUserGroup": return addUsers(r);
            default: return null;
        }
    }

    private static boolean member(JsonObject g, String userId) {
        for (JsonElement m : g.getAsJsonArray("members")) {
            if (m.getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    private JsonElement groups(Req r) {
        String uid = r.p("user_id");
        if (st.user(uid) == null) {
            return fail("User not found");
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : st.groups) {
            if (member(g, uid)) {
                JsonObject o = new JsonObject();
                o.addProperty("grp_id", s(g, "grp_id"));
                o.addProperty("conv_id", s(g, "grp_id"));
                o.addProperty("grp_name", s(g, "grp_name"));
                o.addProperty("members", String.valueOf(g.getAsJsonArray("members").size()));
                list.add(o);
            }
        }
        return ok("", list);
    }

    private JsonElement createGroup(Req r) {
        JsonObject u = st.user(r.p("user_id"));
        if (u == null) {
            return fail("User not found");
        }
        String name = r.p("grp_name").trim();
        if (name.isEmpty()) {
            return fail("Please enter a group name");
        }
        JsonObject g = new JsonObject();
        g.addProperty("grp_id", Store.nextId(st.groups, "grp_id"));
        g.addProperty("grp_name", name);
        g.addProperty("company_code", s(u, "company_code"));
        g.addProperty("created_by", s(u, "user_id"));
        g.addProperty("created_on", AppApi.now());
        JsonArray members = new JsonArray();
        members.add(s(u, "user_id"));
        g.add("members", members);
        st.groups.add(g);
        JsonObject res = new JsonObject();
        res.addProperty("conv_id", s(g, "grp_id"));
        res.addProperty("grp_name", name);
        return ok("Group created", res);
    }

    /** The company's users the caller can add: everyone but the caller and those already in the conversation. */
    private JsonElement users(Req r) {
        JsonObject u = st.user(r.p("user_id"));
        if (u == null) {
            return fail("User not found");
        }
        JsonObject g = Store.find(st.groups, "grp_id", r.p("conv_id"));
        JsonArray list = new JsonArray();
        for (JsonObject o : Store.filter(st.users, "company_code", s(u, "company_code"))) {
            if (o == u || (g != null && member(g, s(o, "user_id")))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("user_id", s(o, "user_id"));
            row.addProperty("user_name", s(o, "firstname") + " " + s(o, "lastname"));
            row.addProperty("role_id", s(o, "role_id"));
            list.add(row);
        }
        return ok("", list);
    }

    private JsonElement addUsers(Req r) {
        JsonObject g = Store.find(st.groups, "grp_id", r.p("c_id"));
        if (g == null) {
            return fail("Conversation not found");
        }
        int added = 0;
        for (String id : r.p("user_id").split(",")) {
            id = id.trim();
            if (st.user(id) != null && !member(g, id)) {
                g.getAsJsonArray("members").add(id);
                added++;
            }
        }
        return ok(added + " user(s) added to " + s(g, "grp_name"), null);
    }
}
