/*
 * Runs the app's Retrofit API interface against a ShopServer started in this process before each
 * test and stopped after it. Each test builds calls through apis and either runs them on the test
 * thread with execute(), or hands them to NetworkUtil.enqueueCall and waits with AppHost.waitFor
 * until the callback fills a holder array. Session data passes between steps through
 * PreferenceUtil on the Robolectric application, so a token stored by activate is read back by
 * later calls in the same test. The base URL property must be set before AppRetrofit is built,
 * which is why startServer orders its steps as it does.
 */
package com.zalbevik.app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.zalbevik.app.AppHost;
import com.zalbevik.app.model.general.CartItem;
import com.zalbevik.app.model.general.Category;
import com.zalbevik.app.model.general.CheckOtpModel;
import com.zalbevik.app.model.general.Product;
import com.zalbevik.app.model.general.ProductList;
import com.zalbevik.app.model.general.ProductSimple;
import com.zalbevik.app.model.general.ProfileItem;
import com.zalbevik.app.model.general.RegisterUserModel;
import com.zalbevik.app.model.general.User;
import com.zalbevik.app.model.general.UserAddress;
import com.zalbevik.app.model.general.cities.CityItem;
import com.zalbevik.app.model.response.ListResponse;
import com.zalbevik.app.model.response.ObjectResponse;
import com.zalbevik.app.model.response.orders_error.OrdersErrorModel;
import com.zalbevik.app.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import shopserver.ShopServer;

/**
 * The app's network layer (AppRetrofit, Apis, NetworkUtil) and its stored session against the
 * shop server replacement in this process: the rules the catalog, account and order jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * Every PreferenceUtil in these tests is built on this one application, and the tests rely on
     * a new instance reading what an earlier one stored.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;
    private Apis apis;

    @Before
    public void startServer() throws IOException {
        // As AppHost.start: the base URL is read once per class loader, so keep the first port.
        String url = System.getProperty("shop.base.url");
        // On the first test the property is unset, so 0 is passed. Later tests parse the port from
        // the stored URL, so the restarted server listens where the URL the app already read
        // points.
        server = ShopServer.start(url == null ? 0 : URI.create(url).getPort());
        // Set before AppRetrofit is built, so the first build of the network layer reads this
        // server's URL.
        System.setProperty("shop.base.url", server.baseUrl());
        apis = new AppRetrofit(app).getApis();
    }

    @After
    public void stopServer() {
        // Stopping after each test frees the port for the next test's server, which starts on the
        // same port.
        server.stop();
    }

    @Test
    public void failureStatusReachesOnFailureOnMainThread() {
        // An array, because the anonymous callback cannot assign a local. Slot 0 holds the outcome
        // text and slot 1 whether the callback ran on the main looper.
        Object[] result = new Object[2];
        // An empty Authorization value makes the server refuse the call. The test expects that
        // refusal to reach onFailure with the status code as the message, not onResponse.
        NetworkUtil.enqueueCall(apis.getAddresses(""), new Callback<List<UserAddress>>() {
            @Override
            public void onResponse(Call<List<UserAddress>> call, Response<List<UserAddress>> response) {
                // Filling slot 0 here too ends the wait at once, so a wrong route fails the
                // assertion with this text instead of timing out.
                result[0] = "answered " + response.code();
            }

            @Override
            public void onFailure(Call<List<UserAddress>> call, Throwable t) {
                result[0] = t.getMessage();
                result[1] = Looper.myLooper() == Looper.getMainLooper();
            }
        });
        // Polls with a bound of 10 until either callback has written slot 0.
        AppHost.waitFor(10, () -> result[0] != null);
        assertEquals("401", result[0]);
        assertEquals(true, result[1]);
    }

    @Test
    public void catalogAnswersParseAndFirstCityIsKept() throws IOException {
        List<CityItem> cities = apis.getCities().execute().body().getData();
        new PreferenceUtil(app).setSelectedCity(cities.get(0));   // as the splash does
        CityItem selected = new PreferenceUtil(app).getSelectedCity();
        assertEquals(1, selected.getId());
        assertEquals("Aşgabat", selected.getTitle());

        // The call runs synchronously; statusSuccess checks the envelope's own status flag, not
        // the HTTP code.
        ListResponse<Category> categories = apis.getCategories().execute().body();
        assertTrue(categories.statusSuccess());
        Category roses = null;
        for (Category c : categories.getResult()) {
            // Leaves roses null if no category has id 5, which assertNotNull then reports.
            if (c.getId() == 5) roses = c;
        }
        assertNotNull(roses);
        // Parent 1 makes this a child of category 1, which the paging test's count of 5 depends
        // on.
        assertEquals(1, roses.getParent());
        assertEquals("Bägüller", roses.getTitle());
        assertEquals("Розы", roses.getTitleRu());
        assertTrue(roses.getImage().startsWith("/"));
    }

    @Test
    public void productListByCategoryPages() throws IOException {
        Set<Integer> seen = new HashSet<>();
        for (int page = 0; page < 3; page++) {
            // Page size 2 at offset page * 2 gives offsets 0, 2 and 4. The category filter "1" is
            // passed as a string.
            ProductList list = apis.getProductListByLikes(2, page * 2, null, null, null, null,
                    null, "1", null, false).execute().body().getResult();
            assertEquals(5, list.getCount());   // category 1 with its children 5 and 6
            // Five products at two per page: pages 0 and 1 are full and page 2 holds the last one.
            assertEquals(page < 2 ? 2 : 1, list.getResults().size());
            for (Product p : list.getResults()) {
                assertTrue(p.getCategory() == 1 || p.getCategory() == 5 || p.getCategory() == 6);
                assertTrue(p.getNewPrice() > 0);
                seen.add(p.getId());
            }
        }
        // Five distinct ids over three pages means the pages neither overlap nor skip a product.
        assertEquals(5, seen.size());
    }

    @Test
    public void registerActivateAndProfileWithStoredToken() throws IOException {
        Map<String, String> register = new HashMap<>();
        register.put("username", "+99365555555");
        register.put("password", "secret2");
        register.put("firebase_token", "");
        RegisterUserModel registered = apis.register(register).execute().body();
        // The status "activate_user" means the new account still needs the OTP step.
        assertEquals("activate_user", registered.getStatus());

        // The OTP step gets the digits only (RegisterActivity:194).
        activate("65555555");
        // A fresh instance, so the token read is the one activate stored.
        PreferenceUtil stored = new PreferenceUtil(app);
        Response<ObjectResponse<ProfileItem>> answer =
                apis.profileData(stored.getAccessToken()).execute();
        assertEquals(200, answer.code());
        ProfileItem profile = answer.body().getResult();
        // Replaces the partial user and profile that activate stored with the server's full
        // profile.
        stored.setUserData(profile.getUser());
        stored.setProfileData(profile);

        // A new instance checks what was stored, not values held in memory by stored.
        PreferenceUtil reread = new PreferenceUtil(app);
        assertEquals("65555555", reread.getProfileData().getUser().getUsername());
        // A newly registered account has an empty name, not null.
        assertEquals("", reread.getProfileData().getName());
        assertEquals(profile.getUser().getId(), reread.getUserData().getId());
    }

    @Test
    public void orderShortOfStockAnswers222WithAvailableCount() throws IOException {
        Map<String, String> signIn = new HashMap<>();
        signIn.put("username", "+99361234567");
        signIn.put("firebase_token", "");
        assertEquals(200, apis.signIn(signIn).execute().code());
        // Unlike the register flow, the OTP step here uses the username in the same prefixed form
        // that sign-in sent.
        String token = activate("+99361234567");

        UserAddress address = new UserAddress(1);
        address.setCity(1);
        address.setMobile("61234567");
        address.setFullname("Aman Amanow");
        address.setAddressLine1("Köçe 1");
        // The address must exist first, because the order refers to it by id.
        assertTrue(apis.addAddress(token, address).execute().isSuccessful());
        int addressId = apis.getAddresses(token).execute().body().get(0).getId();

        CartItem tooMany = new CartItem();
        tooMany.setId(6);   // 3 in stock
        // Asks for 5 when only 3 are in stock, so the server must refuse with the available count.
        tooMany.setQuantity(5);
        Map<String, Object> order = new HashMap<>();
        order.put("items", new ArrayList<>(Collections.singletonList(new ProductSimple(tooMany))));
        order.put("address", addressId);
        order.put("payment", "CASH");
        order.put("delivery", "NORMAL");
        order.put("with_check", true);

        Response<?>[] answer = new Response<?>[1];
        // 222 lies in the 2xx range, so Retrofit treats it as successful. The test expects it at
        // onResponse, with the error details in the body.
        NetworkUtil.enqueueCall(apis.createOrder(token, order), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                answer[0] = response;
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                throw new AssertionError("order failed: " + t.getMessage());
            }
        });
        AppHost.waitFor(10, () -> answer[0] != null);
        assertEquals(222, answer[0].code());
        // CheckOutActivity reads the 222 body with a plain Gson.
        OrdersErrorModel error = new GsonBuilder().create().fromJson(
                ((ResponseBody) answer[0].body()).string(), OrdersErrorModel.class);
        // Only the one short item is listed.
        assertEquals(1, error.getData().size());
        assertEquals(6, error.getData().get(0).getId());
        // The count is what is available (3), not what was asked for (5).
        assertEquals(3, error.getData().get(0).getCount());
    }

    /**
     * The OTP step with the code the server issued, storing the session as EnterOtpCodeActivity
     * does; returns the stored Authorization value.
     */
    private String activate(String username) throws IOException {
        Map<String, String> otp = new HashMap<>();
        otp.put("username", username);
        // Reads the code the server issued for this username, so no message needs to be delivered.
        otp.put("code", server.lastCode(username));
        CheckOtpModel checked = apis.checkOtp(otp).execute().body();
        // The OTP answer supplies only username, id and token, so the stored user and profile
        // carry just those.
        User user = new User();
        user.setUsername(checked.getData().getUsername());
        user.setId(checked.getData().getId());
        ProfileItem profile = new ProfileItem();
        profile.setUser(user);
        profile.setId(user.getId());
        PreferenceUtil preference = new PreferenceUtil(app);
        preference.setUserData(user);
        preference.setProfileData(profile);
        preference.setLoggedIn(true);
        // The server's raw token is stored with the "Bearer " prefix. Reading it back returns
        // exactly what later calls will send as Authorization.
        preference.setAccessToken("Bearer " + checked.getData().getToken());
        return preference.getAccessToken();
    }
}
