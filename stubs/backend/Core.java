/*
 * Stands in for the festival backend server: the REST API at MyApp.urlBase that
 * com.garlatro.lsc21.MRetrofit.Api calls. This file holds the shared state and helpers:
 * in-memory tables of JSON records (keys are the @SerializedName names the app's models parse),
 * the response envelope (Status/Page/Data/OtpToken/Specs), paging, generic filter/sort
 * parameters, dates and the participant taken from the ParticipantId header.
 */
package stubs.backend;

import com.google.gson.*;
import com.sun.net.httpserver.Headers;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

abstract class Core {
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    static final String DATE_FMT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    /* status codes the app checks (Status.Code); 0 = success */
    static final int C_ERROR = 1, C_NOT_FOUND = 4, C_OTP = 10, C_GUEST = 11, C_ALREADY = 12,
            C_PROFILE = 13, C_FULL = 14, C_CLOSED = 15, C_DENIED = 16;

    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, Integer> seq = new HashMap<>();
    final Map<String, byte[]> images = new LinkedHashMap<>();
    final Map<String, String> imageTypes = new HashMap<>();
    final Random rnd = new SecureRandom();
    JsonObject settings = new JsonObject();
    String apiUser = "YOUR_API_USER", apiPassword = "YOUR_API_PASSWORD";
    String tokenUser = "app.login@mail.example", tokenPassword = "PASSWORD_PLACEHOLDER";
    boolean quiet;

    /** One HTTP request, already parsed. */
    static final class Req {
        String method, path, rawQuery, contentType;
        String[] seg;
        final Map<String, String> q = new LinkedHashMap<>();   // keys lower-cased
        JsonElement body;
        byte[] raw = new byte[0];
        Headers h;
        int pid;
        boolean en = true;
    }

    static final class Res {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        Res(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
    }

    /** A rule the server enforces, answered as Status.Success=false with a code. */
    static final class Fail extends RuntimeException {
        final int http, code;
        Fail(int http, int code, String msg) { super(msg); this.http = http; this.code = code; }
    }

    static Fail fail(int code, String msg) { return new Fail(200, code, msg); }

    // ---------------------------------------------------------------- tables

    List<JsonObject> T(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

    synchronized int next(String table) {
        int v = seq.getOrDefault(table, 0) + 1;
        seq.put(table, v);
        return v;
    }

    void seqAtLeast(String table, int v) { if (seq.getOrDefault(table, 0) < v) seq.put(table, v); }

    JsonObject find(String table, String key, long id) {
        for (JsonObject o : T(table)) if (I(o, key) == id) return o;
        return null;
    }

    JsonObject need(String table, String key, long id, String what) {
        JsonObject o = find(table, key, id);
        if (o == null) throw fail(C_NOT_FOUND, what + " " + id + " not found");
        return o;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return T(table).stream().filter(p).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- json helpers

    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) r.add((String) kv[i], j(kv[i + 1]));
        return r;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(j(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonArray arr(Collection<?> c) { return (JsonArray) j(c == null ? List.of() : c); }

    static JsonObject copy(JsonObject x) { return x == null ? null : x.deepCopy(); }

    static List<JsonObject> objs(JsonElement e) {
        List<JsonObject> r = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) r.add(x.getAsJsonObject());
        return r;
    }

    static boolean has(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull(); }

    static String S(JsonObject o, String k) {
        if (!has(o, k)) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String S(JsonObject o, String k, String def) { String s = S(o, k); return s == null ? def : s; }

    static double D(JsonObject o, String k) {
        String s = S(o, k);
        if (s == null || s.isBlank()) return 0;
        try { return Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return 0; }
    }

    static int I(JsonObject o, String k) { return (int) D(o, k); }

    static boolean B(JsonObject o, String k) {
        String s = S(o, k);
        return s != null && (s.equalsIgnoreCase("true") || s.equals("1"));
    }

    static String lang(Req r, JsonObject o, String base) {
        String v = S(o, base + (r.en ? "_EN" : "_AR"));
        return v != null ? v : S(o, base + (r.en ? "_AR" : "_EN"), "");
    }

    /** Body keys come as upper-case column names (the app upper-cases its field names); lists keep their own key. */
    static void merge(JsonObject dst, JsonObject src, String... protect) {
        if (src == null) return;
        Set<String> p = new HashSet<>(Arrays.asList(protect));
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            JsonElement v = e.getValue();
            String k = v.isJsonArray() || v.isJsonObject() ? e.getKey() : e.getKey().toUpperCase(Locale.ROOT);
            if (p.contains(k)) continue;
            if (v.isJsonNull()) continue;
            boolean imageKey = k.contains("IMAGE") && !k.endsWith("_EXISTS") || k.equals("LOGO");
            if (imageKey && v.isJsonPrimitive() && v.getAsString().isEmpty()) continue; // images come through UploadImage
            if (v.isJsonPrimitive() && "null".equals(v.getAsString())) continue;
            dst.add(k, v.deepCopy());
        }
    }

    // ---------------------------------------------------------------- request values

    String q(Req r, String... names) {
        for (String n : names) {
            String v = r.q.get(n.toLowerCase(Locale.ROOT));
            if (v != null && !v.isEmpty() && !v.equals("null")) return v;
        }
        JsonObject b = bodyObj(r);
        for (String n : names) for (Map.Entry<String, JsonElement> e : b.entrySet())
            if (e.getKey().equalsIgnoreCase(n) && e.getValue().isJsonPrimitive()) return e.getValue().getAsString();
        return null;
    }

    Integer qi(Req r, String... names) {
        String v = q(r, names);
        if (v == null) return null;
        try { return (int) Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return null; }
    }

    int qi(Req r, int def, String... names) { Integer v = qi(r, names); return v == null ? def : v; }

    Boolean qb(Req r, String... names) {
        String v = q(r, names);
        return v == null ? null : (v.equalsIgnoreCase("true") || v.equals("1"));
    }

    static JsonObject bodyObj(Req r) {
        return r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
    }

    /** A body value by any of the names, case-insensitive. */
    static JsonElement bv(JsonObject b, String... names) {
        for (String n : names) for (Map.Entry<String, JsonElement> e : b.entrySet())
            if (e.getKey().equalsIgnoreCase(n) && !e.getValue().isJsonNull()) return e.getValue();
        return null;
    }

    static int bi(JsonObject b, String... names) {
        JsonElement e = bv(b, names);
        if (e == null || !e.isJsonPrimitive()) return 0;
        try { return (int) Double.parseDouble(e.getAsString().trim()); } catch (NumberFormatException x) { return 0; }
    }

    // ---------------------------------------------------------------- dates

    static String fmt(Date d, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    static String now() { return fmt(new Date(), DATE_FMT); }

    static final String[] PARSE = {DATE_FMT, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "dd/MM/yyyy HH:mm", "dd/MM/yyyy", "MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy", "dd-MM-yyyy"};

    static Date parse(String s) {
        if (s == null || s.isBlank()) return null;
        for (String p : PARSE) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.ENGLISH);
                f.setTimeZone(TimeZone.getTimeZone("UTC"));
                f.setLenient(false);
                java.text.ParsePosition pos = new java.text.ParsePosition(0);
                Date d = f.parse(s.trim(), pos);
                if (d != null && pos.getIndex() == s.trim().length()) return d;
            } catch (RuntimeException ignored) { }
        }
        return null;
    }

    /** A date value re-written in the app's Gson format (or left as it came if unreadable). */
    static String norm(String s) { Date d = parse(s); return d == null ? s : fmt(d, DATE_FMT); }

    static String day(String s) { Date d = parse(s); return d == null ? null : fmt(d, "yyyy-MM-dd"); }

    // ---------------------------------------------------------------- envelope

    static JsonObject status(boolean ok, int code, String msg) {
        return o("Success", ok, "Code", code, "Message", msg, "Action", String.valueOf(code), "DetailedMessage", msg);
    }

    static Res json(int http, JsonElement e) {
        return new Res(http, "application/json; charset=utf-8", G.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject envelope(List<? extends JsonElement> data, JsonObject page) {
        JsonObject env = new JsonObject();
        env.add("Status", status(true, 0, "OK"));
        if (page != null) env.add("Page", page);
        env.add("Data", arr(data));
        env.add("Specs", o("Version", 1.0, "Environment", "stub"));
        return env;
    }

    /** Data with paging from pageNo/pageSize (or pSize). */
    Res ok(Req r, List<? extends JsonElement> all) {
        int size = qi(r, 0, "pageSize", "pSize"), no = Math.max(1, qi(r, 1, "pageNo", "page"));
        List<? extends JsonElement> part = all;
        if (size > 0) {
            int from = Math.min(all.size(), (no - 1) * size), to = Math.min(all.size(), from + size);
            part = all.subList(from, to);
        }
        int ps = size > 0 ? size : Math.max(all.size(), 1);
        JsonObject page = o("TotalRecords", all.size(), "PagesCount", (all.size() + ps - 1) / ps, "PageNo", no, "PageSize", ps);
        return json(200, envelope(part, page));
    }

    Res one(JsonElement x) { return json(200, envelope(x == null ? List.of() : List.of(x), null)); }

    static Res failRes(Fail f) {
        JsonObject env = new JsonObject();
        env.add("Status", status(false, f.code, f.getMessage()));
        env.add("Data", new JsonArray());
        return json(f.http, env);
    }

    // ---------------------------------------------------------------- generic filter[i].Fields[j].Name/Value and sort[0]

    List<JsonObject> generic(Req r, List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        for (Map.Entry<String, String> e : r.q.entrySet()) {
            String k = e.getKey();
            if (!k.startsWith("filter[") || !k.endsWith(".name")) continue;
            String field = e.getValue().toUpperCase(Locale.ROOT);
            String val = r.q.get(k.substring(0, k.length() - 5) + ".value");
            if (val == null) continue;
            out.removeIf(x -> !matches(S(x, field), val));
        }
        String sf = r.q.get("sort[0].fieldname");
        if (sf != null) {
            String f = sf.toUpperCase(Locale.ROOT);
            boolean desc = "1".equals(r.q.get("sort[0].direction"));
            Comparator<JsonObject> c = Comparator.comparing(x -> S(x, f, ""));
            out.sort(desc ? c.reversed() : c);
        }
        return out;
    }

    static boolean matches(String have, String want) {
        if (have == null) return false;
        if (have.equalsIgnoreCase(want)) return true;
        try { return Double.parseDouble(have) == Double.parseDouble(want); } catch (NumberFormatException e) { return false; }
    }

    /** Copies the named keys from src (if any) into dst. */
    static void put(JsonObject dst, JsonObject src, String... keys) { if (src != null) for (String k : keys) dst.add(k, src.has(k) ? src.get(k) : JsonNull.INSTANCE); }

    /** True when part is empty or any of the keys' values contains it. */
    static boolean hit(JsonObject x, String part, String... keys) {
        if (part == null || part.isEmpty()) return true;
        for (String k : keys) if (contains(S(x, k), part)) return true;
        return false;
    }

    static boolean contains(String have, String part) {
        return part == null || part.isEmpty() || (have != null && have.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT)));
    }

    // ---------------------------------------------------------------- who is calling

    JsonObject me(Req r) { return r.pid <= 1 ? null : find("participants", "PARTICIPANT_ID", r.pid); }

    JsonObject needMe(Req r) {
        JsonObject p = me(r);
        if (p == null) throw fail(C_GUEST, "Registered users only, please log in");
        return p;
    }

    JsonObject needAdmin(Req r) {
        JsonObject p = needMe(r);
        if (!B(p, "IS_ADMIN")) throw fail(C_DENIED, "Administrators only");
        return p;
    }

    boolean isAdmin(Req r) { JsonObject p = me(r); return p != null && B(p, "IS_ADMIN"); }

    /** Race registration, reservations and the like need a complete profile. */
    void needProfile(JsonObject p) {
        String name = S(p, "PARTICIPANT_NAME_AR", S(p, "PARTICIPANT_NAME_EN", "")).trim();
        if (name.length() < 5 || name.split("\\s+").length < 2 || S(p, "ID_NUMBER", "").isBlank())
            throw fail(C_PROFILE, "Please complete your profile (full name and ID number) first");
    }

    String setting(String k, String def) { return S(settings, k, def); }

    void log(String s) { if (!quiet) System.out.println("[backend-stub] " + s); }
}
