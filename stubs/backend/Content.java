/*
 * Stands in for the festival backend server (the REST API that MRetrofit/Api.kt calls):
 * accounts (SendOTP/VerifyOTP, Participants add/get/update/list/history, NotifyAll, Devices,
 * Token), image upload, alerts, push settings, feedbacks and the plain content lists
 * (news, festivals, socials, docs, shops, agenda, countries, cities).
 */
package stubs.backend;

import com.google.gson.*;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;

abstract class Content extends Core {

    /** OTP sessions: token -> {phone, code, isNew, expires, tries, verified}. */
    final Map<String, JsonObject> otps = new HashMap<>();
    final Map<String, String> lastOtp = new HashMap<>();
    final Set<String> verifiedPhones = new HashSet<>();
    final Map<Integer, Long> alertsClearedAt = new HashMap<>();

    static String phone(String s) {
        if (s == null) return "";
        String d = s.replaceAll("[^0-9]", "");
        while (d.startsWith("0")) d = d.substring(1);
        return d;
    }

    /** Record without the server-only keys (those starting with "_"). */
    static JsonObject view(JsonObject x) {
        JsonObject c = copy(x);
        if (c != null) c.keySet().removeIf(k -> k.startsWith("_"));
        return c;
    }

    static List<JsonElement> views(Collection<JsonObject> l) { return l.stream().map(Content::view).collect(Collectors.toList()); }

    public abstract String baseUrl();

    /** Views whose link fields given relative to the server ("Pages/x.html") come out as full URLs, as the server sends them. */
    List<JsonElement> linkViews(Collection<JsonObject> l, String... keys) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject x : l) {
            JsonObject v = view(x);
            for (String k : keys) {
                String u = S(v, k, "");
                if (!u.isEmpty() && !u.contains("://")) v.addProperty(k, baseUrl() + u.replaceAll("^/+", ""));
            }
            out.add(v);
        }
        return out;
    }

    /** Pages "all" and wraps the page in one Data object (lists inside one record, as ParticipantDetailedInfo). */
    Res wrapped(Req r, List<JsonObject> all, Function<List<JsonObject>, JsonObject> wrap) {
        int size = qi(r, 0, "pageSize", "pSize"), no = Math.max(1, qi(r, 1, "pageNo"));
        List<JsonObject> part = all;
        if (size > 0) {
            int from = Math.min(all.size(), (no - 1) * size);
            part = all.subList(from, Math.min(all.size(), from + size));
        }
        int ps = size > 0 ? size : Math.max(1, all.size());
        JsonObject page = o("TotalRecords", all.size(), "PagesCount", (all.size() + ps - 1) / ps, "PageNo", no, "PageSize", ps);
        return json(200, envelope(List.of(wrap.apply(part)), page));
    }

    // ================================================================ participants

    JsonObject pView(JsonObject p) {
        JsonObject v = view(p);
        JsonObject c = find("countries", "COUNTRY_ID", I(p, "FK_COUNTRY"));
        if (c != null) { put(v, c, "COUNTRY_NAME_AR", "COUNTRY_NAME_EN"); }
        v.addProperty("ID_CARD_IMAGE_EXISTS", has(p, "ID_CARD_IMAGE") && images.containsKey(S(p, "ID_CARD_IMAGE")));
        if (!has(v, "UserPermissionInfo")) v.add("UserPermissionInfo", new JsonArray());
        return v;
    }

    JsonObject detailed(List<JsonObject> ps) {
        return o("ParticipantInfo", ps.stream().map(this::pView).collect(Collectors.toList()), "TeamInfo", List.of());
    }

    JsonObject byPhone(String ph) {
        String p = phone(ph);
        for (JsonObject x : T("participants")) if (!p.isEmpty() && phone(S(x, "TELEPHONE")).equals(p)) return x;
        return null;
    }

    Res sendOtp(Req r) {
        String ph = phone(q(r, "phone", "mobile"));
        if (ph.length() < 7) throw fail(C_ERROR, "Enter a valid mobile number");
        boolean isNew = Boolean.TRUE.equals(qb(r, "isNewRegistration"));
        if (!isNew && byPhone(ph) == null) throw fail(C_NOT_FOUND, "This mobile number is not registered, please register first");
        String code = String.format("%04d", rnd.nextInt(10000));
        String token = UUID.randomUUID().toString();
        otps.put(token, o("phone", ph, "code", code, "isNew", isNew, "expires", System.currentTimeMillis() + 10 * 60_000L, "tries", 0));
        lastOtp.put(ph, code);
        // The code is only printed to this stub's log and is not sent to the phone, unlike the
        // real server's SendOTP, which texts it to the number. To finish a login or registration
        // here, read the code from the log or from lastOtp.
        log("SMS to +" + ph + ": your verification code is " + code);
        JsonObject env = envelope(List.of(), null);
        env.addProperty("OtpToken", token);
        return json(200, env);
    }

    Res verifyOtp(Req r) {
        String token = q(r, "token");
        JsonObject s = token == null ? null : otps.get(token);
        if (s == null || D(s, "expires") < System.currentTimeMillis()) throw fail(C_OTP, "The verification code is no longer valid, please ask for a new one");
        String given = q(r, "otpCode", "code");
        int tries = I(s, "tries") + 1;
        s.addProperty("tries", tries);
        String want = S(s, "code");
        if (given == null || !(given.equals(want) || given.matches("\\d+") && Integer.parseInt(given) == Integer.parseInt(want))) {
            if (tries >= 5) otps.remove(token);
            throw fail(C_OTP, "The verification code is not correct");
        }
        otps.remove(token);
        String ph = S(s, "phone");
        verifiedPhones.add(ph);
        JsonObject p = byPhone(ph);
        if (p == null) return json(200, envelope(List.of(), null));
        return one(detailed(List.of(p)));
    }

    Res addParticipant(Req r) {
        JsonObject b = bodyObj(r);
        String ph = phone(S(b, "TELEPHONE"));
        if (!verifiedPhones.contains(ph)) throw fail(C_OTP, "Verify the mobile number with the code sent to it first");
        JsonObject p = byPhone(ph);
        if (p == null) {
            p = o("PARTICIPANT_ID", next("participants"), "APPROVED", 1, "ACTIVE", 1, "NOTIFY_ALL", true, "TERMS_ACCEPTED", true,
                    "IS_ADMIN", false, "FK_USER", 0, "PARTICIPANT_IMAGE", "", "CREATE_DATE", now());
            T("participants").add(p);
            log("registered participant " + I(p, "PARTICIPANT_ID") + " +" + ph);
        }
        merge(p, b, "PARTICIPANT_ID", "IS_ADMIN", "FK_USER", "APPROVED", "ACTIVE");
        p.addProperty("TELEPHONE", ph);
        verifiedPhones.remove(ph);
        return one(detailed(List.of(p)));
    }

    JsonObject editable(Req r, int id) {
        JsonObject caller = needMe(r);
        JsonObject p = need("participants", "PARTICIPANT_ID", id, "Participant");
        if (I(caller, "PARTICIPANT_ID") != id && !B(caller, "IS_ADMIN")) throw fail(C_DENIED, "You can edit only your own profile");
        return p;
    }

    void applyUpdate(Req r, JsonObject p, JsonObject b) {
        boolean admin = isAdmin(r);
        if (admin) merge(p, b, "PARTICIPANT_ID");
        else merge(p, b, "PARTICIPANT_ID", "IS_ADMIN", "FK_USER", "APPROVED", "ACTIVE", "TELEPHONE", "UserPermissionInfo");
        for (String k : new String[]{"BIRTH_DATE", "ID_CARD_END_DATE"}) if (has(p, k)) p.addProperty(k, norm(S(p, k)));
        p.addProperty("UPDATE_DATE", now());
    }

    Res updateParticipantAdmin(Req r) {               // PUT Participants/Update -> MainData<ParticipantInfo>
        JsonObject b = bodyObj(r);
        int id = bi(b, "PARTICIPANT_ID");
        if (id <= 1) id = qi(r, r.pid, "id", "participantId");
        JsonObject p = editable(r, id);
        applyUpdate(r, p, b);
        return one(pView(p));
    }

    Res updateParticipant(Req r, int id) {            // PUT Participants/{id} -> MainData<ParticipantDetailedInfo>
        JsonObject p = editable(r, id);
        applyUpdate(r, p, bodyObj(r));
        return one(detailed(List.of(p)));
    }

    Res getParticipant(Req r, int id) {
        JsonObject p = need("participants", "PARTICIPANT_ID", id, "Participant");
        // Own record, an admin reading any, a guest (biometric re-login by the stored id), and an
        // admin's own record read back while the admin views the app as a participant (restore).
        if (r.pid != id && !isAdmin(r) && !(r.pid <= 1 && id > 1) && !B(p, "IS_ADMIN")) throw fail(C_DENIED, "Not allowed");
        return one(detailed(List.of(p)));
    }

    Res listParticipants(Req r) {
        needAdmin(r);
        String s = q(r, "searchText");
        List<JsonObject> all = where("participants", p -> hit(p, s, "PARTICIPANT_NAME_AR", "PARTICIPANT_NAME_EN", "TELEPHONE", "ID_NUMBER", "PARTICIPANT_ID"));
        all = generic(r, all);
        return wrapped(r, all, this::detailed);
    }

    Res notifyAll(Req r) {
        JsonObject p = needMe(r);
        p.addProperty("NOTIFY_ALL", Boolean.TRUE.equals(qb(r, "notifyAll")));
        return one(detailed(List.of(p)));
    }

    Res devices(Req r) {
        JsonObject b = bodyObj(r);
        String udid = S(b, "UDID", "");
        JsonObject d = null;
        for (JsonObject x : T("devices")) if (S(x, "UDID", "").equals(udid) && !udid.isEmpty()) d = x;
        if (d == null) { d = o("DEVICE_ID", next("devices")); T("devices").add(d); }
        merge(d, b, "DEVICE_ID");
        d.addProperty("FK_PARTICIPANT", r.pid > 1 ? r.pid : bi(b, "FK_PARTICIPANT"));
        d.addProperty("UPDATE_DATE", now());
        return one(view(d));
    }

    Res token(Req r) {
        Map<String, String> f = new HashMap<>();
        for (String kv : new String(r.raw, StandardCharsets.UTF_8).split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) f.put(BackendStub.dec(kv.substring(0, i)), BackendStub.dec(kv.substring(i + 1)));
        }
        if (!"password".equals(f.get("grant_type")) || !tokenUser.equals(f.get("username")) || !tokenPassword.equals(f.get("password")))
            return json(400, o("error", "invalid_grant", "error_description", "The user name or password is incorrect."));
        Date n = new Date();
        String tok = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(rnd.nextLong());
        T("tokens").add(o("access_token", tok));
        return json(200, o("access_token", tok, "token_type", "bearer", "expires_in", "86399", "userName", tokenUser,
                ".issued", fmt(n, "EEE, dd MMM yyyy HH:mm:ss 'GMT'"), ".expires", fmt(new Date(n.getTime() + 86_399_000L), "EEE, dd MMM yyyy HH:mm:ss 'GMT'")));
    }

    // ================================================================ images

    static final Map<Integer, String[]> IMAGE_TARGET = Map.ofEntries(
            Map.entry(1, new String[]{"participants", "PARTICIPANT_ID", "PARTICIPANT_IMAGE"}),
            Map.entry(11, new String[]{"participants", "PARTICIPANT_ID", "ID_CARD_IMAGE"}),
            Map.entry(2, new String[]{"racers", "RACER_ID", "RACER_IMAGE"}),
            Map.entry(3, new String[]{"reservations", "RESERVATION_ID", "ID_CARD_IMAGE"}),
            Map.entry(4, new String[]{"reservations", "RESERVATION_ID", "COMM_REG_IMAGE"}),
            Map.entry(5, new String[]{"reservations", "RESERVATION_ID", "TRUCK_IMAGE1"}),
            Map.entry(6, new String[]{"reservations", "RESERVATION_ID", "TRUCK_IMAGE2"}),
            Map.entry(13, new String[]{"reservations", "RESERVATION_ID", "TRUCK_IMAGE3"}),
            Map.entry(7, new String[]{"reservations", "RESERVATION_ID", "LOGO"}),
            Map.entry(8, new String[]{"reservations", "RESERVATION_ID", "SIGNATURE_IMAGE"}),
            Map.entry(9, new String[]{"checkSummaries", "CHECK_SUMMARY_ID", "RESULT_IMAGE"}),
            Map.entry(10, new String[]{"demands", "DEMAND_ID", "OWNER_ID_IMAGE"}),
            Map.entry(12, new String[]{"demands", "DEMAND_ID", "CAMP_IMAGE"}));

    Res upload(Req r) {
        int type = qi(r, 0, "imageType"), rec = qi(r, 0, "recordId");
        String[] t = IMAGE_TARGET.get(type);
        if (t == null) throw fail(C_ERROR, "Unknown image type " + type);
        needMe(r);
        byte[][] file = new byte[1][];
        String[] ctype = {"image/jpeg"};
        BackendStub.multipart(r, (name, fileName, ct, bytes) -> {
            if (file[0] == null && (fileName != null || bytes.length > 0)) { file[0] = bytes; if (ct != null) ctype[0] = ct; }
        });
        if (file[0] == null || file[0].length == 0) throw fail(C_ERROR, "No image in the request");
        JsonObject target = find(t[0], t[1], rec);
        if (target == null && type == 9) target = where("checkSummaries", x -> I(x, "FK_RACER") == rec).stream().reduce((a, b) -> b).orElse(null);
        if (target == null && type == 2) target = find("participations", "PARTICIPATION_ID", rec);
        if (target == null) throw fail(C_NOT_FOUND, "Record " + rec + " for image type " + type + " not found");
        String ext = ctype[0].contains("png") ? "png" : "jpg";
        String name = "img_" + type + "_" + rec + "_" + next("images") + "." + ext;
        images.put(name, file[0]);
        imageTypes.put(name, ctype[0]);
        target.addProperty(t[2], name);
        target.addProperty(t[2] + "_EXISTS", true);
        if (type == 2) for (JsonObject p : where("participations", x -> I(x, "RACER_ID") == rec)) p.addProperty("RACER_IMAGE", name);
        log("stored image " + name + " (" + file[0].length + " bytes) on " + t[0] + " " + rec);
        return one(new JsonPrimitive(name));
    }

    // ================================================================ alerts

    JsonObject alertView(Req r, JsonObject a) {
        JsonObject v = view(a);
        v.addProperty("ALERT_TITLE", lang(r, a, "ALERT_TITLE"));
        v.addProperty("ALERT_BODY", lang(r, a, "ALERT_TITLE"));
        return v;
    }

    boolean alertFor(JsonObject a, int pid) {
        if (!has(a, "_TO")) return true;
        for (JsonElement e : a.getAsJsonArray("_TO")) if (e.getAsInt() == pid) return true;
        return false;
    }

    Res alerts(Req r) {
        long cleared = alertsClearedAt.getOrDefault(r.pid, 0L);
        List<JsonObject> l = where("alerts", a -> alertFor(a, r.pid) && D(a, "_AT") > cleared);
        Collections.reverse(l);
        return ok(r, generic(r, l).stream().map(a -> alertView(r, a)).collect(Collectors.toList()));
    }

    /** Who an alert of a type reaches; null = everyone. */
    abstract Set<Integer> alertTargets(int type, int typeId);

    Res sendAlert(Req r) {
        needAdmin(r);
        int type = qi(r, 0, "alertType", "type", "ALERT_TYPE");
        int typeId = qi(r, 0, "typeId", "TYPE_ID", "recordId", "id");
        String ar = q(r, "alertTitleAr", "ALERT_TITLE_AR", "messageAr", "textAr");
        String en = q(r, "alertTitleEn", "ALERT_TITLE_EN", "messageEn", "textEn");
        if ((ar == null || ar.isBlank()) && (en == null || en.isBlank())) throw fail(C_ERROR, "Write the notification text");
        Set<Integer> to = alertTargets(type, typeId);
        JsonObject a = o("ALERT_ID", next("alerts"), "ALERT_TITLE_AR", ar == null ? en : ar, "ALERT_TITLE_EN", en == null ? ar : en,
                "ALERT_TYPE", type, "TYPE_ID", typeId, "CREATE_DATE", now(), "_AT", System.currentTimeMillis());
        if (to != null) a.add("_TO", arr(to));
        a.addProperty("RECIPIENTS_COUNT", to == null ? T("participants").size() : to.size());
        T("alerts").add(a);
        log("alert " + I(a, "ALERT_ID") + " type " + type + " to " + (to == null ? "all" : to.toString()));
        return one(alertView(r, a));
    }

    Res deleteAlerts(Req r) {
        needMe(r);
        alertsClearedAt.put(r.pid, System.currentTimeMillis());
        return json(200, envelope(List.of(), null));
    }

    // ================================================================ push settings, feedbacks

    List<JsonObject> pushOf(int pid) {
        for (JsonObject rt : T("raceTypes")) {
            int id = I(rt, "RACE_TYPE_ID");
            if (where("pushSettings", x -> I(x, "FK_PARTICIPANT") == pid && I(x, "FK_RACE_TYPE") == id).isEmpty())
                T("pushSettings").add(o("PUSH_SETTING_ID", next("pushSettings"), "FK_PARTICIPANT", pid, "FK_RACE_TYPE", id, "ENABLED", true));
        }
        return where("pushSettings", x -> I(x, "FK_PARTICIPANT") == pid);
    }

    Res pushSettings(Req r) {
        JsonObject p = needMe(r);
        return one(o("PushSettingsInfos", views(pushOf(I(p, "PARTICIPANT_ID"))), "RaceTypeInfos", views(T("raceTypes"))));
    }

    Res updatePush(Req r) {
        JsonObject p = needMe(r);
        JsonObject b = bodyObj(r);
        int pid = I(p, "PARTICIPANT_ID");
        List<JsonObject> mine = pushOf(pid);
        int id = bi(b, "PUSH_SETTING_ID"), rt = bi(b, "FK_RACE_TYPE");
        JsonObject s = mine.stream().filter(x -> id > 0 ? I(x, "PUSH_SETTING_ID") == id : I(x, "FK_RACE_TYPE") == rt).findFirst()
                .orElseThrow(() -> fail(C_NOT_FOUND, "Push setting not found"));
        JsonElement en = bv(b, "ENABLED");
        if (en != null) s.addProperty("ENABLED", en.getAsString().equalsIgnoreCase("true") || en.getAsString().equals("1"));
        return one(o("PushSettingsInfos", views(mine), "RaceTypeInfos", views(T("raceTypes"))));
    }

    JsonObject feedbackView(JsonObject f) {
        JsonObject v = view(f);
        int st = I(f, "FEEDBACK_STATUS");
        String[][] names = {{"بانتظار الدفع", "Awaiting payment", "#F9A825"}, {"قيد المراجعة", "Under review", "#1976D2"}, {"تم الرد", "Replied", "#388E3C"}};
        String[] n = names[Math.max(0, Math.min(2, st))];
        v.addProperty("STATUS_DESC_AR", n[0]); v.addProperty("STATUS_DESC_EN", n[1]); v.addProperty("STATUS_COLOR", n[2]);
        return v;
    }

    Res addFeedback(Req r) {
        JsonObject p = needMe(r);
        JsonObject b = bodyObj(r);
        if (S(b, "MESSAGE", "").isBlank()) throw fail(C_ERROR, "Write your message");
        JsonObject f = o("FEEDBACK_ID", next("feedbacks"));
        merge(f, b, "FEEDBACK_ID", "FEEDBACK_STATUS", "REPLY", "PAY_DATE");
        f.addProperty("FK_PARTICIPANT", I(p, "PARTICIPANT_ID"));
        f.addProperty("FEEDBACK_TYPE", I(f, "FEEDBACK_TYPE"));
        boolean charged = D(f, "CHARGE") > 0;
        f.addProperty("FEEDBACK_STATUS", charged ? 0 : 1);
        f.addProperty("FEEDBACK_DATE", now());
        f.addProperty("STATUS_DATE", now());
        T("feedbacks").add(f);
        return one(feedbackView(f));
    }

    Res feedbacks(Req r) {
        JsonObject p = needMe(r);
        Integer type = qi(r, "FEEDBACK_TYPE", "feedbackType", "type");
        boolean admin = B(p, "IS_ADMIN");
        List<JsonObject> l = where("feedbacks", f -> (admin && r.q.containsKey("all") || I(f, "FK_PARTICIPANT") == I(p, "PARTICIPANT_ID"))
                && (type == null || I(f, "FEEDBACK_TYPE") == type));
        Collections.reverse(l);
        return ok(r, generic(r, l).stream().map(this::feedbackView).collect(Collectors.toList()));
    }

    // ================================================================ plain lists

    Res list(Req r, String table) { return ok(r, views(generic(r, T(table)))); }

    Res news(Req r) {
        List<JsonObject> l = where("news", n -> B(n, "APPROVED"));
        l.sort(Comparator.comparing((JsonObject n) -> S(n, "CREATE_DATE", "")).reversed());
        return ok(r, views(generic(r, l)));
    }

    Res docs(Req r, String fk) {
        Integer fest = qi(r, "festivalId"), rt = qi(r, "raceType", "raceTypeId"), res = qi(r, "reservableId"), dt = qi(r, "demandTypeId");
        int cur = Integer.parseInt(setting("CURRENT_FESTIVAL", "1"));
        List<JsonObject> l = where("docs", d -> I(d, "FK_FESTIVAL") == (fest == null ? cur : fest)
                && (fk == null ? !has(d, "FK_RACE_TYPE") && !has(d, "FK_RESERVABLE") && !has(d, "FK_DEMAND_TYPE") : has(d, fk))
                && (rt == null || I(d, "FK_RACE_TYPE") == rt) && (res == null || I(d, "FK_RESERVABLE") == res) && (dt == null || I(d, "FK_DEMAND_TYPE") == dt));
        return ok(r, linkViews(generic(r, l), "DOC_LINK", "DOC_LINK_AR", "DOC_LINK_EN"));
    }

    Res agenda(Req r) {
        Date from = parse(q(r, "startDate")), to = parse(q(r, "endDate"));
        List<JsonObject> l = where("agenda", a -> {
            Date d = parse(S(a, "ACTIVITY_DATE"));
            return d == null || ((from == null || !d.before(from)) && (to == null || !d.after(new Date(to.getTime() + 86_399_000L))));
        });
        return ok(r, views(generic(r, l)));
    }

    Res cities(Req r) {
        Integer c = qi(r, "countryId", "FK_COUNTRY");
        List<JsonObject> l = where("cities", x -> c == null || I(x, "FK_COUNTRY") == c);
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject x : generic(r, l)) {
            JsonObject v = view(x);
            v.add("COUNTRIES", view(find("countries", "COUNTRY_ID", I(x, "FK_COUNTRY"))));
            out.add(v);
        }
        return ok(r, out);
    }

    Res socials(Req r) { return ok(r, views(generic(r, where("socials", s -> B(s, "VISIBLE"))))); }
}
