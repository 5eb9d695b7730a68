// Stands in for the app's browser sign-in service (the MFA / Keycloak-style login page that
// TwoFactorLoginWay opens): a plain local stand-in, NOT the real service. It shows a login form,
// checks the user's password against the backend's users and redirects to the app's redirect_uri
// with an authorization code that the token endpoint accepts once (authorization_code grant).
package backend;

import backend.Store.Fail;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Browser sign-in stand-in, served by BackendServer under /auth/realms/{orgId}/... */
public final class SignInService {
    /** How long an authorization code can be exchanged. */
    public static final long CODE_SECONDS = 120;

    private record Code(long userId, Instant expires) { }

    private final Store store;
    private final Map<String, Code> codes = new HashMap<>();

    SignInService(Store store) { this.store = store; }

    synchronized void reset() { codes.clear(); }

    /** The authorization endpoint the login-way answer carries; the app appends &redirect_uri=..&client_id=.. */
    String authEndpoint(String hostAndPort) {
        return "http://" + hostAndPort + "/auth/realms/" + store.orgId + "/protocol/openid-connect/auth?response_type=code&scope=openid";
    }

    /**
     * Signs in "in the browser": takes the authorization URL the app opened, the user's name and password,
     * and returns the redirect URI with the code (e.g. com.pelvivio.anetconnect:/callback?code=...).
     * Throws IllegalArgumentException for a bad request or wrong credentials (the page would show the form again).
     */
    public String signIn(String authorizationUrl, String userName, String password) {
        URI uri = URI.create(authorizationUrl.replace(" ", "%20"));
        String[] p = uri.getPath().split("/");
        if (p.length < 4 || !p[1].equals("auth") || !p[2].equals("realms")) throw new IllegalArgumentException("Not an authorization URL: " + authorizationUrl);
        try {
            return authorize(p[3], query(uri.getRawQuery()), userName, password);
        } catch (Fail f) {
            throw new IllegalArgumentException(f.getMessage());
        }
    }

    private String authorize(String realm, Map<String, String> q, String userName, String password) {
        synchronized (store) {
            if (!realm.equalsIgnoreCase(store.orgId)) throw new Fail(404, "0404", "Unknown realm " + realm + ".");
            if (!"code".equals(q.get("response_type"))) throw new Fail(400, "0400", "response_type must be code.");
            if (!store.keycloakClientId.equals(q.get("client_id"))) throw new Fail(400, "0400", "Unknown client_id " + q.get("client_id") + ".");
            String redirect = q.get("redirect_uri");
            if (!store.keycloakRedirectUri.equals(redirect)) throw new Fail(400, "0400", "redirect_uri " + redirect + " is not registered.");
            long userId = store.authenticate(userName, password).id;
            String code = store.newSecret();
            synchronized (this) { codes.put(code, new Code(userId, Instant.now().plusSeconds(CODE_SECONDS))); }
            String state = q.get("state");
            return redirect + (redirect.contains("?") ? "&" : "?") + "code=" + enc(code) + (state == null ? "" : "&state=" + enc(state));
        }
    }

    /** The user of a code from {@link #signIn}; a code works once and expires after CODE_SECONDS. */
    synchronized long redeem(String code) {
        Code c = codes.remove(code);
        if (c == null || c.expires().isBefore(Instant.now())) throw new Fail(400, "0009", "The sign-in code is invalid or has expired.");
        return c.userId();
    }

    /** GET .../protocol/openid-connect/auth shows the form; POST .../login-actions/authenticate checks it. */
    void handle(HttpExchange ex, List<String> seg) throws IOException {
        String realm = seg.size() > 2 ? seg.get(2) : "";
        String path = String.join("/", seg.subList(Math.min(3, seg.size()), seg.size()));
        if (seg.size() < 3 || !seg.get(1).equals("realms")) { page(ex, 404, "<p>Not found.</p>"); return; }
        if (ex.getRequestMethod().equals("GET") && path.equals("protocol/openid-connect/auth")) {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            page(ex, 200, form(realm, q, q.getOrDefault("account_name", ""), null));
        } else if (ex.getRequestMethod().equals("POST") && path.equals("login-actions/authenticate")) {
            Map<String, String> f = query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            try {
                String location = authorize(realm, f, f.get("username"), f.get("password"));
                ex.getResponseHeaders().set("Location", location);
                ex.sendResponseHeaders(302, -1);
            } catch (Fail e) {
                page(ex, 200, form(realm, f, f.getOrDefault("username", ""), e.getMessage()));
            }
        } else {
            page(ex, 404, "<p>Not found.</p>");
        }
    }

    private String form(String realm, Map<String, String> q, String user, String error) {
        StringBuilder b = new StringBuilder("<h1>Sign in to ").append(esc(store.orgName)).append("</h1>");
        if (error != null) b.append("<p class=\"error\">").append(esc(error)).append("</p>");
        b.append("<form method=\"post\" action=\"/auth/realms/").append(esc(realm)).append("/login-actions/authenticate\">");
        for (String k : new String[]{"response_type", "client_id", "redirect_uri", "state", "org_name", "login_client_type"})
            if (q.get(k) != null) b.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(esc(q.get(k))).append("\">");
        b.append("<label>User name <input name=\"username\" value=\"").append(esc(user)).append("\"></label>")
                .append("<label>Password <input type=\"password\" name=\"password\"></label>")
                .append("<button type=\"submit\">Sign in</button></form>");
        return b.toString();
    }

    private static void page(HttpExchange ex, int status, String body) throws IOException {
        byte[] data = ("<!doctype html><html><head><title>Sign in</title></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(status, data.length);
        ex.getResponseBody().write(data);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) m.put(BackendServer.dec(p.substring(0, i)), BackendServer.dec(p.substring(i + 1)));
        }
        return m;
    }
    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }
    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }
}
