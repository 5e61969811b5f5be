// Stands in for the shop's REST server (base URL WebConstants.BASE_URL, paths of network/Apis.java)
// and for the bank's payment page. Runs on the JDK's own HTTP server on 127.0.0.1; the state and
// rules are in ShopData. Start alone: see stubs/server/README.md; tests call ShopServer.start(0).
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {

    private static final Pattern WITH_ID = Pattern.compile("(.*/)(\\d+)/");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final ShopData data;
    private final Path mediaDir;
    private volatile String lastCityId;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    private ShopServer(HttpServer http, ExecutorService pool, ShopData data, Path mediaDir) {
        this.http = http;
        this.pool = pool;
        this.data = data;
        this.mediaDir = mediaDir;
    }

    /**
     * Starts a server with fresh state from the seed file (system property shop.seed, default
     * "stubs/server/seed.json"). Port 0 picks any free port. Binds 127.0.0.1 only.
     */
    public static ShopServer start(int port) throws IOException {
        ShopData data = new ShopData(Paths.get(System.getProperty("shop.seed", "stubs/server/seed.json")));
        Path media = Files.createTempDirectory("shop-media");
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        ShopServer server = new ShopServer(http, pool, data, media);
        http.createContext("/", server::handle);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last 5-digit code issued for this phone (with or without country code), or null. */
    public String lastCode(String phone) {
        return data.lastCode(phone);
    }

    /** Whether the user of this phone (with or without country code) now has this password. */
    public boolean passwordIs(String phone, String password) {
        return data.passwordIs(phone, password);
    }

    /** The city-id header of the last API request, or null before the first one. */
    public String lastCityId() {
        return lastCityId;
    }

    /** Replaces the catalog's versions.android (the newest app version) from now on. */
    public void setAndroidVersion(String version) {
        data.setAndroidVersion(version);
    }

    /** Each request received so far as "METHOD /path?query", oldest first. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Sets an order's status, as the shop's staff would (e.g. "DELIVERED"). */
    public void setOrderStatus(int id, String status) {
        data.setOrderStatus(id, status);
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        ShopServer server = start(Integer.parseInt(System.getProperty("shop.port", "8080")));
        System.out.println("shop server on " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.endsWith("/")) path = path + "/";
            String host = ex.getRequestHeaders().getFirst("Host");
            String root = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/pay/") || path.equals("/return/shop.example/")) {
                page(ex, path, query, root);
                return;
            }
            if (!path.startsWith("/api/")) {
                send(ex, ShopData.error(404, "Not found"));
                return;
            }
            lastCityId = ex.getRequestHeaders().getFirst("city-id");
            send(ex, route(ex, ex.getRequestMethod(), path.substring(5), query, root));
        } catch (NumberFormatException | IllegalStateException | com.google.gson.JsonParseException e) {
            send(ex, ShopData.error(400, "Bad request: " + e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, ShopData.error(500, String.valueOf(e)));
        }
    }

    private ShopData.Reply route(HttpExchange ex, String method, String p, Map<String, String> q, String root)
            throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        ShopData.User user = data.userOf(auth);
        int id = 0;
        Matcher m = WITH_ID.matcher(p);
        if (m.matches()) {
            id = Integer.parseInt(m.group(2));
            p = m.group(1) + "{id}/";
        }
        String route = method + " " + p;

        // Open to everyone.
        switch (route) {
            case "GET auth/city-list/":
                return new ShopData.Reply(200, data.cities());
            case "GET product/brands/":
                return data.catalogList("brands");
            case "GET product/reasons/":
                return data.catalogList("reasons");
            case "GET product/groups/":
                return data.tagGroups();
            case "GET product/special-group/":
                return data.catalogList("special_group");
            case "GET product/categories/":
                return data.catalogList("categories");
            case "GET product/banners/":
                return data.catalogList("banners");
            case "GET product/ideas-list/":
                return data.ideas(user);
            case "GET product/about-us/":
                return data.catalogList("about_us");
            case "GET order/delivery-payment/":
                return data.catalogList("delivery_payment");
            case "GET product/list/":
                return data.productList(q, user);
            case "GET product/detail/{id}/":
                return data.productDetail(id, user);
            case "POST auth/sign-in/":
                return data.signIn(json(ex));
            case "POST auth/register/":
                return new ShopData.Reply(200, data.register(json(ex)));
            case "POST auth/activate/":
                return data.activate(json(ex));
            case "POST auth/send-activate-code/":
                return new ShopData.Reply(200, data.sendActivateCode(json(ex)));
            case "POST auth/reset-user-password/":
                return new ShopData.Reply(200, data.resetPassword(json(ex)));
            case "GET order/orderid-request/":
                return data.paymentBank(Integer.parseInt(q.getOrDefault("orderId", "0")));
            case "POST feedback/":
                if (auth != null && !auth.isEmpty() && user == null) return ShopData.error(401, "Unauthorized");
                return data.feedback(user, json(ex));
            default:
                break;
        }

        if (!isAuthRoute(route)) return ShopData.error(404, "Not found");
        if (user == null) return ShopData.error(401, "Unauthorized");
        switch (route) {
            case "GET product/like/{id}/":
                return data.like(id, user, true);
            case "GET product/unlike/{id}/":
                return data.like(id, user, false);
            case "POST change_password/":
                return data.changePassword(json(ex), user);
            case "GET auth/profile-list/":
                return data.profile(user);
            case "PUT auth/profile-create/":
                return updateProfile(ex, user);
            case "GET auth/address-list/":
                return new ShopData.Reply(200, data.addressList(user));
            case "POST auth/address-create/":
                return data.addAddress(user, json(ex));
            case "PUT auth/address-create/":
                return data.editAddress(user, json(ex));
            case "DELETE auth/address-delete/{id}/":
                return data.deleteAddress(user, id);
            case "POST order/order-create/":
                return data.createOrder(user, json(ex));
            case "GET order/order-list/":
                return data.orderList(user, Integer.parseInt(q.getOrDefault("limit", "10")),
                        Integer.parseInt(q.getOrDefault("offset", "0")));
            case "GET order/order-detail/{id}/":
                return data.orderDetail(user, id);
            case "DELETE order/order-detail/{id}/":
                return data.deleteOrder(user, id);
            case "GET order/payment/{id}/":
                return data.payment(user, id, q.get("bank"), root);
            default: // GET order/check-payment/{id}/
                return data.checkPayment(user, id);
        }
    }

    private static boolean isAuthRoute(String route) {
        switch (route) {
            case "GET product/like/{id}/":
            case "GET product/unlike/{id}/":
            case "POST change_password/":
            case "GET auth/profile-list/":
            case "PUT auth/profile-create/":
            case "GET auth/address-list/":
            case "POST auth/address-create/":
            case "PUT auth/address-create/":
            case "DELETE auth/address-delete/{id}/":
            case "POST order/order-create/":
            case "GET order/order-list/":
            case "GET order/order-detail/{id}/":
            case "DELETE order/order-detail/{id}/":
            case "GET order/payment/{id}/":
            case "GET order/check-payment/{id}/":
                return true;
            default:
                return false;
        }
    }

    /** The bank's form page and the shop page it returns to (WebActivity watches for the latter). */
    private void page(HttpExchange ex, String path, Map<String, String> q, String root) throws IOException {
        String html;
        Matcher m = Pattern.compile("/pay/(\\d+)/").matcher(path);
        if (m.matches()) {
            html = data.paymentPage(Integer.parseInt(m.group(1)), root);
        } else {
            html = "<html><body><p>Sargyt " + q.getOrDefault("orderId", "").replaceAll("\\D", "")
                    + "</p></body></html>";
        }
        byte[] bytes = (html == null ? "<html><body>Not found</body></html>" : html).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(html == null ? 404 : 200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private ShopData.Reply updateProfile(HttpExchange ex, ShopData.User user) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (!b.find()) return ShopData.error(400, "multipart/form-data expected");
        Map<String, String> texts = new HashMap<>();
        String avatarPath = null;
        byte[] body = readAll(ex.getRequestBody());
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int contentStart = headersEnd + 4;
            int contentEnd = Math.max(contentStart, next - 2); // CRLF before the delimiter
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (file.find() && name.group(1).equals("avatar")) {
                    String fileName = "u" + user.id + "-" + System.currentTimeMillis() + "-"
                            + file.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                    Path dir = Files.createDirectories(mediaDir.resolve("avatars"));
                    Files.write(dir.resolve(fileName), java.util.Arrays.copyOfRange(body, contentStart, contentEnd));
                    avatarPath = "/media/avatars/" + fileName;
                } else {
                    texts.put(name.group(1), new String(body, contentStart, contentEnd - contentStart, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
        return data.updateProfile(user, texts.get("name"), texts.get("surname"), texts.get("email"), avatarPath);
    }

    private static int indexOf(byte[] haystack, byte[] needle, int from) {
        outer:
        for (int i = from; i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static JsonObject json(HttpExchange ex) throws IOException {
        String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        if (text.trim().isEmpty()) return new JsonObject();
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.put(key, value);
        }
        return q;
    }

    private static void send(HttpExchange ex, ShopData.Reply reply) throws IOException {
        byte[] bytes = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
