// Stand-in for the outside payment service (XTRM) the wallet screens call, under /xtrm/.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static stub.server.Store.s;

/**
 * Token, wallets (balance = credits - debits of the wallet's transactions), payment methods per company,
 * banks, beneficiaries, gift cards and withdrawals. JSON bodies in, JSON out, no app envelope.
 */
final class XtrmApi {
    private final Store st;

    XtrmApi(Store st) {
        this.st = st;
    }

    JsonElement handle(String path, Req r) {
        if (path.equals("oAuth/token")) {
            return token(r);
        }
        String company = st.xtrmTokens.get(bearer(r.authorization));
        if (company == null) {
            throw new StandInServer.HttpError(401, "Authorization has been denied for this request.");
        }
        JsonObject body = r.json();
        switch (path) {
            case "API/v4/Wallet/GetUserWalletBalance": return walletBalance(req(body, "GetUserWalletBalance"));
            case "API/v4/Wallet/GetUserWalletTransactions": return transactions(req(body, "GetUserWalletTransactions"));
            case "API/v4/Payment/GetUserPaymentMethods": return paymentMethods(company);
            case "API/v4/Bank/GetLinkedBankAccounts": return linkedBanks(req(body, "GetLinkedBankAccounts"));
            case "API/v4/Bank/SearchBanks": return searchBanks(req(body, "SearchBanks"));
            case "API/v4/Bank/GetBankWithdrawTypes": return withdrawTypes(req(body, "GetBankWithdrawTypes"));
            case "API/v4/Bank/GetBankDynamicValidationRules": return validationRules(req(body, "GetBankDynamicValidationRules"));
            case "API/v4/Bank/CreateBankBeneficiary": return createBeneficiary(req(body, "CreateBankBeneficiary"));
            case "API/v4/GiftCard/GetGiftCards": return giftCards();
            case "API/v4/Fund/UserGiftWithdrawFund": return giftWithdraw(company, req(body, "UserWithdrawFund"));
            case "API/v4/Fund/UserWithdrawFund": return withdraw(company, req(body, "UserWithdrawFund"));
            default: return null;
        }
    }

    private static String bearer(String authorization) {
        if (authorization == null) {
            return "";
        }
        String a = authorization.trim();
        return a.toLowerCase(Locale.US).startsWith("bearer ") ? a.substring(7).trim() : a;
    }

    /** The inner request object: {"Name":{"request"|"Request":{..}}}. */
    private static JsonObject req(JsonObject body, String name) {
        JsonObject outer = body.has(name) ? body.getAsJsonObject(name) : new JsonObject();
        if (outer.has("request")) {
            return outer.getAsJsonObject("request");
        }
        return outer.has("Request") ? outer.getAsJsonObject("Request") : new JsonObject();
    }

    private static JsonObject wrap(String response, String result, JsonObject inner) {
        JsonObject mid = new JsonObject();
        mid.add(result, inner);
        JsonObject out = new JsonObject();
        out.add(response, mid);
        return out;
    }

    private static JsonObject status(boolean success, String... errors) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", success);
        JsonArray e = new JsonArray();
        for (String err : errors) {
            e.add(err);
        }
        o.add("Errors", e);
        return o;
    }

    private JsonElement token(Req r) {
        for (JsonObject c : st.companies) {
            JsonObject x = c.getAsJsonObject("xtrm");
            if ("password".equals(r.p("grant_type")) && !s(x, "client_id").isEmpty()
                    && s(x, "client_id").equals(r.p("client_id")) && s(x, "client_secret").equals(r.p("client_secret"))) {
                String token = "xt" + Long.toHexString(System.nanoTime());
                st.xtrmTokens.put(token, s(c, "company_code"));
                JsonObject o = new JsonObject();
                o.addProperty("access_token", token);
                o.addProperty("token_type", "bearer");
                o.addProperty("expires_in", 3600);
                return o;
            }
        }
        throw new StandInServer.HttpError(400, "Invalid client credentials");
    }

    static JsonObject wallet(Store st, String patId) {
        if (patId.isEmpty()) {
            return null;
        }
        for (JsonElement e : st.xtrm.getAsJsonArray("wallets")) {
            if (s(e.getAsJsonObject(), "UserID").equals(patId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static double balance(JsonObject wallet) {
        double b = 0;
        for (JsonElement e : wallet.getAsJsonArray("Transactions")) {
            JsonObject t = e.getAsJsonObject();
            double amount = Double.parseDouble(s(t, "Amount"));
            b += "Credit".equals(s(t, "Type")) ? amount : -amount;
        }
        return Math.round(b * 100) / 100.0;
    }

    private static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    private JsonElement walletBalance(JsonObject q) {
        JsonObject w = wallet(st, s(q, "UserID"));
        JsonObject res = new JsonObject();
        if (w == null) {
            res.add("OperationStatus", status(false, "User wallet not found"));
        } else {
            res.addProperty("Balance", money(balance(w)));
            res.addProperty("Currency", "USD");
            res.add("OperationStatus", status(true));
        }
        return wrap("UserWalletBalnceResponse", "UserWalletBalanceResult", res);
    }

    private JsonElement transactions(JsonObject q) {
        JsonObject w = wallet(st, s(q, "UserID"));
        JsonArray list = new JsonArray();
        if (w != null) {
            JsonArray all = w.getAsJsonArray("Transactions");
            for (int i = all.size() - 1; i >= 0; i--) {
                list.add(all.get(i));
            }
        }
        JsonObject res = new JsonObject();
        res.add("Transactions", page(list, q));
        res.addProperty("TotalRecords", list.size());
        res.add("OperationStatus", status(w != null));
        return wrap("GetUserWalletTransactionsResponse", "GetUserWalletTransactionsResult", res);
    }

    /** The part of the list the request's Pagination asks for: RecordsToTake after RecordsToSkip. */
    private static JsonArray page(JsonArray list, JsonObject q) {
        JsonObject p = q.has("Pagination") ? q.getAsJsonObject("Pagination") : new JsonObject();
        int skip = s(p, "RecordsToSkip").isEmpty() ? 0 : Integer.parseInt(s(p, "RecordsToSkip"));
        int take = s(p, "RecordsToTake").isEmpty() ? list.size() : Integer.parseInt(s(p, "RecordsToTake"));
        JsonArray out = new JsonArray();
        for (int i = skip; i < list.size() && i < skip + take; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    private JsonArray methods(String company) {
        return st.company(company).getAsJsonObject("xtrm").getAsJsonArray("payment_methods");
    }

    private JsonElement paymentMethods(String company) {
        JsonObject details = new JsonObject();
        details.add("UserPaymentMethodDetails", methods(company));
        JsonObject res = new JsonObject();
        res.add("UserPaymentMethods", details);
        res.add("OperationStatus", status(true));
        return wrap("GetUserPaymentMethodsResponse", "UserPaymentMethodResult", res);
    }

    private JsonElement linkedBanks(JsonObject q) {
        JsonArray list = new JsonArray();
        for (JsonElement e : st.xtrm.getAsJsonArray("beneficiaries")) {
            if (s(e.getAsJsonObject(), "UserID").equals(s(q, "RecipientUserId"))) {
                list.add(e);
            }
        }
        JsonObject beneficiary = new JsonObject();
        beneficiary.add("BeneficiaryDetails", list);
        JsonObject res = new JsonObject();
        res.add("Beneficiary", beneficiary);
        res.add("OperationStatus", status(true));
        return wrap("GetLinkedBankAccountsResponse", "GetLinkedBankAccountsResult", res);
    }

    private JsonElement searchBanks(JsonObject q) {
        String name = s(q, "BankName").trim().toLowerCase(Locale.US);
        String city = s(q, "City").trim().toLowerCase(Locale.US);
        String country = s(q, "CountryISO2");
        JsonArray list = new JsonArray();
        for (JsonElement e : st.xtrm.getAsJsonArray("banks")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject d = b.getAsJsonObject("BankDetails");
            if (s(d, "InstitutionName").toLowerCase(Locale.US).contains(name)
                    && (city.isEmpty() || s(d.getAsJsonObject("Address"), "City").toLowerCase(Locale.US).contains(city))
                    && (country.isEmpty() || s(b, "CountryISO2").equalsIgnoreCase(country))) {
                list.add(b);
            }
        }
        JsonObject res = new JsonObject();
        res.add("Banks", page(list, q));
        res.add("OperationStatus", status(true));
        return wrap("SearchBanksResponse", "SearchBanksResponseResult", res);
    }

    private JsonElement withdrawTypes(JsonObject q) {
        JsonObject byCountry = st.xtrm.getAsJsonObject("withdraw_types");
        JsonArray types = byCountry.has(s(q, "CountryISO2")) ? byCountry.getAsJsonArray(s(q, "CountryISO2")) : new JsonArray();
        JsonObject res = new JsonObject();
        res.add("WithdrawTypes", types);
        res.add("OperationStatus", status(true));
        return wrap("GetBankWithdrawTypesResponse", "GetBankWithdrawTypesResult", res);
    }

    private JsonArray rules(String withdrawType) {
        JsonObject all = st.xtrm.getAsJsonObject("validation_rules");
        return all.has(withdrawType) ? all.getAsJsonArray(withdrawType) : new JsonArray();
    }

    private JsonElement validationRules(JsonObject q) {
        JsonObject spec = new JsonObject();
        spec.add("ValidationRuleSpec", rules(s(q, "BankWithdrawType")));
        JsonObject res = new JsonObject();
        res.add("ValidationRules", spec);
        res.add("OperationStatus", status(true));
        return wrap("GetBankDynamicValidationRulesResponse", "GetBankDynamicValidationRulesResult", res);
    }

    private JsonElement createBeneficiary(JsonObject q) {
        JsonObject res = new JsonObject();
        JsonObject ben = q.has("Beneficiary") ? q.getAsJsonObject("Beneficiary") : new JsonObject();
        JsonObject info = path(ben, "BeneficiaryDetails", "BeneficiaryInformation");
        JsonObject bank = path(ben, "BankDetails", "BeneficiaryBankInformation");
        String error = null;
        if (s(q, "UserID").isEmpty()) {
            error = "UserID is required";
        } else if (s(info, "BeneficiaryContactName").trim().isEmpty()) {
            error = "Beneficiary name is required";
        } else if (s(bank, "BeneficiaryAccountNumber").trim().isEmpty() || s(bank, "InstitutionName").trim().isEmpty()) {
            error = "Bank and account number are required";
        }
        if (error == null) {
            JsonObject given = new JsonObject();
            JsonObject regulatory = path(ben, "RegulatoryFields");
            if (regulatory.has("RegulatoryField")) {
                for (JsonElement e : regulatory.getAsJsonArray("RegulatoryField")) {
                    given.addProperty(s(e.getAsJsonObject(), "FieldName"), s(e.getAsJsonObject(), "FieldValue"));
                }
            }
            for (JsonElement e : rules(s(info, "WithdrawType"))) {
                String field = s(e.getAsJsonObject(), "FieldName");
                if (s(e.getAsJsonObject(), "IsRegulatoryField").equals("true") && s(given, field).trim().isEmpty()) {
                    error = field + " is required";
                }
            }
        }
        if (error != null) {
            res.add("OperationStatus", status(false, error));
            return wrap("CreateBankBeneficiaryResponse", "CreateBankBeneficiaryResult", res);
        }
        JsonArray all = st.xtrm.getAsJsonArray("beneficiaries");
        String id = "BEN" + (1000 + all.size() + 1);
        String account = s(bank, "BeneficiaryAccountNumber").trim();
        JsonObject b = new JsonObject();
        b.addProperty("UserID", s(q, "UserID"));
        b.addProperty("BeneficiaryId", id);
        b.addProperty("BeneficiaryName", s(info, "BeneficiaryContactName").trim());
        b.addProperty("Currency", s(info, "BeneficiaryWithdrawCurrency").equals("null") ? "USD" : s(info, "BeneficiaryWithdrawCurrency"));
        b.addProperty("Country", s(info, "CountryISO2"));
        b.addProperty("TransferFee", "0.00");
        JsonObject pm = new JsonObject();
        pm.addProperty("Payment", s(info, "WithdrawType"));
        b.add("PaymentMethods", pm);
        JsonObject bi = new JsonObject();
        bi.addProperty("AccountNumber", account);
        bi.addProperty("BankName", s(bank, "InstitutionName"));
        bi.addProperty("BranchName", s(bank, "BranchName"));
        JsonObject bd = new JsonObject();
        bd.add("BeneficiaryBankInformation", bi);
        b.add("BankDetails", bd);
        all.add(b);
        res.addProperty("BeneficiaryId", id);
        res.add("OperationStatus", status(true));
        return wrap("CreateBankBeneficiaryResponse", "CreateBankBeneficiaryResult", res);
    }

    private static JsonObject path(JsonObject o, String... keys) {
        JsonObject cur = o;
        for (String k : keys) {
            cur = cur != null && cur.has(k) && cur.get(k).isJsonObject() ? cur.getAsJsonObject(k) : new JsonObject();
        }
        return cur;
    }

    private JsonElement giftCards() {
        JsonObject res = new JsonObject();
        res.add("GiftCard", st.xtrm.getAsJsonArray("gift_cards"));
        res.add("OperationStatus", status(true));
        return wrap("GetGiftCardResponse", "GetGiftCardResult", res);
    }

    /** The gift card item with the sku, with its brand name under "brandName", or null. */
    private JsonObject giftItem(String sku) {
        for (JsonElement e : st.xtrm.getAsJsonArray("gift_cards")) {
            for (JsonElement i : e.getAsJsonObject().getAsJsonArray("items")) {
                if (s(i.getAsJsonObject(), "sku").equals(sku)) {
                    JsonObject item = i.getAsJsonObject().deepCopy();
                    item.addProperty("brandName", s(e.getAsJsonObject(), "brandName"));
                    return item;
                }
            }
        }
        return null;
    }

    private JsonObject withdrawResult(String paymentStatus, JsonObject status) {
        JsonObject res = new JsonObject();
        if (paymentStatus != null) {
            res.addProperty("PaymentStatus", paymentStatus);
        }
        res.add("OperationStatus", status);
        return wrap("UserWithdrawFundResponse", "UserWithdrawFundResult", res);
    }

    /** Checks the amount against the wallet; an error text or null. */
    private String amountError(JsonObject w, String amountText) {
        if (w == null) {
            return "User wallet not found";
        }
        double amount;
        try {
            amount = Double.parseDouble(amountText.trim());
        } catch (NumberFormatException e) {
            return "Please enter a valid amount";
        }
        if (amount <= 0) {
            return "Please enter a valid amount";
        }
        if (amount > balance(w) + 1e-9) {
            return "Insufficient wallet balance";
        }
        return null;
    }

    private boolean knownMethod(String company, String methodId) {
        for (JsonElement e : methods(company)) {
            if (s(e.getAsJsonObject(), "UserPaymentMethodId").equals(methodId)) {
                return true;
            }
        }
        return false;
    }

    private void debit(JsonObject w, String company, String amount, String description) {
        JsonObject t = new JsonObject();
        t.addProperty("ProgramName", "Referral Rewards");
        t.addProperty("CompanyName", s(st.company(company), "company_name"));
        t.addProperty("TransactionDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format(new Date()));
        t.addProperty("Description", description);
        t.addProperty("Amount", money(Double.parseDouble(amount.trim())));
        t.addProperty("Type", "Debit");
        w.getAsJsonArray("Transactions").add(t);
    }

    /** Gift card: without OTP a code is emailed; with the right OTP the amount leaves the wallet. */
    private JsonElement giftWithdraw(String company, JsonObject q) {
        JsonObject w = wallet(st, s(q, "UserID"));
        String error = amountError(w, s(q, "Amount"));
        JsonObject item = giftItem(s(q, "sku"));
        String email = s(q, "UserGiftCardEmailID").trim();
        if (error == null && item == null) {
            error = "Please choose a gift card";
        }
        if (error == null && !knownMethod(company, s(q, "PaymentMethodId"))) {
            error = "Invalid payment method";
        }
        if (error == null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            error = "Please enter a valid email address";
        }
        if (error == null) {
            double amount = Double.parseDouble(s(q, "Amount").trim());
            if ("FIXED_VALUE".equals(s(item, "valueType"))) {
                if (Math.abs(amount - Double.parseDouble(s(item, "faceValue"))) > 1e-9) {
                    error = "The amount must be " + s(item, "faceValue");
                }
            } else if (amount < Double.parseDouble(s(item, "minValue")) || amount > Double.parseDouble(s(item, "maxValue"))) {
                error = "The amount must be between " + s(item, "minValue") + " and " + s(item, "maxValue");
            }
        }
        if (error != null) {
            return withdrawResult(s(q, "OTP").isEmpty() ? null : "Failed", status(false, error));
        }
        if (s(q, "OTP").isEmpty()) {
            st.sendCode(email, 6);
            return withdrawResult(null, status(true, "A one-time code has been sent to " + email));
        }
        String sent = st.codesSent.get(email.toLowerCase(Locale.US));
        if (sent == null || !sent.equals(s(q, "OTP").trim())) {
            return withdrawResult("Failed", status(false, "Invalid one-time code"));
        }
        st.codesSent.remove(email.toLowerCase(Locale.US));
        debit(w, company, s(q, "Amount"), "Gift card " + s(item, "brandName") + " " + s(item, "rewardName") + " to " + email);
        return withdrawResult("Completed", status(true));
    }

    /** Bank (UserLinkedBankID set) or prepaid virtual card (UserPrepaidVisaEmailID) withdrawal. */
    private JsonElement withdraw(String company, JsonObject q) {
        JsonObject w = wallet(st, s(q, "UserID"));
        String error = amountError(w, s(q, "Amount"));
        String description = null;
        String bankId = s(q, "UserLinkedBankID");
        if (error == null && !bankId.isEmpty()) {
            for (JsonElement e : st.xtrm.getAsJsonArray("beneficiaries")) {
                JsonObject b = e.getAsJsonObject();
                if (s(b, "BeneficiaryId").equals(bankId) && s(b, "UserID").equals(s(q, "UserID"))) {
                    String acc = s(path(b, "BankDetails", "BeneficiaryBankInformation"), "AccountNumber");
                    description = "Bank transfer to " + s(path(b, "BankDetails", "BeneficiaryBankInformation"), "BankName")
                            + " ****" + acc.substring(Math.max(0, acc.length() - 4));
                }
            }
            if (description == null) {
                error = "Linked bank account not found";
            }
        } else if (error == null) {
            String email = s(q, "UserPrepaidVisaEmailID").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                error = "Please enter a valid email address";
            } else if (!s(q, "PaymentMethodId").isEmpty() && !knownMethod(company, s(q, "PaymentMethodId"))) {
                error = "Invalid payment method";
            } else {
                description = "Prepaid virtual card to " + email;
            }
        }
        if (error != null) {
            return withdrawResult("Failed", status(false, error));
        }
        debit(w, company, s(q, "Amount"), description);
        return withdrawResult("Completed", status(true));
    }
}
