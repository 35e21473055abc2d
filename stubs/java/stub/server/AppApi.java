// Stand-in for the app's own API (the Volley api.* calls and the Retrofit web.WebApi calls) under /api/.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stub.server.StandInServer.fail;
import static stub.server.StandInServer.ok;
import static stub.server.Store.array;
import static stub.server.Store.s;

/** The app's API. Paths are WebServices' names after "<basepath>"; form fields as the app's callers send them. */
final class AppApi {
    static final String[] STATUSES = {"unverified", "verified", "sold", "closed"};
    static final String[] CHART_NAMES = {"Unverified Referral", "Verified Referral", "Sold Referral", "Closed Referral"};

    private final Store st;

    AppApi(Store st) {
        this.st = st;
    }

    JsonElement handle(String path, Req r) {
        String[] seg = path.split("/");
        String arg = seg.length > 1 ? seg[1] : "";
        switch (seg[0]) {
            case "getAppDesign": return design(arg);
            case "getFieldSettings": return fieldSettings(arg, seg.length > 2 ? seg[2] : "1");
            case "reslangdata": return langData(r.p("company_code"), r.p("lang_code"));
            case "getContactPhone": return contactPhone(arg);
            case "getSalesRep": return salesReps(arg);
            case "verifyEmailId": return verifyEmail(r);
            case "login": return login(r);
            case "createAccount": return createAccount(r);
            case "forgotPassword": return forgotPassword(r);
            case "resetPassword": return resetPassword(r);
            case "changePassword": return changePassword(r);
            case "editProfile": return editProfile(r);
            case "logout": return logout(r);
            case "getNotifications": return notifications(r);
            case "getBonus": return bonus(r);
            case "getChartData": return chart(r);
            case "getUserWalletBalance": return walletBalance(r);
            case "getProducts": return products(arg);
            case "addLead": return addLead(r);
            case "editLead": return editLead(r);
            case "importCsv": return importCsv(r);
            case "leadHistory": return leadHistory(r);
            case "getNotes": return notes(r);
            case "sharingPermission": return sharing(r);
            case "getAffiliateTier": return affiliateTiers(arg);
            case "getAffiliateUser": return affiliateUsers(r);
            case "getDownTierMembers": return downTier(arg);
            default: return null;
        }
    }

    // ---- company ----

    private JsonElement design(String code) {
        JsonObject c = st.company(code);
        if (c == null) {
            return fail("Invalid company code");
        }
        st.lastCompanyCode = code;
        JsonObject d = c.getAsJsonObject("design").deepCopy();
        d.addProperty("company_code", code);
        d.addProperty("company_id", s(c, "company_id"));
        d.addProperty("company_name", s(c, "company_name"));
        for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("features").entrySet()) {
            d.add(e.getKey(), e.getValue());
        }
        JsonObject x = c.getAsJsonObject("xtrm");
        d.addProperty("client_id", s(x, "client_id"));
        d.addProperty("client_secret", s(x, "client_secret"));
        d.addProperty("spn_acc_no", s(x, "spn_acc_no"));
        d.addProperty("share_message", s(c, "share_message"));
        d.addProperty("becomeadvocate", "Become a " + s(c, "company_name") + " advocate");
        d.addProperty("addadvocator", Store.HOST + "/docs/become_advocate_" + code + ".html");
        d.add("monlink", c.get("monitoring_links"));
        d.add("revlink", c.get("review_links"));
        return ok("", d);
    }

    private JsonElement fieldSettings(String code, String form) {
        JsonObject c = st.company(code);
        if (c == null) {
            return fail("Invalid company code");
        }
        JsonObject o = ok("", null);
        o.add("mandatoryFieldSettings", c.getAsJsonObject("field_settings").get(form));
        return o;
    }

    private JsonElement langData(String code, String lang) {
        JsonObject c = st.company(code);
        if (c == null) {
            return fail("Invalid company code");
        }
        // one language is held per company: lang_code is not used
        return ok("", c.getAsJsonObject("titles"));
    }

    private JsonElement contactPhone(String code) {
        JsonObject c = st.company(code);
        if (c == null) {
            return fail("Invalid company code");
        }
        JsonObject res = new JsonObject();
        res.addProperty("contact_phone", s(c, "contact_phone"));
        res.addProperty("contact_emails", s(c, "contact_email"));
        return ok("", res);
    }

    private JsonElement salesReps(String code) {
        JsonObject c = st.company(code);
        if (c == null) {
            return fail("Invalid company code");
        }
        JsonArray list = new JsonArray();
        for (JsonObject u : Store.filter(st.users, "company_code", code)) {
            if (s(u, "role_id").equals("2")) {
                JsonObject rep = new JsonObject();
                rep.addProperty("user_id", s(u, "user_id"));
                rep.addProperty("name", s(u, "firstname") + " " + s(u, "lastname"));
                list.add(rep);
            }
        }
        return ok("", list);
    }

    // ---- account ----

    /**
     * The company a call is about: its company_code field, the chosen sales rep's company, the caller's
     * token, else the last design fetched.
     */
    private JsonObject companyOf(Req r) {
        if (!r.p("company_code").isEmpty()) {
            return st.company(r.p("company_code"));
        }
        JsonObject rep = st.user(r.p("salesRepId"));
        if (rep != null) {
            return st.company(s(rep, "company_code"));
        }
        JsonObject u = st.userByAuth(r.authorization);
        if (u != null) {
            return st.company(s(u, "company_code"));
        }
        return st.company(st.lastCompanyCode);
    }

    private JsonElement verifyEmail(Req r) {
        String email = r.p("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail("Please enter a valid email address");
        }
        if (st.userByEmail(email) != null) {
            return fail("The email has already been taken.");
        }
        JsonObject res = new JsonObject();
        res.addProperty("email", email);
        if (!r.p("verification_code").isEmpty()) {
            if (!r.p("verification_code").trim().equals(st.codesSent.get(email.toLowerCase()))) {
                return fail("Verification Code is not valid");
            }
            st.verifiedEmails.add(email.toLowerCase());
            return ok("Your email address has been verified", res);
        }
        st.sendCode(email, 4);
        return ok("A verification code has been sent to " + email, res);
    }

    private JsonElement login(Req r) {
        String provider = r.p("provider");
        JsonObject u;
        if (provider.isEmpty()) {
            u = st.userByEmail(r.p("email"));
            if (u == null || s(u, "password").isEmpty() || !s(u, "password").equals(r.p("password"))) {
                return fail("Invalid email or password");
            }
        } else {
            u = Store.find(st.users, "provide_id", r.p("provide_id"));
            if (u == null || r.p("provide_id").isEmpty()) {
                u = st.userByEmail(r.p("email"));
            }
            if (u == null || !s(u, "provider").equals(provider)) {
                return fail("No account is linked to this " + provider + " sign-in. Please create an account.");
            }
        }
        if (!r.p("company_code").isEmpty() && !s(u, "company_code").equals(r.p("company_code"))) {
            return fail("This account is not registered with this company");
        }
        u.addProperty("device_token", r.p("deviceToken"));
        return ok("Login successful", loginResult(u));
    }

    private JsonElement createAccount(Req r) {
        JsonObject c = companyOf(r);
        if (c == null) {
            return fail("Invalid company code");
        }
        String email = r.p("email").trim();
        String provider = r.p("provider");
        if (r.p("firstName").trim().isEmpty() || email.isEmpty()) {
            return fail("First name and email are required");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail("Please enter a valid email address");
        }
        if (st.userByEmail(email) != null) {
            return fail("The email has already been taken.");
        }
        if (provider.isEmpty() && r.p("password").isEmpty()) {
            return fail("Password is required");
        }
        if (s(c, "email_validation").equals("1") && !st.verifiedEmails.contains(email.toLowerCase())) {
            return fail("Please verify your email address first");
        }
        JsonObject u = new JsonObject();
        String id = Store.nextId(st.users, "user_id");
        u.addProperty("user_id", id);
        u.addProperty("company_code", s(c, "company_code"));
        u.addProperty("role_id", "3");
        u.addProperty("firstname", r.p("firstName").trim());
        u.addProperty("lastname", r.p("lastName").trim());
        u.addProperty("email", email);
        u.addProperty("password", r.p("password"));
        u.addProperty("phone", r.p("phoneNumber"));
        u.addProperty("street1", r.p("street1"));
        u.addProperty("street2", r.p("street2"));
        u.addProperty("city", r.p("city"));
        u.addProperty("state", r.p("state"));
        u.addProperty("zip", r.p("zip"));
        u.addProperty("provider", provider);
        u.addProperty("provide_id", r.p("provide_id"));
        u.addProperty("sales_rep_id", r.p("salesRepId"));
        JsonObject parent = Store.find(st.users, "refer_code", r.p("ref_code"));
        u.addProperty("parent_id", parent == null || r.p("ref_code").isEmpty() ? "" : s(parent, "user_id"));
        u.addProperty("refer_code", (r.p("firstName").trim().replaceAll("[^A-Za-z]", "") + "XXX").substring(0, 3).toUpperCase() + id);
        u.addProperty("xtrm_pat_user_id", "");
        u.addProperty("logo", Store.HOST + "/img/default-user-image_9E9E9E.png");
        u.addProperty("device_token", r.p("deviceToken"));
        u.addProperty("added_on", now());
        st.users.add(u);
        return ok("Your account has been created successfully", loginResult(u));
    }

    /** The signed-in user with the token and the company's switches and payment-service keys. */
    private JsonObject loginResult(JsonObject u) {
        JsonObject c = st.company(s(u, "company_code"));
        JsonObject res = publicUser(u);
        res.addProperty("Authorization", "Bearer " + st.newToken(s(u, "user_id")));
        res.addProperty("company_id", s(c, "company_id"));
        res.addProperty("company_name", s(c, "company_name"));
        for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("features").entrySet()) {
            res.add(e.getKey(), e.getValue());
        }
        JsonObject x = c.getAsJsonObject("xtrm");
        res.addProperty("client_id", s(x, "client_id"));
        res.addProperty("client_secret", s(x, "client_secret"));
        res.addProperty("spn_acc_no", s(x, "spn_acc_no"));
        res.addProperty("refer_your_code", s(u, "refer_code"));
        return res;
    }

    private JsonObject publicUser(JsonObject u) {
        JsonObject res = new JsonObject();
        for (String k : new String[]{"user_id", "firstname", "lastname", "email", "phone", "street1", "street2",
                "city", "state", "zip", "role_id", "company_code", "provider", "provide_id", "xtrm_pat_user_id", "logo"}) {
            res.addProperty(k, s(u, k));
        }
        return res;
    }

    private JsonElement forgotPassword(Req r) {
        JsonObject u = st.userByEmail(r.p("email"));
        if (u == null) {
            return fail("No account found with this email address");
        }
        String code = st.sendCode(s(u, "email"), 6);
        st.resetCodes.put(code, s(u, "user_id"));
        return ok("A password reset code has been sent to " + s(u, "email"), null);
    }

    private JsonElement resetPassword(Req r) {
        String id = st.resetCodes.get(r.p("code").trim());
        if (id == null) {
            return fail("Invalid or expired code");
        }
        if (r.p("password").trim().isEmpty()) {
            return fail("Password is required");
        }
        st.resetCodes.remove(r.p("code").trim());
        st.user(id).addProperty("password", r.p("password").trim());
        return ok("Your password has been reset. Please sign in.", null);
    }

    private JsonElement changePassword(Req r) {
        JsonObject u = st.user(r.p("user_id"));
        if (u == null) {
            return fail("User not found");
        }
        if (!s(u, "password").equals(r.p("oldPass"))) {
            return fail("Current password is incorrect");
        }
        if (r.p("newPass").isEmpty()) {
            return fail("New password is required");
        }
        u.addProperty("password", r.p("newPass"));
        return ok("Password changed successfully", null);
    }

    private JsonElement editProfile(Req r) {
        JsonObject u = st.user(r.p("user_id"));
        if (u == null) {
            return fail("User not found");
        }
        String[][] fields = {{"firstName", "firstname"}, {"lastName", "lastname"}, {"phoneNumber", "phone"},
                {"street1", "street1"}, {"street2", "street2"}, {"city", "city"}, {"state", "state"}, {"zip", "zip"},
                {"xtrm_pat_user_id", "xtrm_pat_user_id"}};
        for (String[] f : fields) {
            if (r.params.containsKey(f[0])) {
                u.addProperty(f[1], r.p(f[0]));
            }
        }
        byte[] image = r.files.get("image");
        if (image != null && image.length > 0) {
            String name = "profile_" + s(u, "user_id") + "_" + System.currentTimeMillis() + ".jpg";
            st.uploads.put(name, image);
            u.addProperty("logo", Store.HOST + "/uploads/" + name);
        }
        return ok("Profile updated successfully", publicUser(u));
    }

    private JsonElement logout(Req r) {
        JsonObject u = st.user(r.p("user_id"));
        if (u == null) {
            return fail("User not found");
        }
        st.tokens.values().removeIf(id -> id.equals(s(u, "user_id")));
        u.addProperty("device_token", "");
        return ok("Logged out successfully", null);
    }

    // ---- main screen ----

    private JsonElement notifications(Req r) {
        String uid = r.p("user_id");
        if (st.user(uid) == null) {
            return fail("User not found");
        }
        JsonArray list = new JsonArray();
        int unread = 0;
        List<JsonObject> mine = newestFirst(Store.filter(st.notifications, "user_id", uid), "date");
        for (int i = 0; i < mine.size(); i++) {
            list.add(mine.get(i));
            if (s(mine.get(i), "is_read").equals("0")) {
                unread++;
            }
        }
        JsonObject res = new JsonObject();
        res.add("data", list);
        res.addProperty("unread_count", String.valueOf(unread));
        return ok("", res);
    }

    private JsonElement bonus(Req r) {
        String uid = r.p("user_id");
        JsonObject u = st.user(uid);
        if (u == null) {
            return fail("User not found");
        }
        double toPay = 0;
        double paid = 0;
        for (JsonObject ref : Store.filter(st.referrals, "user_id", uid)) {
            double b = Double.parseDouble(s(ref, "bonus").isEmpty() ? "0" : s(ref, "bonus"));
            if (s(ref, "paid").equals("1")) {
                paid += b;
            } else if (s(ref, "status").equals("sold")) {
                toPay += b;
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("amountToBePaid", String.format(Locale.US, "%.2f", toPay));
        res.addProperty("totalPaidAmount", String.format(Locale.US, "%.2f", paid));
        res.addProperty("soldTotal", String.valueOf(st.count(uid, "sold")));
        res.addProperty("verifiedTotal", String.valueOf(st.count(uid, "verified")));
        res.addProperty("referenceRefink", Store.HOST + "/docs/invite.html?ref=" + s(u, "refer_code"));
        return ok("", res);
    }

    private JsonElement chart(Req r) {
        String uid = r.p("user_id");
        if (st.user(uid) == null) {
            return fail("User not found");
        }
        String from = r.p("start_date");
        String to = r.p("end_date");
        if (!from.isEmpty() && !to.isEmpty() && to.compareTo(from) < 0) {
            return fail("The end date must not be before the start date");
        }
        int[] counts = new int[STATUSES.length];
        int total = 0;
        for (JsonObject ref : Store.filter(st.referrals, "user_id", uid)) {
            String day = s(ref, "added_on").length() >= 10 ? s(ref, "added_on").substring(0, 10) : "";
            if ((!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) {
                continue;
            }
            for (int i = 0; i < STATUSES.length; i++) {
                if (STATUSES[i].equals(s(ref, "status"))) {
                    counts[i]++;
                    total++;
                }
            }
        }
        JsonObject chart = new JsonObject();
        for (int i = 0; i < STATUSES.length; i++) {
            JsonObject slice = new JsonObject();
            slice.addProperty("per", counts[i] == 0 ? "0" : String.format(Locale.US, "%.2f", 100.0 * counts[i] / total));
            slice.addProperty("total", String.valueOf(counts[i]));
            chart.add(CHART_NAMES[i], slice);
        }
        JsonObject res = new JsonObject();
        res.addProperty("total", String.valueOf(total));
        res.add("chart", chart);
        return ok("", res);
    }

    /** Retrofit getUserWalletBalance: result is the payment-service wallet balance as a number. */
    private JsonElement walletBalance(Req r) {
        JsonObject u = st.user(r.p("user_id"));
        if (u == null) {
            return fail("User not found");
        }
        JsonObject w = XtrmApi.wallet(st, s(u, "xtrm_pat_user_id"));
        if (w == null) {
            return fail("No wallet is linked to this account");
        }
        JsonObject o = ok("", null);
        o.add("result", new JsonPrimitive(XtrmApi.balance(w)));
        return o;
    }

    // ---- referrals ----

    private JsonElement products(String companyId) {
        JsonObject c = st.companyById(companyId);
        if (c == null) {
            return fail("Company not found");
        }
        return ok("", c.get("products"));
    }

    private JsonObject product(JsonObject c, String productId) {
        for (JsonElement e : c.getAsJsonArray("products")) {
            if (s(e.getAsJsonObject(), "product_id").equals(productId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonElement addLead(Req r) {
        JsonObject u = st.user(r.p("user_id"));
        if (u == null) {
            return fail("User not found");
        }
        JsonObject c = st.company(s(u, "company_code"));
        JsonObject p = product(c, r.p("productId"));
        if (p == null) {
            return fail("Please select a product");
        }
        if (r.p("firstName").trim().isEmpty()) {
            return fail("First name is required");
        }
        JsonObject ref = newReferral(u, p);
        fill(ref, r);
        st.referrals.add(ref);
        addNote(ref, r);
        return ok("Referral added successfully", ref);
    }

    private JsonObject newReferral(JsonObject u, JsonObject p) {
        JsonObject ref = new JsonObject();
        ref.addProperty("lead_id", Store.nextId(st.referrals, "lead_id"));
        ref.addProperty("user_id", s(u, "user_id"));
        ref.addProperty("product_id", s(p, "product_id"));
        ref.addProperty("product_name", s(p, "product_name"));
        ref.addProperty("status", "unverified");
        ref.addProperty("added_on", now());
        ref.addProperty("bonus", s(p, "bonus"));
        ref.addProperty("paid", "0");
        return ref;
    }

    private static void fill(JsonObject ref, Req r) {
        String[][] fields = {{"firstName", "firstname"}, {"lastName", "lastname"}, {"email", "email"},
                {"phoneNumber", "phone"}, {"street1", "street1"}, {"street2", "street2"}, {"city", "city"},
                {"state", "state"}, {"zip", "zip"}, {"time_to_contact", "time_to_contact"}};
        for (String[] f : fields) {
            ref.addProperty(f[1], r.p(f[0]).trim());
        }
    }

    /**
     * A note sent with an add or an edit is the referral's latest note and one more of its notes (View Notes); an
     * empty one adds and erases none.
     */
    private void addNote(JsonObject ref, Req r) {
        String text = r.p("note").trim();
        if (text.isEmpty()) {
            return;
        }
        ref.addProperty("note", text);
        JsonObject u = st.user(s(ref, "user_id"));
        JsonObject note = new JsonObject();
        note.addProperty("id", Store.nextId(st.notes, "id"));
        note.addProperty("lead_id", s(ref, "lead_id"));
        note.addProperty("title", "Note");
        note.addProperty("message", text);
        note.addProperty("name", (s(u, "firstname") + " " + s(u, "lastname")).trim());
        note.addProperty("date", now());
        st.notes.add(note);
    }

    private JsonElement editLead(Req r) {
        JsonObject ref = Store.find(st.referrals, "lead_id", r.p("lead_id"));
        if (ref == null || !s(ref, "user_id").equals(r.p("user_id"))) {
            return fail("Referral not found");
        }
        if (r.p("firstName").trim().isEmpty()) {
            return fail("First name is required");
        }
        fill(ref, r);
        addNote(ref, r);
        return ok("Referral updated successfully", ref);
    }

    private JsonElement importCsv(Req r) {
        JsonObject u = st.user(r.p("user_id"));
        if (u == null) {
            return fail("User not found");
        }
        JsonObject p = product(st.company(s(u, "company_code")), r.p("product_id"));
        byte[] file = r.files.get("csvFile");
        if (p == null || file == null) {
            return fail(p == null ? "Please select a product" : "Please choose a CSV file");
        }
        String[] lines = new String(file, StandardCharsets.UTF_8).replace("\r", "").split("\n");
        String[] header = splitCsv(lines[0]);
        int added = 0;
        int rows = 0;
        for (int i = 1; i < lines.length; i++) {
            if (lines[i].trim().isEmpty()) {
                continue;
            }
            rows++;
            String[] cells = splitCsv(lines[i]);
            JsonObject ref = newReferral(u, p);
            for (int k = 0; k < header.length; k++) {
                String field = csvField(header[k]);
                if (field != null) {
                    ref.addProperty(field, k < cells.length ? cells[k].trim() : "");
                }
            }
            if (s(ref, "firstname").isEmpty()) {
                continue;
            }
            st.referrals.add(ref);
            added++;
        }
        JsonObject res = new JsonObject();
        res.addProperty("message", added > 0 ? "CSV imported" : "No referral imported");
        res.addProperty("detail", added + " of " + rows + " referrals added");
        return ok(added + " of " + rows + " referrals added", res);
    }

    private static String csvField(String header) {
        String h = header.toLowerCase(Locale.US).replaceAll("[^a-z0-9]", "");
        switch (h) {
            case "firstname": return "firstname";
            case "lastname": return "lastname";
            case "email": return "email";
            case "phone": case "phonenumber": return "phone";
            case "street1": case "address1": return "street1";
            case "street2": case "address2": return "street2";
            case "city": return "city";
            case "state": return "state";
            case "zip": case "zipcode": return "zip";
            case "note": case "notes": return "note";
            case "timetocontact": return "time_to_contact";
            default: return null;
        }
    }

    private static String[] splitCsv(String line) {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char ch = line.charAt(i);
            if (ch == '"') {
                if (quoted && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                    cur.append('"');
                    i++;
                } else {
                    quoted = !quoted;
                }
            } else if (ch == ',' && !quoted) {
                out.add(cur.toString());
                cur.setLength(0);
            } else {
                cur.append(ch);
            }
        }
        out.add(cur.toString());
        return out.toArray(new String[0]);
    }

    private JsonElement leadHistory(Req r) {
        String uid = r.p("user_id");
        if (st.user(uid) == null) {
            return fail("User not found");
        }
        JsonObject res = new JsonObject();
        for (String status : STATUSES) {
            res.add(status, new JsonArray());
        }
        JsonArray extra = new JsonArray();
        List<JsonObject> mine = newestFirst(Store.filter(st.referrals, "user_id", uid), "added_on");
        for (int i = 0; i < mine.size(); i++) {
            JsonObject ref = mine.get(i);
            if (res.has(s(ref, "status"))) {
                res.getAsJsonArray(s(ref, "status")).add(ref);
            }
            if (!s(ref, "extra_pay").isEmpty()) {
                extra.add(ref);
            }
        }
        res.add("extra_pay", extra);
        return ok("", res);
    }

    private JsonElement notes(Req r) {
        JsonObject ref = Store.find(st.referrals, "lead_id", r.p("lead_id"));
        if (ref == null || !s(ref, "user_id").equals(r.p("affiliate_id"))) {
            return fail("Referral not found");
        }
        return ok("", array(Store.filter(st.notes, "lead_id", r.p("lead_id"))));
    }

    private JsonElement sharing(Req r) {
        JsonObject u = st.user(r.p("user_id"));
        JsonObject c = st.companyById(r.p("company_id"));
        if (u == null || c == null) {
            return fail("User not found");
        }
        JsonObject links = new JsonObject();
        for (String ch : new String[]{"facebook", "twitter", "email", "whatsapp", "sms", "nextdoor"}) {
            links.addProperty(ch + "_link", Store.HOST + "/docs/invite.html?ref=" + s(u, "refer_code") + "&via=" + ch);
        }
        JsonObject res = new JsonObject();
        res.add("sharing_permission", c.get("sharing_permission"));
        res.add("sharing_links", links);
        return ok("", res);
    }

    // ---- network ----

    private double rate(JsonObject c, int tier) {
        JsonArray rates = c.getAsJsonArray("tier_rates");
        return tier <= rates.size() ? rates.get(tier - 1).getAsDouble() : 0;
    }

    /** What a member earned the user at a tier: the member's sold referrals times the tier's rate. */
    private double earned(JsonObject c, JsonObject member, int tier) {
        return st.count(s(member, "user_id"), "sold") * rate(c, tier);
    }

    private JsonElement affiliateTiers(String uid) {
        JsonObject u = st.user(uid);
        if (u == null) {
            JsonObject o = fail("");
            JsonArray msg = new JsonArray();
            msg.add("User not found");
            o.add("message", msg);
            return o;
        }
        JsonObject c = st.company(s(u, "company_code"));
        List<List<JsonObject>> tiers = st.tiers(uid, c.getAsJsonArray("tier_rates").size());
        JsonArray data = new JsonArray();
        double total = 0;
        for (int i = 0; i < tiers.size(); i++) {
            double amount = 0;
            for (JsonObject m : tiers.get(i)) {
                amount += earned(c, m, i + 1);
            }
            total += amount;
            JsonObject t = new JsonObject();
            t.addProperty("tier", "Tier " + (i + 1));
            t.addProperty("childcode", String.valueOf(i + 1));
            t.addProperty("count", String.valueOf(tiers.get(i).size()));
            t.addProperty("amount", String.format(Locale.US, "%.2f", amount));
            data.add(t);
        }
        JsonObject res = new JsonObject();
        res.add("data", data);
        res.addProperty("total", String.format(Locale.US, "%.2f", total));
        return ok("", res);
    }

    private JsonElement affiliateUsers(Req r) {
        JsonObject u = st.user(r.p("user_id"));
        if (u == null) {
            return fail("User not found");
        }
        JsonObject c = st.company(s(u, "company_code"));
        int tier;
        try {
            tier = Integer.parseInt(r.p("code"));
        } catch (NumberFormatException e) {
            return fail("Tier not found");
        }
        List<List<JsonObject>> tiers = st.tiers(s(u, "user_id"), tier);
        JsonArray data = new JsonArray();
        if (tier >= 1 && tier <= tiers.size()) {
            for (JsonObject m : tiers.get(tier - 1)) {
                JsonObject o = new JsonObject();
                o.addProperty("user_id", s(m, "user_id"));
                o.addProperty("name", s(m, "firstname") + " " + s(m, "lastname"));
                o.addProperty("code", s(m, "refer_code"));
                o.addProperty("amount", String.format(Locale.US, "%.2f", earned(c, m, tier)));
                data.add(o);
            }
        }
        JsonObject res = new JsonObject();
        res.add("data", data);
        return ok("", res);
    }

    private JsonElement downTier(String uid) {
        if (st.user(uid) == null) {
            return fail("User not found");
        }
        JsonArray list = new JsonArray();
        List<List<JsonObject>> tiers = st.tiers(uid, Integer.MAX_VALUE);
        for (int i = 0; i < tiers.size(); i++) {
            for (JsonObject m : tiers.get(i)) {
                JsonObject o = new JsonObject();
                o.addProperty("user_id", Integer.parseInt(s(m, "user_id")));
                o.addProperty("firstname", s(m, "firstname"));
                o.addProperty("lastname", s(m, "lastname"));
                o.addProperty("email", s(m, "email"));
                o.addProperty("phone", s(m, "phone"));
                o.addProperty("added_on", s(m, "added_on"));
                o.addProperty("is_active", 1);
                o.addProperty("tier_level", i + 1);
                list.add(o);
            }
        }
        return ok(list.size() == 0 ? "No record found" : "", list);
    }

    /** Newest first by a "yyyy-MM-dd HH:mm:ss" field; among equal dates the later added comes first. */
    private static List<JsonObject> newestFirst(List<JsonObject> list, String dateKey) {
        List<JsonObject> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        out.sort((a, b) -> s(b, dateKey).compareTo(s(a, dateKey)));
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
