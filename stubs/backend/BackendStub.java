/*
 * Stands in for the festival backend server: the REST API at MyApp.urlBase that
 * com.garlatro.lsc21.MRetrofit.Api (101 endpoints) calls, plus the static pages and image URLs
 * the app derives from urlBase (/Pages/*.html, /Pages/AdminStatistics.aspx, /Images/ResizeImage,
 * /Images/ResizeFlag). It runs on loopback only, keeps its state in memory, is seeded with plain
 * definitions from stubs/backend/data.json and computes every answer from what was posted to it.
 *
 * Tests:   BackendStub s = BackendStub.start(8089); ... s.lastOtp("971500000001"); ... s.stop();
 * Alone:   java -cp <classes>:gson-2.10.1.jar stubs.backend.Main [port]
 */
package stubs.backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public final class BackendStub extends Races {

    public static final int DEFAULT_PORT = 8089;
    private HttpServer server;
    private ExecutorService pool;

    private BackendStub() { }

    // ================================================================ public API for tests

    /** Starts a server on 127.0.0.1:port (0 = any free port), seeded from data.json. */
    public static BackendStub start(int port) {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        BackendStub s = new BackendStub();
        s.reset();
        try {
            s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        } catch (IOException e) {
            throw new UncheckedIOException("backend stub cannot listen on 127.0.0.1:" + port, e);
        }
        s.pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
        s.server.setExecutor(s.pool);
        s.server.createContext("/", s::handle);
        s.server.start();
        s.base = "http://127.0.0.1:" + s.port() + "/";
        s.log("festival backend stand-in listening on " + s.base);
        return s;
    }

    public static BackendStub start() { return start(DEFAULT_PORT); }

    public void stop() {
        if (server != null) server.stop(0);
        if (pool != null) pool.shutdownNow();
        server = null;
    }

    public int port() { return server.getAddress().getPort(); }

    /** The base URL the app's urlBase must point at, e.g. "http://127.0.0.1:8089/". */
    public String baseUrl() { return base; }

    /** The last code SendOTP "texted" to this mobile (digits with country code, e.g. "971500000001"), or null. */
    public synchronized String lastOtp(String mobile) { return lastOtp.get(phone(mobile)); }

    /** Forgets everything posted and reloads data.json. */
    public synchronized void reset() {
        tables.clear(); seq.clear(); images.clear(); imageTypes.clear(); otps.clear(); lastOtp.clear();
        verifiedPhones.clear(); alertsClearedAt.clear(); publishedOrders.clear(); liveRound = 0;
        JsonObject d = JsonParser.parseString(readData()).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : d.entrySet()) {
            if (e.getKey().equals("settings")) settings = e.getValue().getAsJsonObject();
            else if (e.getValue().isJsonArray()) T(e.getKey()).addAll(objs(e.getValue()));
        }
        seqAtLeast("participants", 1000);
        for (JsonObject p : T("participants")) seqAtLeast("participants", I(p, "PARTICIPANT_ID"));
        seqAtLeast("news", T("news").stream().mapToInt(n -> I(n, "NEWS_ID")).max().orElse(0));
    }

    private static String readData() {
        String prop = System.getProperty("backend.stub.data");
        try {
            if (prop != null) return Files.readString(Path.of(prop));
            try (InputStream in = BackendStub.class.getResourceAsStream("data.json")) {
                if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            List<Path> starts = new ArrayList<>(List.of(Path.of("").toAbsolutePath()));
            try { starts.add(Path.of(BackendStub.class.getProtectionDomain().getCodeSource().getLocation().toURI())); } catch (Exception ignored) { }
            for (Path start : starts) for (Path p = start; p != null; p = p.getParent()) {
                Path f = p.resolve("stubs/backend/data.json");
                if (Files.exists(f)) return Files.readString(f);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        throw new IllegalStateException("stubs/backend/data.json not found (set -Dbackend.stub.data=<file>)");
    }

    public void setQuiet(boolean q) { quiet = q; }

    /** Credentials the Basic Authorization header must carry (default: the app's own placeholders). */
    public synchronized void setApiCredentials(String user, String password) { apiUser = user; apiPassword = password; }

    /** Opens or closes race registration for a race type. */
    public synchronized void setRaceTypeOpen(int raceTypeId, boolean open) {
        need("raceTypes", "RACE_TYPE_ID", raceTypeId, "Race type").addProperty("IS_OPEN_FOR_PARTICIPANTS", open);
        for (JsonObject r : T("races")) if (I(r, "FK_RACE_TYPE") == raceTypeId) r.addProperty("IS_OPEN_FOR_PARTICIPANTS", open);
    }

    public synchronized void setReservableOpen(int reservableId, boolean open) {
        JsonObject r = reservable(reservableId);
        if (r == null) throw new IllegalArgumentException("no reservable " + reservableId);
        r.addProperty("IS_OPEN", open);
    }

    /** Sets fields of a reservable's definition, as the club's back office does (e.g. START_DATE_EDIT_MODE, ReservableDatePriceInfo); fields are JSON. */
    public synchronized void setReservableFields(int reservableId, String fields) {
        JsonObject r = reservable(reservableId);
        if (r == null) throw new IllegalArgumentException("no reservable " + reservableId);
        JsonParser.parseString(fields).getAsJsonObject().entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
    }

    /** Sets one of the club's home messages, e.g. ("INDIVIDUAL_RESERVATION_MESSAGE", ar, en); HOMEPAGE sends it as MessagesInfo. */
    public synchronized void setMessage(String key, String ar, String en) {
        if (T("messages").isEmpty()) T("messages").add(new JsonObject());
        T("messages").get(0).addProperty(key + "_AR", ar);
        T("messages").get(0).addProperty(key + "_EN", en);
    }

    public synchronized void setMinAppVersion(int v) { settings.addProperty("MIN_APP_VERSION", v); }

    /** Adds an approved news item (there is no API to write news). Returns its id. */
    public synchronized int addNews(String titleAr, String titleEn, String detailsAr, String detailsEn) {
        int id = next("news");
        T("news").add(o("NEWS_ID", id, "NEWS_TITLE_AR", titleAr, "NEWS_TITLE_EN", titleEn, "NEWS_DETAILS_AR", detailsAr, "NEWS_DETAILS_EN", detailsEn,
                "IMAGE_LINK", "", "NOTIFY", false, "APPROVED", true, "CREATE_DATE", now(), "UPDATE_DATE", now(), "SHARE_LINK", base + "News/" + id));
        return id;
    }

    /** Adds an activity to the festival agenda on the given day ("yyyy-MM-dd'T'HH:mm:ss'Z'"). Returns its id. */
    public synchronized int addAgenda(String titleAr, String titleEn, String date, String detailsAr, String detailsEn) {
        seqAtLeast("agenda", T("agenda").stream().mapToInt(a -> I(a, "ACTIVITY_ID")).max().orElse(0));
        int id = next("agenda");
        T("agenda").add(o("ACTIVITY_ID", id, "ACTIVITY_TITLE_AR", titleAr, "ACTIVITY_TITLE_EN", titleEn, "ACTIVITY_DESC_AR", "", "ACTIVITY_DESC_EN", "",
                "ACTIVITY_DETAILS_AR", detailsAr, "ACTIVITY_DETAILS_EN", detailsEn, "ACTIVITY_DATE", date, "IMAGE_LINK", "", "SHARE_LINK", "", "RECORD_TYPE", 2));
        return id;
    }

    /** Moves a race's start ("yyyy-MM-dd'T'HH:mm:ss'Z'"); live results count down to the next race to start. */
    public synchronized void setRaceStart(int raceId, String start) {
        need("races", "RACE_ID", raceId, "Race").addProperty("RACE_START", start);
    }

    /** Sets the announcement popup HOMEPAGE sends (image URL and the link a tap opens; "" for none). */
    public synchronized void setPopup(String url, String link) {
        T("popup").clear();
        T("popup").add(o("POPUP_URL", url, "POPUP_LINK", link));
    }

    /** The club answers a feedback / objection (there is no API to write a reply): sets REPLY and marks it replied. */
    public synchronized void setFeedbackReply(int feedbackId, String reply) {
        JsonObject f = need("feedbacks", "FEEDBACK_ID", feedbackId, "Feedback");
        f.addProperty("REPLY", reply);
        f.addProperty("REPLY_DATE", now());
        f.addProperty("FEEDBACK_STATUS", 2);
        f.addProperty("STATUS_DATE", now());
    }

    /** A copy of a stored record, as JSON text (table names: participants, participations, reservations, demands, participantTickets, orders, payments, alerts, feedbacks, racers, devices ...). */
    public synchronized String record(String table, String idKey, int id) { JsonObject o = find(table, idKey, id); return o == null ? null : G.toJson(o); }

    public synchronized List<String> records(String table) { return T(table).stream().map(G::toJson).collect(Collectors.toList()); }

    public synchronized Integer participantIdByMobile(String mobile) { JsonObject p = byPhone(mobile); return p == null ? null : I(p, "PARTICIPANT_ID"); }

    public synchronized byte[] image(String name) { return images.get(name); }

    /** The Accept-Language header of the latest API request that sent one. */
    private volatile String lastLanguage;
    public String lastLanguage() { return lastLanguage; }

    // ================================================================ HTTP

    private void handle(HttpExchange ex) {
        Res res;
        try {
            Req r = parse(ex);
            synchronized (this) {
                try {
                    res = route(r);
                } catch (Fail f) {
                    res = failRes(f);
                } catch (RuntimeException e) {
                    log("error on " + r.method + " " + r.path + ": " + e);
                    res = failRes(new Fail(500, C_ERROR, "Server error: " + e.getMessage()));
                }
            }
            if (!quiet) log(r.method + " /" + r.path + (r.rawQuery == null ? "" : "?" + r.rawQuery) + " -> " + res.code);
        } catch (IOException e) {
            res = failRes(new Fail(400, C_ERROR, "Bad request"));
        }
        try (ex) {
            ex.getResponseHeaders().set("Content-Type", res.type);
            ex.getResponseHeaders().set("Connection", "close");
            ex.sendResponseHeaders(res.code, res.body.length == 0 ? -1 : res.body.length);
            if (res.body.length > 0) ex.getResponseBody().write(res.body);
        } catch (IOException ignored) { }
    }

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        java.net.URI u = ex.getRequestURI();   // "//Images/x" (urlBase + "/Images") parses as an authority
        String p = dec((u.getRawAuthority() != null && u.getScheme() == null ? "/" + u.getRawAuthority() : "") + u.getRawPath()).trim().replaceAll("/{2,}", "/");
        r.path = p.replaceAll("^/+|/+$", "").trim();
        r.seg = r.path.isEmpty() ? new String[0] : r.path.split("/");
        r.rawQuery = ex.getRequestURI().getRawQuery();
        if (r.rawQuery != null) for (String kv : r.rawQuery.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = dec(i < 0 ? kv : kv.substring(0, i)).toLowerCase(Locale.ROOT), v = i < 0 ? "" : dec(kv.substring(i + 1));
            r.q.merge(k, v, (a, b) -> a + "," + b);
        }
        r.h = ex.getRequestHeaders();
        r.raw = ex.getRequestBody().readAllBytes();
        r.contentType = Optional.ofNullable(r.h.getFirst("Content-Type")).orElse("");
        String pid = r.h.getFirst("ParticipantId");
        try { r.pid = pid == null || pid.isBlank() ? 0 : (int) Double.parseDouble(pid.trim()); } catch (NumberFormatException e) { r.pid = 0; }
        String lang = Optional.ofNullable(r.h.getFirst("Accept-Language")).orElse("en");
        if (r.h.getFirst("Accept-Language") != null) lastLanguage = lang;
        r.en = !lang.toLowerCase(Locale.ROOT).startsWith("ar");
        if (r.raw.length > 0 && !r.contentType.startsWith("multipart/") && !r.contentType.contains("x-www-form-urlencoded")) {
            try { r.body = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8)); } catch (JsonParseException e) { r.body = null; }
        }
        return r;
    }

    private boolean authorized(Req r) {
        String a = r.h.getFirst("Authorization");
        if (a == null || !a.regionMatches(true, 0, "Basic ", 0, 6)) return false;
        String want = Base64.getEncoder().encodeToString((apiUser + ":" + apiPassword).getBytes(StandardCharsets.UTF_8));
        return a.substring(6).trim().equals(want);
    }

    private boolean is(Req r, String method, String path) { return r.method.equals(method) && r.path.equalsIgnoreCase(path); }

    private Integer idAt(Req r, String prefix) {
        if (r.seg.length != 2 || !r.seg[0].equalsIgnoreCase(prefix)) return null;
        try { return Integer.parseInt(r.seg[1]); } catch (NumberFormatException e) { return null; }
    }

    private Res route(Req r) {
        // Pages and images are fetched by WebView / Glide without the API headers.
        if (r.seg.length > 0 && r.seg[0].equalsIgnoreCase("Pages") && r.method.equals("GET")) return page(r);
        if (r.seg.length > 0 && r.seg[0].equalsIgnoreCase("Images") && r.method.equals("GET")) return imageGet(r);
        if (is(r, "POST", "Token")) return token(r);
        if (!authorized(r)) return failRes(new Fail(401, 401, "Authorization has been denied for this request."));
        String m = r.method;
        Integer id;
        switch (m + " " + r.path.toUpperCase(Locale.ROOT)) {
            case "GET HOMEPAGE": return homePage(r);
            case "GET ALERTS": return alerts(r);
            case "POST ALERTS/SEND": return sendAlert(r);
            case "DELETE ALERTS/DELETE": return deleteAlerts(r);
            case "GET FESTIVALS": return list(r, "festivals");
            case "GET SOCIALS": return socials(r);
            case "GET NEWS": return news(r);
            case "GET FESTIVALDOCS": return docs(r, null);
            case "GET FESTIVAL_DOCS/RESERVABLES_DOCS": return docs(r, "FK_RESERVABLE");
            case "GET FESTIVAL_DOCS/DEMAND_TYPES": return docs(r, "FK_DEMAND_TYPE");
            case "GET FESTIVAL_DOCS/RACE_TYPE_DOCS": return docs(r, "FK_RACE_TYPE");
            case "GET SHOPCATEGORIES": return list(r, "shopCategories");
            case "GET ACTIVITIES/AGENDA": return agenda(r);
            case "GET COUNTRIES": return list(r, "countries");
            case "GET CITIES": return cities(r);
            case "GET RACETYPES": return raceTypes(r);
            case "GET RESERVABLES": return reservables(r);
            case "GET RESERVABLES/AVAILABILITY": return availability(r);
            case "GET RESERVABLES/DESCRIPTION": return description(r);
            case "POST RESERVABLES/SETOPEN": return setOpen(r);
            case "POST RESERVABLES/SETTOTALQUANTITY": return setTotal(r);
            case "GET DEMANDS": return demands(r);
            case "POST DEMANDS/ADD": return addDemand(r);
            case "DELETE DEMANDS/DELETE": return deleteDemand(r);
            case "PUT DEMANDS/UPDATE": return updateDemand(r);
            case "GET DEMAND_TYPES": return ok(r, linkViews(T("demandTypes"), "TERMS_URL_AR", "TERMS_URL_EN"));
            case "GET RESERVATIONS": return reservations(r, false);
            case "GET RESERVATIONS/BYSTATUS": return reservations(r, true);
            case "GET RESERVATIONS/OLD": return oldReservations(r);
            case "DELETE RESERVATIONS/DELETE": return deleteReservation(r);
            case "PUT RESERVATIONS/UPDATE": return updateReservation(r);
            case "PUT RESERVATIONS/UPDATE/PAYMENTDEADLINE": return deadline(r);
            case "PUT RESERVATIONS/SHIFT": return shift(r);
            case "POST RESERVATIONS/ADD": return addReservation(r);
            case "GET RESERVATIONS/SUMMARY": return summary(r);
            case "GET RESERVATIONS/SUMMARY/DETAILS": return summaryDetails(r);
            case "GET PUSHSETTINGS": return pushSettings(r);
            case "PUT PUSHSETTINGS": return updatePush(r);
            case "GET RACERCHECK/RACERINFO": return racerInfo(r);
            case "GET RACER_JUDGES/RACER_INFO": return racerInfo(r);
            case "POST FEEDBACKS/ADD": return addFeedback(r);
            case "GET FEEDBACKS": return feedbacks(r);
            case "POST DEVICES": return devices(r);
            case "GET PARTICIPANTS": return listParticipants(r);
            case "GET PARTICIPANTS/HISTORY": return history(r);
            case "POST IMAGES/UPLOADIMAGE": return upload(r);
            case "POST PARTICIPANTS/SENDOTP": return sendOtp(r);
            case "POST PARTICIPANTS/VERIFYOTP": return verifyOtp(r);
            case "POST PARTICIPANTS/ADD": return addParticipant(r);
            case "PUT PARTICIPANTS/UPDATE": return updateParticipantAdmin(r);
            case "POST PARTICIPANTS/NOTIFYALL": return notifyAll(r);
            case "GET RACEPARTICIPATIONS": return participations(r);
            case "POST RACEPARTICIPATIONS/ADD": return addParticipation(r);
            case "PUT RACEPARTICIPATIONS/UPDATE": return updateParticipation(r, null);
            case "DELETE RACEPARTICIPATIONS": return deleteParticipation(r);
            case "GET RACEPARTICIPATIONS/PARTICIPANT": return myParticipations(r);
            case "GET RACEPARTICIPATIONS/BYSTATUS": return byStatus(r);
            case "POST RACEPARTICIPATIONS/MOVE": return move(r);
            case "GET RACEPARTICIPATIONSORDER": return orderOp(r, "");
            case "POST RACEPARTICIPATIONSORDER/ADD": return orderOp(r, "add");
            case "PUT RACEPARTICIPATIONSORDER/PUBLISH": return orderOp(r, "publish");
            case "DELETE RACEPARTICIPATIONSORDER/DELETE": return orderOp(r, "delete");
            case "PUT RACEPARTICIPATIONSORDER/RANDOMIZE": return orderOp(r, "randomize");
            case "PUT RACEPARTICIPATIONSORDER/SHIFT": return orderOp(r, "shift");
            case "PUT RACEPARTICIPATIONSORDER/SETCURRENT": return orderOp(r, "current");
            case "GET RACEPARTICIPATIONS/LIVERESULTS": return liveResults(r);
            case "GET RACERJUDGE": return racerJudge(r, false);
            case "GET RACERJUDGE/CURRENT": return racerJudge(r, true);
            case "POST RACERJUDGE": return addJudge(r);
            case "DELETE RACERJUDGE": return deleteJudge(r);
            case "GET RACERJUDGE/ALL": return judgesAll(r);
            case "POST RACEPARTICIPATIONS/PUBLISHRESULTS": return publishResults(r);
            case "GET RACERS": return racers(r);
            case "POST RACERS": return addRacer(r);
            case "DELETE RACERS": return deleteRacer(r, null);
            case "GET RACERCHECK": return racerCheck(r);
            case "POST RACERCHECK": return addCheck(r);
            case "GET RACERCHECK/ALL": return checksAll(r);
            case "DELETE RACERCHECK": return deleteCheck(r);
            case "GET TICKETS": return tickets(r);
            case "POST PARTICIPANTTICKETS/SCAN": return scan(r);
            case "GET PARTICIPANTTICKETS": return participantTickets(r);
            case "POST PARTICIPANTTICKETS/ADD": return addTicket(r);
            case "GET TICKETS/TODAYSUMMARY": return todaySummary(r);
            case "POST ORDER/PAY": return pay(r);
            case "POST ORDER/CREATE": return createOrder(r);
            case "GET RACEPARTICIPATIONS/RESULTS": return results(r);
            case "POST RACEPARTICIPATIONS/ADDRESULT": return addResult(r);
            case "PUT RACEPARTICIPATIONS/UPDATERESULT": return updateResult(r);
            case "DELETE RACEPARTICIPATIONS/DELETERESULT": return deleteResult(r);
            default:
        }
        if ((id = idAt(r, "News")) != null && m.equals("GET")) return one(view(need("news", "NEWS_ID", id, "News")));
        if ((id = idAt(r, "Demands")) != null && m.equals("GET")) return demand(r, id);
        if ((id = idAt(r, "Reservations")) != null && m.equals("GET")) return reservation(r, id);
        if ((id = idAt(r, "Participants")) != null && m.equals("GET")) return getParticipant(r, id);
        if ((id = idAt(r, "Participants")) != null && m.equals("PUT")) return updateParticipant(r, id);
        if ((id = idAt(r, "PARTICIPATIONS")) != null && m.equals("PUT")) return updateParticipation(r, id);
        if ((id = idAt(r, "RACERS")) != null && m.equals("PUT")) return updateRacer(r, id);
        if ((id = idAt(r, "RACERS")) != null && m.equals("DELETE")) return deleteRacer(r, id);
        return failRes(new Fail(404, C_NOT_FOUND, "No HTTP resource was found that matches the request URI '" + r.method + " /" + r.path + "'."));
    }

    // ================================================================ HOMEPAGE

    private Res homePage(Req r) {
        int minVer = Integer.parseInt(setting("MIN_APP_VERSION", "0"));
        if (qi(r, Integer.MAX_VALUE, "AppVersion") < minVer) throw fail(C_DENIED, "Please update the app to the latest version");
        int fest = festival();
        JsonObject me = me(r);
        JsonObject h = new JsonObject();
        h.add("FestivalInfo", view(find("festivals", "FESTIVAL_ID", fest)));
        h.add("ParticipantInfo", me == null ? JsonNull.INSTANCE : pView(me));
        long parts = T("participants").stream().filter(p -> !B(p, "IS_ADMIN")).count();
        long partsF = T("participations").stream().filter(p -> I(p, "FESTIVAL_ID") == fest && I(p, "STATUS") != 4).count();
        long res = T("reservations").stream().filter(x -> I(x, "FK_FESTIVAL") == fest && ACTIVE.contains(I(x, "STATUS"))).count();
        long tk = T("participantTickets").stream().filter(x -> I(x, "FK_FESTIVAL") == fest && I(x, "TICKET_STATUS") >= 1).mapToInt(x -> Math.max(1, I(x, "TICKET_QUANTITY"))).sum();
        h.add("CounterInfo", arr(List.of(
                o("COUNTER_ID", 1, "COUNTER_TITLE_AR", "المشاركون", "COUNTER_TITLE_EN", "Participants", "COUNTER_VALUE", parts, "COUNTER_COLOUR", "#1976D2"),
                o("COUNTER_ID", 2, "COUNTER_TITLE_AR", "المشاركات", "COUNTER_TITLE_EN", "Race entries", "COUNTER_VALUE", partsF, "COUNTER_COLOUR", "#C62828"),
                o("COUNTER_ID", 3, "COUNTER_TITLE_AR", "الحجوزات", "COUNTER_TITLE_EN", "Reservations", "COUNTER_VALUE", res, "COUNTER_COLOUR", "#388E3C"),
                o("COUNTER_ID", 4, "COUNTER_TITLE_AR", "التذاكر", "COUNTER_TITLE_EN", "Tickets", "COUNTER_VALUE", tk, "COUNTER_COLOUR", "#F9A825"))));
        h.add("MessagesInfo", T("messages").isEmpty() ? new JsonObject() : view(T("messages").get(0)));
        h.add("PopupInfo", T("popup").isEmpty() ? new JsonObject() : view(T("popup").get(0)));
        h.add("DefinitionsInfo", arr(List.of(o("CountryInfo", views(T("countries")), "CityInfo", views(T("cities")), "ColorInfo", views(T("colors"))))));
        List<JsonObject> news = where("news", n -> B(n, "APPROVED"));
        news.sort(Comparator.comparing((JsonObject n) -> S(n, "CREATE_DATE", "")).reversed());
        h.add("NewsInfo", arr(views(news.subList(0, Math.min(10, news.size())))));
        h.add("LinksInfo", arr(linkViews(T("links"), "Url")));
        h.addProperty("PARKING_FESS", D(settings, "PARKING_FESS"));
        h.addProperty("OBJECTION_FEEDBACK_FEES", (long) D(settings, "OBJECTION_FEEDBACK_FEES"));
        List<JsonElement> pp = new ArrayList<>(), pays = new ArrayList<>(), racers = new ArrayList<>();
        double total = 0;
        if (me != null) {
            int pid = I(me, "PARTICIPANT_ID");
            for (JsonObject p : where("participations", p -> I(p, "FK_PARTICIPANT") == pid && I(p, "FESTIVAL_ID") == fest)) {
                JsonObject v = partView(r, p);
                JsonObject[] rd = round(I(p, "ROUND_ID"));
                List<JsonElement> stages = new ArrayList<>();
                for (JsonObject s : T("participationStatuses")) {
                    JsonObject c = view(s);
                    c.addProperty("PROGRESS", I(s, "PARTICIPATION_STATUS_ID") == I(p, "STATUS") ? I(s, "PROGRESS") : 0);
                    stages.add(c);
                }
                pp.add(o("PARTICIPATION_ID", I(p, "PARTICIPATION_ID"), "RACE_NAME_AR", S(v, "RACE_NAME_AR"), "RACE_NAME_EN", S(v, "RACE_NAME_EN"),
                        "PARTICIPANT_NAME_AR", S(p, "PARTICIPANT_NAME_AR"), "PARTICIPANT_NAME_EN", S(p, "PARTICIPANT_NAME_EN"),
                        "RACE_TYPE_AR", rd == null ? "" : S(rd[0], "RACE_TYPE_NAME_AR"), "RACE_TYPE_EN", rd == null ? "" : S(rd[0], "RACE_TYPE_NAME_EN"),
                        "FK_STATUS", I(p, "STATUS"), "STATUS", I(p, "STATUS"), "REQUIRE_RACER_CHECK", rd != null && B(rd[0], "REQUIRE_RACER_CHECK"),
                        "REQUIRE_RACER_JUDGE", rd != null && B(rd[0], "REQUIRE_RACER_JUDGE"), "ParticipationStageInfo", stages));
            }
            String[][] desc = {{"رسوم حجز", "Reservation fees"}, {"رسوم سباق", "Race fees"}, {"تذاكر", "Tickets"}, {"رسوم اعتراض", "Objection fees"}};
            for (JsonObject p : where("payments", x -> I(x, "FK_PARTICIPANT") == pid && B(x, "SUCCESS"))) {
                total += D(p, "AMOUNT");
                String[] d = desc[Math.max(0, Math.min(3, I(p, "PAYMENT_TYPE")))];
                pays.add(o("PAYMENT_ID", I(p, "PAYMENT_ID"), "PAYMENT_DESC_AR", d[0], "PAYMENT_DESC_EN", d[1], "PAYMENT_DATE", S(p, "PAYMENT_DATE"), "PAYMENT_AMOUNT", D(p, "AMOUNT")));
            }
            for (JsonObject x : where("racers", x -> I(x, "FK_PARTICIPANT") == pid)) {
                boolean checked = T("checkSummaries").stream().anyMatch(s -> I(s, "FK_RACER") == I(x, "RACER_ID") && B(s, "IS_APPROVED"));
                racers.add(o("RACER_ID", I(x, "RACER_ID"), "RACER_NAME_AR", S(x, "RACER_NAME_AR", "") + " " + S(x, "PLATE_NO", ""), "RACER_NAME_EN", S(x, "RACER_NAME_EN", "") + " " + S(x, "PLATE_NO", ""),
                        "STATUS_NAME_AR", checked ? "تم الفحص" : "لم يفحص", "STATUS_NAME_EN", checked ? "Inspected" : "Not inspected", "STATUS_COLOR", checked ? "#388E3C" : "#F9A825", "NOTES", S(x, "NOTES", "")));
            }
        }
        h.add("ParticipantParticipationInfo", arr(pp));
        h.add("ParticipantPaymentsInfo", o("TOTAL_PAYMENT", total, "ParticipantPaymentInfo", pays));
        h.add("ParticipantRacerInfo", arr(racers));
        return one(h);
    }

    // ================================================================ pages and images

    private Res html(String title, String body) {
        String s = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
                + "</title></head><body style=\"font-family:sans-serif\"><h2>" + esc(title) + "</h2>" + body + "</body></html>";
        return new Res(200, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    private Res page(Req r) {
        String name = r.seg.length > 1 ? r.seg[1] : "";
        JsonObject f = find("festivals", "FESTIVAL_ID", festival());
        boolean ar = name.toUpperCase(Locale.ROOT).endsWith("_AR.HTML");
        String fest = esc(S(f, ar ? "FESTIVAL_NAME_AR" : "FESTIVAL_NAME_EN", ""));
        switch (name.toLowerCase(Locale.ROOT)) {
            case "privacypolicy.html":
                return html("Privacy policy", "<p>" + fest + " keeps the data you give (name, mobile, e-mail, ID and images) to run your registrations,"
                        + " reservations and tickets, and shares it with no one else.</p>");
            case "aboutclub_en.html": case "aboutclub_ar.html":
                return html(ar ? "عن النادي" : "About the club", "<p>" + fest + "</p><p>" + esc(S(f, ar ? "FESTIVAL_DETAIL_AR" : "FESTIVAL_DETAIL_EN", "")) + "</p>"
                        + "<p>" + T("raceTypes").size() + (ar ? " سباقات" : " race types") + "</p>");
            case "boardofdirectors_en.html": case "boardofdirectors_ar.html": {
                StringBuilder b = new StringBuilder("<ul>");
                for (JsonObject p : where("participants", p -> B(p, "IS_ADMIN"))) b.append("<li>").append(esc(S(p, ar ? "PARTICIPANT_NAME_AR" : "PARTICIPANT_NAME_EN"))).append("</li>");
                return html(ar ? "مجلس الإدارة" : "Board of directors", b + "</ul>");
            }
            case "sponsors_en.html": case "sponsors_ar.html": {
                StringBuilder b = new StringBuilder("<ul>");
                for (JsonObject c : T("shopCategories")) for (JsonObject s : objs(c.get("ShopInfos"))) b.append("<li>").append(esc(S(s, ar ? "SHOP_NAME_AR" : "SHOP_NAME_EN"))).append("</li>");
                return html(ar ? "الرعاة" : "Sponsors", b + "</ul>");
            }
            case "adminstatistics.aspx": {
                StringBuilder b = new StringBuilder("<table border=\"1\" cellpadding=\"4\">");
                for (String t : new String[]{"participants", "participations", "reservations", "demands", "participantTickets", "orders", "payments", "alerts", "feedbacks", "racers", "devices"})
                    b.append("<tr><td>").append(t).append("</td><td>").append(T(t).size()).append("</td></tr>");
                double paid = T("payments").stream().filter(p -> B(p, "SUCCESS")).mapToDouble(p -> D(p, "AMOUNT")).sum();
                return html("Statistics", b + "<tr><td>paid (AED)</td><td>" + String.format(Locale.ENGLISH, "%.2f", paid) + "</td></tr></table>");
            }
            case "receipt.html": case "contract.html": {
                JsonObject x = need("reservations", "RESERVATION_ID", qi(r, 0, "reservationId"), "Reservation");
                JsonObject v = reservationView(r, x);
                return html((name.toLowerCase(Locale.ROOT).startsWith("receipt") ? "Receipt" : "Contract") + " #" + I(x, "RESERVATION_ID"),
                        "<p>" + esc(S(v, "RESERVE_TITLE_EN")) + "</p><p>" + esc(S(x, "NAME", S(v, "PARTICIPANT_NAME_EN", ""))) + "</p><p>"
                                + esc(day(S(x, "START_DATE"))) + " - " + esc(day(S(x, "END_DATE"))) + "</p><p>AED " + String.format(Locale.ENGLISH, "%.2f", D(x, "TOTAL_COST"))
                                + "</p><p>" + esc(S(v, "STATUS_DESC_EN")) + "</p>");
            }
            default:
                return failRes(new Fail(404, C_NOT_FOUND, "Page not found"));
        }
    }

    private Res imageGet(Req r) {
        String what = r.seg.length > 1 ? r.seg[1] : "";
        int w = Math.max(1, Math.min(1024, qi(r, 200, "maxWidth"))), h = Math.max(1, Math.min(1024, qi(r, 200, "maxHeight")));
        if (what.equalsIgnoreCase("ResizeFlag")) {
            String cc = Optional.ofNullable(q(r, "countryCode2")).orElse("").toUpperCase(Locale.ROOT);
            return png(w, h, cc, true);
        }
        String src = what.equalsIgnoreCase("ResizeImage") ? Optional.ofNullable(q(r, "srcImage")).orElse("") : r.path.substring(r.seg[0].length()).replaceAll("^/+", "");
        String key = src.substring(src.lastIndexOf('/') + 1);
        byte[] b = images.get(key);
        if (b != null) {
            if (!what.equalsIgnoreCase("ResizeImage")) return new Res(200, imageTypes.getOrDefault(key, "image/jpeg"), b);
            try {
                BufferedImage in = ImageIO.read(new ByteArrayInputStream(b));
                if (in != null && (in.getWidth() > w || in.getHeight() > h)) {
                    double s = Math.min((double) w / in.getWidth(), (double) h / in.getHeight());
                    int nw = Math.max(1, (int) (in.getWidth() * s)), nh = Math.max(1, (int) (in.getHeight() * s));
                    BufferedImage out = new BufferedImage(nw, nh, BufferedImage.TYPE_INT_RGB);
                    Graphics2D g = out.createGraphics();
                    g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                    g.drawImage(in, 0, 0, nw, nh, null);
                    g.dispose();
                    ByteArrayOutputStream o = new ByteArrayOutputStream();
                    ImageIO.write(out, "jpg", o);
                    return new Res(200, "image/jpeg", o.toByteArray());
                }
            } catch (IOException | RuntimeException ignored) { }
            return new Res(200, imageTypes.getOrDefault(key, "image/jpeg"), b);
        }
        if (!what.equalsIgnoreCase("ResizeImage")) return failRes(new Fail(404, C_NOT_FOUND, "Image not found"));
        return png(w, h, key, false);
    }

    /** A generated placeholder (or flag-like stripes) whose colours derive from the name. */
    private Res png(int w, int h, String name, boolean flag) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int hash = name.hashCode();
        Color[] c = {new Color(hash & 0xFFFFFF), new Color((hash >>> 8) & 0xFFFFFF ^ 0x777777), new Color(0xEEEEEE)};
        if (flag) for (int i = 0; i < 3; i++) { g.setColor(c[i]); g.fillRect(0, i * h / 3, w, h / 3 + 1); }
        else { g.setColor(new Color(0xDDDDDD)); g.fillRect(0, 0, w, h); g.setColor(c[0]); g.fillOval(w / 4, h / 4, w / 2, h / 2); }
        g.dispose();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", o); } catch (IOException e) { throw new UncheckedIOException(e); }
        return new Res(200, "image/png", o.toByteArray());
    }

    // ================================================================ multipart

    interface Part { void accept(String name, String fileName, String contentType, byte[] bytes); }

    static void multipart(Req r, Part sink) {
        String ct = r.contentType;
        int bi = ct.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (bi < 0) { if (r.raw.length > 0) sink.accept("file", null, ct.isEmpty() ? null : ct, r.raw); return; }
        String boundary = ct.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), raw = r.raw;
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(raw, delim, headEnd + 4);
            if (next < 0) break;
            byte[] body = Arrays.copyOfRange(raw, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = null, file = null, type = null;
            for (String line : head.split("\r\n")) {
                String l = line.toLowerCase(Locale.ROOT);
                if (l.startsWith("content-disposition")) {
                    name = attr(line, "name");
                    file = attr(line, "filename");
                } else if (l.startsWith("content-type:")) type = line.substring(13).trim();
            }
            sink.accept(name, file, type, body);
            pos = next;
        }
    }

    private static String attr(String line, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
