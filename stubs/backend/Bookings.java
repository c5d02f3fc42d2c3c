/*
 * Stands in for the festival backend server (the REST API that MRetrofit/Api.kt calls):
 * reservables and reservations (add, list, by status, summary, update, shift, payment deadline,
 * delete), demands (camping sites), tickets and participant tickets (buy, list, QR scan),
 * and payment orders (Order/Create, Order/Pay).
 */
package stubs.backend;

import com.google.gson.*;

import java.util.*;
import java.util.stream.Collectors;

abstract class Bookings extends Content {

    String base = "http://127.0.0.1:8089/";

    // ================================================================ reservables

    List<JsonObject> allReservables() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : T("reservables")) { l.add(p); l.addAll(objs(p.get("ReservableItemInfo"))); }
        return l;
    }

    JsonObject reservable(int id) {
        for (JsonObject x : allReservables()) if (I(x, "RESERVE_ID") == id) return x;
        return null;
    }

    JsonObject parentOf(JsonObject child) {
        for (JsonObject p : T("reservables")) for (JsonObject c : objs(p.get("ReservableItemInfo"))) if (c == child) return p;
        return null;
    }

    static final Set<Integer> ACTIVE = Set.of(0, 1, 3, 4);

    boolean overlaps(JsonObject res, Date from, Date to) {
        Date s = parse(S(res, "START_DATE")), e = parse(S(res, "END_DATE"));
        if (from == null || s == null) return true;
        if (e == null) e = s;
        if (to == null) to = from;
        return !s.after(to) && !e.before(from);
    }

    int used(int reservableId, Date from, Date to, int exceptId) {
        int n = 0;
        for (JsonObject x : T("reservations"))
            if (I(x, "FK_RESERVABLE") == reservableId && ACTIVE.contains(I(x, "STATUS")) && I(x, "RESERVATION_ID") != exceptId && overlaps(x, from, to))
                n += Math.max(1, I(x, "QUANTITY"));
        return n;
    }

    int available(JsonObject rv, Date from, Date to, int exceptId) {
        List<JsonObject> kids = objs(rv.get("ReservableItemInfo"));
        if (!kids.isEmpty()) return kids.stream().mapToInt(k -> available(k, from, to, exceptId)).sum();
        return I(rv, "TOTAL_QUANTITY") - used(I(rv, "RESERVE_ID"), from, to, exceptId);
    }

    JsonObject reservableView(Req r, JsonObject rv) {
        JsonObject v = linkViews(List.of(rv), "DOC_URL_AR", "DOC_URL_EN").get(0).getAsJsonObject();
        List<JsonObject> kids = objs(rv.get("ReservableItemInfo"));
        if (!kids.isEmpty()) {
            v.add("ReservableItemInfo", arr(kids.stream().map(k -> reservableView(r, k)).collect(Collectors.toList())));
            v.addProperty("TOTAL_QUANTITY", kids.stream().mapToInt(k -> I(k, "TOTAL_QUANTITY")).sum());
            // The category's zone map (ReservationsFragment's map button) shows the zones of all its items.
            if (!has(v, "ReservableZoneInfo")) v.add("ReservableZoneInfo", arr(kids.stream().flatMap(k -> objs(k.get("ReservableZoneInfo")).stream()).collect(Collectors.toList())));
        } else v.add("ReservableItemInfo", new JsonArray());
        Set<Integer> ids = new HashSet<>();
        ids.add(I(rv, "RESERVE_ID"));
        kids.forEach(k -> ids.add(I(k, "RESERVE_ID")));
        List<JsonObject> res = where("reservations", x -> ids.contains(I(x, "FK_RESERVABLE")));
        v.addProperty("AVAILABLE_QUANTITY", Math.max(0, available(rv, null, null, 0)));
        v.addProperty("RESERVATIONS_COUNT", res.size());
        List<JsonElement> counters = new ArrayList<>();
        for (JsonObject st : T("transStatuses")) {
            int sid = I(st, "STATUS_ID");
            counters.add(o("COUNTER_ID", sid, "COUNTER_TITLE_AR", S(st, "STATUS_DESC_AR"), "COUNTER_TITLE_EN", S(st, "STATUS_DESC_EN"),
                    "COUNTER_VALUE", res.stream().filter(x -> I(x, "STATUS") == sid).count(), "COUNTER_COLOUR", S(st, "STATUS_COLOR")));
        }
        v.add("CounterInfo", arr(counters));
        for (String k : new String[]{"ReservableZoneInfo", "ReservableZonePriceInfo", "ReservableServiceInfo", "ReservableDatePriceInfo", "ReservableDateAvailabilityInfo"})
            if (!has(v, k)) v.add(k, new JsonArray());
        for (JsonObject dp : objs(v.get("ReservableDatePriceInfo"))) { // each priced day with what is left of it
            Date d = parse(S(dp, "RESERVABLE_DATE"));
            dp.addProperty("AVAILABLE_QUANTITY", Math.max(0, available(rv, d, d, 0)));
        }
        return v;
    }

    Res reservables(Req r) {
        Integer type = qi(r, "reserveType", "reservableType"), id = qi(r, "reservableId", "parentReservableId");
        List<JsonObject> l = id != null && reservable(id) != null ? List.of(reservable(id))
                : where("reservables", x -> type == null || I(x, "RESERVE_TYPE") == type);
        return ok(r, l.stream().map(x -> reservableView(r, x)).collect(Collectors.toList()));
    }

    Res availability(Req r) {
        JsonObject rv = reservable(qi(r, 0, "reservableId"));
        if (rv == null) throw fail(C_NOT_FOUND, "Reservable not found");
        Date from = parse(q(r, "startDate")), to = parse(q(r, "endDate"));
        if (!B(rv, "IS_OPEN")) throw fail(C_CLOSED, "Reservations for this item are closed");
        int av = available(rv, from, to, 0);
        if (av <= 0) throw fail(C_FULL, "This item is fully reserved for the chosen dates");
        List<JsonElement> days = new ArrayList<>();
        if (from != null) for (Date d = from; !d.after(to == null ? from : to) && days.size() < 366; d = new Date(d.getTime() + 86_400_000L))
            days.add(new JsonPrimitive(fmt(d, DATE_FMT)));
        else days.add(new JsonPrimitive(String.valueOf(av)));
        return json(200, envelope(days, null));
    }

    Res description(Req r) {
        JsonObject rv = reservable(qi(r, 0, "reservableId"));
        if (rv == null) throw fail(C_NOT_FOUND, "Reservable not found");
        String d = lang(r, rv, "RESERVE_DESC");
        if (d.isEmpty() && parentOf(rv) != null) d = lang(r, parentOf(rv), "RESERVE_DESC");
        return one(new JsonPrimitive(d));
    }

    Res setOpen(Req r) {
        needAdmin(r);
        JsonObject rv = reservable(qi(r, 0, "reservableId"));
        if (rv == null) throw fail(C_NOT_FOUND, "Reservable not found");
        rv.addProperty("IS_OPEN", Boolean.TRUE.equals(qb(r, "isOpen")));
        return one(reservableView(r, rv));
    }

    Res setTotal(Req r) {
        needAdmin(r);
        JsonObject rv = reservable(qi(r, 0, "reservableId"));
        if (rv == null) throw fail(C_NOT_FOUND, "Reservable not found");
        int total = qi(r, 0, "totalQuantity");
        int inUse = used(I(rv, "RESERVE_ID"), null, null, 0);
        if (total < inUse) throw fail(C_ERROR, "There are already " + inUse + " reservations");
        rv.addProperty("TOTAL_QUANTITY", total);
        return one(reservableView(r, rv));
    }

    // ================================================================ reservations

    JsonObject status(String table, int id) { return find(table, "STATUS_ID", id); }

    JsonObject reservationView(Req r, JsonObject x) {
        JsonObject v = view(x);
        JsonObject st = status("transStatuses", I(x, "STATUS"));
        if (st != null) for (String k : new String[]{"STATUS_DESC_AR", "STATUS_DESC_EN", "STATUS_COLOR"}) v.add(k, st.get(k));
        JsonObject rv = reservable(I(x, "FK_RESERVABLE"));
        if (rv != null) {
            put(v, rv, "RESERVE_TITLE_AR", "RESERVE_TITLE_EN");
            v.addProperty("CK_RESERVE_TYPE", I(rv, "RESERVE_TYPE"));
        }
        JsonObject p = find("participants", "PARTICIPANT_ID", I(x, "FK_PARTICIPANT"));
        if (p != null) { put(v, p, "PARTICIPANT_NAME_AR", "PARTICIPANT_NAME_EN"); }
        v.addProperty("OLD_RESERVATIONS_COUNT", where("reservations", y -> I(y, "FK_PARTICIPANT") == I(x, "FK_PARTICIPANT") && y != x).size());
        for (String k : new String[]{"ID_CARD_IMAGE", "COMM_REG_IMAGE", "TRUCK_IMAGE1", "TRUCK_IMAGE2", "TRUCK_IMAGE3", "LOGO", "SIGNATURE_IMAGE"})
            v.addProperty(k + "_EXISTS", has(x, k) && images.containsKey(S(x, k)));
        int s = I(x, "STATUS");
        if (s == 3 || s == 4) v.addProperty("PAYMENT_RECEIPT_URL", base + "Pages/Receipt.html?reservationId=" + I(x, "RESERVATION_ID"));
        if (rv != null && I(rv, "CONTRACT_TYPE") > 0) v.addProperty("CONTRACT_URL", base + "Pages/Contract.html?reservationId=" + I(x, "RESERVATION_ID"));
        List<JsonElement> stages = new ArrayList<>();
        JsonObject hist = x.getAsJsonObject("_HIST");
        int[] path = {0, 1, 3, 4};
        for (int i = 0; i < path.length; i++) {
            JsonObject ss = status("transStatuses", path[i]);
            stages.add(o("STATUS_STAGE_ID", i + 1, "FK_CURRENT_TRANS_STATUS", s, "FK_STAGE_TRANS_STATUS", path[i], "STATUS_STAGE_AR", S(ss, "STATUS_DESC_AR"),
                    "STATUS_STAGE_EN", S(ss, "STATUS_DESC_EN"), "STATUS_COLOR", S(ss, "STATUS_COLOR"), "PROGRESS", I(ss, "PROGRESS"),
                    "STAGE_TRANS_DATE", hist == null ? null : S(hist, String.valueOf(path[i])), "FREE_RESERVATION", D(x, "TOTAL_COST") == 0,
                    "RESERVE_TYPE", rv == null ? 0 : I(rv, "RESERVE_TYPE")));
        }
        v.add("ReservartionStatusStageInfos", arr(stages));
        List<JsonElement> poss = new ArrayList<>();
        if (isAdmin(r)) for (JsonObject t : T("transStatuses")) { JsonObject c = view(t); c.addProperty("STATUS_TYPE", I(t, "STATUS_ID")); poss.add(c); }
        v.add("PossibleTransStatusInfos", arr(poss));
        if (!has(v, "ReservationServiceInfos")) v.add("ReservationServiceInfos", new JsonArray());
        return v;
    }

    void setStatus(JsonObject x, int s) {
        x.addProperty("STATUS", s);
        x.addProperty("STATUS_TYPE", s);
        if (!x.has("_HIST")) x.add("_HIST", new JsonObject());
        x.getAsJsonObject("_HIST").addProperty(String.valueOf(s), now());
        x.addProperty("UPDATE_DATE", now());
        if (s == 1 && D(x, "TOTAL_COST") > 0 && !has(x, "PAYMENT_DEADLINE"))
            x.addProperty("PAYMENT_DEADLINE", fmt(new Date(System.currentTimeMillis() + 48 * 3600_000L), "yyyy-MM-dd HH:mm:ss"));
        if (s == 4) x.addProperty("DELIVERY_DATE", now());
    }

    JsonObject wrapReservations(Req r, List<JsonObject> page, List<JsonObject> all) {
        List<JsonElement> sts = new ArrayList<>();
        for (JsonObject t : T("transStatuses")) {
            JsonObject c = view(t);
            c.addProperty("RECORDS_COUNT", all.stream().filter(x -> I(x, "STATUS") == I(t, "STATUS_ID")).count());
            sts.add(c);
        }
        Set<Integer> rids = all.stream().map(x -> I(x, "FK_RESERVABLE")).collect(Collectors.toSet());
        return o("ReservationInfos", page.stream().map(x -> reservationView(r, x)).collect(Collectors.toList()), "TransStatusInfos", sts,
                "ReservableInfos", allReservables().stream().filter(x -> rids.contains(I(x, "RESERVE_ID"))).map(Content::view).collect(Collectors.toList()));
    }

    Set<Integer> reservableFamily(Integer id) {
        if (id == null) return null;
        Set<Integer> s = new HashSet<>(Set.of(id));
        JsonObject rv = reservable(id);
        if (rv != null) objs(rv.get("ReservableItemInfo")).forEach(k -> s.add(I(k, "RESERVE_ID")));
        return s;
    }

    Res reservations(Req r, boolean admin) {
        JsonObject me = admin ? needAdmin(r) : needMe(r);
        Integer type = qi(r, "reserveType"), st = qi(r, "statusId"), zone = qi(r, "zoneId");
        Set<Integer> fam = reservableFamily(qi(r, "reservableId") != null ? qi(r, "reservableId") : qi(r, "parentReservableId"));
        String s = q(r, "searchText");
        List<JsonObject> base = where("reservations", x -> (admin || I(x, "FK_PARTICIPANT") == I(me, "PARTICIPANT_ID"))
                && (type == null || reservable(I(x, "FK_RESERVABLE")) == null || I(reservable(I(x, "FK_RESERVABLE")), "RESERVE_TYPE") == type)
                && (fam == null || fam.contains(I(x, "FK_RESERVABLE"))) && (zone == null || I(x, "FK_RESERVABLE_ZONE") == zone)
                && hit(x, s, "NAME", "TEL", "COMPANY_NAME", "PLATE_NO", "RESERVATION_ID"));
        Collections.reverse(base);
        List<JsonObject> shown = st == null || st == 254 ? base : base.stream().filter(x -> I(x, "STATUS") == st).collect(Collectors.toList());
        return wrapped(r, generic(r, shown), page -> wrapReservations(r, page, base));
    }

    JsonObject myReservation(Req r, int id) {
        JsonObject me = needMe(r);
        JsonObject x = need("reservations", "RESERVATION_ID", id, "Reservation");
        if (I(x, "FK_PARTICIPANT") != I(me, "PARTICIPANT_ID") && !B(me, "IS_ADMIN")) throw fail(C_DENIED, "Not your reservation");
        return x;
    }

    Res reservation(Req r, int id) {
        JsonObject x = myReservation(r, id);
        return one(wrapReservations(r, List.of(x), List.of(x)));
    }

    Res oldReservations(Req r) {
        needAdmin(r);
        JsonObject x = need("reservations", "RESERVATION_ID", qi(r, 0, "reservationId", "id"), "Reservation");
        List<JsonObject> l = where("reservations", y -> I(y, "FK_PARTICIPANT") == I(x, "FK_PARTICIPANT") && y != x);
        return wrapped(r, l, page -> wrapReservations(r, page, l));
    }

    double price(JsonObject rv, JsonObject x) {
        double unit = D(rv, "COST");
        int zone = I(x, "FK_RESERVABLE_ZONE");
        for (JsonObject zp : objs(rv.get("ReservableZonePriceInfo"))) if (zone > 0 && I(zp, "FK_RESERVABLE_ZONE") == zone) unit = D(zp, "COST");
        double total = unit * Math.max(1, I(x, "QUANTITY"));
        for (JsonObject sv : objs(x.get("ReservationServiceInfos"))) total += D(sv, "COST");
        return total;
    }

    Res addReservation(Req r) {
        JsonObject me = needMe(r);
        JsonObject b = bodyObj(r);
        JsonObject rv = reservable(bi(b, "FK_RESERVABLE"));
        if (rv == null) throw fail(C_NOT_FOUND, "Reservable not found");
        JsonObject parent = parentOf(rv);
        boolean admin = B(me, "IS_ADMIN");
        if (!admin && (!B(rv, "IS_OPEN") || parent != null && !B(parent, "IS_OPEN"))) throw fail(C_CLOSED, "Reservations for this item are closed");
        JsonObject x = o("RESERVATION_ID", next("reservations"), "RESERVATION_DATE", now(), "CREATE_DATE", now());
        merge(x, b, "RESERVATION_ID", "STATUS", "STATUS_TYPE", "PAYMENT_DATE", "PAYMENT_DEADLINE");
        for (String k : new String[]{"START_DATE", "END_DATE", "COMM_REG_END_DATE", "CHECKIN_TIME", "CHECKOUT_TIME"}) if (has(x, k)) x.addProperty(k, norm(S(x, k)));
        if (!admin || !has(x, "FK_PARTICIPANT")) x.addProperty("FK_PARTICIPANT", I(me, "PARTICIPANT_ID"));
        x.addProperty("QUANTITY", Math.max(1, I(x, "QUANTITY")));
        x.addProperty("FK_FESTIVAL", Integer.parseInt(setting("CURRENT_FESTIVAL", "1")));
        int want = I(x, "QUANTITY");
        if (available(rv, parse(S(x, "START_DATE")), parse(S(x, "END_DATE")), 0) < want) throw fail(C_FULL, "This item is fully reserved for the chosen dates");
        List<JsonElement> svc = new ArrayList<>();
        for (JsonObject s : objs(x.get("ReservationServiceInfos")))
            svc.add(o("RESERVATION_SERVICE_ID", next("reservationServices"), "FK_RESERVATION", I(x, "RESERVATION_ID"), "FK_SERVICE", I(s, "FK_SERVICE"),
                    "QUANTITY", I(s, "QUANTITY"), "COST", D(s, "COST"), "SERVICE_ADD_DATE", now(), "ReservationServicePlaceInfo", List.of()));
        x.add("ReservationServiceInfos", arr(svc));
        double computed = price(rv, x);
        x.addProperty("TOTAL_COST", has(b, "TOTAL_COST") ? D(b, "TOTAL_COST") : computed);
        Integer asked = admin ? (Integer) (bv(b, "RESERVATION_STATUS", "STATUS") == null ? null : bi(b, "RESERVATION_STATUS", "STATUS")) : null;
        T("reservations").add(x);
        setStatus(x, asked != null ? asked : 0);
        log("reservation " + I(x, "RESERVATION_ID") + " on reservable " + I(rv, "RESERVE_ID") + " cost " + D(x, "TOTAL_COST"));
        return one(reservationView(r, x));
    }

    Res updateReservation(Req r) {
        JsonObject b = bodyObj(r);
        JsonObject x = myReservation(r, bi(b, "RESERVATION_ID", "id"));
        boolean admin = isAdmin(r);
        int old = I(x, "STATUS");
        if (!admin && old != 0 && old != 1) throw fail(C_DENIED, "This reservation can no longer be changed");
        merge(x, b, admin ? new String[]{"RESERVATION_ID", "FK_PARTICIPANT", "STATUS_TYPE"}
                : new String[]{"RESERVATION_ID", "FK_PARTICIPANT", "STATUS", "STATUS_TYPE", "PAYMENT_DATE", "PAYMENT_DEADLINE", "DELIVERED"});
        for (String k : new String[]{"START_DATE", "END_DATE", "COMM_REG_END_DATE", "CHECKIN_TIME", "CHECKOUT_TIME"}) if (has(x, k)) x.addProperty(k, norm(S(x, k)));
        JsonObject rv = reservable(I(x, "FK_RESERVABLE"));
        if (rv != null && available(rv, parse(S(x, "START_DATE")), parse(S(x, "END_DATE")), I(x, "RESERVATION_ID")) < Math.max(1, I(x, "QUANTITY")))
            throw fail(C_FULL, "This item is fully reserved for the chosen dates");
        int now = I(x, "STATUS");
        if (B(x, "DELIVERED") && now == 3) now = 4;
        x.addProperty("STATUS", old);
        setStatus(x, now);
        return one(reservationView(r, x));
    }

    Res deadline(Req r) {
        needAdmin(r);
        JsonObject x = need("reservations", "RESERVATION_ID", qi(r, 0, "id", "reservationId"), "Reservation");
        Date d = parse(q(r, "paymentDeadlineDate"));
        if (d == null) throw fail(C_ERROR, "Choose a deadline date");
        x.addProperty("PAYMENT_DEADLINE", fmt(d, "yyyy-MM-dd HH:mm:ss"));
        return one(reservationView(r, x));
    }

    Res shift(Req r) {
        needAdmin(r);
        JsonObject x = need("reservations", "RESERVATION_ID", qi(r, 0, "reservationId", "id"), "Reservation");
        JsonObject to = reservable(qi(r, 0, "targetReservableId"));
        if (to == null) throw fail(C_NOT_FOUND, "Target reservable not found");
        if (available(to, parse(S(x, "START_DATE")), parse(S(x, "END_DATE")), 0) < Math.max(1, I(x, "QUANTITY")))
            throw fail(C_FULL, "The target item is fully reserved");
        x.addProperty("FK_RESERVABLE", I(to, "RESERVE_ID"));
        x.addProperty("UPDATE_DATE", now());
        return one(reservationView(r, x));
    }

    Res deleteReservation(Req r) {
        JsonObject x = myReservation(r, qi(r, 0, "id"));
        if (!isAdmin(r) && I(x, "STATUS") >= 3) throw fail(C_DENIED, "A paid reservation cannot be deleted");
        T("reservations").remove(x);
        return one(reservationView(r, x));
    }

    List<JsonObject> summaryBase(Req r) {
        Set<Integer> fam = reservableFamily(qi(r, "reservableId", "parentReservableId"));
        Integer type = qi(r, "reserveType");
        return where("reservations", x -> (fam == null || fam.contains(I(x, "FK_RESERVABLE")))
                && (type == null || reservable(I(x, "FK_RESERVABLE")) == null || I(reservable(I(x, "FK_RESERVABLE")), "RESERVE_TYPE") == type));
    }

    Res summary(Req r) {
        needAdmin(r);
        TreeMap<String, Integer> count = new TreeMap<>();
        for (JsonObject x : summaryBase(r)) {
            Date s = parse(S(x, "START_DATE", S(x, "RESERVATION_DATE"))), e = parse(S(x, "END_DATE"));
            if (s == null) continue;
            if (e == null || e.before(s)) e = s;
            for (Date d = s; !d.after(e) && count.size() < 1000; d = new Date(d.getTime() + 86_400_000L)) count.merge(fmt(d, "yyyy-MM-dd"), 1, Integer::sum);
        }
        List<JsonElement> days = new ArrayList<>();
        count.forEach((d, n) -> days.add(o("RESERVABLE_DATE", d + "T00:00:00Z", "RESERVATIONS_COUNT", n)));
        return one(o("ReservationsDateCountInfos", days, "AIRecordInfos", List.of()));
    }

    Res summaryDetails(Req r) {
        needAdmin(r);
        Date day = parse(q(r, "reservationDate", "date"));
        String s = q(r, "searchText");
        List<JsonElement> buttons = new ArrayList<>(), recs = new ArrayList<>();
        for (JsonObject t : T("transStatuses"))
            buttons.add(o("AI_BUTTON_ID", I(t, "STATUS_ID"), "AI_CAPTION_AR", S(t, "STATUS_DESC_AR"), "AI_CAPTION_EN", S(t, "STATUS_DESC_EN"), "AI_BG_COLOR", S(t, "STATUS_COLOR")));
        for (JsonObject x : summaryBase(r)) {
            if (day != null && !overlaps(x, day, day)) continue;
            if (!hit(x, s, "NAME", "TEL", "COMPANY_NAME")) continue;
            JsonObject v = reservationView(r, x);
            List<JsonElement> lines = List.of(
                    o("LINE_ID", 1, "LINE_TITLE1_AR", S(v, "RESERVE_TITLE_AR"), "LINE_TITLE1_EN", S(v, "RESERVE_TITLE_EN"), "LINE_TITLE2_AR", "#" + I(x, "RESERVATION_ID"), "LINE_TITLE2_EN", "#" + I(x, "RESERVATION_ID")),
                    o("LINE_ID", 2, "LINE_TITLE1_AR", S(x, "NAME", S(v, "PARTICIPANT_NAME_AR", "")), "LINE_TITLE1_EN", S(x, "NAME", S(v, "PARTICIPANT_NAME_EN", "")),
                            "LINE_TITLE2_AR", S(v, "STATUS_DESC_AR"), "LINE_TITLE2_EN", S(v, "STATUS_DESC_EN"), "LINE_TITLE2_COLOR", S(v, "STATUS_COLOR")),
                    o("LINE_ID", 3, "LINE_TITLE1_AR", day(S(x, "START_DATE")), "LINE_TITLE1_EN", day(S(x, "START_DATE")), "LINE_TITLE2_AR", day(S(x, "END_DATE")), "LINE_TITLE2_EN", day(S(x, "END_DATE"))));
            recs.add(o("RECORD_ID", I(x, "RESERVATION_ID"), "FK_TAB_ID", 1, "FK_AI_BUTTON_ID", I(x, "STATUS"), "AILineInfos", lines));
        }
        return one(o("AIButtonInfos", buttons, "AIRecordInfos", recs));
    }

    // ================================================================ demands

    JsonObject demandView(JsonObject d) {
        JsonObject v = view(d);
        JsonObject st = status("demandStatuses", I(d, "DEMAND_STATUS"));
        if (st != null) { put(v, st, "STATUS_DESC_AR", "STATUS_DESC_EN", "STATUS_COLOR"); }
        v.addProperty("OWNER_ID_IMAGE_EXISTS", has(d, "OWNER_ID_IMAGE") && images.containsKey(S(d, "OWNER_ID_IMAGE")));
        return v;
    }

    JsonObject demandsData(Req r, List<JsonObject> mine) {
        JsonObject me = me(r);
        boolean admin = me != null && B(me, "IS_ADMIN");
        Boolean camping = qb(r, "campingOnly");
        Integer zone = qi(r, "zoneId");
        String s = q(r, "searchText");
        List<JsonObject> scope = admin ? where("demands", d -> (zone == null || I(d, "FK_DEMAND_ZONE") == zone)
                && hit(d, s, "PARTICIPANT_NAME_AR", "PARTICIPANT_NAME_EN", "TELEPHONE", "CAMP_NO"))
                : List.of();
        List<JsonElement> points = new ArrayList<>();
        for (JsonObject d : T("demands")) if (I(d, "DEMAND_STATUS") == 1 && has(d, "LATITUDE"))
            points.add(o("POINT_ID", I(d, "DEMAND_ID"), "POINT_NAME_AR", S(d, "CAMP_NO", ""), "POINT_NAME_EN", S(d, "CAMP_NO", ""), "POINT_DESC_AR", S(d, "PARTICIPANT_NAME_AR", ""),
                    "POINT_DESC_EN", S(d, "PARTICIPANT_NAME_EN", ""), "LATITUDE", S(d, "LATITUDE"), "LONGITUDE", S(d, "LONGITUDE"), "TOTAL_ROWS_COUNT", 1));
        return o("ParticipantDemandInfos", mine.stream().map(this::demandView).collect(Collectors.toList()),
                "DemandTypeInfos", linkViews(where("demandTypes", t -> camping == null || !camping || B(t, "IS_CAMPING_PLACE")), "TERMS_URL_AR", "TERMS_URL_EN"),
                "DemandStatusInfos", views(T("demandStatuses")), "DemandCategoryInfos", views(T("demandCategories")),
                "ParticipantInfos", me == null ? List.of() : List.of(pView(me)),
                "CompletedDemandInfos", counted(scope.stream().filter(d -> I(d, "DEMAND_STATUS") != 0).collect(Collectors.toList())),
                "IncompletedDemandInfos", counted(scope.stream().filter(d -> I(d, "DEMAND_STATUS") == 0).collect(Collectors.toList())),
                "DemandMapPointsInfos", points);
    }

    /** Rows of a listed tab, each carrying the tab's row count (TOTAL_ROWS_COUNT) as the server's lists do. */
    List<JsonElement> counted(List<JsonObject> rows) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject d : rows) { JsonObject v = demandView(d); v.addProperty("TOTAL_ROWS_COUNT", rows.size()); out.add(v); }
        return out;
    }

    Res demands(Req r) {
        JsonObject me = needMe(r);
        return one(demandsData(r, where("demands", d -> I(d, "FK_PARTICIPANT") == I(me, "PARTICIPANT_ID"))));
    }

    Res demand(Req r, int id) {
        JsonObject me = needMe(r);
        if (id == 0) return one(demandsData(r, List.of()));
        JsonObject d = need("demands", "DEMAND_ID", id, "Demand");
        if (I(d, "FK_PARTICIPANT") != I(me, "PARTICIPANT_ID") && !B(me, "IS_ADMIN")) throw fail(C_DENIED, "Not your request");
        return one(demandsData(r, List.of(d)));
    }

    Res addDemand(Req r) {
        JsonObject me = needMe(r);
        JsonObject b = bodyObj(r);
        JsonObject t = need("demandTypes", "DEMAND_TYPE_ID", bi(b, "FK_DEMAND_TYPE"), "Demand type");
        boolean admin = B(me, "IS_ADMIN");
        JsonObject owner = admin ? byPhone(S(b, "TELEPHONE", "")) : null; // the app's admin entry names its participant by mobile
        int pid = admin && bi(b, "FK_PARTICIPANT") > 1 ? bi(b, "FK_PARTICIPANT") : owner != null ? I(owner, "PARTICIPANT_ID") : I(me, "PARTICIPANT_ID");
        if (B(t, "IS_ZONE_REQUIRED") && bi(b, "FK_DEMAND_ZONE") == 0) throw fail(C_ERROR, "Choose a zone");
        long mine = where("demands", d -> I(d, "FK_PARTICIPANT") == pid && I(d, "FK_DEMAND_TYPE") == I(t, "DEMAND_TYPE_ID") && I(d, "DEMAND_STATUS") != 2).size();
        if (I(t, "DEMAND_MAX_COUNT") > 0 && mine >= I(t, "DEMAND_MAX_COUNT")) throw fail(C_FULL, "You reached the maximum number of requests");
        JsonObject d = o("DEMAND_ID", next("demands"), "CREATE_DATE", now());
        merge(d, b, "DEMAND_ID", "DEMAND_STATUS");
        if (has(d, "DEMAND_DATE")) d.addProperty("DEMAND_DATE", norm(S(d, "DEMAND_DATE")));
        d.addProperty("FK_PARTICIPANT", pid);
        d.addProperty("DEMAND_STATUS", 0);
        T("demands").add(d);
        return one(demandsData(r, List.of(d)));
    }

    Res updateDemand(Req r) {
        JsonObject me = needMe(r);
        JsonObject b = bodyObj(r);
        JsonObject d = need("demands", "DEMAND_ID", bi(b, "DEMAND_ID", "id"), "Demand");
        boolean admin = B(me, "IS_ADMIN");
        if (!admin && (I(d, "FK_PARTICIPANT") != I(me, "PARTICIPANT_ID") || I(d, "DEMAND_STATUS") != 0)) throw fail(C_DENIED, "This request can no longer be changed");
        merge(d, b, admin ? new String[]{"DEMAND_ID"} : new String[]{"DEMAND_ID", "DEMAND_STATUS", "FK_PARTICIPANT"});
        if (has(d, "DEMAND_DATE")) d.addProperty("DEMAND_DATE", norm(S(d, "DEMAND_DATE")));
        d.addProperty("UPDATE_DATE", now());
        return one(demandsData(r, List.of(d)));
    }

    Res deleteDemand(Req r) {
        JsonObject me = needMe(r);
        JsonObject d = need("demands", "DEMAND_ID", qi(r, 0, "id"), "Demand");
        if (!B(me, "IS_ADMIN") && (I(d, "FK_PARTICIPANT") != I(me, "PARTICIPANT_ID") || I(d, "DEMAND_STATUS") != 0)) throw fail(C_DENIED, "This request cannot be deleted");
        T("demands").remove(d);
        return one(demandsData(r, List.of()));
    }

    // ================================================================ tickets

    JsonObject ticketDef(int ticketId) {
        for (JsonObject ev : T("ticketEvents")) for (JsonObject day : objs(ev.get("TicketEventDayInfos")))
            for (JsonObject t : objs(day.get("TicketInfos"))) if (I(t, "TICKET_ID") == ticketId) return o("ev", ev, "day", day, "t", t);
        return null;
    }

    int booked(int ticketId) {
        return T("participantTickets").stream().filter(x -> I(x, "FK_TICKET") == ticketId && I(x, "TICKET_STATUS") != 5)
                .mapToInt(x -> Math.max(1, I(x, "TICKET_QUANTITY"))).sum();
    }

    Res tickets(Req r) {
        int fest = qi(r, Integer.parseInt(setting("CURRENT_FESTIVAL", "1")), "festivalId");
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject ev : where("ticketEvents", e -> I(e, "FK_FESTIVAL") == fest)) {
            JsonObject v = view(ev);
            JsonObject f = find("festivals", "FESTIVAL_ID", fest);
            if (f != null) { put(v, f, "FESTIVAL_NAME_AR", "FESTIVAL_NAME_EN"); }
            int evTotal = 0, evBooked = 0;
            JsonArray days = new JsonArray();
            for (JsonObject day : objs(ev.get("TicketEventDayInfos"))) {
                JsonObject dv = view(day);
                int total = 0, bk = 0, parkings = 0;
                JsonArray ts = new JsonArray();
                for (JsonObject t : objs(day.get("TicketInfos"))) {
                    JsonObject tv = linkViews(List.of(t), "DESC_DOC_URL").get(0).getAsJsonObject();
                    int b = booked(I(t, "TICKET_ID"));
                    total += I(t, "TOTAL_TICKETS_COUNT"); bk += b;
                    parkings += T("participantTickets").stream().filter(x -> I(x, "FK_TICKET") == I(t, "TICKET_ID")).mapToInt(x -> I(x, "PARKING_QUANTITY")).sum();
                    tv.addProperty("BOOKED_TICKETS_COUNT", b);
                    tv.addProperty("AVAILABLE_TICKETS_COUNT", Math.max(0, I(t, "TOTAL_TICKETS_COUNT") - b));
                    long used = T("participantTickets").stream().filter(x -> I(x, "FK_TICKET") == I(t, "TICKET_ID") && I(x, "TICKET_STATUS") >= 2).count();
                    tv.add("CounterInfo", G.toJsonTree(List.of(
                            o("COUNTER_ID", 1, "COUNTER_TITLE_AR", "المباعة", "COUNTER_TITLE_EN", "Sold", "COUNTER_VALUE", b, "COUNTER_COLOUR", "#1976D2"),
                            o("COUNTER_ID", 2, "COUNTER_TITLE_AR", "المستخدمة", "COUNTER_TITLE_EN", "Used", "COUNTER_VALUE", used, "COUNTER_COLOUR", "#2E7D32"),
                            o("COUNTER_ID", 3, "COUNTER_TITLE_AR", "المتبقية", "COUNTER_TITLE_EN", "Available", "COUNTER_VALUE", Math.max(0, I(t, "TOTAL_TICKETS_COUNT") - b), "COUNTER_COLOUR", "#F9A825"))));
                    ts.add(tv);
                }
                dv.add("TicketInfos", ts);
                dv.addProperty("TOTAL_DAY_TICKETS_COUNT", total);
                dv.addProperty("BOOKED_DAY_TICKETS_COUNT", bk);
                dv.addProperty("AVAILABLE_DAY_TICKETS_COUNT", Math.max(0, total - bk));
                dv.addProperty("REMAINING_DAY_PARKINGS_COUNT", Math.max(0, I(ev, "TOTAL_PARKINGS_COUNT") - parkings));
                days.add(dv);
                evTotal += total; evBooked += bk;
            }
            v.add("TicketEventDayInfos", days);
            v.addProperty("TOTAL_EVENT_TICKETS_COUNT", evTotal);
            v.addProperty("BOOKED_EVENT_TICKETS_COUNT", evBooked);
            v.addProperty("AVAILABLE_EVENT_TICKETS_COUNT", Math.max(0, evTotal - evBooked));
            out.add(v);
        }
        return ok(r, out);
    }

    JsonObject ticketView(JsonObject x) {
        JsonObject v = view(x);
        JsonObject def = ticketDef(I(x, "FK_TICKET"));
        if (def != null) {
            JsonObject t = def.getAsJsonObject("t"), day = def.getAsJsonObject("day"), ev = def.getAsJsonObject("ev");
            put(v, t, "CLASS_NAME_AR", "CLASS_NAME_EN", "CLASS_COLOR");
            put(v, day, "TICKET_NAME_AR", "TICKET_NAME_EN", "EVENT_DAY");
            JsonObject f = find("festivals", "FESTIVAL_ID", I(ev, "FK_FESTIVAL"));
            if (f != null) { put(v, f, "FESTIVAL_NAME_AR", "FESTIVAL_NAME_EN"); }
        }
        JsonObject p = find("participants", "PARTICIPANT_ID", I(x, "FK_PARTICIPANT"));
        v.addProperty("PARTICIPANT_NAME_AR", p != null ? S(p, "PARTICIPANT_NAME_AR", "") : S(x, "PARTICIPANT_NAME", ""));
        v.addProperty("PARTICIPANT_NAME_EN", p != null ? S(p, "PARTICIPANT_NAME_EN", "") : S(x, "PARTICIPANT_NAME", ""));
        return v;
    }

    Res addTicket(Req r) {
        JsonObject me = needMe(r);
        boolean admin = B(me, "IS_ADMIN");
        JsonObject b = bodyObj(r);
        JsonObject def = ticketDef(bi(b, "FK_TICKET"));
        if (def == null) throw fail(C_NOT_FOUND, "Ticket not found");
        JsonObject t = def.getAsJsonObject("t");
        int qty = Math.max(1, bi(b, "TICKET_QUANTITY"));
        if (booked(I(t, "TICKET_ID")) + qty > I(t, "TOTAL_TICKETS_COUNT")) throw fail(C_FULL, "Tickets of this class are sold out");
        int pid = admin ? bi(b, "FK_PARTICIPANT") : I(me, "PARTICIPANT_ID");
        if (!admin && I(t, "MAX_PER_PARTICIPANT_TICKET_BUY_LIMIT") > 0) {
            int mineCount = T("participantTickets").stream().filter(x -> I(x, "FK_PARTICIPANT") == pid && I(x, "FK_TICKET") == I(t, "TICKET_ID")).mapToInt(x -> I(x, "TICKET_QUANTITY")).sum();
            if (mineCount + qty > I(t, "MAX_PER_PARTICIPANT_TICKET_BUY_LIMIT")) throw fail(C_FULL, "You reached the ticket limit for this class");
        }
        JsonObject x = o("PARTICIPANT_TICKET_ID", next("participantTickets"));
        merge(x, b, "PARTICIPANT_TICKET_ID", "QR_CODE", "REMAINING_PERSONS_COUNT", "REMAINING_PARKINGS_COUNT", "TICKET_STATUS");
        x.addProperty("FK_PARTICIPANT", pid);
        x.addProperty("TICKET_QUANTITY", qty);
        x.addProperty("FK_FESTIVAL", I(def.getAsJsonObject("ev"), "FK_FESTIVAL"));
        int persons = Math.max(I(x, "PERSONS_COUNT"), I(t, "INCLUDED_PERSONS_COUNT")), parks = I(x, "PARKING_QUANTITY");
        if (I(t, "MAX_PERSON_QUANTITY") > 0 && persons > I(t, "MAX_PERSON_QUANTITY")) throw fail(C_ERROR, "Too many persons for this ticket");
        x.addProperty("PERSONS_COUNT", persons);
        boolean free = B(x, "IS_FREE");
        double cost = free ? 0 : D(t, "TICKET_PRICE") * qty + Math.max(0, parks - I(t, "INCLUDED_PARKINGS_COUNT")) * Double.parseDouble(setting("PARKING_FESS", "0"));
        x.addProperty("TOTAL_COST", has(b, "TOTAL_COST") && !free ? D(b, "TOTAL_COST") : cost);
        x.addProperty("TICKET_STATUS", free || D(x, "TOTAL_COST") == 0 || admin && bi(b, "TICKET_STATUS") == 1 ? 1 : 0);
        x.addProperty("QR_CODE", Long.toString(Math.abs(rnd.nextLong()), 36).toUpperCase(Locale.ROOT));
        x.addProperty("REMAINING_PERSONS_COUNT", persons);
        x.addProperty("REMAINING_PARKINGS_COUNT", parks);
        x.addProperty("BUY_DATE", now());
        T("participantTickets").add(x);
        return one(ticketView(x));
    }

    Res participantTickets(Req r) {
        JsonObject me = needMe(r);
        boolean admin = B(me, "IS_ADMIN");
        Integer fest = qi(r, "festivalId"), tid = qi(r, "ticketId"), st = qi(r, "ticketStatus");
        String s = q(r, "searchText");
        List<JsonObject> l = where("participantTickets", x -> (admin || I(x, "FK_PARTICIPANT") == I(me, "PARTICIPANT_ID"))
                && (fest == null || I(x, "FK_FESTIVAL") == fest) && (tid == null || I(x, "FK_TICKET") == tid)
                && (st == null || st == 254 || I(x, "TICKET_STATUS") == st)
                && hit(x, s, "PARTICIPANT_NAME", "CONTACT_PHONE", "QR_CODE"));
        Collections.reverse(l);
        return ok(r, generic(r, l).stream().map(this::ticketView).collect(Collectors.toList()));
    }

    Res scan(Req r) {
        needAdmin(r);
        String qr = q(r, "ticketQRCode");
        JsonObject x = T("participantTickets").stream().filter(t -> S(t, "QR_CODE", "").equalsIgnoreCase(qr == null ? "" : qr.trim())).findFirst()
                .orElseThrow(() -> fail(C_NOT_FOUND, "No ticket with this QR code"));
        if (I(x, "TICKET_STATUS") == 0) throw fail(C_DENIED, "This ticket is not paid");
        Integer persons = qi(r, "personsCount"), parks = qi(r, "parkingsCount");
        if (persons != null || parks != null) {
            int p = persons == null ? 0 : persons, k = parks == null ? 0 : parks;
            if (p > I(x, "REMAINING_PERSONS_COUNT") || k > I(x, "REMAINING_PARKINGS_COUNT")) throw fail(C_FULL, "More than the ticket has left");
            if (p + k > 0) {
                x.addProperty("REMAINING_PERSONS_COUNT", I(x, "REMAINING_PERSONS_COUNT") - p);
                x.addProperty("REMAINING_PARKINGS_COUNT", I(x, "REMAINING_PARKINGS_COUNT") - k);
                int st = I(x, "TICKET_STATUS") == 1 ? 2 : 3;
                x.addProperty("TICKET_STATUS", st);
                x.addProperty("LAST_TRANS_STATUS", st);
                x.addProperty("LAST_TRANS_DATE", now());
            }
        }
        return one(ticketView(x));
    }

    Res todaySummary(Req r) {
        needAdmin(r);
        String today = fmt(new Date(), "yyyy-MM-dd");
        long used = T("participantTickets").stream().filter(x -> I(x, "TICKET_STATUS") >= 2 && today.equals(day(S(x, "LAST_TRANS_DATE")))).count();
        long unused = T("participantTickets").stream().filter(x -> I(x, "TICKET_STATUS") == 1).count();
        return one(o("USED_TICKETS_COUNT", used, "UNUSED_TICKETS_COUNT", unused));
    }

    // ================================================================ orders and payments

    static final String[][] PAID = {{"reservations", "RESERVATION_ID"}, {"participations", "PARTICIPATION_ID"},
            {"participantTickets", "PARTICIPANT_TICKET_ID"}, {"feedbacks", "FEEDBACK_ID"}};

    static JsonObject orderStatus(boolean ok, int code, String msg) {
        return o("Success", ok, "Message", msg, "DetailedMessage", msg, "Code", code, "Action", 0, "CartErrors", List.of());
    }

    Res createOrder(Req r) {
        JsonObject me;
        JsonObject b = bodyObj(r);
        try { me = needMe(r); } catch (Fail f) { return json(200, o("Status", orderStatus(false, f.code, f.getMessage()), "Data", List.of())); }
        double amount = D(b, "Amount");
        int type = bi(b, "PaymentType");
        List<Integer> ids = new ArrayList<>();
        if (bi(b, "PaidRecordId") > 0) ids.add(bi(b, "PaidRecordId"));
        for (JsonElement e : b.has("PaidRecordIdList") && b.get("PaidRecordIdList").isJsonArray() ? b.getAsJsonArray("PaidRecordIdList") : new JsonArray()) ids.add(e.getAsInt());
        String err = null;
        if (amount <= 0) err = "Nothing to pay";
        if (type < 0 || type > 3) err = "Unknown payment type";
        if (err == null) for (int id : ids) {
            JsonObject rec = find(PAID[type][0], PAID[type][1], id);
            if (rec == null) { err = "Record " + id + " not found"; break; }
            if (I(rec, "FK_PARTICIPANT") != I(me, "PARTICIPANT_ID") && !B(me, "IS_ADMIN")) { err = "Record " + id + " is not yours"; break; }
        }
        if (err != null) return json(200, o("Status", orderStatus(false, C_ERROR, err), "Data", List.of()));
        String ref = UUID.randomUUID().toString(), payRef = UUID.randomUUID().toString(), code = Long.toHexString(rnd.nextLong());
        JsonObject amt = o("currencyCode", "AED", "value", Math.round(amount * 100));
        JsonObject order = o("_id", "urn:order:" + ref, "reference", ref, "action", "SALE", "amount", amt, "language", r.en ? "en" : "ar",
                "outletId", "stub-outlet", "createDateTime", now(), "emailAddress", S(me, "EMAIL", ""), "merchantAttributes", new JsonObject(),
                "paymentMethods", o("card", List.of("VISA", "MASTERCARD"), "wallet", List.of("SAMSUNG_PAY")),
                "formattedAmount", String.format(Locale.ENGLISH, "AED %.2f", amount),
                "_links", o("self", o("href", base + "Order/" + ref), "payment", o("href", base + "Payment/Page?code=" + code),
                        "payment-authorization", o("href", base + "Payment/Authorize?ref=" + ref)),
                "_embedded", o("payment", List.of(o("_id", "urn:payment:" + payRef, "reference", payRef, "state", "STARTED", "amount", amt, "orderReference", ref))));
        T("orders").add(o("ORDER_ID", next("orders"), "REFERENCE", ref, "CODE", code, "AMOUNT", amount, "PAYMENT_TYPE", type, "RECORDS", ids,
                "FK_PARTICIPANT", I(me, "PARTICIPANT_ID"), "STATE", "STARTED", "CREATE_DATE", now(), "ENVIRONMENT", S(b, "Environment", "")));
        log("order " + ref + " type " + type + " records " + ids + " amount " + amount);
        return json(200, o("Status", orderStatus(true, 0, "OK"), "Data", List.of(o("OrderCreateObjectResponse", order))));
    }

    Res pay(Req r) {
        needMe(r);
        JsonObject b = bodyObj(r);
        String token = S(b, "PaymentToken", "").replace("urn:order:", "");
        JsonObject ord = T("orders").stream().filter(x -> S(x, "REFERENCE").equals(token)).findFirst()
                .orElseThrow(() -> fail(C_NOT_FOUND, "Order not found"));
        boolean ok = B(b, "Success");
        JsonObject pay = o("PAYMENT_ID", next("payments"), "ORDER_REFERENCE", token, "AMOUNT", D(b, "Amount"), "SUCCESS", ok,
                "RESPONSE_CODE", S(b, "PaymentResponseCode"), "RESPONSE_DESC", S(b, "PaymentResponseDesc"), "PAYMENT_DATE", now(),
                "FK_PARTICIPANT", I(ord, "FK_PARTICIPANT"), "PAYMENT_TYPE", I(ord, "PAYMENT_TYPE"), "RECORDS", ord.get("RECORDS"));
        T("payments").add(pay);
        if (ok && !"PURCHASED".equals(S(ord, "STATE"))) {
            ord.addProperty("STATE", "PURCHASED");
            int type = I(ord, "PAYMENT_TYPE");
            for (JsonElement e : ord.getAsJsonArray("RECORDS")) {
                JsonObject rec = find(PAID[type][0], PAID[type][1], e.getAsInt());
                if (rec == null) continue;
                switch (type) {
                    case 0: setStatus(rec, 3); rec.addProperty("PAYMENT_DATE", now()); break;
                    case 1: rec.addProperty("STATUS", 3); rec.addProperty("FK_STATUS", 3); rec.addProperty("PAYMENT_DATE", now()); break;
                    case 2: rec.addProperty("TICKET_STATUS", 1); rec.addProperty("LAST_TRANS_STATUS", 1); rec.addProperty("LAST_TRANS_DATE", now()); break;
                    default: rec.addProperty("FEEDBACK_STATUS", 1); rec.addProperty("PAY_DATE", now()); rec.addProperty("STATUS_DATE", now());
                }
            }
        } else if (!ok) ord.addProperty("STATE", "FAILED");
        log("payment for order " + token + (ok ? " succeeded" : " failed (" + S(b, "PaymentResponseCode") + ")"));
        return one(o("orderId", token, "Amount", D(b, "Amount"), "TYPE", I(ord, "PAYMENT_TYPE"), "order_unique", I(pay, "PAYMENT_ID")));
    }
}
