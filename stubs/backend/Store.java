// Stands in for the app's REST backend (its in-memory data): part of a small local replacement,
// NOT the real server. State is seeded from seed.json (dates relative to today) and kept in memory.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The backend's state: organisation, users, sites, programs, kids, registrations and tokens. */
public final class Store {
    public static final DateTimeFormatter DATE = DateTimeFormatter.ISO_LOCAL_DATE;
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    public static final DateTimeFormatter DATETIME = DateTimeFormatter.ofPattern("yyyy-MM-dd hh:mm a", Locale.US);

    /** A failed request: HTTP status plus the response_code / response_message of the envelope. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int http;
        public final String code;
        public Fail(int http, String code, String message) { super(message); this.http = http; this.code = code; }
    }

    public static final class User {
        public long id; public String userName, password, firstName, lastName;
        public boolean systemAdmin; public List<Long> siteIds = new ArrayList<>();
        public JsonObject access, option; public JsonArray parentLocations;
    }
    public static final class Site { public long id; public String name; public List<JsonObject> workstations = new ArrayList<>(); public List<Center> centers = new ArrayList<>(); }
    public static final class Center { public long id, siteId; public String name; public List<JsonObject> workstations = new ArrayList<>(); public List<Facility> facilities = new ArrayList<>(); }
    public static final class Facility { public long id, centerId; public String name; }
    public static final class Program {
        public long id, siteId, centerId, facilityId; public String name, type, description, supervisorFirstName, supervisorLastName;
        public LocalTime begin, end; public List<SessionDate> sessions = new ArrayList<>();
    }
    public static final class SessionDate { public long id, programId; public LocalDate date; }
    public static final class Person { public long id; public String firstName, lastName, relationship; }
    public static final class Kid {
        public long id; public String firstName, lastName, birthDate, passNumber, staffNotes, medicalAlert;
        public double balanceDueTotal, accountCredit, balanceDueNow, familyBalanceDue, familyBalanceDueNow;
        public List<Person> pickUpPersons = new ArrayList<>();
        public String contactFirstName, contactLastName, contactNumber;
        public String address1, address2, city, state, country, zipCode;
        public JsonArray noteAlerts = new JsonArray(), waivers = new JsonArray();
        public String fullName() { return firstName + " " + lastName; }
    }
    public static final class History {
        public long id, registrationId, userId; public LocalDateTime at; public boolean checkIn; public int sourceType;
        public Long personId, workstationId; public String notes = ""; public byte[] signature; public String signatureType;
        public String signaturePath() { return "/daycare/registrations/" + registrationId + "/histories/" + id + "/signature"; }
    }
    public static final class Registration {
        public long id, kidId, programId, sessionId, transactionId; public LocalDate date;
        public String parentNotes = ""; public boolean absent; public LocalDateTime absentAt; public long absentUserId; public String absentReason = "";
        public final List<History> histories = new ArrayList<>();
        /** One of NotCheckedIn, CheckIn, CheckOut, Absent (the app's CheckInState names). */
        public String status() {
            if (absent) return "Absent";
            if (histories.isEmpty()) return "NotCheckedIn";
            return histories.get(histories.size() - 1).checkIn ? "CheckIn" : "CheckOut";
        }
        /** status_code as RegistrationStatusMapper reads it: 1 not checked in, 2 in, 3 out, 4 absent. */
        public int statusCode() { return switch (status()) { case "CheckIn" -> 2; case "CheckOut" -> 3; case "Absent" -> 4; default -> 1; }; }
        public History last(boolean checkIn) {
            for (int i = histories.size() - 1; i >= 0; i--) if (histories.get(i).checkIn == checkIn) return histories.get(i);
            return null;
        }
    }
    public static final class Token { public String access, refresh; public long userId; public Instant expires, refreshExpires; }

    // organisation
    public String orgId, orgName, consumerKey, consumerSecret, keycloakClientId, keycloakRedirectUri;
    public ZoneId zone;
    public List<String> loginWays = new ArrayList<>();
    public JsonArray modules, reasons, countries;
    public JsonObject settings;
    public long sleepSeconds;
    // data
    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<Long, Site> sites = new LinkedHashMap<>();
    public final Map<Long, Center> centers = new LinkedHashMap<>();
    public final Map<Long, Facility> facilities = new LinkedHashMap<>();
    public final Map<Long, Program> programs = new LinkedHashMap<>();
    public final Map<Long, SessionDate> sessions = new LinkedHashMap<>();
    public final Map<Long, Kid> kids = new LinkedHashMap<>();
    public final Map<Long, Registration> registrations = new LinkedHashMap<>();
    public final Map<String, Token> tokens = new HashMap<>();
    public Duration tokenTtl = Duration.ofSeconds(Long.getLong("backend.tokenSeconds", 3600));
    public Duration refreshTtl = Duration.ofSeconds(Long.getLong("backend.refreshSeconds", 14 * 86400));
    private long nextHistoryId;
    private final SecureRandom random = new SecureRandom();

    Store() { reset(); }

    /** Drops everything (tokens included) and loads seed.json again, with dates relative to today. */
    public synchronized void reset() {
        JsonObject seed;
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json not on the class path next to backend.BackendServer");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) { throw new IllegalStateException(e); }
        users.clear(); sites.clear(); centers.clear(); facilities.clear(); programs.clear();
        sessions.clear(); kids.clear(); registrations.clear(); tokens.clear(); nextHistoryId = 1;

        JsonObject org = seed.getAsJsonObject("organization");
        orgId = s(org, "id"); orgName = s(org, "name");
        String tz = System.getProperty("backend.timezone", s(org, "timezone"));
        zone = tz.isEmpty() ? ZoneId.systemDefault() : ZoneId.of(tz);
        consumerKey = s(seed.getAsJsonObject("consumer"), "key"); consumerSecret = s(seed.getAsJsonObject("consumer"), "secret");
        loginWays = new ArrayList<>();
        String ways = System.getProperty("backend.loginWays");
        if (ways != null) for (String w : ways.split(",")) { if (!w.isBlank()) loginWays.add(w.trim()); }
        else for (JsonElement w : org.getAsJsonArray("login_ways")) loginWays.add(w.getAsString());
        keycloakClientId = s(org.getAsJsonObject("keycloak"), "client_id");
        keycloakRedirectUri = s(org.getAsJsonObject("keycloak"), "redirect_uri");
        modules = org.getAsJsonArray("modules").deepCopy();
        settings = org.getAsJsonObject("settings").deepCopy();
        sleepSeconds = org.getAsJsonObject("program_settings").get("auto_switch_to_sleep_and_refresh_program_list_time").getAsLong();
        reasons = seed.getAsJsonArray("reasons").deepCopy();
        countries = seed.getAsJsonArray("countries").deepCopy();

        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject(); User u = new User();
            u.id = l(o, "id"); u.userName = s(o, "user_name"); u.password = s(o, "password");
            u.firstName = s(o, "first_name"); u.lastName = s(o, "last_name"); u.systemAdmin = o.has("system_admin") && o.get("system_admin").getAsBoolean();
            for (JsonElement id : o.getAsJsonArray("site_ids")) u.siteIds.add(id.getAsLong());
            u.access = o.has("access") ? o.getAsJsonObject("access") : null;
            u.option = o.has("option") ? o.getAsJsonObject("option") : null;
            u.parentLocations = o.has("parent_locations") ? o.getAsJsonArray("parent_locations") : new JsonArray();
            users.put(u.id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("sites")) {
            JsonObject o = e.getAsJsonObject(); Site site = new Site();
            site.id = l(o, "id"); site.name = s(o, "name");
            if (o.has("workstations")) for (JsonElement w : o.getAsJsonArray("workstations")) site.workstations.add(workstation(w.getAsJsonObject()));
            for (JsonElement ce : o.getAsJsonArray("centers")) {
                JsonObject co = ce.getAsJsonObject(); Center c = new Center();
                c.id = l(co, "id"); c.siteId = site.id; c.name = s(co, "name");
                if (co.has("workstations")) for (JsonElement w : co.getAsJsonArray("workstations")) c.workstations.add(workstation(w.getAsJsonObject()));
                for (JsonElement fe : co.getAsJsonArray("facilities")) {
                    Facility f = new Facility(); f.id = l(fe.getAsJsonObject(), "id"); f.name = s(fe.getAsJsonObject(), "name"); f.centerId = c.id;
                    c.facilities.add(f); facilities.put(f.id, f);
                }
                site.centers.add(c); centers.put(c.id, c);
            }
            sites.put(site.id, site);
        }
        LocalDate today = today();
        for (JsonElement e : seed.getAsJsonArray("programs")) {
            JsonObject o = e.getAsJsonObject(); Program p = new Program();
            p.id = l(o, "id"); p.name = s(o, "name"); p.type = s(o, "type"); p.description = s(o, "description");
            p.centerId = l(o, "center_id"); p.siteId = centers.get(p.centerId).siteId; p.facilityId = l(o, "facility_id");
            p.supervisorFirstName = s(o, "supervisor_first_name"); p.supervisorLastName = s(o, "supervisor_last_name");
            p.begin = LocalTime.parse(s(o, "begin_time"), TIME); p.end = LocalTime.parse(s(o, "end_time"), TIME);
            List<Integer> days = new ArrayList<>();
            if (o.has("days")) for (JsonElement d : o.getAsJsonArray("days")) days.add(d.getAsInt());
            else for (int d = o.get("days_from").getAsInt(); d <= o.get("days_to").getAsInt(); d++) days.add(d);
            for (int i = 0; i < days.size(); i++) {
                SessionDate sd = new SessionDate(); sd.id = p.id * 100 + i; sd.programId = p.id; sd.date = today.plusDays(days.get(i));
                p.sessions.add(sd); sessions.put(sd.id, sd);
            }
            programs.put(p.id, p);
        }
        for (JsonElement e : seed.getAsJsonArray("kids")) {
            JsonObject o = e.getAsJsonObject(); Kid k = new Kid();
            k.id = l(o, "id"); k.firstName = s(o, "first_name"); k.lastName = s(o, "last_name"); k.birthDate = s(o, "birth_date");
            k.passNumber = s(o, "pass_number"); k.staffNotes = s(o, "staff_notes"); k.medicalAlert = s(o, "medical_alert");
            k.balanceDueTotal = d(o, "balance_due_total"); k.accountCredit = d(o, "account_credit"); k.balanceDueNow = d(o, "balance_due_now");
            k.familyBalanceDue = d(o, "family_balance_due"); k.familyBalanceDueNow = d(o, "family_balance_due_now");
            for (JsonElement pe : o.getAsJsonArray("pick_up_persons")) {
                JsonObject po = pe.getAsJsonObject(); Person p = new Person();
                p.id = l(po, "id"); p.firstName = s(po, "first_name"); p.lastName = s(po, "last_name"); p.relationship = s(po, "relationship");
                k.pickUpPersons.add(p);
            }
            JsonObject fc = o.getAsJsonObject("first_contact"), a = o.getAsJsonObject("address");
            k.contactFirstName = s(fc, "first_name"); k.contactLastName = s(fc, "last_name"); k.contactNumber = s(fc, "number");
            k.address1 = s(a, "address1"); k.address2 = s(a, "address2"); k.city = s(a, "city");
            k.state = s(a, "state"); k.country = s(a, "country"); k.zipCode = s(a, "zip_code");
            if (o.has("note_alerts")) k.noteAlerts = o.getAsJsonArray("note_alerts").deepCopy();
            if (o.has("waivers")) k.waivers = o.getAsJsonArray("waivers").deepCopy();
            kids.put(k.id, k);
        }
        for (JsonElement e : seed.getAsJsonArray("enrollments")) {
            JsonObject o = e.getAsJsonObject(); Program p = programs.get(l(o, "program_id"));
            for (SessionDate sd : p.sessions) {
                Registration r = new Registration();
                r.kidId = l(o, "kid_id"); r.id = sd.id * 1000 + r.kidId; r.programId = p.id; r.sessionId = sd.id; r.date = sd.date;
                r.transactionId = l(o, "transaction_id");
                registrations.put(r.id, r);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("events")) {
            JsonObject o = e.getAsJsonObject();
            Registration r = registrationFor(l(o, "kid_id"), l(o, "program_id"), today.plusDays(o.get("day").getAsInt()));
            LocalDateTime at = LocalDateTime.of(r.date, LocalTime.parse(s(o, "time"), TIME));
            long user = l(o, "user_id");
            switch (s(o, "action")) {
                case "check_in", "check_out" -> {
                    History h = addHistory(r, s(o, "action").equals("check_in"), user, o.has("person_id") ? l(o, "person_id") : null, s(o, "notes"), 0, null);
                    h.at = at;
                }
                case "absent" -> { r.absent = true; r.absentAt = at; r.absentUserId = user; r.absentReason = s(o, "reason"); }
                default -> throw new IllegalStateException("unknown seed event " + o);
            }
        }
    }

    private static JsonObject workstation(JsonObject w) {
        JsonObject o = new JsonObject();
        o.addProperty("id", l(w, "id")); o.addProperty("name", s(w, "name"));
        o.addProperty("is_multi_user_single_cash_drawer", false); o.addProperty("enable_digital_signature", true);
        o.addProperty("prompt_package_selection", false); o.addProperty("cash_summary_sheet_prompt_type", 0);
        o.addProperty("prompt_package_timeout", 0); o.add("entry_point", null);
        if (w.has("sleep_seconds")) o.addProperty("sleep_seconds", l(w, "sleep_seconds"));
        return o;
    }

    static String s(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }
    static long l(JsonObject o, String k) { return o.get(k).getAsLong(); }
    static double d(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsDouble() : 0; }

    // ---- clock ----
    public LocalDate today() { return LocalDate.now(zone); }
    public LocalDateTime now() { return LocalDateTime.now(zone).withSecond(0).withNano(0); }

    // ---- lookups (also for tests) ----
    public synchronized Registration registration(long id) { return registrations.get(id); }
    public synchronized Registration registrationFor(long kidId, long programId, LocalDate date) {
        for (Registration r : registrations.values()) if (r.kidId == kidId && r.programId == programId && r.date.equals(date)) return r;
        return null;
    }
    public synchronized List<Registration> registrationsOf(long kidId) {
        List<Registration> list = new ArrayList<>();
        for (Registration r : registrations.values()) if (r.kidId == kidId) list.add(r);
        return list;
    }
    public synchronized Kid kid(long id) { return kids.get(id); }
    public synchronized User userNamed(String name) {
        for (User u : users.values()) if (u.userName.equalsIgnoreCase(name)) return u;
        return null;
    }
    public JsonObject workstation(long id) {
        for (Site s : sites.values()) {
            for (JsonObject w : s.workstations) if (w.get("id").getAsLong() == id) return w;
            for (Center c : s.centers) for (JsonObject w : c.workstations) if (w.get("id").getAsLong() == id) return w;
        }
        return null;
    }
    Kid kidOrFail(long id) { Kid k = kids.get(id); if (k == null) throw new Fail(404, "0404", "Customer " + id + " not found."); return k; }
    Registration regOrFail(long id) { Registration r = registrations.get(id); if (r == null) throw new Fail(404, "0404", "Registration " + id + " not found."); return r; }

    // ---- credentials and tokens ----
    public synchronized User authenticate(String userName, String password) {
        if (userName == null || userName.isBlank()) throw new Fail(400, "0020", "User name is required.");
        User u = userNamed(userName.trim());
        if (u == null || password == null || !u.password.equals(password)) throw new Fail(400, "0009", "Invalid user name or password.");
        return u;
    }
    public synchronized Token issue(long userId) {
        Token t = new Token(); t.userId = userId; t.access = newSecret(); t.refresh = newSecret();
        t.expires = Instant.now().plus(tokenTtl); t.refreshExpires = Instant.now().plus(refreshTtl);
        tokens.put(t.access, t);
        return t;
    }
    /** A new access token for a live refresh token; the old access token stops working. */
    public synchronized Token refresh(String refreshToken) {
        Token old = null;
        for (Token t : tokens.values()) if (t.refresh.equals(refreshToken)) old = t;
        if (old == null || old.refreshExpires.isBefore(Instant.now())) throw new Fail(401, "0401", "Refresh token is unknown or expired.");
        tokens.remove(old.access);
        Token t = new Token(); t.userId = old.userId; t.access = newSecret(); t.refresh = old.refresh;
        t.expires = Instant.now().plus(tokenTtl); t.refreshExpires = old.refreshExpires;
        tokens.put(t.access, t);
        return t;
    }
    /** The user of an Authorization header value ("<token>" or "Bearer <token>"); HTTP 401 otherwise. */
    public synchronized User userFor(String authorization) {
        Token t = tokenFor(authorization);
        if (t == null || t.expires.isBefore(Instant.now())) throw new Fail(401, "0401", "Access token is missing, expired or unknown.");
        return users.get(t.userId);
    }
    public synchronized void logout(String authorization) {
        Token t = tokenFor(authorization);
        if (t != null) tokens.values().removeIf(x -> x.refresh.equals(t.refresh));
    }
    private Token tokenFor(String authorization) {
        if (authorization == null) return null;
        String v = authorization.trim();
        if (v.regionMatches(true, 0, "Bearer ", 0, 7)) v = v.substring(7).trim();
        return tokens.get(v);
    }
    /** Makes every issued access token expire now (refresh tokens stay valid). */
    public synchronized void expireAccessTokens() { for (Token t : tokens.values()) t.expires = Instant.now().minusSeconds(1); }
    public synchronized boolean isAccessTokenValid(String token) { Token t = tokens.get(token); return t != null && t.expires.isAfter(Instant.now()); }
    String newSecret() { byte[] b = new byte[24]; random.nextBytes(b); return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }

    // ---- daycare actions ----
    private History addHistory(Registration r, boolean in, long userId, Long personId, String notes, int source, Long ws) {
        History h = new History(); h.id = nextHistoryId++; h.registrationId = r.id; h.userId = userId; h.at = now(); h.checkIn = in;
        h.sourceType = source; h.personId = personId; h.workstationId = ws; h.notes = notes == null ? "" : notes;
        r.histories.add(h);
        if (notes != null && !notes.isEmpty()) r.parentNotes = notes;
        return h;
    }
    private void checkPerson(Registration r, Long personId, boolean required, String what) {
        if (personId == null || personId == 0) {
            if (required) throw new Fail(400, what.equals("drop-off") ? "4101" : "4102", "A " + what + " person is required.");
            return;
        }
        for (Person p : kids.get(r.kidId).pickUpPersons) if (p.id == personId) return;
        throw new Fail(400, "4103", "Person " + personId + " is not an authorized person of this child.");
    }
    public synchronized History checkIn(long regId, long userId, Long personId, String notes, int source, Long ws) {
        Registration r = regOrFail(regId);
        String st = r.status();
        if (st.equals("CheckIn")) throw new Fail(409, "4110", "The child is already checked in.");
        if (st.equals("Absent")) throw new Fail(409, "4110", "The child is marked absent.");
        if (r.date.isAfter(today())) throw new Fail(409, "4111", "Cannot check in for a future date.");
        if (source == 0) checkPerson(r, personId, flag("require_drop_off_person"), "drop-off");
        return addHistory(r, true, userId, personId, notes, source, ws);
    }
    public synchronized History checkOut(long regId, long userId, Long personId, String notes) {
        Registration r = regOrFail(regId);
        if (!r.status().equals("CheckIn")) throw new Fail(409, "4110", "The child is not checked in.");
        checkPerson(r, personId, flag("require_authorized_pickups"), "pick-up");
        return addHistory(r, false, userId, personId, notes, 0, null);
    }
    public synchronized void markAbsent(long regId, long userId, String reason) {
        Registration r = regOrFail(regId);
        if (r.absent) throw new Fail(409, "4112", "The child is already marked absent.");
        if (!r.status().equals("NotCheckedIn")) throw new Fail(409, "4110", "The child has already been checked in.");
        if (reason == null || reason.isBlank()) throw new Fail(400, "0400", "An absent reason is required.");
        r.absent = true; r.absentAt = now(); r.absentUserId = userId; r.absentReason = reason;
    }
    public synchronized void undoAbsent(long regId) {
        Registration r = regOrFail(regId);
        if (!r.absent) throw new Fail(409, "4110", "The child is not marked absent.");
        r.absent = false; r.absentAt = null; r.absentUserId = 0; r.absentReason = "";
    }
    /** Undoes the newest check-in or check-out of a registration (only the newest can be undone). */
    public synchronized void undoHistory(long regId, long historyId) {
        Registration r = regOrFail(regId);
        History last = r.histories.isEmpty() ? null : r.histories.get(r.histories.size() - 1);
        boolean known = r.histories.stream().anyMatch(h -> h.id == historyId);
        if (!known) throw new Fail(404, "0404", "History " + historyId + " not found for registration " + regId + ".");
        if (last.id != historyId) throw new Fail(409, "4120", "Only the latest check-in or check-out can be undone.");
        r.histories.remove(last);
    }
    public synchronized void modifyNotes(long regId, String notes) { regOrFail(regId).parentNotes = notes == null ? "" : notes; }
    public synchronized History uploadSignature(long regId, long historyId, byte[] data, String type) {
        Registration r = regOrFail(regId);
        for (History h : r.histories) if (h.id == historyId) {
            if (data == null || data.length == 0) throw new Fail(400, "0400", "The signature file is empty.");
            h.signature = data; h.signatureType = type == null || type.isEmpty() ? "image/png" : type;
            return h;
        }
        throw new Fail(404, "0404", "History " + historyId + " not found for registration " + regId + ".");
    }
    public synchronized void submitProfile(long kidId, JsonObject req) {
        Kid k = kidOrFail(kidId);
        JsonObject a = req.has("address") && req.get("address").isJsonObject() ? req.getAsJsonObject("address") : new JsonObject();
        String country = s(a, "country"), state = s(a, "state");
        JsonObject c = null;
        for (JsonElement e : countries) if (s(e.getAsJsonObject(), "value").equals(country)) c = e.getAsJsonObject();
        if (!country.isEmpty() && c == null) throw new Fail(400, "4200", "Unknown country '" + country + "'.");
        if (c != null && !state.isEmpty() && c.getAsJsonArray("states").size() > 0) {
            boolean ok = false;
            for (JsonElement e : c.getAsJsonArray("states")) ok |= s(e.getAsJsonObject(), "value").equals(state) || s(e.getAsJsonObject(), "label").equals(state);
            if (!ok) throw new Fail(400, "4200", "Unknown state '" + state + "' for " + country + ".");
        }
        k.contactFirstName = s(req, "first_contact_first_name"); k.contactLastName = s(req, "first_contact_last_name");
        k.contactNumber = s(req, "first_contact_number");
        k.address1 = s(a, "address1"); k.address2 = s(a, "address2"); k.city = s(a, "city");
        k.country = country; k.state = state; k.zipCode = s(a, "zip_code");
    }
    public boolean flag(String setting) { return settings.has(setting) && settings.get(setting).getAsBoolean(); }
    /** Changes one organisation setting, e.g. setSetting("require_drop_off_person", false). */
    public synchronized void setSetting(String name, boolean value) { settings.addProperty(name, value); }
    public synchronized void setLoginWays(String... ways) { loginWays = new ArrayList<>(List.of(ways)); }
    public synchronized void setTokenTtl(Duration ttl) { tokenTtl = ttl; }
}
