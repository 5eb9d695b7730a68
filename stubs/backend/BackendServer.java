// Stands in for the app's REST backend: a small local replacement (JDK HttpServer on 127.0.0.1,
// state in memory from seed.json). It is NOT the real server; it only answers the endpoints the
// app's Retrofit interfaces name, with the JSON shapes of the app's models.
package backend;

import backend.Store.Center;
import backend.Store.Fail;
import backend.Store.History;
import backend.Store.Kid;
import backend.Store.Person;
import backend.Store.Program;
import backend.Store.Registration;
import backend.Store.SessionDate;
import backend.Store.Site;
import backend.Store.Token;
import backend.Store.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** The backend replacement. Start it with {@link #start(int)}; the app's base URL is {@link #baseUrl()}. */
public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String[] PROCESS_STATUS = {"Unknown", "Not Started", "Upcoming", "In Progress", "Finished"};

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store = new Store();
    private final SignInService signIn = new SignInService(store);
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        defineRoutes();
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port). */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            return s;
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
    public int port() { return http.getAddress().getPort(); }
    /** The base URL the app must be configured with, e.g. http://127.0.0.1:18080/ */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { http.stop(0); pool.shutdownNow(); }
    /** Back to the seed: data, settings, tokens and sign-in codes. */
    public void reset() { synchronized (store) { store.reset(); signIn.reset(); } }
    /** The in-memory state, for tests to read (and adjust: settings, login ways, token lifetime). */
    public Store store() { return store; }
    /** The browser sign-in stand-in (MFA): {@link SignInService#signIn(String, String, String)}. */
    public SignInService signInService() { return signIn; }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(Integer.getInteger("backend.port", 18080));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Backend stand-in for org " + s.store.orgId + " listening on " + s.baseUrl());
        new CountDownLatch(1).await();
    }

    // ------------------------------------------------------------------ plumbing

    interface Handler { Object run(Ctx c) throws Exception; }
    record Raw(int status, String type, byte[] data) { }
    record Route(String method, String version, String[] parts, boolean auth, Handler handler) {
        boolean matches(List<String> rest, Map<String, String> vars) {
            if (rest.size() != parts.length) return false;
            Map<String, String> v = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) v.put(parts[i].substring(1, parts[i].length() - 1), rest.get(i));
                else if (!parts[i].equals(rest.get(i))) return false;
            }
            vars.putAll(v);
            return true;
        }
    }

    /** One request: path variables, query, headers, body, and the caller once authorized. */
    static final class Ctx {
        final HttpExchange ex; final String method; final Map<String, String> vars = new HashMap<>(), query = new HashMap<>();
        byte[] body; boolean trainer; User user; JsonObject pageInfo;
        Ctx(HttpExchange ex) throws IOException {
            this.ex = ex; method = ex.getRequestMethod().toUpperCase();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String p : q.split("&")) {
                int i = p.indexOf('=');
                if (i > 0) query.put(dec(p.substring(0, i)), dec(p.substring(i + 1)));
                else if (!p.isEmpty()) query.put(dec(p), "");
            }
            body = ex.getRequestBody().readAllBytes();
        }
        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
        String q(String name) { String v = query.get(name); return v == null || v.isBlank() ? null : v; }
        long id(String name) {
            try { return Long.parseLong(vars.get(name)); }
            catch (NumberFormatException e) { throw new Fail(400, "0400", "'" + vars.get(name) + "' is not a valid " + name + "."); }
        }
        LocalDate date(String name) {
            try { return LocalDate.parse(vars.get(name)); }
            catch (DateTimeParseException e) { throw new Fail(400, "0400", "'" + vars.get(name) + "' is not a yyyy-MM-dd date."); }
        }
        JsonElement json() {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.isEmpty()) throw new Fail(400, "0400", "A JSON body is required.");
            try { return JsonParser.parseString(s); }
            catch (RuntimeException e) { throw new Fail(400, "0400", "The body is not valid JSON."); }
        }
        JsonObject obj() { JsonElement e = json(); if (!e.isJsonObject()) throw new Fail(400, "0400", "A JSON object is required."); return e.getAsJsonObject(); }
    }

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private void route(String method, String version, String path, boolean auth, Handler h) {
        routes.add(new Route(method, version, path.split("/"), auth, h));
    }

    private void handle(HttpExchange ex) {
        try {
            // One request per connection: the JDK server drops idle connections past 200, and the app's
            // clients, which keep theirs pooled and don't retry, would fail on such a dropped one.
            ex.getResponseHeaders().set("Connection", "close");
            // A base URL ending in "/" plus a path starting with "/" gives "//org/rest/...", which the
            // JDK parses as an authority: put it back in front of the path.
            java.net.URI uri = ex.getRequestURI();
            String rawPath = uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
            List<String> seg = new ArrayList<>();
            for (String p : rawPath.split("/")) if (!p.isEmpty()) seg.add(dec(p));
            if (!seg.isEmpty() && seg.get(0).equals("auth")) { signIn.handle(ex, seg); return; }
            Ctx c = new Ctx(ex);
            try {
                if (seg.isEmpty()) { send(ex, new Raw(200, "text/plain; charset=utf-8", ("Backend stand-in for " + store.orgId + "\n").getBytes(StandardCharsets.UTF_8))); return; }
                Boolean trainer = orgKey(seg.get(0));
                if (trainer == null) throw new Fail(404, "0001", "Organization '" + seg.get(0) + "' is not found.");
                c.trainer = trainer;
                if (seg.size() == 3 && seg.get(1).equals("servlet") && seg.get(2).equals("adminlogin.sdi")) {
                    send(ex, new Raw(200, "text/html; charset=utf-8", ("<html><body><h1>" + store.orgName
                            + " administration</h1><p>Stand-in page of the admin web login.</p></body></html>").getBytes(StandardCharsets.UTF_8)));
                    return;
                }
                if (seg.size() < 4 || !seg.get(1).equals("rest")) throw new Fail(404, "0404", "No endpoint " + rawPath);
                List<String> rest = seg.subList(3, seg.size());
                boolean pathKnown = false;
                for (Route r : routes) {
                    if (!r.version.equals(seg.get(2)) || !r.matches(rest, c.vars)) continue;
                    pathKnown = true;
                    if (!r.method.equals(c.method)) continue;
                    Object result;
                    synchronized (store) {
                        if (r.auth) c.user = store.userFor(c.header("Authorization"));
                        result = r.handler.run(c);
                    }
                    if (result instanceof Raw raw) send(ex, raw);
                    else envelope(ex, 200, "0000", "Success", result == null ? JsonNull.INSTANCE : (JsonElement) result, c.pageInfo);
                    return;
                }
                throw pathKnown ? new Fail(405, "0405", "Method " + c.method + " not allowed here.")
                        : new Fail(404, "0404", "No endpoint " + c.method + " " + rawPath);
            } catch (Fail f) {
                envelope(ex, f.http, f.code, f.getMessage(), JsonNull.INSTANCE, null);
            } catch (IllegalStateException | UnsupportedOperationException | NumberFormatException | ClassCastException e) {
                envelope(ex, 400, "0400", "Malformed request: " + e.getMessage(), JsonNull.INSTANCE, null); // a body of the wrong shape
            }
        } catch (Exception e) {
            try { envelope(ex, 500, "0500", "Internal error: " + e, JsonNull.INSTANCE, null); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    /** The org segment of a path: the org id, the id without its region prefix (production), each optionally + "trainer". */
    private Boolean orgKey(String key) {
        String base = key.endsWith("trainer") ? key.substring(0, key.length() - 7) : key;
        String id = store.orgId, stripped = id.matches("(?i)(us|ca)-.*") ? id.substring(3) : id;
        return base.equalsIgnoreCase(id) || base.equalsIgnoreCase(stripped) ? base.length() != key.length() : null;
    }

    static void envelope(HttpExchange ex, int status, String code, String message, JsonElement body, JsonObject pageInfo) throws IOException {
        JsonObject headers = obj("response_code", code, "response_message", message);
        if (pageInfo != null) headers.add("page_info", pageInfo);
        JsonObject o = obj("headers", headers, "body", body);
        send(ex, new Raw(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8)));
    }

    static void send(HttpExchange ex, Raw r) throws IOException {
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(r.status(), r.data().length == 0 ? -1 : r.data().length);
        if (r.data().length > 0) ex.getResponseBody().write(r.data());
    }

    // ------------------------------------------------------------------ endpoints

    private void defineRoutes() {
        // sign-in, organisation (AuthService, UserApi, TimezoneApi)
        route("POST", "v1", "authentication/token", false, this::token);
        route("POST", "v1", "authentication/logout", false, c -> { store.logout(c.header("Authorization")); return null; });
        route("GET", "v1", "login/ways", false, c -> GSON.toJsonTree(store.loginWays));
        route("GET", "v1", "login/way/{way}", false, c -> {
            if (!c.vars.get("way").equals("keycloak")) throw new Fail(404, "0404", "Login way '" + c.vars.get("way") + "' is not supported.");
            String host = c.header("Host") != null ? c.header("Host") : "127.0.0.1:" + port();
            return obj("keycloak_auth_endpoint", signIn.authEndpoint(host), "client_id", store.keycloakClientId, "org_name", store.orgId);
        });
        route("GET", "v1", "mobile/organization/access", true, c -> store.modules);
        route("GET", "v1", "mobile/organization/setting", true, c -> {
            JsonObject o = store.settings.deepCopy();
            o.addProperty("is_trainer_site", c.trainer);
            return o;
        });
        route("GET", "v1", "mobile/organization/reason", true, c -> store.reasons);
        route("GET", "v1", "datadictionaries/customers/options", true, c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.countries) list.add(labelValue(Store.s(e.getAsJsonObject(), "value"), Store.s(e.getAsJsonObject(), "label")));
            return obj("country_list", list);
        });
        route("GET", "v1", "countries/simple", true, c -> {
            JsonObject o = new JsonObject();
            for (JsonElement e : store.countries) {
                JsonArray states = new JsonArray();
                for (JsonElement st : e.getAsJsonObject().getAsJsonArray("states"))
                    states.add(labelValue(Store.s(st.getAsJsonObject(), "value"), Store.s(st.getAsJsonObject(), "label")));
                o.add("[" + Store.s(e.getAsJsonObject(), "value") + "]", states);
            }
            return o;
        });
        route("GET", "v1", "organization/timezone", false, c -> obj("timezone", store.zone.getId(),
                "original_time", LocalDateTime.now(store.zone).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        route("GET", "v2", "users/{id}/sites", true, c -> {
            if (c.id("id") != c.user.id) throw new Fail(403, "0403", "Sites of another user cannot be read.");
            JsonArray list = new JsonArray();
            for (Site s : store.sites.values()) if (c.user.siteIds.contains(s.id)) list.add(site(s));
            return list;
        });
        route("GET", "v1", "users/{id}/avatar", true, c -> {
            if (!store.users.containsKey(c.id("id"))) throw new Fail(404, "0404", "User not found.");
            return new Raw(200, "image/png", png(c.id("id")));
        });
        route("GET", "v1", "customers/{id}/avatar", true, c -> new Raw(200, "image/png", png(store.kidOrFail(c.id("id")).id)));

        // programs (ProgramApi)
        route("GET", "v1", "{type}/{id}/programs/date/{date}", true, this::programsByDate);
        route("GET", "v1", "program/setting", true, c -> {
            long seconds = store.sleepSeconds;
            String ws = c.header("Workstation");
            JsonObject w = ws != null && ws.matches("\\d+") ? store.workstation(Long.parseLong(ws)) : null;
            if (w != null && w.has("sleep_seconds")) seconds = w.get("sleep_seconds").getAsLong();
            return obj("auto_switch_to_sleep_and_refresh_program_list_time", seconds);
        });
        route("GET", "v1", "programs/{pid}/sessiondates/{sid}", true, c -> programVO(session(c)));
        route("GET", "v1", "programs/{pid}/sessiondates/{sid}/kids", true, c -> {
            SessionDate sd = session(c);
            List<JsonElement> kids = new ArrayList<>();
            store.registrations.values().stream().filter(r -> r.sessionId == sd.id)
                    .sorted(Comparator.comparing((Registration r) -> store.kids.get(r.kidId).lastName).thenComparing(r -> store.kids.get(r.kidId).firstName))
                    .forEach(r -> kids.add(kidVO(r)));
            int page = 1, size = 0;
            String pi = c.header("page_info");
            if (pi != null && !pi.isBlank()) {
                try {
                    JsonObject p = JsonParser.parseString(pi).getAsJsonObject();
                    if (p.has("page_number")) page = p.get("page_number").getAsInt();
                    if (p.has("total_records_per_page")) size = p.get("total_records_per_page").getAsInt();
                } catch (RuntimeException e) { throw new Fail(400, "0400", "page_info header is not valid JSON."); }
            }
            return page(c, kids, page, size, "last_name");
        });

        // kiosk (KioskApi)
        route("GET", "v1", "sites/centers", true, c -> {
            JsonArray list = new JsonArray();
            for (Center ce : store.centers.values()) if (canSee(c.user, ce.siteId)) list.add(idName(ce.id, ce.name));
            return list;
        });
        route("GET", "v1", "sites/centers/{centerId}/facilities", true, c -> {
            Center ce = center(c.id("centerId"), c.user);
            JsonArray list = new JsonArray();
            for (Store.Facility f : ce.facilities) list.add(idName(f.id, f.name));
            return list;
        });
        route("GET", "v1", "sites/{siteId}/centers/{centerId}/programs/{date}", true, this::kioskPrograms);
        route("POST", "v1", "daycare/registrations/kioskcheckin", true, this::kioskCheckIn);

        // registrations (RegistrationApi)
        route("GET", "v1", "daycare/sites/{siteId}/kids/{customerId}/programs/date/{date}", true, c -> kidRegistrations(c, true));
        route("GET", "v1", "daycare/centers/{centerId}/kids/{customerId}/programs/date/{date}", true, c -> kidRegistrations(c, false));
        route("POST", "v2", "daycare/registrations/{rid}/check-in", true, c -> {
            JsonObject b = c.obj();
            History h = store.checkIn(c.id("rid"), actingUser(c, b, "checkin_user_id"), optLong(b, "drop_off_person_id", "dropOffPersonId"),
                    optString(b, "parent_notes", "parentNotes"), 0, null);
            return singleCheck(h);
        });
        route("POST", "v1", "daycare/registrations/{rid}/check-out", true, c -> {
            JsonObject b = c.obj();
            History h = store.checkOut(c.id("rid"), actingUser(c, b, "checkout_user_id"), optLong(b, "pickup_person_id", "pickupPersonId"),
                    optString(b, "parent_notes", "parentNotes"));
            return singleCheck(h);
        });
        route("POST", "v1", "daycare/registrations/{rid}/absent", true, c -> {
            store.markAbsent(c.id("rid"), c.user.id, reasonText(optString(c.obj(), "reason", "reason")));
            return GSON.toJsonTree(store.registration(c.id("rid")).absentAt.format(Store.DATETIME));
        });
        route("POST", "v1", "daycare/registrations/{rid}/undoabsent", true, c -> { store.undoAbsent(c.id("rid")); return null; });
        route("PUT", "v1", "daycare/registrations/{rid}/histories/{hid}/undo-action", true, c -> { store.undoHistory(c.id("rid"), c.id("hid")); return null; });
        route("POST", "v1", "daycare/registrations/{rid}/modify-notes", true, c -> {
            store.modifyNotes(c.id("rid"), optString(c.obj(), "parent_notes", "parentNotes"));
            return null;
        });
        route("POST", "v1", "daycare/registrations/{rid}/histories/{hid}/signature", true, c -> {
            Object[] part = multipartFile(c.body, c.header("Content-Type"));
            History h = store.uploadSignature(c.id("rid"), c.id("hid"), (byte[]) part[0], (String) part[1]);
            return GSON.toJsonTree(h.signaturePath());
        });
        route("GET", "v1", "daycare/registrations/{rid}/histories/{hid}/signature", true, c -> {
            for (History h : store.regOrFail(c.id("rid")).histories)
                if (h.id == c.id("hid") && h.signature != null) return new Raw(200, h.signatureType, h.signature);
            throw new Fail(404, "0404", "No signature for this history.");
        });

        // kid profile, reasons, status summary
        route("GET", "v1", "daycare/kids/{kidId}/profile", true, c -> profile(store.kidOrFail(c.id("kidId"))));
        route("POST", "v2", "daycare/kids/{kidId}/profile", true, c -> {
            store.submitProfile(c.id("kidId"), c.obj());
            return profile(store.kid(c.id("kidId")));
        });
        route("POST", "v2", "customer/statussummary", true, c -> {
            JsonElement e = c.json();
            if (!e.isJsonArray()) throw new Fail(400, "0400", "A JSON array is required.");
            JsonArray list = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                JsonObject req = item.getAsJsonObject();
                Kid k = store.kids.get(req.get("customer_id").getAsLong());
                if (k == null) continue;
                List<Long> tx = new ArrayList<>();
                if (req.has("transaction_ids")) for (JsonElement t : req.getAsJsonArray("transaction_ids")) tx.add(t.getAsLong());
                list.add(statusSummary(k, tx));
            }
            return list;
        });
    }

    // ------------------------------------------------------------------ handlers

    private Object token(Ctx c) {
        JsonObject b = c.obj();
        if (!store.consumerKey.equals(Store.s(b, "consumer_key")) || !store.consumerSecret.equals(Store.s(b, "consumer_secret")))
            throw new Fail(400, "0003", "Unknown consumer key or secret.");
        // The four token requests of the app share this path; the body tells them apart.
        Token t;
        if (b.has("code")) t = store.issue(signIn.redeem(Store.s(b, "code")));                 // authorization_code (browser sign-in)
        else if (b.has("token")) t = store.refresh(Store.s(b, "token"));                      // RefreshTokenReq
        else t = store.issue(store.authenticate(Store.s(b, "user_name"), Store.s(b, "password")).id); // password
        JsonObject o = obj("access_token", t.access, "expiration_time", t.expires.truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString(),
                "is_trainer_site", c.trainer, "refresh_token", t.refresh, "token_type", "Bearer");
        if (!b.has("token")) o.add("user", userInfo(store.users.get(t.userId)));
        return o;
    }

    private Object programsByDate(Ctx c) {
        String type = c.vars.get("type");
        long id = c.id("id");
        LocalDate date = c.date("date");
        List<Long> only = ids(c.q("program_ids"));
        List<Program> programs = new ArrayList<>();
        for (Program p : store.programs.values()) {
            boolean in = switch (type) {
                case "centers" -> p.centerId == id;
                case "sites" -> p.siteId == id;
                case "kids" -> store.registrations.values().stream().anyMatch(r -> r.kidId == id && r.programId == p.id && r.date.equals(date));
                default -> throw new Fail(404, "0404", "Unknown program owner type '" + type + "'.");
            };
            if (in && (only.isEmpty() || only.contains(p.id)) && canSee(c.user, p.siteId) && sessionOn(p, date) != null) programs.add(p);
        }
        if (type.equals("centers")) center(id, c.user);
        if (type.equals("sites") && !store.sites.containsKey(id)) throw new Fail(404, "0404", "Site " + id + " not found.");
        if (type.equals("kids")) store.kidOrFail(id);
        programs.sort(Comparator.comparing((Program p) -> p.begin).thenComparing(p -> p.name));
        List<JsonElement> list = new ArrayList<>();
        for (Program p : programs) list.add(programVO(sessionOn(p, date)));
        int index = parseInt(c.q("pageindex"), 1), size = parseInt(c.q("pagesize"), 0);
        return page(c, list, index, size, "begin_time");
    }

    private Object kioskPrograms(Ctx c) {
        long siteId = c.id("siteId"), centerId = c.id("centerId");
        LocalDate until = c.date("date"), today = store.today();
        if (centerId != 0) center(centerId, c.user);
        else if (!store.sites.containsKey(siteId)) throw new Fail(404, "0404", "Site " + siteId + " not found.");
        else if (!canSee(c.user, siteId)) throw new Fail(403, "0403", "No access to site " + siteId + ".");
        List<Long> facilities = ids(c.q("facility_ids"));
        JsonArray list = new JsonArray();
        for (Program p : store.programs.values()) {
            if (centerId != 0 ? p.centerId != centerId : p.siteId != siteId) continue;
            if (!facilities.isEmpty() && !facilities.contains(p.facilityId)) continue;
            if (p.sessions.stream().noneMatch(s -> !s.date.isBefore(today) && !s.date.isAfter(until))) continue;
            JsonObject o = idName(p.id, p.name);
            o.addProperty("facilities", facilityName(p));
            list.add(o);
        }
        return list;
    }

    private Object kioskCheckIn(Ctx c) {
        JsonObject b = c.obj();
        JsonArray ids = b.has("reg_ids") ? b.getAsJsonArray("reg_ids") : b.has("regIds") ? b.getAsJsonArray("regIds") : null;
        if (ids == null || ids.isEmpty()) throw new Fail(400, "0400", "reg_ids is required.");
        String ws = c.header("Workstation");
        Long wsId = ws != null && ws.matches("\\d+") ? Long.valueOf(ws) : null;
        JsonArray ok = new JsonArray();
        boolean failed = false;
        for (JsonElement e : ids) {
            Registration r = store.registration(e.getAsLong());
            try {
                if (r == null) throw new Fail(404, "0404", "Unknown registration.");
                if (!r.date.equals(store.today())) throw new Fail(409, "4111", "Kiosk check-in is for today only.");
                store.checkIn(r.id, c.user.id, null, null, 1, wsId);
                Program p = store.programs.get(r.programId);
                ok.add(obj("reg_id", r.id, "program_name", p.name, "facility_name", facilityName(p), "end_time", p.end.format(Store.TIME),
                        "begin_time", p.begin.format(Store.TIME), "customer_name", store.kids.get(r.kidId).fullName()));
            } catch (Fail f) {
                failed = true;
            }
        }
        return obj("success_checkins", ok, "has_failed", failed);
    }

    private Object kidRegistrations(Ctx c, boolean bySite) {
        Kid k = store.kidOrFail(c.id("customerId"));
        LocalDate date = c.date("date");
        long owner = c.id(bySite ? "siteId" : "centerId");
        if (bySite) {
            if (!store.sites.containsKey(owner)) throw new Fail(404, "0404", "Site " + owner + " not found.");
            if (!canSee(c.user, owner)) throw new Fail(403, "0403", "No access to site " + owner + ".");
        } else center(owner, c.user);
        List<Long> regIds = ids(c.q("registrationId")), programIds = ids(c.q("program_ids"));
        String action = c.q("check_action");
        List<Registration> list = new ArrayList<>();
        for (Registration r : store.registrations.values()) {
            Program p = store.programs.get(r.programId);
            if (r.kidId != k.id || !r.date.equals(date) || (bySite ? p.siteId : p.centerId) != owner) continue;
            if (!regIds.isEmpty() && !regIds.contains(r.id)) continue;
            if (!programIds.isEmpty() && !programIds.contains(r.programId)) continue;
            String st = r.status();
            if ("CHECK_IN".equalsIgnoreCase(action) && !(st.equals("NotCheckedIn") || st.equals("CheckOut"))) continue;
            if ("CHECK_OUT".equalsIgnoreCase(action) && !st.equals("CheckIn")) continue;
            list.add(r);
        }
        list.sort(Comparator.comparing((Registration r) -> store.programs.get(r.programId).begin).thenComparing(r -> r.id));
        JsonArray out = new JsonArray();
        for (Registration r : list) out.add(registration(r));
        return out;
    }

    // ------------------------------------------------------------------ helpers

    private SessionDate session(Ctx c) {
        Program p = store.programs.get(c.id("pid"));
        SessionDate sd = store.sessions.get(c.id("sid"));
        if (p == null || sd == null || sd.programId != p.id) throw new Fail(404, "0404", "Program session not found.");
        if (!canSee(c.user, p.siteId)) throw new Fail(403, "0403", "No access to this program.");
        return sd;
    }
    private Center center(long id, User u) {
        Center ce = store.centers.get(id);
        if (ce == null) throw new Fail(404, "0404", "Center " + id + " not found.");
        if (!canSee(u, ce.siteId)) throw new Fail(403, "0403", "No access to center " + id + ".");
        return ce;
    }
    private static boolean canSee(User u, long siteId) { return u.systemAdmin || u.siteIds.contains(siteId); }
    private static SessionDate sessionOn(Program p, LocalDate date) {
        for (SessionDate s : p.sessions) if (s.date.equals(date)) return s;
        return null;
    }
    private long actingUser(Ctx c, JsonObject b, String field) {
        long id = b.has(field) && !b.get(field).isJsonNull() ? b.get(field).getAsLong() : 0;
        return store.users.containsKey(id) ? id : c.user.id;
    }
    private String reasonText(String reason) {
        if (reason == null) return null;
        for (JsonElement e : store.reasons) {
            JsonObject o = e.getAsJsonObject();
            if (reason.equals(Store.s(o, "description")) || reason.equals(Store.s(o, "text")) || reason.equals(Store.s(o, "id"))) return Store.s(o, "text");
        }
        return reason;
    }
    private static Long optLong(JsonObject b, String... names) {
        for (String n : names) if (b.has(n) && !b.get(n).isJsonNull()) return b.get(n).getAsLong();
        return null;
    }
    private static String optString(JsonObject b, String... names) {
        for (String n : names) if (b.has(n) && !b.get(n).isJsonNull()) return b.get(n).getAsString();
        return null;
    }
    private static List<Long> ids(String csv) {
        List<Long> list = new ArrayList<>();
        if (csv != null) for (String s : csv.split(",")) {
            if (s.isBlank()) continue;
            try { list.add(Long.parseLong(s.trim())); }
            catch (NumberFormatException e) { throw new Fail(400, "0400", "'" + s.trim() + "' is not an id."); }
        }
        return list;
    }
    private static int parseInt(String s, int def) {
        try { return s == null ? def : Integer.parseInt(s.trim()); }
        catch (NumberFormatException e) { throw new Fail(400, "0400", "'" + s + "' is not a number."); }
    }
    /** One page (1-based; size <= 0 means all) plus the page_info of the response headers. */
    private static JsonArray page(Ctx c, List<JsonElement> all, int page, int size, String orderBy) {
        int per = size <= 0 ? Math.max(all.size(), 1) : size, number = Math.max(page, 1);
        int from = (int) Math.min((long) (number - 1) * per, all.size()), to = (int) Math.min((long) from + per, all.size());
        JsonArray out = new JsonArray();
        for (JsonElement e : all.subList(from, to)) out.add(e);
        c.pageInfo = obj("order_by", orderBy, "total_records_per_page", per, "page_number", number, "order_option", "ASC",
                "total_page", Math.max(1, (all.size() + per - 1) / per), "total_records", all.size());
        return out;
    }

    // ------------------------------------------------------------------ JSON views (snake_case, as the app's Gson reads them)

    /** A JSON object from key/value pairs (values through Gson; null gives JSON null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }
    private static JsonObject idName(long id, String name) { return obj("id", id, "name", name); }
    private static JsonObject labelValue(String value, String label) { return obj("value", value, "label", label); }
    private String facilityName(Program p) { Store.Facility f = store.facilities.get(p.facilityId); return f == null ? "" : f.name; }
    private static JsonObject singleCheck(History h) { return obj("registration_id", h.registrationId, "history_id", h.id); }
    private static String time(History h) { return h == null ? "" : h.at.format(Store.TIME); }
    private static String dateTime(History h) { return h == null ? "" : h.at.format(Store.DATETIME); }
    private static String first(User u) { return u == null ? "" : u.firstName; }
    private static String last(User u) { return u == null ? "" : u.lastName; }
    private static String first(Person p) { return p == null ? "" : p.firstName; }
    private static String last(Person p) { return p == null ? "" : p.lastName; }

    private JsonObject site(Site s) {
        JsonArray centers = new JsonArray();
        for (Center ce : s.centers) centers.add(obj("id", ce.id, "name", ce.name, "workstation_list", wsList(ce.workstations)));
        return obj("id", s.id, "name", s.name, "centers", centers, "workstations", wsList(s.workstations));
    }
    private static JsonArray wsList(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject w : list) { JsonObject c = w.deepCopy(); c.remove("sleep_seconds"); a.add(c); }
        return a;
    }

    private JsonObject userInfo(User u) {
        JsonObject access = u.access, option = u.option;
        if (access == null) access = obj("account_creation", true, "activity", true, "daycare", true, "pass_validation", true);
        if (option == null) option = obj("activity_attendance", true, "customers", true, "daycare_multi_site", true, "daycare_sessions", true,
                "outstanding_balance_scan", true, "override_fees", true, "override_global_surcharge", true, "registration_enroll", true,
                "override_required_check_list_items", true);
        return obj("id", u.id, "first_name", u.firstName, "last_name", u.lastName, "avatar_url", "/users/" + u.id + "/avatar",
                "access", access, "has_daycare_right", u.systemAdmin || (access.has("daycare") && access.get("daycare").getAsBoolean()),
                "login_time", store.now().format(Store.DATETIME), "option", option, "system_admin", u.systemAdmin,
                "parent_locations", u.parentLocations, "remember_me", false, "user_name", u.userName);
    }

    /** ProgramProcessStatus ordinal: 1 not started (later day), 2 upcoming, 3 in progress, 4 finished. */
    private int processStatus(Program p, SessionDate sd) {
        LocalDateTime now = store.now();
        if (sd.date.isAfter(now.toLocalDate())) return 1;
        if (now.isBefore(LocalDateTime.of(sd.date, p.begin))) return 2;
        if (now.isBefore(LocalDateTime.of(sd.date, p.end))) return 3;
        return 4;
    }

    private JsonObject programVO(SessionDate sd) {
        Program p = store.programs.get(sd.programId);
        int in = 0, out = 0, all = 0;
        for (Registration r : store.registrations.values()) {
            if (r.sessionId != sd.id) continue;
            all++;
            if (r.status().equals("CheckIn")) in++;
            if (r.status().equals("CheckOut")) { in++; out++; }
        }
        int ps = processStatus(p, sd);
        return obj("id", p.id, "name", p.name, "session_date_id", sd.id, "type", p.type, "description", p.description,
                "site_id", p.siteId, "center_id", p.centerId, "facility_id", p.facilityId, "facility_name", facilityName(p),
                "super_visor_first_name", p.supervisorFirstName, "super_visor_last_name", p.supervisorLastName,
                "datetime_range", obj("begin_time", p.begin.format(Store.TIME), "date", sd.date.toString(), "end_time", p.end.format(Store.TIME)),
                "attendance", obj("checkin_count", in, "checkout_count", out, "registration_count", all),
                "process_status_id", ps, "process_status", PROCESS_STATUS[ps]);
    }

    private static String statusLabel(String status) {
        return switch (status) { case "CheckIn" -> "Checked In"; case "CheckOut" -> "Checked Out"; case "Absent" -> "Absent"; default -> "Not Checked In"; };
    }

    private JsonObject kidVO(Registration r) {
        Kid k = store.kids.get(r.kidId);
        String st = r.status();
        return obj("id", k.id, "registration_id", r.id, "transaction_id", r.transactionId, "first_name", k.firstName, "last_name", k.lastName,
                "birth_date", k.birthDate, "avatar_url", "/customers/" + k.id + "/avatar", "pass_number", k.passNumber,
                "status_v1", st, "status", statusLabel(st),
                "checkin_time", st.equals("CheckIn") || st.equals("CheckOut") ? time(r.last(true)) : "",
                "checkout_time", st.equals("CheckOut") ? time(r.last(false)) : "",
                "absent_time", r.absent ? r.absentAt.format(Store.TIME) : "",
                "has_notes", !r.parentNotes.isEmpty() || !k.staffNotes.isEmpty(), "has_medical_alert", !k.medicalAlert.isEmpty(),
                "avatar_file_not_found_exception", false, "status_summary", null);
    }

    private static Person person(Kid k, Long id) {
        if (id != null) for (Person p : k.pickUpPersons) if (p.id == id) return p;
        return null;
    }

    /** ProgramRegistration: every String non-null (the app parcels them with readString()!!). */
    private JsonObject registration(Registration r) {
        Kid k = store.kids.get(r.kidId);
        Program p = store.programs.get(r.programId);
        String st = r.status();
        History in = st.equals("CheckIn") || st.equals("CheckOut") ? r.last(true) : null, out = st.equals("CheckOut") ? r.last(false) : null;
        User inUser = in == null ? null : store.users.get(in.userId), outUser = out == null ? null : store.users.get(out.userId);
        User absUser = r.absent ? store.users.get(r.absentUserId) : null;
        Person drop = in == null ? null : person(k, in.personId), pick = out == null ? null : person(k, out.personId);
        JsonArray hs = new JsonArray();
        for (History h : r.histories) hs.add(history(k, h));
        return obj("program_id", p.id, "program_name", p.name, "session_id", r.sessionId,
                "session_name", p.name + " - " + r.date.format(DateTimeFormatter.ofPattern("EEE, MMM d", java.util.Locale.US)),
                "status", statusLabel(st), "parent_notes", r.parentNotes,
                "begin_time", p.begin.format(Store.TIME), "end_time", p.end.format(Store.TIME),
                "checkin_time", time(in), "checkout_time", time(out), "facility_name", facilityName(p), "date", r.date.toString(),
                "checkin_systemuser_id", inUser == null ? 0 : inUser.id, "checkout_systemuser_id", outUser == null ? 0 : outUser.id,
                "checkout_datetime", dateTime(out), "registration_id", r.id,
                "checkout_systemuser_first_name", first(outUser), "checkout_systemuser_last_name", last(outUser),
                "checkin_systemuser_first_name", first(inUser), "checkin_systemuser_last_name", last(inUser),
                "pickup_customer_id", pick == null ? 0 : pick.id, "pickup_customer_first_name", first(pick), "pickup_customer_last_name", last(pick),
                "drop_off_customer_id", drop == null ? 0 : drop.id, "drop_off_customer_first_name", first(drop), "drop_off_customer_last_name", last(drop),
                "absent_systemuser_id", absUser == null ? 0 : absUser.id, "absent_datetime", r.absent ? r.absentAt.format(Store.DATETIME) : "",
                "absent_systemuser_first_name", first(absUser), "absent_systemuser_last_name", last(absUser), "absent_reason", r.absentReason,
                "transaction_id", r.transactionId, "histories", hs, "status_v1", st,
                "checkin_systemuser_name", (first(inUser) + " " + last(inUser)).trim(), "checkout_systemuser_name", (first(outUser) + " " + last(outUser)).trim(),
                "pickup_customer_name", (first(pick) + " " + last(pick)).trim(), "pickup_customer_avatar_url", pick == null ? "" : "/customers/" + pick.id + "/avatar",
                "checkin_datetime", dateTime(in), "checkin_signature_url", in != null && in.signature != null ? in.signaturePath() : "",
                "status_code", r.statusCode(), "checkout_signature_url", out != null && out.signature != null ? out.signaturePath() : "",
                "customer_name", k.fullName(), "process_status_id", processStatus(p, store.sessions.get(r.sessionId)),
                "default", r.date.equals(store.today()) && (st.equals("NotCheckedIn") || st.equals("CheckOut")));
    }

    /** ProgramRegistrationHistory; source_type 0 = staff (undoable in the app), 1 = kiosk. */
    private JsonObject history(Kid k, History h) {
        User u = store.users.get(h.userId);
        Person p = person(k, h.personId), drop = h.checkIn ? p : null, pick = h.checkIn ? null : p;
        return obj("history_id", h.id, "registration_id", h.registrationId, "check_date_time", h.at.format(Store.DATETIME),
                "parent_notes", h.notes, "is_check_in", h.checkIn, "source_type", h.sourceType,
                "system_user_id", h.userId, "system_user_first_name", first(u), "system_user_last_name", last(u),
                "pickup_customer_id", pick == null ? null : pick.id, "pickup_customer_first_name", first(pick), "pickup_customer_last_name", last(pick),
                "drop_off_customer_id", drop == null ? null : drop.id, "drop_off_customer_first_name", first(drop), "drop_off_customer_last_name", last(drop),
                "is_staff_pickup", false, "signature_url", h.signature != null ? h.signaturePath() : "");
    }

    private JsonObject profile(Kid k) {
        JsonArray persons = new JsonArray();
        for (Person p : k.pickUpPersons) persons.add(obj("id", p.id, "first_name", p.firstName, "last_name", p.lastName,
                "relationship", p.relationship, "avatar_url", "/customers/" + p.id + "/avatar"));
        int[] counts = noteCounts(k);
        JsonObject first = k.noteAlerts.isEmpty() ? null : k.noteAlerts.get(0).getAsJsonObject().deepCopy();
        if (first != null) first.addProperty("totalCount", k.noteAlerts.size());
        return obj("id", k.id, "first_name", k.firstName, "last_name", k.lastName, "birth_date", k.birthDate,
                "avatar_url", "/customers/" + k.id + "/avatar", "staff_notes", k.staffNotes, "medical_alert", k.medicalAlert,
                "pass_number", k.passNumber, "balance_due_total", k.balanceDueTotal, "account_credit", k.accountCredit,
                "balance_due_now", k.balanceDueNow, "family_balance_due", k.familyBalanceDue, "family_balance_due_now", k.familyBalanceDueNow,
                "pick_up_persons", persons,
                "note_alert_summary", obj("first_note_alert_details", first, "note_count", counts[0], "alert_count", counts[1]),
                "first_contact", obj("first_name", k.contactFirstName, "last_name", k.contactLastName, "number", k.contactNumber),
                "address", obj("address1", k.address1, "address2", k.address2, "country", k.country, "city", k.city,
                        "state", k.state, "zip_code", k.zipCode));
    }

    /** {notes, alerts} of a kid's note/alert entries. */
    private static int[] noteCounts(Kid k) {
        int alerts = 0;
        for (JsonElement e : k.noteAlerts) if (e.getAsJsonObject().has("alert") && e.getAsJsonObject().get("alert").getAsBoolean()) alerts++;
        return new int[]{k.noteAlerts.size() - alerts, alerts};
    }

    private JsonObject statusSummary(Kid k, List<Long> transactionIds) {
        int[] counts = noteCounts(k);
        JsonArray waivers = new JsonArray();
        for (JsonElement w : k.waivers)
            if (transactionIds.contains(w.getAsJsonObject().get("transaction_id").getAsLong())) waivers.add(w.deepCopy());
        return obj("customer_id", k.id, "note_count", counts[0], "alert_count", counts[1], "balance_due", k.balanceDueTotal,
                "balance_due_now", k.balanceDueNow, "transaction_waivers", waivers);
    }

    // ------------------------------------------------------------------ files

    /** The first file part of a multipart/form-data body: {bytes, content type}. */
    static Object[] multipartFile(byte[] body, String contentType) {
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) throw new Fail(400, "0400", "A multipart body is required.");
        int bi = contentType.indexOf("boundary=");
        if (bi < 0) throw new Fail(400, "0400", "The multipart boundary is missing.");
        String boundary = contentType.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int headStart = pos + delim.length + 2, headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (headStart > body.length || headEnd < 0) break;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.ISO_8859_1);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd + 4);
            if (next < 0) break;
            String type = "application/octet-stream";
            for (String line : head.split("\r\n")) if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
            if (head.toLowerCase().contains("filename=") || head.toLowerCase().contains("content-type:")) return new Object[]{data, type};
            pos = next + 2;
        }
        throw new Fail(400, "0400", "No file part in the multipart body.");
    }
    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A plain 64x64 PNG in a colour derived from the id (stand-in avatar). */
    static byte[] png(long id) {
        try {
            int size = 64, rgb = 0x405060 + (int) ((id * 2654435761L) & 0x7F7F7F);
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < size; y++) {
                raw.write(0);
                for (int x = 0; x < size; x++) { raw.write(rgb >> 16 & 255); raw.write(rgb >> 8 & 255); raw.write(rgb & 255); }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { raw.writeTo(d); }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(out);
            o.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(ihdr);
            h.writeInt(size); h.writeInt(size); h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(o, "IHDR", ihdr.toByteArray());
            chunk(o, "IDAT", z.toByteArray());
            chunk(o, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
    private static void chunk(DataOutputStream o, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt(data.length);
        o.write(t);
        o.write(data);
        o.writeInt((int) crc.getValue());
    }
}
