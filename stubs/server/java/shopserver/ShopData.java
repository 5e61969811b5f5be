// Stands in for the shop backend's database and business rules (catalog, accounts, addresses,
// orders, payments). State lives in memory, seeded from stubs/server/seed.json; ShopServer maps
// HTTP requests onto these methods.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Keeps the shop's catalog, users, sign-in codes, addresses, orders and feedback in memory, loaded
 * once from a seed JSON file by the constructor, and answers each operation with a Reply holding
 * an HTTP status and a JSON envelope. Every non-private instance method is synchronized on the
 * instance, so the maps, lists and id counters are shared state under one lock. signIn and
 * register issue a five-digit code, and activate trades that code for a bearer token. userOf maps
 * the token back to a User for the calls that need one. createOrder checks stock against the
 * summed quantities of all lines before it lowers any count.
 */
class ShopData {

    static final String ALREADY_REGISTERED = "Bu belgili ulanyjy hasaba alynan.";
    static final int ADDRESS_LIMIT = 4;

    /** An answer: HTTP status and JSON body. */
    static final class Reply {
        final int code;
        final JsonElement body;

        Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    static final class User {
        int id;
        String phone;
        String password;
        boolean active;
        String firstName = "";
        String lastName = "";
        String email = "";
        String avatar = "";
    }

    static final class Order {
        int id;
        int userId;
        int address;
        String createdAt;
        String payment;
        String delivery;
        String deliveryTime;
        String status;
        String bank;
        float deliveryPrice;
        float itemsPrice;
        JsonArray items = new JsonArray(); // {product, option, quantity, price}
    }

    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private String androidVersion;
    private final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    private final Map<Integer, Set<Integer>> likes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> pendingCodes = new HashMap<>();
    private final Map<String, String> issuedCodes = new HashMap<>();
    private final List<JsonObject> addresses = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private int nextUserId = 1;
    private int nextAddressId = 1;
    private int nextOrderId = 1;

    ShopData(Path seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        androidVersion = seed.getAsJsonObject("versions").get("android").getAsString();
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            products.put(p.get("id").getAsInt(), p);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsInt();
            u.phone = phoneKey(o.get("phone").getAsString());
            u.password = o.get("password").getAsString();
            u.active = true;
            u.firstName = str(o, "first_name");
            u.lastName = str(o, "last_name");
            u.email = str(o, "email");
            users.put(u.phone, u);
            nextUserId = Math.max(nextUserId, u.id + 1);
        }
    }

    // ---- helpers ----

    /** A user is known by the last 8 digits of the number, with or without the country code. */
    static String phoneKey(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("\\D", "");
        // Non-digits are dropped first. For example, "+993 61 234567" gives "99361234567", and the
        // last 8 digits are "61234567". A shorter number is kept whole, and register turns away
        // any key whose length is not 8.
        return digits.length() > 8 ? digits.substring(digits.length() - 8) : digits;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            // Parsing as a double lets "3.7" give 3. A value that is not a number, such as a
            // boolean, gives 0, as an absent key does.
            return (int) Double.parseDouble(e.getAsString());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static boolean contains(JsonArray a, int value) {
        for (JsonElement e : a) if (e.getAsInt() == value) return true;
        return false;
    }

    static JsonObject envelope(String response, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("response", response);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    static Reply ok(JsonElement data) {
        return new Reply(200, envelope("SUCCESS", "", data));
    }

    static Reply done(String message) {
        return new Reply(200, envelope("SUCCESS", message, null));
    }

    /** A refusal inside a 2xx envelope. */
    static Reply refused(String message) {
        return new Reply(200, envelope("ERROR", message, null));
    }

    static Reply error(int code, String message) {
        return new Reply(code, envelope("ERROR", message, null));
    }

    private JsonObject findById(String seedKey, int id) {
        for (JsonElement e : seed.getAsJsonArray(seedKey)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonArray byIds(String seedKey, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject o = findById(seedKey, id.getAsInt());
            if (o != null) out.add(o.deepCopy());
        }
        return out;
    }

    private String newCode(String phone) {
        // The format pads to five digits, so 42 becomes "00042". pendingCodes is emptied by
        // activate or resetPassword when the code is used, while issuedCodes keeps the last code,
        // which lastCode reads.
        String code = String.format(Locale.ROOT, "%05d", random.nextInt(100000));
        pendingCodes.put(phone, code);
        issuedCodes.put(phone, code);
        System.out.println("code for " + phone + ": " + code);
        return code;
    }

    synchronized boolean passwordIs(String phone, String password) {
        User u = users.get(phoneKey(phone));
        return u != null && u.password.equals(password);
    }

    synchronized String lastCode(String phone) {
        return issuedCodes.get(phoneKey(phone));
    }

    synchronized void setAndroidVersion(String version) {
        androidVersion = version;
    }

    /** The user of an Authorization header "Bearer <token>", or null. */
    synchronized User userOf(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        return tokens.get(authorization.substring(7).trim());
    }

    // ---- catalog ----

    synchronized JsonObject cities() {
        JsonObject o = new JsonObject();
        JsonObject versions = new JsonObject();
        versions.addProperty("android", androidVersion);
        o.add("versions", versions);
        o.add("data", seed.getAsJsonArray("cities").deepCopy());
        o.addProperty("response", "SUCCESS");
        o.addProperty("message", "");
        o.add("countryPhones", seed.getAsJsonArray("country_phones").deepCopy());
        o.add("workingHours", seed.getAsJsonArray("working_hours").deepCopy());
        return o;
    }

    synchronized Reply catalogList(String seedKey) {
        return ok(seed.get(seedKey).deepCopy());
    }

    synchronized Reply tagGroups() {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("tag_groups")) {
            if (e.getAsJsonObject().getAsJsonArray("tag_items").size() > 0) out.add(e.deepCopy());
        }
        return ok(out);
    }

    synchronized Reply ideas(User user) {
        JsonArray groups = seed.getAsJsonArray("idea_groups").deepCopy();
        for (JsonElement g : groups) {
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("idea_list")) {
                JsonObject idea = i.getAsJsonObject();
                idea.add("product", productJson(products.get(idea.get("product").getAsInt()), user));
            }
        }
        return ok(groups);
    }

    private int likeCount(JsonObject p) {
        Set<Integer> s = likes.get(p.get("id").getAsInt());
        return p.get("likes").getAsInt() + (s == null ? 0 : s.size());
    }

    private boolean isLiked(JsonObject p, User user) {
        Set<Integer> s = likes.get(p.get("id").getAsInt());
        return user != null && s != null && s.contains(user.id);
    }

    private JsonObject productJson(JsonObject p, User user) {
        JsonObject o = new JsonObject();
        o.add("id", p.get("id"));
        o.add("title", p.get("title"));
        o.add("title_ru", p.get("title_ru"));
        o.add("region", p.get("region"));
        o.add("main_image", p.get("main_image"));
        o.add("description", p.get("description"));
        o.add("description_ru", p.get("description_ru"));
        o.add("get_newprice", p.get("price"));
        o.add("get_oldprice", p.get("old_price"));
        o.add("is_special", p.get("is_special"));
        o.addProperty("is_liked", isLiked(p, user));
        o.addProperty("likes", likeCount(p));
        o.add("brand", p.get("brand"));
        o.addProperty("quantity", 0);
        o.add("category", p.get("category"));
        o.add("count", p.get("count"));
        o.add("location", p.get("location").deepCopy());
        o.add("tag", p.get("tag").deepCopy());
        o.add("reason", p.get("reason").deepCopy());
        o.add("options", p.get("options").deepCopy());
        o.add("images", p.get("images").deepCopy());
        o.addProperty("selected_option_id", 0);
        o.add("is_new", p.get("is_new"));
        return o;
    }

    private Set<Integer> categoryWithChildren(int id) {
        Set<Integer> ids = new HashSet<>();
        ids.add(id);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonElement e : seed.getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                // The loop repeats the scan until a pass adds no id, so every level of the
                // category tree is reached. For example, if 5 has parent 1 and 9 has parent 5,
                // then id 1 gives {1, 5, 9}.
                if (ids.contains(c.get("parent").getAsInt()) && ids.add(c.get("id").getAsInt())) grew = true;
            }
        }
        return ids;
    }

    /** Query parameters as the list endpoint takes them; absent ones are null. */
    synchronized Reply productList(Map<String, String> q, User user) {
        int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : 20;
        int offset = q.containsKey("offset") ? Integer.parseInt(q.get("offset")) : 0;
        String title = q.get("title");
        String titleRu = q.get("title_ru");
        Integer holiday = q.containsKey("holiday") ? Integer.valueOf(q.get("holiday")) : null;
        Integer location = q.containsKey("location") ? Integer.valueOf(q.get("location")) : null;
        Integer brand = q.containsKey("brand") ? Integer.valueOf(q.get("brand")) : null;
        Set<Integer> categories = q.containsKey("category") ? categoryWithChildren(Integer.parseInt(q.get("category"))) : null;
        Integer tag = q.containsKey("tag") ? Integer.valueOf(q.get("tag")) : null;
        float minPrice = q.containsKey("min_price") ? Float.parseFloat(q.get("min_price")) : 0;
        float maxPrice = q.containsKey("max_price") ? Float.parseFloat(q.get("max_price")) : 0;
        boolean special = "true".equals(q.get("is_special"));

        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : products.values()) {
            float price = p.get("price").getAsFloat();
            if (title != null && !p.get("title").getAsString().toLowerCase(Locale.ROOT).contains(title.toLowerCase(Locale.ROOT))) continue;
            if (titleRu != null && !p.get("title_ru").getAsString().toLowerCase(Locale.ROOT).contains(titleRu.toLowerCase(Locale.ROOT))) continue;
            if (holiday != null && !contains(p.getAsJsonArray("reason"), holiday)) continue;
            if (location != null && !contains(p.getAsJsonArray("location"), location)) continue;
            if (brand != null && p.get("brand").getAsInt() != brand) continue;
            if (categories != null && !categories.contains(p.get("category").getAsInt())) continue;
            if (tag != null && !contains(p.getAsJsonArray("tag"), tag)) continue;
            // A max_price of 0, or an absent one, means there is no upper bound. min_price
            // defaults to 0.
            if (price < minPrice || (maxPrice > 0 && price > maxPrice)) continue;
            if (special && !p.get("is_special").getAsBoolean()) continue;
            found.add(p);
        }
        // Newest (highest id) first unless a sort is asked for.
        Comparator<JsonObject> order = Comparator.comparingInt((JsonObject p) -> p.get("id").getAsInt()).reversed();
        if ("true".equals(q.get("byprice"))) {
            order = Comparator.comparingDouble((JsonObject p) -> p.get("price").getAsDouble()).thenComparing(order);
        } else if ("true".equals(q.get("bylikes"))) {
            order = Comparator.comparingInt((JsonObject p) -> likeCount(p)).reversed().thenComparing(order);
        }
        found.sort(order);

        JsonArray results = new JsonArray();
        // A negative offset counts from 0. The count field is the number of all matches, not the
        // number of results on this page.
        for (int i = Math.max(offset, 0); i < found.size() && results.size() < limit; i++) {
            results.add(productJson(found.get(i), user));
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", found.size());
        data.add("results", results);
        return ok(data);
    }

    synchronized Reply productDetail(int id, User user) {
        JsonObject p = products.get(id);
        if (p == null) return refused("Haryt tapylmady.");
        JsonObject o = new JsonObject();
        o.add("id", p.get("id"));
        o.add("title", p.get("title"));
        o.add("title_ru", p.get("title_ru"));
        o.add("main_image", p.get("main_image"));
        o.add("description", p.get("description"));
        o.add("description_ru", p.get("description_ru"));
        o.addProperty("newprice", String.format(Locale.ROOT, "%.2f", p.get("price").getAsFloat()));
        o.addProperty("oldprice", String.format(Locale.ROOT, "%.2f", p.get("old_price").getAsFloat()));
        o.add("is_special", p.get("is_special"));
        o.addProperty("is_liked", isLiked(p, user));
        o.addProperty("likes", likeCount(p));
        o.add("count", p.get("count"));
        JsonObject brand = findById("brands", p.get("brand").getAsInt());
        o.add("brand", brand == null ? new JsonObject() : brand.deepCopy());
        o.addProperty("quantity", 0);
        JsonObject category = findById("categories", p.get("category").getAsInt());
        o.add("category", category == null ? new JsonObject() : category.deepCopy());
        o.add("location", byIds("cities", p.getAsJsonArray("location")));
        JsonArray tags = new JsonArray();
        List<JsonElement> groups = new ArrayList<>();
        for (JsonElement g : seed.getAsJsonArray("tag_groups")) groups.add(g);
        groups.add(seed.get("special_group"));
        for (JsonElement g : groups) {
            for (JsonElement t : g.getAsJsonObject().getAsJsonArray("tag_items")) {
                if (contains(p.getAsJsonArray("tag"), t.getAsJsonObject().get("id").getAsInt())) tags.add(t.deepCopy());
            }
        }
        o.add("tag", tags);
        o.add("reason", byIds("reasons", p.getAsJsonArray("reason")));
        o.add("options", p.get("options").deepCopy());
        o.add("images", p.get("images").deepCopy());
        return ok(o);
    }

    synchronized Reply like(int productId, User user, boolean on) {
        if (!products.containsKey(productId)) return error(404, "Haryt tapylmady.");
        // Each product's set holds the ids of the users who liked it, so liking twice counts once.
        // likeCount adds the set's size to the seed's likes figure.
        Set<Integer> s = likes.computeIfAbsent(productId, k -> new HashSet<>());
        if (on) s.add(user.id);
        else s.remove(user.id);
        return done(on ? "Halanlaryma goşuldy." : "Halanlarymdan aýryldy.");
    }

    // ---- accounts ----

    /** The user a sign-in names: by email when it holds an "@", else by phone. */
    private User byUsername(String username) {
        if (!username.contains("@")) return users.get(phoneKey(username));
        for (User u : users.values()) if (username.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    synchronized Reply signIn(JsonObject body) {
        User u = byUsername(str(body, "username"));
        if (u == null) return error(404, "Ulanyjy tapylmady.");
        newCode(u.phone);
        JsonObject o = envelope("SUCCESS", "Kod iberildi.", null);
        o.addProperty("detail", "Kod iberildi.");
        return new Reply(200, o);
    }

    synchronized JsonObject register(JsonObject body) {
        String phone = phoneKey(str(body, "username"));
        String password = str(body, "password");
        JsonObject o = new JsonObject();
        User u = users.get(phone);
        if (phone.length() != 8) {
            o.addProperty("success", false);
            o.addProperty("status", "error");
            o.addProperty("message", "Telefon belgisi nädogry.");
        } else if (u != null && u.active) {
            o.addProperty("success", false);
            o.addProperty("status", "error");
            o.addProperty("message", ALREADY_REGISTERED);
        } else if (password.isEmpty()) {
            o.addProperty("success", false);
            o.addProperty("status", "error");
            o.addProperty("message", "Açar sözi giriziň.");
        } else {
            if (u == null) {
                u = new User();
                u.id = nextUserId++;
                u.phone = phone;
                users.put(phone, u);
            }
            u.password = password;
            newCode(phone);
            o.addProperty("success", true);
            o.addProperty("status", "activate_user");
            o.addProperty("message", "Kod iberildi.");
        }
        return o;
    }

    synchronized Reply activate(JsonObject body) {
        User u = byUsername(str(body, "username"));
        if (u == null) return error(404, "Ulanyjy tapylmady.");
        String code = pendingCodes.get(u.phone);
        if (code == null || !code.equals(str(body, "code"))) return error(400, "Kod nädogry.");
        pendingCodes.remove(u.phone);
        u.active = true;
        // Long.toHexString does not pad with zeros, so the length of a token can vary.
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, u);
        JsonObject data = new JsonObject();
        data.addProperty("id", u.id);
        data.addProperty("is_admin", false);
        data.addProperty("username", u.phone);
        data.addProperty("token", token);
        return new Reply(200, envelope("SUCCESS", "", data));
    }

    synchronized JsonObject sendActivateCode(JsonObject body) {
        User u = users.get(phoneKey(str(body, "username")));
        JsonObject o = new JsonObject();
        if (u != null) newCode(u.phone);
        o.addProperty("success", u != null);
        o.addProperty("response", u != null ? "SUCCESS" : "ERROR");
        return o;
    }

    synchronized JsonObject resetPassword(JsonObject body) {
        User u = users.get(phoneKey(str(body, "username")));
        String password = str(body, "password");
        boolean success = u != null && !password.isEmpty()
                && str(body, "code").equals(pendingCodes.get(u.phone));
        if (success) {
            pendingCodes.remove(u.phone);
            u.password = password;
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("response", success ? "SUCCESS" : "ERROR");
        return o;
    }

    synchronized Reply changePassword(JsonObject body, User user) {
        // The token names the user; "phone" is not compared.
        String password = str(body, "password");
        if (password.isEmpty()) return refused("Açar sözi giriziň.");
        user.password = password;
        JsonObject data = new JsonObject();
        data.addProperty("otp_token", "");
        return new Reply(200, envelope("SUCCESS", "Açar sözi täzelendi.", data));
    }

    private static JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("username", u.phone);
        o.addProperty("first_name", u.firstName);
        o.addProperty("last_name", u.lastName);
        o.addProperty("email", u.email);
        o.addProperty("avatar", u.avatar);
        return o;
    }

    synchronized Reply profile(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.firstName);
        o.addProperty("surname", u.lastName);
        o.addProperty("email", u.email);
        o.addProperty("avatar", u.avatar);
        o.add("user", userJson(u));
        return ok(o);
    }

    /** avatarPath is the stored file's path, or null when no file came. */
    synchronized Reply updateProfile(User u, String name, String surname, String email, String avatarPath) {
        if (name != null) u.firstName = name;
        if (surname != null) u.lastName = surname;
        if (email != null) u.email = email;
        if (avatarPath != null) u.avatar = avatarPath;
        return new Reply(200, envelope("SUCCESS", "Profil täzelendi.", userJson(u)));
    }

    // ---- addresses ----

    private List<JsonObject> addressesOf(User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : addresses) if (a.get("user").getAsInt() == u.id) out.add(a);
        return out;
    }

    private JsonObject addressOf(User u, int id) {
        for (JsonObject a : addressesOf(u)) if (a.get("id").getAsInt() == id) return a;
        return null;
    }

    synchronized JsonArray addressList(User u) {
        JsonArray out = new JsonArray();
        for (JsonObject a : addressesOf(u)) out.add(a.deepCopy());
        return out;
    }

    private Reply fillAddress(JsonObject a, JsonObject body, User u) {
        JsonObject city = findById("cities", num(body, "city"));
        if (city == null) return error(400, "Şäheri saýlaň.");
        a.addProperty("user", u.id);
        a.addProperty("city", city.get("id").getAsInt());
        a.addProperty("city_name", city.get("title").getAsString());
        a.addProperty("mobile", str(body, "mobile"));
        a.addProperty("fullname", str(body, "fullname"));
        a.addProperty("email", str(body, "email"));
        a.addProperty("address_line1", str(body, "address_line1"));
        a.addProperty("gender", num(body, "gender"));
        // A user's first address is always selected. An edit keeps an address selected if it
        // already was, and choosing one clears the flag on all of that user's other addresses.
        boolean selected = bool(body, "selected") || addressesOf(u).isEmpty()
                || (a.has("selected") && a.get("selected").getAsBoolean());
        if (selected) for (JsonObject other : addressesOf(u)) other.addProperty("selected", false);
        a.addProperty("selected", selected);
        return new Reply(200, a.deepCopy());
    }

    synchronized Reply addAddress(User u, JsonObject body) {
        if (addressesOf(u).size() >= ADDRESS_LIMIT) return error(400, "Iň köp " + ADDRESS_LIMIT + " salgy bolup biler.");
        JsonObject a = new JsonObject();
        a.addProperty("id", nextAddressId);
        Reply r = fillAddress(a, body, u);
        if (r.code == 200) {
            nextAddressId++;
            addresses.add(a);
            return new Reply(201, r.body);
        }
        return r;
    }

    synchronized Reply editAddress(User u, JsonObject body) {
        JsonObject a = addressOf(u, num(body, "id"));
        if (a == null) return error(404, "Salgy tapylmady.");
        JsonObject copy = a.deepCopy();
        Reply r = fillAddress(copy, body, u);
        if (r.code == 200) {
            // fillAddress works on a copy, so an edit that fails because the city is unknown
            // leaves the stored address unchanged.
            for (Map.Entry<String, JsonElement> e : copy.entrySet()) a.add(e.getKey(), e.getValue());
        }
        return r;
    }

    synchronized Reply deleteAddress(User u, int id) {
        JsonObject a = addressOf(u, id);
        if (a == null) return error(404, "Salgy tapylmady.");
        addresses.remove(a);
        if (a.get("selected").getAsBoolean() && !addressesOf(u).isEmpty()) {
            // When the deleted address was the selected one, the user's earliest remaining address
            // becomes selected.
            addressesOf(u).get(0).addProperty("selected", true);
        }
        return done("Salgy pozuldy.");
    }

    // ---- orders and payment ----

    private static JsonObject optionOf(JsonObject product, int optionId) {
        for (JsonElement e : product.getAsJsonArray("options")) {
            if (e.getAsJsonObject().get("id").getAsInt() == optionId) return e.getAsJsonObject();
        }
        return null;
    }

    synchronized Reply createOrder(User u, JsonObject body) {
        JsonArray items = body.has("items") && body.get("items").isJsonArray() ? body.getAsJsonArray("items") : new JsonArray();
        if (items.size() == 0) return refused("Sebet boş.");
        int addressId = num(body, "address");
        if (addressOf(u, addressId) == null) return refused("Salgyny saýlaň.");
        String payment = str(body, "payment");
        if (!payment.equals("CASH") && !payment.equals("ONLINE") && !payment.equals("TERMINAL")) return refused("Töleg görnüşi nädogry.");
        String delivery = str(body, "delivery");
        JsonObject prices = seed.getAsJsonObject("delivery_prices");
        if (!prices.has(delivery)) return refused("Eltip bermek görnüşi nädogry.");
        String deliveryTime = str(body, "delivery_time");
        if (delivery.equals("TIME") && deliveryTime.isEmpty()) return refused("Eltip bermek wagtyny saýlaň.");

        Map<Integer, Integer> wanted = new LinkedHashMap<>();
        JsonArray lines = new JsonArray();
        float itemsPrice = 0;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            int productId = num(item, "product");
            int optionId = num(item, "option");
            int quantity = num(item, "quantity");
            JsonObject p = products.get(productId);
            if (p == null) return refused("Haryt tapylmady: " + productId);
            JsonObject option = optionId > 0 ? optionOf(p, optionId) : null;
            if (optionId > 0 && option == null) return refused("Haryt görnüşi tapylmady: " + optionId);
            if (quantity <= 0) return refused("Sany nädogry.");
            float price = option != null ? option.get("new_price").getAsFloat() : p.get("price").getAsFloat();
            // Quantities are summed per product across its options, and stock is checked against
            // that sum. For example, lines for product 3 with quantities 2 and 3 ask for 5. If the
            // stored count is 4, the answer is status 222 with {id 3, count 4}, and no count is
            // changed.
            wanted.merge(productId, quantity, Integer::sum);
            JsonObject line = new JsonObject();
            line.addProperty("product", productId);
            line.addProperty("option", optionId);
            line.addProperty("quantity", quantity);
            line.addProperty("price", price);
            lines.add(line);
            itemsPrice += price * quantity;
        }
        JsonArray short_ = new JsonArray();
        for (Map.Entry<Integer, Integer> w : wanted.entrySet()) {
            int available = products.get(w.getKey()).get("count").getAsInt();
            if (available < w.getValue()) {
                JsonObject s = new JsonObject();
                s.addProperty("id", w.getKey());
                s.addProperty("count", available);
                short_.add(s);
            }
        }
        if (short_.size() > 0) return new Reply(222, envelope("ERROR", "Ammarda ýeterlik haryt ýok.", short_));

        for (Map.Entry<Integer, Integer> w : wanted.entrySet()) {
            JsonObject p = products.get(w.getKey());
            p.addProperty("count", p.get("count").getAsInt() - w.getValue());
        }
        Order o = new Order();
        o.id = nextOrderId++;
        o.userId = u.id;
        o.address = addressId;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        o.createdAt = f.format(new Date());
        o.payment = payment;
        o.delivery = delivery;
        o.deliveryTime = deliveryTime;
        // Only ONLINE orders start as TOPAY, which is the status that payment and checkPayment act
        // on.
        o.status = payment.equals("ONLINE") ? "TOPAY" : "ORDERPLACED";
        o.deliveryPrice = prices.get(delivery).getAsFloat();
        o.itemsPrice = itemsPrice;
        o.items = lines;
        orders.add(o);
        JsonObject data = new JsonObject();
        data.addProperty("id", o.id);
        return new Reply(201, envelope("SUCCESS", "Sargyt kabul edildi.", data));
    }

    private Order orderOf(User u, int id) {
        for (Order o : orders) if (o.id == id && o.userId == u.id) return o;
        return null;
    }

    private static JsonObject orderSummary(Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("created_at", o.createdAt);
        j.addProperty("delivery_price", o.deliveryPrice);
        j.addProperty("total_price", o.itemsPrice + o.deliveryPrice);
        j.addProperty("payment", o.payment);
        j.addProperty("status", o.status);
        return j;
    }

    synchronized Reply orderList(User u, int limit, int offset) {
        List<Order> mine = new ArrayList<>();
        // Inserting at the front lists the user's orders newest first, because orders are appended
        // as they are created.
        for (Order o : orders) if (o.userId == u.id) mine.add(0, o);
        JsonArray results = new JsonArray();
        for (int i = Math.max(offset, 0); i < mine.size() && results.size() < limit; i++) results.add(orderSummary(mine.get(i)));
        JsonObject data = new JsonObject();
        data.addProperty("count", mine.size());
        data.add("results", results);
        return ok(data);
    }

    synchronized Reply orderDetail(User u, int id) {
        Order o = orderOf(u, id);
        if (o == null) return error(404, "Sargyt tapylmady.");
        JsonObject j = orderSummary(o);
        j.addProperty("delivery", o.delivery);
        j.addProperty("delivery_time", o.deliveryTime);
        JsonArray additional = new JsonArray();
        JsonObject fee = new JsonObject();
        fee.addProperty("title", "Eltip bermek");
        fee.addProperty("description", o.delivery);
        fee.addProperty("price", o.deliveryPrice);
        additional.add(fee);
        j.add("additional", additional);
        JsonArray items = new JsonArray();
        for (JsonElement e : o.items) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = products.get(line.get("product").getAsInt());
            JsonObject option = optionOf(p, line.get("option").getAsInt());
            JsonObject item = new JsonObject();
            item.add("quantity", line.get("quantity"));
            item.add("price", line.get("price"));
            item.add("product", productJson(p, u));
            // The app reads an option on every line: a product ordered without one gets id 0.
            JsonObject none = new JsonObject();
            none.addProperty("id", 0);
            none.addProperty("title", "");
            none.addProperty("title_ru", "");
            item.add("option", option == null ? none : option.deepCopy());
            items.add(item);
        }
        j.add("items", items);
        return ok(j);
    }

    synchronized void setOrderStatus(int id, String status) {
        for (Order o : orders) if (o.id == id) o.status = status;
    }

    synchronized Reply deleteOrder(User u, int id) {
        Order o = orderOf(u, id);
        if (o == null) return error(404, "Sargyt tapylmady.");
        orders.remove(o);
        return done("Sargyt pozuldy.");
    }

    /** root is the server's own address as the client reached it, e.g. "http://127.0.0.1:8080/". */
    synchronized Reply payment(User u, int id, String bank, String root) {
        Order o = orderOf(u, id);
        if (o == null) return error(404, "Sargyt tapylmady.");
        if (!o.payment.equals("ONLINE") || !(o.status.equals("TOPAY") || o.status.equals("NOTPAID"))) {
            return error(400, "Bu sargyt üçin töleg edilmeýär.");
        }
        if (!"HALK".equals(bank) && !"RYSGAL".equals(bank) && !"SENAGAT".equals(bank)) return error(400, "Bank nädogry.");
        o.bank = bank;
        JsonObject j = new JsonObject();
        j.addProperty("form_url", root + "pay/" + o.id + "/?bank=" + bank);
        return new Reply(200, j);
    }

    /** The bank's payment page for an order, or null when the order has no payment started. */
    synchronized String paymentPage(int id, String root) {
        for (Order o : orders) {
            if (o.id == id && o.bank != null) {
                return "<html><body><h1>" + o.bank + "</h1><p>Sargyt " + o.id + ": "
                        + String.format(Locale.ROOT, "%.2f", o.itemsPrice + o.deliveryPrice) + " m.</p>"
                        + "<a id=\"return\" href=\"" + root + "return/shop.example/?orderId=" + o.id + "\">Dükana gaýdyp barmak</a>"
                        + "</body></html>";
            }
        }
        return null;
    }

    synchronized Reply paymentBank(int orderId) {
        for (Order o : orders) {
            if (o.id == orderId && o.bank != null) {
                JsonObject data = new JsonObject();
                data.addProperty("bank", o.bank);
                return new Reply(200, envelope("SUCCESS", "", data));
            }
        }
        return error(404, "Sargyt tapylmady.");
    }

    /** The billing service's stand-in never reports a payment as received. */
    synchronized Reply checkPayment(User u, int id) {
        Order o = orderOf(u, id);
        if (o == null) return error(404, "Sargyt tapylmady.");
        // The first check moves TOPAY to NOTPAID. payment still accepts both statuses, so the user
        // can start a payment again.
        if (o.status.equals("TOPAY")) o.status = "NOTPAID";
        JsonObject j = envelope("SUCCESS", "Töleg geçmedi.", null);
        j.addProperty("status", "unpaid");
        return new Reply(200, j);
    }

    synchronized Reply feedback(User u, JsonObject body) {
        if (str(body, "message").trim().isEmpty()) return refused("Hatyňyzy ýazyň.");
        JsonObject f = new JsonObject();
        f.addProperty("user", u == null ? 0 : u.id);
        f.addProperty("fullname", str(body, "fullname"));
        f.addProperty("phone", u == null ? str(body, "phone") : u.phone);
        f.addProperty("email", str(body, "email"));
        f.addProperty("message", str(body, "message"));
        feedback.add(f);
        return done("Hatyňyz üçin sag boluň.");
    }
}
