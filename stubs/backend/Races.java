/*
 * Stands in for the festival backend server (the REST API that MRetrofit/Api.kt calls):
 * race types, race participations (register, list, by status, mine, move, delete, update),
 * start order (add, shift, randomize, publish, current), results and tries, publishing,
 * live results, judging (RacerJudge*), technical inspection (RacerCheck*), racers (RACERS)
 * and the participant history.
 */
package stubs.backend;

import com.google.gson.*;

import java.util.*;
import java.util.stream.Collectors;

abstract class Races extends Bookings {

    final Set<Integer> publishedOrders = new HashSet<>();
    int liveRound;

    // ================================================================ definitions

    /** {type, subtype, round} for a round id, or null. */
    JsonObject[] round(int roundId) {
        for (JsonObject t : T("raceTypes")) for (JsonObject s : objs(t.get("RaceSubTypeInfo")))
            for (JsonObject r : objs(s.get("RaceRoundInfo"))) if (I(r, "ROUND_ID") == roundId) return new JsonObject[]{t, s, r};
        return null;
    }

    JsonObject[] needRound(int roundId) {
        JsonObject[] x = round(roundId);
        if (x == null) throw fail(C_NOT_FOUND, "Round " + roundId + " not found");
        return x;
    }

    int festival() { return Integer.parseInt(setting("CURRENT_FESTIVAL", "1")); }

    JsonObject race(int typeId, int festivalId) {
        for (JsonObject r : T("races")) if (I(r, "FK_RACE_TYPE") == typeId && I(r, "FK_FESTIVAL") == festivalId) return r;
        return null;
    }

    boolean raceOpen(JsonObject type, int fest) {
        JsonObject f = find("festivals", "FESTIVAL_ID", fest), r = race(I(type, "RACE_TYPE_ID"), fest);
        return B(type, "IS_OPEN_FOR_PARTICIPANTS") && f != null && B(f, "IS_OPEN_FOR_PARTICIPANTS") && (r == null || B(r, "IS_OPEN_FOR_PARTICIPANTS"));
    }

    Res raceTypes(Req r) {
        int fest = qi(r, festival(), "festivalId");
        Integer raceId = qi(r, "raceId");
        boolean only = Boolean.TRUE.equals(qb(r, "onlyHasRaces"));
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject t : T("raceTypes")) {
            JsonObject race = race(I(t, "RACE_TYPE_ID"), fest);
            if (raceId != null && (race == null || I(race, "RACE_ID") != raceId)) {
                JsonObject rr = find("races", "RACE_ID", raceId);
                if (rr == null || I(rr, "FK_RACE_TYPE") != I(t, "RACE_TYPE_ID")) continue;
            }
            if (only && race == null) continue;
            JsonObject v = linkViews(List.of(t), "TERMS_AR_URL", "TERMS_EN_URL").get(0).getAsJsonObject();
            v.addProperty("HAS_RACES", race != null);
            v.addProperty("IS_OPEN_FOR_PARTICIPANTS", raceOpen(t, fest));
            v.addProperty("IS_FAVORITE", false);
            out.add(v);
        }
        return ok(r, out);
    }

    // ================================================================ participations

    static final Set<Integer> ENTERED = Set.of(2, 3);

    JsonObject part(int id) { return need("participations", "PARTICIPATION_ID", id, "Participation"); }

    List<JsonObject> tries(int partId) {
        List<JsonObject> l = where("tries", t -> I(t, "FK_PARTICIPATION") == partId);
        l.sort(Comparator.comparingInt(t -> I(t, "TRY_NUMBER")));
        return l;
    }

    /** Best valid try value: lowest time (evaluation 0, as the app reads it) or highest points (otherwise). */
    Double best(JsonObject p, boolean publishedOnly) {
        int ev = I(needRound(I(p, "ROUND_ID"))[0], "EVALUATION_TYPE");
        Double b = null;
        for (JsonObject t : tries(I(p, "PARTICIPATION_ID"))) {
            if (publishedOnly && I(t, "IS_RESULT_PUBLISHED") != 1 || !S(t, "TRY_RESULT", "").isEmpty()) continue;
            double v = ev == 0 ? D(t, "ACHIEVED_TIME") : D(t, "ACHIEVED_POINTS");
            if (b == null || (ev == 0 ? v < b : v > b)) b = v;
        }
        return b;
    }

    /** Participations of a round with a result, best first. */
    List<JsonObject> ranked(int roundId, boolean publishedOnly) {
        int ev = I(needRound(roundId)[0], "EVALUATION_TYPE");
        List<JsonObject> l = where("participations", p -> I(p, "ROUND_ID") == roundId && best(p, publishedOnly) != null);
        Comparator<JsonObject> c = Comparator.comparingDouble(p -> best(p, publishedOnly));
        l.sort(ev == 0 ? c : c.reversed());
        return l;
    }

    int rank(JsonObject p, boolean publishedOnly) {
        List<JsonObject> l = ranked(I(p, "ROUND_ID"), publishedOnly);
        return l.indexOf(p) + 1;
    }

    JsonObject statusRow(int id) { return find("participationStatuses", "PARTICIPATION_STATUS_ID", id); }

    JsonObject partView(Req r, JsonObject p) {
        JsonObject v = view(p);
        JsonObject[] rd = round(I(p, "ROUND_ID"));
        if (rd != null) {
            put(v, rd[0], "RACE_TYPE_NAME_AR", "RACE_TYPE_NAME_EN", "EVALUATION_TYPE");
            v.add("RACE_SUBTYPE_NAME_AR", rd[1].get("RACE_SUBTYPE_NAME_AR")); v.add("RACE_SUBTYPE_NAME_EN", rd[1].get("RACE_SUBTYPE_NAME_EN"));
            v.add("ROUND_NAME_AR", rd[2].get("ROUND_NAME_AR")); v.add("ROUND_NAME_EN", rd[2].get("ROUND_NAME_EN"));
            JsonObject race = find("races", "RACE_ID", I(p, "RACE_ID"));
            if (race != null) { put(v, race, "RACE_NAME_AR", "RACE_NAME_EN"); }
        }
        JsonObject who = find("participants", "PARTICIPANT_ID", I(p, "FK_PARTICIPANT"));
        if (who != null) {
            put(v, who, "PARTICIPANT_IMAGE");
            JsonObject c = find("countries", "COUNTRY_ID", I(who, "FK_COUNTRY"));
            if (c != null) { put(v, c, "COUNTRY_ID", "COUNTRY_NAME_AR", "COUNTRY_NAME_EN", "COUNTRY_CODE2"); }
        }
        String rn = S(p, "RACER_NAME_EN", S(p, "RACER_NAME_AR", "")), rnAr = S(p, "RACER_NAME_AR", rn), plate = S(p, "PLATE_NO", "");
        v.addProperty("DISPLAY_NAME_EN", (rn + " " + plate).trim()); v.addProperty("DISPLAY_NAME_AR", (rnAr + " " + plate).trim());
        v.addProperty("DISPLAY_NAME_EN1", S(p, "PARTICIPANT_NAME_EN", "")); v.addProperty("DISPLAY_NAME_AR1", S(p, "PARTICIPANT_NAME_AR", ""));
        v.addProperty("DISPLAY_NAME_EN2", plate); v.addProperty("DISPLAY_NAME_AR2", plate);
        boolean pub = I(p, "IS_RESULT_PUBLISHED") == 1;
        Double b = best(p, !isAdmin(r));
        int ev = rd == null ? 0 : I(rd[0], "EVALUATION_TYPE");
        if (b != null) {
            if (ev == 0) v.addProperty("ACHIEVED_TIME", b); else v.addProperty("ACHIEVED_POINTS", (int) Math.round(b));
            v.addProperty("RESULT", ev == 0 ? String.format(Locale.ENGLISH, "%.3f", b) : String.valueOf(Math.round(b)));
            v.addProperty("RANK", rank(p, !isAdmin(r)));
            v.addProperty("IS_WINNER", rank(p, !isAdmin(r)) == 1 && pub);
        }
        int max = rd == null ? 1 : I(rd[2], "MAX_TRIES_COUNT");
        v.addProperty("RESULTS_COUNT_DESC", tries(I(p, "PARTICIPATION_ID")).size() + "/" + max);
        JsonObject st = statusRow(I(p, "STATUS"));
        v.add("ParticipationStatusInfo", arr(st == null ? List.of() : List.of(view(st))));
        return v;
    }

    JsonObject partsData(Req r, List<JsonObject> page, List<JsonObject> all, List<JsonObject> results) {
        List<JsonElement> sts = new ArrayList<>();
        for (JsonObject s : T("participationStatuses")) {
            JsonObject c = view(s);
            c.addProperty("PARTICIPATIONS_COUNT", all.stream().filter(p -> I(p, "STATUS") == I(s, "PARTICIPATION_STATUS_ID")).count());
            sts.add(c);
        }
        return o("ParticipationInfo", page.stream().map(p -> partView(r, p)).collect(Collectors.toList()),
                "ParticipationResultInfo", results.stream().map(p -> partView(r, p)).collect(Collectors.toList()), "ParticipationStatusInfo", sts);
    }

    List<JsonObject> filterParts(Req r, boolean mineOnly) {
        JsonObject me = me(r);
        Integer fest = qi(r, "festivalId"), type = qi(r, "raceType", "raceTypeId"), rnd = qi(r, "roundId"), pid = qi(r, "participationId"), sub = qi(r, "racesubtype", "subTypeId");
        String s = q(r, "partNameEn", "partNameAr", "searchText", "search");
        return where("participations", p -> (!mineOnly || me != null && I(p, "FK_PARTICIPANT") == I(me, "PARTICIPANT_ID"))
                && (fest == null || I(p, "FESTIVAL_ID") == fest) && (type == null || type == 0 || I(p, "RACE_TYPE_ID") == type)
                && (rnd == null || rnd == 0 || I(p, "ROUND_ID") == rnd) && (pid == null || I(p, "PARTICIPATION_ID") == pid) && (sub == null || I(p, "RACE_SUBTYPE_ID") == sub)
                && hit(p, s, "PARTICIPANT_NAME_AR", "PARTICIPANT_NAME_EN", "PLATE_NO", "RACER_NAME_EN"));
    }

    Res participations(Req r) {
        int listType = qi(r, 0, "listType");
        List<JsonObject> all = filterParts(r, false);
        List<JsonObject> shown;
        List<JsonObject> results = List.of();
        switch (listType) {
            case 1: // entry (start) list: ordered, published order
                shown = all.stream().filter(p -> I(p, "ORDER_NO") > 0 && (isAdmin(r) || publishedOrders.contains(I(p, "ROUND_ID"))))
                        .sorted(Comparator.comparingInt(p -> I(p, "ORDER_NO"))).collect(Collectors.toList());
                break;
            case 2: // published results, ranked
                shown = all.stream().filter(p -> I(p, "IS_RESULT_PUBLISHED") == 1 && best(p, true) != null)
                        .sorted(Comparator.comparingInt(p -> rank(p, true))).collect(Collectors.toList());
                results = shown;
                break;
            case 3: // participations results can be entered for; those with every try entered are the complete ones
                shown = all.stream().filter(p -> ENTERED.contains(I(p, "STATUS")) && !triesDone(p)).collect(Collectors.toList());
                results = all.stream().filter(p -> ENTERED.contains(I(p, "STATUS")) && triesDone(p)).collect(Collectors.toList());
                break;
            default:
                shown = all.stream().filter(p -> I(p, "PARTICIPATION_ID") == qi(r, -1, "participationId") || ENTERED.contains(I(p, "STATUS")) || isAdmin(r))
                        .collect(Collectors.toList());
        }
        List<JsonObject> res = results;
        return wrapped(r, shown, page -> partsData(r, page, all, res));
    }

    boolean triesDone(JsonObject p) { return tries(I(p, "PARTICIPATION_ID")).size() >= Math.max(1, I(needRound(I(p, "ROUND_ID"))[2], "MAX_TRIES_COUNT")); }

    Res myParticipations(Req r) {
        needMe(r);
        // an admin looks up anyone's participation by its id (the order screen's edit)
        List<JsonObject> all = filterParts(r, !(isAdmin(r) && qi(r, "participationId") != null));
        Collections.reverse(all);
        return wrapped(r, all, page -> partsData(r, page, all, List.of()));
    }

    Res byStatus(Req r) {
        needAdmin(r);
        List<JsonObject> all = filterParts(r, false);
        List<JsonElement> out = new ArrayList<>();
        Integer only = qi(r, "statusId", "status");
        for (JsonObject s : T("participationStatuses")) {
            int sid = I(s, "PARTICIPATION_STATUS_ID");
            if (only != null && only != sid) continue;
            List<JsonObject> l = all.stream().filter(p -> I(p, "STATUS") == sid).collect(Collectors.toList());
            JsonObject c = view(s);
            c.addProperty("PARTICIPATIONS_COUNT", l.size());
            c.add("ParticipationInfo", arr(l.stream().map(p -> partView(r, p)).collect(Collectors.toList())));
            out.add(c);
        }
        return ok(r, out);
    }

    JsonObject racerFor(int pid, int subtype, JsonObject b) {
        String plate = S(b, "PLATE_NO", "").trim();
        for (JsonObject x : T("racers"))
            if (I(x, "FK_PARTICIPANT") == pid && I(x, "FK_RACE_SUBTYPE") == subtype && S(x, "PLATE_NO", "").equalsIgnoreCase(plate)) return x;
        JsonObject x = o("RACER_ID", next("racers"), "FK_PARTICIPANT", pid, "FK_RACE_SUBTYPE", subtype, "PLATE_NO", plate,
                "RACER_NAME_AR", S(b, "RACER_NAME_AR", ""), "RACER_NAME_EN", S(b, "RACER_NAME_EN", ""), "RACER_AGE", S(b, "RACER_AGE", ""),
                "IS_FAVORITE", false, "RACER_STATUS", 1, "CREATE_DATE", now());
        T("racers").add(x);
        return x;
    }

    Res addParticipation(Req r) {
        JsonObject me = needMe(r);
        JsonObject b = bodyObj(r);
        boolean admin = B(me, "IS_ADMIN");
        int pid = admin && bi(b, "FK_PARTICIPANT") > 1 ? bi(b, "FK_PARTICIPANT") : I(me, "PARTICIPANT_ID");
        JsonObject who = need("participants", "PARTICIPANT_ID", pid, "Participant");
        needProfile(who);
        JsonObject[] rd = needRound(bi(b, "FK_RACE_ROUND", "ROUND_ID"));
        int fest = festival();
        if (!raceOpen(rd[0], fest) && !admin) throw fail(C_CLOSED, "Registration for this race is closed");
        String plate = S(b, "PLATE_NO", "").trim();
        for (JsonObject p : T("participations"))
            if (I(p, "FK_PARTICIPANT") == pid && I(p, "ROUND_ID") == I(rd[2], "ROUND_ID") && S(p, "PLATE_NO", "").equalsIgnoreCase(plate) && I(p, "STATUS") != 4)
                throw fail(C_ALREADY, "You are already registered in this round with this vehicle (see My activities)");
        JsonObject p = o("PARTICIPATION_ID", next("participations"), "PARTICIPATION_DATE", now());
        merge(p, b, "PARTICIPATION_ID", "STATUS", "FK_STATUS", "FEES", "ORDER_NO", "IS_RESULT_PUBLISHED", "PARTICIPATION_IDS");
        JsonObject race = race(I(rd[0], "RACE_TYPE_ID"), fest);
        double fees = D(rd[0], "FEES");
        int status = fees > 0 ? 0 : 3;
        JsonObject racer = racerFor(pid, I(rd[1], "RACE_SUBTYPE_ID"), b);
        Object[] kv = {"FK_PARTICIPANT", pid, "PARTICIPANT_ID", pid, "FK_RACE_ROUND", I(rd[2], "ROUND_ID"), "ROUND_ID", I(rd[2], "ROUND_ID"),
                "RACE_SUBTYPE_ID", I(rd[1], "RACE_SUBTYPE_ID"), "RACE_TYPE_ID", I(rd[0], "RACE_TYPE_ID"), "RACE_ID", race == null ? 0 : I(race, "RACE_ID"),
                "FESTIVAL_ID", fest, "FEES", fees, "STATUS", status, "FK_STATUS", status, "ORDER_NO", 0, "IS_RESULT_PUBLISHED", 0,
                "RACER_ID", I(racer, "RACER_ID"), "EVALUATION_TYPE", I(rd[0], "EVALUATION_TYPE")};
        for (int i = 0; i < kv.length; i += 2) p.add((String) kv[i], j(kv[i + 1]));
        if (!has(p, "PARTICIPANT_NAME_AR")) put(p, who, "PARTICIPANT_NAME_AR");
        if (!has(p, "PARTICIPANT_NAME_EN")) put(p, who, "PARTICIPANT_NAME_EN");
        if (has(p, "RACER_AGE")) p.addProperty("RACER_AGE", norm(S(p, "RACER_AGE")));
        T("participations").add(p);
        log("participation " + I(p, "PARTICIPATION_ID") + " of " + pid + " in round " + I(p, "ROUND_ID") + " fees " + fees);
        JsonObject v = partView(r, p);
        return one(o("ParticipationInfo", List.of(v), "ParticipationResultInfo", List.of(v), "ParticipationStatusInfo", views(T("participationStatuses"))));
    }

    JsonObject myPart(Req r, int id) {
        JsonObject me = needMe(r);
        JsonObject p = part(id);
        if (I(p, "FK_PARTICIPANT") != I(me, "PARTICIPANT_ID") && !B(me, "IS_ADMIN")) throw fail(C_DENIED, "Not your participation");
        return p;
    }

    Res updateParticipation(Req r, Integer pathId) {
        JsonObject b = bodyObj(r);
        JsonObject p = myPart(r, pathId != null ? pathId : bi(b, "PARTICIPATION_ID"));
        boolean admin = isAdmin(r);
        if (!admin && I(p, "STATUS") == 2) throw fail(C_DENIED, "An approved participation cannot be changed");
        merge(p, b, admin ? new String[]{"PARTICIPATION_ID", "FK_PARTICIPANT", "PARTICIPANT_ID"}
                : new String[]{"PARTICIPATION_ID", "FK_PARTICIPANT", "PARTICIPANT_ID", "STATUS", "FK_STATUS", "FEES", "ORDER_NO", "IS_RESULT_PUBLISHED", "FK_RACE_ROUND", "ROUND_ID"});
        if (bv(b, "FK_STATUS") != null && bv(b, "STATUS") == null) p.addProperty("STATUS", I(p, "FK_STATUS"));
        p.addProperty("FK_STATUS", I(p, "STATUS"));
        if (I(p, "FK_RACE_ROUND") != I(p, "ROUND_ID")) movePart(p, I(p, "FK_RACE_ROUND"));
        JsonObject v = partView(r, p);
        return one(o("ParticipationInfo", List.of(v), "ParticipationResultInfo", List.of(v)));
    }

    void movePart(JsonObject p, int roundId) {
        JsonObject[] rd = needRound(roundId);
        p.addProperty("FK_RACE_ROUND", roundId); p.addProperty("ROUND_ID", roundId);
        p.addProperty("RACE_SUBTYPE_ID", I(rd[1], "RACE_SUBTYPE_ID")); p.addProperty("RACE_TYPE_ID", I(rd[0], "RACE_TYPE_ID"));
        p.addProperty("ORDER_NO", 0); p.addProperty("IS_CURRENT", false);
    }

    Res deleteParticipation(Req r) {
        JsonObject p = myPart(r, qi(r, 0, "participationId"));
        int s = I(p, "STATUS");
        if (I(p, "IS_RESULT_PUBLISHED") == 1) throw fail(C_DENIED, "The result is already published");
        if (!isAdmin(r) && !(s < 2 || s == 3 && D(p, "FEES") == 0)) throw fail(C_DENIED, "This participation can no longer be deleted");
        T("participations").remove(p);
        T("tries").removeIf(t -> I(t, "FK_PARTICIPATION") == I(p, "PARTICIPATION_ID"));
        return one(o("ParticipationInfo", List.of(view(p))));
    }

    Res move(Req r) {
        needAdmin(r);
        JsonObject b = bodyObj(r);
        int target = bi(b, "TARGET_ROUND_ID");
        needRound(target);
        List<JsonElement> moved = new ArrayList<>();
        JsonElement ids = bv(b, "PARTICIPATION_IDS");
        for (JsonElement e : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
            JsonObject p = part(e.getAsInt());
            int src = bi(b, "SOURCE_ROUND_ID");
            if (src > 0 && I(p, "ROUND_ID") != src) throw fail(C_ERROR, "Participation " + e + " is not in the source round");
            movePart(p, target);
            moved.add(partView(r, p));
        }
        return one(o("ParticipationInfo", moved));
    }

    // ================================================================ start order

    List<JsonObject> ordered(int roundId) {
        List<JsonObject> l = where("participations", p -> I(p, "ROUND_ID") == roundId && I(p, "ORDER_NO") > 0);
        l.sort(Comparator.comparingInt(p -> I(p, "ORDER_NO")));
        return l;
    }

    void renumber(int roundId) { int n = 1; for (JsonObject p : ordered(roundId)) p.addProperty("ORDER_NO", n++); }

    boolean orderable(JsonObject p) {
        JsonObject[] rd = round(I(p, "ROUND_ID"));
        return rd != null && (B(rd[0], "REQUIRE_RACER_CHECK") ? I(p, "STATUS") == 2 : ENTERED.contains(I(p, "STATUS")));
    }

    Res orderInfo(Req r, int roundId) {
        JsonObject[] rd = needRound(roundId);
        int type = qi(r, 1, "orderListType");
        String s = q(r, "searchText");
        List<JsonObject> base = type == 2
                ? where("participations", p -> I(p, "ROUND_ID") == roundId && I(p, "ORDER_NO") == 0 && orderable(p))
                : ordered(roundId);
        if (type != 2 && !isAdmin(r) && !publishedOrders.contains(roundId)) base = List.of();
        List<JsonElement> subs = new ArrayList<>();
        for (JsonObject p : base) {
            if (!hit(p, s, "PARTICIPANT_NAME_AR", "PARTICIPANT_NAME_EN", "PLATE_NO")) continue;
            JsonObject v = partView(r, p);
            JsonObject sub = o("IMAGE_URL", S(v, "PARTICIPANT_IMAGE", ""), "IS_CURRENT", B(p, "IS_CURRENT"), "IS_PUBLISHED", publishedOrders.contains(roundId));
            for (String k : new String[]{"PARTICIPANT_ID", "PARTICIPATION_ID", "PARTICIPANT_NAME_AR", "PARTICIPANT_NAME_EN", "RACER_ID", "ORDER_NO", "DISPLAY_NAME_AR",
                    "DISPLAY_NAME_EN", "COUNTRY_NAME_AR", "COUNTRY_NAME_EN", "DISPLAY_NAME_AR1", "DISPLAY_NAME_EN1", "DISPLAY_NAME_AR2", "DISPLAY_NAME_EN2"}) sub.add(k, v.get(k));
            subs.add(sub);
        }
        long total = where("participations", p -> I(p, "ROUND_ID") == roundId && orderable(p)).size();
        return one(o("TITLE_AR", S(rd[1], "RACE_SUBTYPE_NAME_AR") + " - " + S(rd[2], "ROUND_NAME_AR"), "TITLE_EN", S(rd[1], "RACE_SUBTYPE_NAME_EN") + " - " + S(rd[2], "ROUND_NAME_EN"),
                "IS_PUBLISHED", publishedOrders.contains(roundId), "TOTAL_RACERS", total, "ORDERED_RACERS", ordered(roundId).size(),
                "RACER_CHECK_PREREQUIRED", B(rd[0], "REQUIRE_RACER_CHECK"), "ParticipationOrderSubInfo", subs));
    }

    int orderRound(Req r) {
        Integer rid = qi(r, "roundId");
        if (rid != null) return rid;
        Integer pid = qi(r, "participationId");
        if (pid != null) return I(part(pid), "ROUND_ID");
        throw fail(C_ERROR, "roundId is required");
    }

    Res orderOp(Req r, String op) {
        if (!op.isEmpty()) needAdmin(r);
        int roundId = orderRound(r);
        Integer pid = qi(r, "participationId");
        switch (op) {
            case "add": {
                JsonObject p = part(pid == null ? 0 : pid);
                if (!orderable(p)) throw fail(C_DENIED, "This participant cannot be ordered yet");
                if (I(p, "ORDER_NO") == 0) p.addProperty("ORDER_NO", ordered(roundId).size() + 1);
                break;
            }
            case "delete": part(pid == null ? 0 : pid).addProperty("ORDER_NO", 0); part(pid).addProperty("IS_CURRENT", false); renumber(roundId); break;
            case "randomize": {
                List<JsonObject> l = ordered(roundId);
                Collections.shuffle(l, rnd);
                for (int i = 0; i < l.size(); i++) l.get(i).addProperty("ORDER_NO", i + 1);
                break;
            }
            case "shift": {
                List<JsonObject> l = ordered(roundId);
                Integer to = qi(r, "orderNo");
                // The app names the row to shift by its order number (roundId, orderNo, toUp); with a
                // participationId, orderNo is the place to move it to.
                JsonObject p = pid != null ? part(pid) : l.stream().filter(x -> to != null && I(x, "ORDER_NO") == to).findFirst().orElse(null);
                if (p == null) throw fail(C_NOT_FOUND, "No participant at order " + to);
                int i = l.indexOf(p), k = Boolean.TRUE.equals(qb(r, "toUp")) ? i - 1 : i + 1;
                if (pid != null && to != null && to > 0) { l.remove(p); l.add(Math.min(to - 1, l.size()), p); }
                else if (i >= 0 && k >= 0 && k < l.size()) Collections.swap(l, i, k);
                for (int n = 0; n < l.size(); n++) l.get(n).addProperty("ORDER_NO", n + 1);
                break;
            }
            case "current":
                for (JsonObject p : where("participations", x -> I(x, "ROUND_ID") == roundId)) p.addProperty("IS_CURRENT", false);
                part(pid == null ? 0 : pid).addProperty("IS_CURRENT", true);
                liveRound = roundId;
                break;
            case "publish": publishedOrders.add(roundId); break;
            default:
        }
        return orderInfo(r, roundId);
    }

    // ================================================================ results

    JsonObject tryView(JsonObject t) {
        JsonObject v = view(t);
        v.addProperty("TRY_TO_AD_TITILE_AR", "المحاولة " + I(t, "TRY_NUMBER"));
        v.addProperty("TRY_TO_AD_TITILE_EN", "Try " + I(t, "TRY_NUMBER"));
        return v;
    }

    JsonObject tryList(JsonObject p) {
        JsonObject[] rd = needRound(I(p, "ROUND_ID"));
        List<JsonObject> l = tries(I(p, "PARTICIPATION_ID"));
        int n = l.size() + 1;
        return o("ALLOW_ADD", l.size() < Math.max(1, I(rd[2], "MAX_TRIES_COUNT")), "TRY_TO_AD_TITILE_AR", "المحاولة " + n, "TRY_TO_AD_TITILE_EN", "Try " + n,
                "EVALUATION_TYPE", I(rd[0], "EVALUATION_TYPE"), "ParticipationTryInfos", l.stream().map(this::tryView).collect(Collectors.toList()));
    }

    Res results(Req r) {
        JsonObject p = part(qi(r, 0, "participationId"));
        if (!isAdmin(r) && I(p, "FK_PARTICIPANT") != r.pid && I(p, "IS_RESULT_PUBLISHED") != 1) throw fail(C_DENIED, "Results are not published yet");
        JsonObject tl = tryList(p);
        if (!isAdmin(r)) { JsonArray a = new JsonArray(); for (JsonElement e : tl.getAsJsonArray("ParticipationTryInfos")) if (I(e.getAsJsonObject(), "IS_RESULT_PUBLISHED") == 1) a.add(e); tl.add("ParticipationTryInfos", a); }
        return one(tl);
    }

    void fillTry(Req r, JsonObject t, int ev) {
        String res = q(r, "achievedResult"), val = q(r, "achievedValue"), award = q(r, "award");
        boolean failOpt = res != null && !res.isBlank() && !res.trim().matches("[-0-9.:]+");   // e.g. a fail option such as DNF
        double v = 0;
        String src = val != null ? val : res;
        if (src != null && src.matches("[-0-9.]+")) v = Double.parseDouble(src);
        else if (src != null && src.matches("\\d+:\\d+(\\.\\d+)?")) { String[] m = src.split(":"); v = Integer.parseInt(m[0]) * 60 + Double.parseDouble(m[1]); }
        t.addProperty("TRY_RESULT", failOpt && (val == null || !val.matches("[-0-9.]+")) ? res.trim() : "");
        if (ev == 0) t.addProperty("ACHIEVED_TIME", v); else t.addProperty("ACHIEVED_POINTS", v);
        t.addProperty("RESULT", S(t, "TRY_RESULT", "").isEmpty() ? (ev == 0 ? String.format(Locale.ENGLISH, "%.3f", v) : String.valueOf(Math.round(v))) : S(t, "TRY_RESULT"));
        if (award != null) t.addProperty("AWARD", award);
        Boolean pub = qb(r, "isPublished");
        if (pub != null) t.addProperty("IS_RESULT_PUBLISHED", pub ? 1 : 0);
        t.addProperty("EVALUATION_TYPE", ev);
    }

    Res addResult(Req r) {
        needAdmin(r);
        JsonObject p = part(qi(r, 0, "participationId"));
        JsonObject[] rd = needRound(I(p, "ROUND_ID"));
        List<JsonObject> l = tries(I(p, "PARTICIPATION_ID"));
        if (l.size() >= Math.max(1, I(rd[2], "MAX_TRIES_COUNT"))) throw fail(C_FULL, "All tries are already entered");
        JsonObject t = o("TRY_ID", next("tries"), "FK_PARTICIPATION", I(p, "PARTICIPATION_ID"), "TRY_NUMBER", qi(r, l.size() + 1, "tryNo"), "IS_RESULT_PUBLISHED", 0);
        fillTry(r, t, I(rd[0], "EVALUATION_TYPE"));
        T("tries").add(t);
        return one(tryList(p));
    }

    Res updateResult(Req r) {
        needAdmin(r);
        JsonObject t = need("tries", "TRY_ID", qi(r, 0, "tryId"), "Try");
        JsonObject p = part(I(t, "FK_PARTICIPATION"));
        fillTry(r, t, I(needRound(I(p, "ROUND_ID"))[0], "EVALUATION_TYPE"));
        return one(tryList(p));
    }

    Res deleteResult(Req r) {
        needAdmin(r);
        JsonObject t = need("tries", "TRY_ID", qi(r, 0, "tryId"), "Try");
        T("tries").remove(t);
        JsonObject p = part(I(t, "FK_PARTICIPATION"));
        int n = 1;
        for (JsonObject x : tries(I(p, "PARTICIPATION_ID"))) x.addProperty("TRY_NUMBER", n++);
        return one(tryList(p));
    }

    Res publishResults(Req r) {
        needAdmin(r);
        int roundId = qi(r, 0, "roundId");
        needRound(roundId);
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject p : where("participations", x -> I(x, "ROUND_ID") == roundId)) {
            p.addProperty("IS_RESULT_PUBLISHED", 1);
            for (JsonObject t : tries(I(p, "PARTICIPATION_ID"))) t.addProperty("IS_RESULT_PUBLISHED", 1);
        }
        for (JsonObject p : ranked(roundId, true)) { p.addProperty("RANK", rank(p, true)); out.add(partView(r, p)); }
        return one(o("ParticipationInfo", out, "ParticipationResultInfo", out));
    }

    JsonObject raceInfo(JsonObject p) {
        JsonObject v = o("RACER_ID", I(p, "RACER_ID"), "PLATE_NO", S(p, "PLATE_NO", ""), "PARTICIPANT_NAME_AR", S(p, "PARTICIPANT_NAME_AR", ""),
                "PARTICIPANT_NAME_EN", S(p, "PARTICIPANT_NAME_EN", ""), "FK_RACE_TYPE", I(p, "RACE_TYPE_ID"), "PARTICIPATION_ID", I(p, "PARTICIPATION_ID"), "ROUND_ID", I(p, "ROUND_ID"));
        String rn = S(p, "RACER_NAME_EN", ""), plate = S(p, "PLATE_NO", "");
        v.addProperty("DISPLAY_NAME_EN", (rn + " " + plate).trim()); v.addProperty("DISPLAY_NAME_AR", (S(p, "RACER_NAME_AR", rn) + " " + plate).trim());
        return v;
    }

    JsonObject partByRacer(int racerId, int roundId) {
        for (JsonObject p : T("participations")) if (I(p, "RACER_ID") == racerId && (roundId == 0 || I(p, "ROUND_ID") == roundId)) return p;
        throw fail(C_NOT_FOUND, "The racer is not registered in this round");
    }

    Res racerInfo(Req r) {
        needAdmin(r);
        String plate = q(r, "plateNo");
        int roundId = qi(r, 0, "roundId");
        for (JsonObject p : T("participations"))
            if (S(p, "PLATE_NO", "").equalsIgnoreCase(plate == null ? "" : plate.trim()) && (roundId == 0 || I(p, "ROUND_ID") == roundId) && I(p, "STATUS") != 4)
                return one(raceInfo(p));
        throw fail(C_NOT_FOUND, "No participant with plate " + plate + " in this round");
    }

    JsonObject participantRaceInfo(JsonObject p, boolean publishedOnly) {
        JsonObject v = raceInfo(p);
        JsonObject who = find("participants", "PARTICIPANT_ID", I(p, "FK_PARTICIPANT"));
        v.addProperty("PARTICIPANT_ID", I(p, "FK_PARTICIPANT"));
        v.addProperty("PARTICIPANT_IMAGE", who == null ? "" : S(who, "PARTICIPANT_IMAGE", ""));
        v.addProperty("RACER_NAME_AR", S(p, "RACER_NAME_AR", "")); v.addProperty("RACER_NAME_EN", S(p, "RACER_NAME_EN", ""));
        v.addProperty("RACER_IMAGE", S(p, "RACER_IMAGE", "")); v.addProperty("RACER_NO", String.valueOf(I(p, "ORDER_NO")));
        Double b = best(p, publishedOnly);
        int ev = I(needRound(I(p, "ROUND_ID"))[0], "EVALUATION_TYPE");
        if (b != null) { v.addProperty("RACER_RESULT", ev == 0 ? String.format(Locale.ENGLISH, "%.3f", b) : String.valueOf(Math.round(b))); v.addProperty("RANK", rank(p, publishedOnly)); }
        List<JsonObject> ts = tries(I(p, "PARTICIPATION_ID"));
        int max = Math.max(1, I(needRound(I(p, "ROUND_ID"))[2], "MAX_TRIES_COUNT"));
        v.addProperty("TRY_PROGRESS", ts.size() * 100 / max);
        v.addProperty("TRY_DESC_AR", "المحاولة " + Math.min(max, ts.size() + 1) + " من " + max);
        v.addProperty("TRY_DESC_EN", "Try " + Math.min(max, ts.size() + 1) + " of " + max);
        v.add("ParticipationTryInfos", arr(ts.stream().map(this::tryView).collect(Collectors.toList())));
        return v;
    }

    Res liveResults(Req r) {
        int roundId = liveRound;
        JsonObject out = new JsonObject();
        JsonObject cur = roundId == 0 ? null : where("participations", p -> I(p, "ROUND_ID") == roundId && B(p, "IS_CURRENT")).stream().findFirst().orElse(null);
        if (cur == null) {
            JsonObject nextRace = T("races").stream().filter(x -> parse(S(x, "RACE_START")) != null && parse(S(x, "RACE_START")).after(new Date()))
                    .min(Comparator.comparing(x -> parse(S(x, "RACE_START")))).orElse(null);
            out.addProperty("DISPLAY_STATUS", nextRace == null ? 0 : 1);
            out.add("PARTICIPANTS_LIST", new JsonArray()); out.add("FINAL_RESULTS", new JsonArray());
            if (nextRace != null) {
                out.add("FUTURE_RACE_NAME_AR", nextRace.get("RACE_NAME_AR")); out.add("FUTURE_RACE_NAME_EN", nextRace.get("RACE_NAME_EN"));
                out.add("FUTURE_RACE_DATE", nextRace.get("RACE_START")); out.addProperty("FUTURE_RACE_ICON", "");
            }
            return one(out);
        }
        JsonObject[] rd = needRound(roundId);
        JsonObject race = find("races", "RACE_ID", I(cur, "RACE_ID"));
        out.addProperty("DISPLAY_STATUS", 2);
        out.addProperty("RACE_ID", I(cur, "RACE_ID"));
        out.addProperty("RACE_NAME_AR", race == null ? S(rd[0], "RACE_TYPE_NAME_AR") : S(race, "RACE_NAME_AR"));
        out.addProperty("RACE_NAME_EN", race == null ? S(rd[0], "RACE_TYPE_NAME_EN") : S(race, "RACE_NAME_EN"));
        out.addProperty("ROUND_ID", roundId); out.add("ROUND_NAME_AR", rd[2].get("ROUND_NAME_AR")); out.add("ROUND_NAME_EN", rd[2].get("ROUND_NAME_EN"));
        out.add("EVALUATION_TYPE", rd[0].get("EVALUATION_TYPE")); out.add("MAX_TRIES_COUNT", rd[2].get("MAX_TRIES_COUNT"));
        out.add("TRY_RESULT_DISPLAY_METHOD", rd[0].get("TRY_RESULT_DISPLAY_METHOD"));
        out.add("CURRENT_PARTICIPANT", participantRaceInfo(cur, false));
        out.add("PARTICIPANTS_LIST", arr(ordered(roundId).stream().map(p -> participantRaceInfo(p, false)).collect(Collectors.toList())));
        out.add("FINAL_RESULTS", arr(ranked(roundId, false).stream().map(p -> participantRaceInfo(p, false)).collect(Collectors.toList())));
        return one(out);
    }

    // ================================================================ judging

    List<JsonObject> catsFor(String table, int subtype) {
        return where(table, c -> I(c, "FK_RACE_SUBTYPES") == 0 || I(c, "FK_RACE_SUBTYPES") == subtype);
    }

    JsonObject judgeSummary(int racer, int round, int tryNo) {
        for (JsonObject s : T("judgeSummaries")) if (I(s, "FK_RACER") == racer && I(s, "FK_RACE_ROUND") == round && I(s, "TRY_NUMBER") == tryNo) return s;
        return null;
    }

    List<JsonElement> tryInfos(int max) {
        List<JsonElement> l = new ArrayList<>();
        for (int i = 1; i <= Math.max(1, max); i++) l.add(o("TRY_NUMBER", i, "TRY_NAME_AR", "المحاولة " + i, "TRY_NAME_EN", "Try " + i));
        return l;
    }

    Res judgeInfo(Req r, JsonObject p, int tryNo) {
        JsonObject[] rd = needRound(I(p, "ROUND_ID"));
        JsonObject sum = judgeSummary(I(p, "RACER_ID"), I(p, "ROUND_ID"), tryNo);
        Map<Integer, JsonObject> vals = new HashMap<>();
        if (sum != null) for (JsonObject d : objs(sum.get("_DETAILS"))) vals.put(I(d, "FK_JUDGE_TYPE"), d);
        JsonArray cats = new JsonArray();
        for (JsonObject c : catsFor("judgeCategories", I(rd[1], "RACE_SUBTYPE_ID"))) {
            JsonObject cv = view(c);
            JsonArray types = new JsonArray();
            for (JsonObject t : objs(c.get("RacerJudgeTypeInfo"))) {
                JsonObject tv = view(t);
                JsonObject d = vals.get(I(t, "JUDGE_TYPE_ID"));
                if (d != null) for (String k : new String[]{"POINTS_VALUE", "POSITIVE_EVALUATED", "OPTION_NO"}) if (has(d, k)) tv.add(k, d.get(k));
                types.add(tv);
            }
            cv.add("RacerJudgeTypeInfo", types);
            cats.add(cv);
        }
        JsonObject info = raceInfo(p);
        info.addProperty("TITLE_AR", S(rd[0], "RACE_TYPE_NAME_AR") + " - " + S(rd[2], "ROUND_NAME_AR"));
        info.addProperty("TITLE_EN", S(rd[0], "RACE_TYPE_NAME_EN") + " - " + S(rd[2], "ROUND_NAME_EN"));
        info.addProperty("SUBTITLE_AR", S(p, "RACER_NAME_AR", "")); info.addProperty("SUBTITLE_EN", S(p, "RACER_NAME_EN", ""));
        info.add("RacerJudgeCategoryinfo", cats);
        info.add("RacerTryInfo", arr(tryInfos(I(rd[2], "MAX_TRIES_COUNT"))));
        if (sum != null) info.add("RacerJudgmentSummaryInfo", view(sum));
        return one(info);
    }

    Res racerJudge(Req r, boolean current) {
        needAdmin(r);
        int roundId = qi(r, 0, "roundId"), tryNo = Math.max(1, qi(r, 1, "tryNo")), typeId = qi(r, 0, "raceTypeId");   // the app asks for the current one by race type
        JsonObject p = current ? where("participations", x -> (roundId > 0 ? I(x, "ROUND_ID") == roundId : I(x, "RACE_TYPE_ID") == typeId) && B(x, "IS_CURRENT")).stream().findFirst()
                .orElseThrow(() -> fail(C_NOT_FOUND, "No current participant in this round")) : partByRacer(qi(r, 0, "racerId"), roundId);
        return judgeInfo(r, p, tryNo);
    }

    Res addJudge(Req r) {
        needAdmin(r);
        int roundId = qi(r, 0, "roundId"), tryNo = Math.max(1, qi(r, 1, "tryNo"));
        JsonObject p = partByRacer(qi(r, 0, "racerId"), roundId);
        JsonObject[] rd = needRound(I(p, "ROUND_ID"));
        Map<Integer, JsonObject> types = new HashMap<>();
        for (JsonObject c : catsFor("judgeCategories", I(rd[1], "RACE_SUBTYPE_ID"))) for (JsonObject t : objs(c.get("RacerJudgeTypeInfo"))) types.put(I(t, "JUDGE_TYPE_ID"), t);
        int total = 0;
        List<JsonObject> details = objs(r.body);
        for (JsonObject d : details) {
            JsonObject t = types.get(I(d, "FK_JUDGE_TYPE"));
            if (t == null) throw fail(C_ERROR, "Unknown judge item " + I(d, "FK_JUDGE_TYPE"));
            if (I(d, "POINTS_VALUE") > I(t, "MAX_POINTS") && I(t, "MAX_POINTS") > 0) throw fail(C_ERROR, "Points above the maximum for " + S(t, "JUDGE_NAME_EN"));
            total += has(d, "POINTS_VALUE") ? I(d, "POINTS_VALUE") : B(d, "POSITIVE_EVALUATED") ? I(t, "MAX_POINTS") : 0;
        }
        for (JsonObject t : types.values())
            if (B(t, "REQUIRED") && details.stream().noneMatch(d -> I(d, "FK_JUDGE_TYPE") == I(t, "JUDGE_TYPE_ID"))) throw fail(C_ERROR, "Missing " + S(t, "JUDGE_NAME_EN"));
        JsonObject sum = judgeSummary(I(p, "RACER_ID"), I(p, "ROUND_ID"), tryNo);
        if (sum == null) { sum = o("JUDGEMENT_SUMMARY_ID", next("judgeSummaries"), "FK_RACER", I(p, "RACER_ID"), "FK_RACE_ROUND", I(p, "ROUND_ID"), "TRY_NUMBER", tryNo); T("judgeSummaries").add(sum); }
        sum.addProperty("FK_RACE", I(p, "RACE_ID"));
        sum.addProperty("TOTAL_POINTS", total);
        sum.addProperty("IS_APPROVED", true);
        sum.addProperty("NOTES", q(r, "notes") == null ? "" : q(r, "notes"));
        sum.addProperty("JUDGEMENT_DATE", now());
        sum.add("_DETAILS", arr(details));
        int sid = I(sum, "JUDGEMENT_SUMMARY_ID");
        JsonObject t = T("tries").stream().filter(x -> I(x, "_JUDGEMENT") == sid).findFirst().orElse(null);
        if (t == null) { t = o("TRY_ID", next("tries"), "FK_PARTICIPATION", I(p, "PARTICIPATION_ID"), "_JUDGEMENT", sid, "IS_RESULT_PUBLISHED", 0); T("tries").add(t); }
        t.addProperty("TRY_NUMBER", tryNo); t.addProperty("ACHIEVED_POINTS", total); t.addProperty("RESULT", String.valueOf(total)); t.addProperty("TRY_RESULT", "");
        t.addProperty("EVALUATION_TYPE", I(rd[0], "EVALUATION_TYPE"));
        return judgeInfo(r, p, tryNo);
    }

    JsonObject judgeRow(JsonObject p, int tryNo) {
        JsonObject s = judgeSummary(I(p, "RACER_ID"), I(p, "ROUND_ID"), tryNo);
        JsonObject v = raceInfo(p);
        v.addProperty("TRY_NUMBER", tryNo);
        v.addProperty("IS_APPROVED", s != null);
        v.addProperty("IS_SUCCESS_TRY", s != null);
        v.addProperty("STATUS_NAME_AR", s != null ? "تم التحكيم" : "لم يحكم"); v.addProperty("STATUS_NAME_EN", s != null ? "Judged" : "Not judged");
        v.addProperty("STATUS_COLOR", s != null ? "#388E3C" : "#F9A825");
        if (s != null) { v.addProperty("JUDGEMENT_SUMMARY_ID", I(s, "JUDGEMENT_SUMMARY_ID")); put(v, s, "JUDGEMENT_DATE"); v.addProperty("RESULT", String.valueOf(I(s, "TOTAL_POINTS"))); }
        return v;
    }

    Res judgesAll(Req r) {
        needAdmin(r);
        int roundId = qi(r, 0, "roundId"), tryNo = Math.max(1, qi(r, 1, "tryNo"));   // no try picked yet: the first try
        JsonObject[] rd = needRound(roundId);
        Integer st = qi(r, "status");
        String s = q(r, "participantName");
        List<JsonObject> l = where("participations", p -> I(p, "ROUND_ID") == roundId && orderable(p)
                && hit(p, s, "PARTICIPANT_NAME_AR", "PARTICIPANT_NAME_EN", "PLATE_NO"));
        List<JsonObject> rows = l.stream().map(p -> judgeRow(p, tryNo)).collect(Collectors.toList());
        long judged = rows.stream().filter(x -> B(x, "IS_APPROVED")).count();
        List<JsonElement> shown = rows.stream().filter(x -> st == null || st == 254 || (st == 1) == B(x, "IS_APPROVED")).collect(Collectors.toList());
        List<JsonElement> tabs = List.of(o("PARTICIPATION_STATUS_ID", 0, "STATUS_NAME_AR", "لم يحكم", "STATUS_NAME_EN", "Not judged", "STATUS_COLOR", "#F9A825", "PARTICIPATIONS_COUNT", rows.size() - judged),
                o("PARTICIPATION_STATUS_ID", 1, "STATUS_NAME_AR", "تم التحكيم", "STATUS_NAME_EN", "Judged", "STATUS_COLOR", "#388E3C", "PARTICIPATIONS_COUNT", judged));
        return one(o("TOTAL_RACERS", rows.size(), "JUDGED_RACERS", judged, "ParticipationStatusInfo", tabs, "RacersJudgesData", shown,
                "RacerTryInfo", tryInfos(I(rd[2], "MAX_TRIES_COUNT"))));
    }

    Res deleteJudge(Req r) {
        needAdmin(r);
        JsonObject s = need("judgeSummaries", "JUDGEMENT_SUMMARY_ID", qi(r, 0, "racerJudgeSummeryid"), "Judgement");
        T("judgeSummaries").remove(s);
        T("tries").removeIf(t -> I(t, "_JUDGEMENT") == I(s, "JUDGEMENT_SUMMARY_ID"));
        return one(view(s));
    }

    // ================================================================ technical inspection

    JsonObject checkSummary(int racer, int round) {
        for (JsonObject s : T("checkSummaries")) if (I(s, "FK_RACER") == racer && I(s, "FK_RACE_ROUND") == round) return s;
        return null;
    }

    Res checkInfo(Req r, JsonObject p) {
        JsonObject[] rd = needRound(I(p, "ROUND_ID"));
        JsonObject sum = checkSummary(I(p, "RACER_ID"), I(p, "ROUND_ID"));
        Map<Integer, Boolean> vals = new HashMap<>();
        if (sum != null) for (JsonObject d : objs(sum.get("_DETAILS"))) vals.put(I(d, "FK_CHECK_TYPE"), B(d, "POSITIVE_EVALUATED"));
        JsonArray cats = new JsonArray();
        for (JsonObject c : catsFor("checkCategories", I(rd[1], "RACE_SUBTYPE_ID"))) {
            JsonObject cv = view(c);
            JsonArray ts = new JsonArray();
            for (JsonObject t : objs(c.get("RacerCheckTypeInfo"))) { JsonObject tv = view(t); if (vals.containsKey(I(t, "CHCECK_TYPE_ID"))) tv.addProperty("POSITIVE_EVALUATED", vals.get(I(t, "CHCECK_TYPE_ID"))); ts.add(tv); }
            cv.add("RacerCheckTypeInfo", ts);
            cats.add(cv);
        }
        JsonObject info = raceInfo(p);
        info.addProperty("TITLE_AR", S(rd[0], "RACE_TYPE_NAME_AR") + " - " + S(rd[2], "ROUND_NAME_AR"));
        info.addProperty("TITLE_EN", S(rd[0], "RACE_TYPE_NAME_EN") + " - " + S(rd[2], "ROUND_NAME_EN"));
        info.addProperty("SUBTITLE_AR", S(p, "RACER_NAME_AR", "")); info.addProperty("SUBTITLE_EN", S(p, "RACER_NAME_EN", ""));
        info.add("RacerCheckCategoryInfo", cats);
        info.add("ParticipationStatusInfo", arr(List.of(view(statusRow(2)), view(statusRow(4)))));
        info.add("RacerCheckSummaryInfo", arr(sum == null ? List.of() : List.of(view(sum))));
        return one(info);
    }

    Res racerCheck(Req r) {
        needAdmin(r);
        int racerId = qi(r, 0, "racerId"), roundId = qi(r, 0, "roundId");
        // The add screen first asks with no racer (racerId 0) for the round's blank check form.
        if (racerId < 1) return checkInfo(r, o("ROUND_ID", roundId, "RACER_ID", 0, "RACE_TYPE_ID", I(needRound(roundId)[0], "RACE_TYPE_ID"), "PARTICIPATION_ID", 0));
        return checkInfo(r, partByRacer(racerId, roundId));
    }

    Res addCheck(Req r) {
        needAdmin(r);
        JsonObject p = partByRacer(qi(r, 0, "racerId"), qi(r, 0, "roundId"));
        int fin = qi(r, 2, "finalResultStatus");
        if (statusRow(fin) == null) throw fail(C_ERROR, "Unknown result status " + fin);
        JsonObject sum = checkSummary(I(p, "RACER_ID"), I(p, "ROUND_ID"));
        if (sum == null) {
            sum = o("CHECK_SUMMARY_ID", next("checkSummaries"), "FK_RACER", I(p, "RACER_ID"), "FK_RACE_ROUND", I(p, "ROUND_ID"), "FK_RACE", I(p, "RACE_ID"), "_PREV", I(p, "STATUS"));
            T("checkSummaries").add(sum);
        }
        sum.addProperty("FK_RESULT_STATUS", fin);
        sum.addProperty("IS_APPROVED", fin == 2);
        sum.addProperty("NOTES", q(r, "notes") == null ? "" : q(r, "notes"));
        sum.addProperty("CHECK_DATE", now());
        sum.add("_DETAILS", arr(objs(r.body)));
        p.addProperty("STATUS", fin);
        p.addProperty("FK_STATUS", fin);
        return checkInfo(r, p);
    }

    Res checksAll(Req r) {
        needAdmin(r);
        int roundId = qi(r, 0, "roundId");
        needRound(roundId);
        Integer st = qi(r, "status");
        String s = q(r, "participantNameEn", "participantNameAr", "participantName");
        List<JsonObject> parts = where("participations", p -> I(p, "ROUND_ID") == roundId && I(p, "STATUS") >= 2);
        List<JsonElement> rows = new ArrayList<>();
        int checked = 0;
        for (JsonObject p : parts) {
            JsonObject sum = checkSummary(I(p, "RACER_ID"), roundId);
            if (sum != null) checked++;
            int rs = sum == null ? I(p, "STATUS") : I(sum, "FK_RESULT_STATUS");
            if (st != null && st != 254 && st != rs) continue;
            if (!hit(p, s, "PARTICIPANT_NAME_AR", "PARTICIPANT_NAME_EN", "PLATE_NO")) continue;
            JsonObject v = raceInfo(p);
            JsonObject sr = statusRow(rs);
            v.addProperty("CHECK_SUMMARY_ID", sum == null ? 0 : I(sum, "CHECK_SUMMARY_ID"));
            v.addProperty("FK_RESULT_STATUS", rs);
            put(v, sr, "STATUS_NAME_AR", "STATUS_NAME_EN", "STATUS_COLOR");
            if (sum != null) put(v, sum, "CHECK_DATE");
            rows.add(v);
        }
        List<JsonElement> sts = new ArrayList<>();
        for (JsonObject sr : T("participationStatuses")) {
            JsonObject c = view(sr);
            c.addProperty("PARTICIPATIONS_COUNT", parts.stream().filter(p -> I(p, "STATUS") == I(sr, "PARTICIPATION_STATUS_ID")).count());
            sts.add(c);
        }
        return one(o("TOTAL_RACERS", parts.size(), "CHECKED_RACERS", checked, "ParticipationStatusInfo", sts, "RacersChecks", rows));
    }

    Res deleteCheck(Req r) {
        needAdmin(r);
        JsonObject s = need("checkSummaries", "CHECK_SUMMARY_ID", qi(r, 0, "racerCheckSummeryid"), "Inspection");
        T("checkSummaries").remove(s);
        for (JsonObject p : T("participations"))
            if (I(p, "RACER_ID") == I(s, "FK_RACER") && I(p, "ROUND_ID") == I(s, "FK_RACE_ROUND")) { p.addProperty("STATUS", I(s, "_PREV")); p.addProperty("FK_STATUS", I(s, "_PREV")); }
        return one(view(s));
    }

    // ================================================================ racers

    JsonObject racerView(JsonObject x) {
        JsonObject v = view(x);
        JsonObject who = find("participants", "PARTICIPANT_ID", I(x, "FK_PARTICIPANT"));
        if (who != null) v.add("PARTICIPANTS", pView(who));
        for (JsonObject t : T("raceTypes")) for (JsonObject s : objs(t.get("RaceSubTypeInfo")))
            if (I(s, "RACE_SUBTYPE_ID") == I(x, "FK_RACE_SUBTYPE")) v.add("RACE_SUBTYPES", view(s));
        String plate = S(x, "PLATE_NO", "");
        v.addProperty("DISPLAY_NAME_EN", ((S(x, "RACER_NAME_EN", "").isBlank() ? S(x, "RACER_NAME_AR", "") : S(x, "RACER_NAME_EN")) + " " + plate).trim());
        v.addProperty("DISPLAY_NAME_AR", (S(x, "RACER_NAME_AR", "") + " " + plate).trim());
        v.addProperty("RACER_IMAGE_EXISTS", has(x, "RACER_IMAGE") && images.containsKey(S(x, "RACER_IMAGE")));
        return v;
    }

    Res racers(Req r) {
        JsonObject me = needMe(r);
        Integer sub = qi(r, "racesubtype");
        boolean byFilter = r.q.keySet().stream().anyMatch(k -> k.startsWith("filter["));
        List<JsonObject> l = where("racers", x -> (B(me, "IS_ADMIN") && byFilter || I(x, "FK_PARTICIPANT") == I(me, "PARTICIPANT_ID"))
                && (sub == null || I(x, "FK_RACE_SUBTYPE") == sub));
        return ok(r, generic(r, l).stream().map(this::racerView).collect(Collectors.toList()));
    }

    JsonObject myRacer(Req r, int id) {
        JsonObject me = needMe(r);
        JsonObject x = need("racers", "RACER_ID", id, "Racer");
        if (I(x, "FK_PARTICIPANT") != I(me, "PARTICIPANT_ID") && !B(me, "IS_ADMIN")) throw fail(C_DENIED, "Not your racer");
        return x;
    }

    Res addRacer(Req r) {
        JsonObject me = needMe(r);
        JsonObject x = o("RACER_ID", next("racers"), "CREATE_DATE", now());
        merge(x, bodyObj(r), "RACER_ID");
        if (!B(me, "IS_ADMIN") || I(x, "FK_PARTICIPANT") <= 1) x.addProperty("FK_PARTICIPANT", I(me, "PARTICIPANT_ID"));
        T("racers").add(x);
        return one(racerView(x));
    }

    Res updateRacer(Req r, int id) {
        JsonObject x = myRacer(r, id);
        merge(x, bodyObj(r), "RACER_ID", "FK_PARTICIPANT", "PARTICIPANTS", "RACE_SUBTYPES");
        return one(racerView(x));
    }

    Res deleteRacer(Req r, Integer id) {
        List<Integer> ids = new ArrayList<>();
        if (id != null) ids.add(id);
        JsonObject b = bodyObj(r);
        if (bi(b, "RACER_ID") > 0) ids.add(bi(b, "RACER_ID"));
        JsonElement many = bv(b, "RACER_IDS");
        if (many != null && many.isJsonArray()) many.getAsJsonArray().forEach(e -> ids.add(e.getAsInt()));
        List<JsonElement> gone = new ArrayList<>();
        for (int i : ids) {
            JsonObject x = myRacer(r, i);
            if (T("participations").stream().anyMatch(p -> I(p, "RACER_ID") == i && I(p, "IS_RESULT_PUBLISHED") == 0 && I(p, "STATUS") != 4))
                throw fail(C_DENIED, "The racer has an open participation");
            T("racers").remove(x);
            gone.add(racerView(x));
        }
        return json(200, envelope(gone, null));
    }

    // ================================================================ history

    Res history(Req r) {
        JsonObject me = needMe(r);
        int pid = qi(r, I(me, "PARTICIPANT_ID"), "participantId");
        if (pid != I(me, "PARTICIPANT_ID") && !B(me, "IS_ADMIN")) throw fail(C_DENIED, "Not allowed");
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject f : T("festivals")) {
            int fid = I(f, "FESTIVAL_ID");
            List<JsonElement> races = new ArrayList<>(), res = new ArrayList<>(), tks = new ArrayList<>();
            for (JsonObject p : where("participations", x -> I(x, "FK_PARTICIPANT") == pid && I(x, "FESTIVAL_ID") == fid)) {
                JsonObject v = partView(r, p);
                races.add(o("RECORD_ID", I(p, "PARTICIPATION_ID"), "ParticipantHistoryLineInfos", List.of(
                        line(1, S(v, "RACE_TYPE_NAME_AR"), S(v, "RACE_TYPE_NAME_EN"), S(v, "ROUND_NAME_AR"), S(v, "ROUND_NAME_EN"), null),
                        line(2, S(v, "DISPLAY_NAME_AR"), S(v, "DISPLAY_NAME_EN"), S(statusRow(I(p, "STATUS")), "STATUS_NAME_AR"), S(statusRow(I(p, "STATUS")), "STATUS_NAME_EN"),
                                S(statusRow(I(p, "STATUS")), "STATUS_COLOR")),
                        line(3, "النتيجة", "Result", S(v, "RESULT", "-"), S(v, "RESULT", "-"), null))));
            }
            for (JsonObject x : where("reservations", y -> I(y, "FK_PARTICIPANT") == pid && I(y, "FK_FESTIVAL") == fid)) {
                JsonObject v = reservationView(r, x);
                res.add(o("RECORD_ID", I(x, "RESERVATION_ID"), "ParticipantHistoryLineInfos", List.of(
                        line(1, S(v, "RESERVE_TITLE_AR"), S(v, "RESERVE_TITLE_EN"), S(v, "STATUS_DESC_AR"), S(v, "STATUS_DESC_EN"), S(v, "STATUS_COLOR")),
                        line(2, day(S(x, "START_DATE")), day(S(x, "START_DATE")), day(S(x, "END_DATE")), day(S(x, "END_DATE")), null))));
            }
            for (JsonObject x : where("participantTickets", y -> I(y, "FK_PARTICIPANT") == pid && I(y, "FK_FESTIVAL") == fid)) {
                JsonObject v = ticketView(x);
                tks.add(o("RECORD_ID", I(x, "PARTICIPANT_TICKET_ID"), "ParticipantHistoryLineInfos", List.of(
                        line(1, S(v, "TICKET_NAME_AR"), S(v, "TICKET_NAME_EN"), S(v, "CLASS_NAME_AR"), S(v, "CLASS_NAME_EN"), S(v, "CLASS_COLOR")))));
            }
            if (races.isEmpty() && res.isEmpty() && tks.isEmpty()) continue;
            out.add(o("FESTIVAL_ID", fid, "FESTIVAL_NAME_AR", S(f, "FESTIVAL_NAME_AR"), "FESTIVAL_NAME_EN", S(f, "FESTIVAL_NAME_EN"), "ParticipantHistoryTabInfos", List.of(
                    o("TAB_ID", 1, "TAB_NAME_AR", "السباقات", "TAB_NAME_EN", "Races", "ParticipantHistoryRecordInfos", races),
                    o("TAB_ID", 2, "TAB_NAME_AR", "الحجوزات", "TAB_NAME_EN", "Reservations", "ParticipantHistoryRecordInfos", res),
                    o("TAB_ID", 3, "TAB_NAME_AR", "التذاكر", "TAB_NAME_EN", "Tickets", "ParticipantHistoryRecordInfos", tks))));
        }
        return ok(r, out);
    }

    static JsonObject line(int id, String t1ar, String t1en, String t2ar, String t2en, String color) {
        return o("LINE_ID", id, "LINE_TITLE1_AR", t1ar, "LINE_TITLE1_EN", t1en, "LINE_TITLE2_AR", t2ar, "LINE_TITLE2_EN", t2en, "LINE_TITLE2_COLOR", color, "LINE_ICON", "");
    }

    // ================================================================ alert targets

    @Override
    Set<Integer> alertTargets(int type, int id) {
        switch (type) {
            case 5: return new HashSet<>(Set.of(id));
            case 4: { JsonObject x = find("reservations", "RESERVATION_ID", id); return x == null ? Set.of() : Set.of(I(x, "FK_PARTICIPANT")); }
            case 6: { JsonObject x = find("demands", "DEMAND_ID", id); return x == null ? Set.of() : Set.of(I(x, "FK_PARTICIPANT")); }
            case 7: return T("participations").stream().filter(p -> I(p, "RACE_TYPE_ID") == id || I(p, "RACE_ID") == id).map(p -> I(p, "FK_PARTICIPANT")).collect(Collectors.toSet());
            case 8: return T("participations").stream().filter(p -> I(p, "ROUND_ID") == id).map(p -> I(p, "FK_PARTICIPANT")).collect(Collectors.toSet());
            case 9: { Set<Integer> fam = reservableFamily(id); return T("reservations").stream().filter(x -> fam.contains(I(x, "FK_RESERVABLE"))).map(x -> I(x, "FK_PARTICIPANT")).collect(Collectors.toSet()); }
            case 10: case 11:
                return T("reservations").stream().filter(x -> reservable(I(x, "FK_RESERVABLE")) != null && I(reservable(I(x, "FK_RESERVABLE")), "RESERVE_TYPE") == type - 10)
                        .map(x -> I(x, "FK_PARTICIPANT")).collect(Collectors.toSet());
            default: return null;
        }
    }
}
