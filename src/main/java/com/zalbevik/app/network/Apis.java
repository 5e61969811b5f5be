/*
 * Declares the HTTP endpoints as a Retrofit interface: each method's annotation picks the verb and
 * a relative path from WebConstants, and Retrofit turns the parameters into query strings, path
 * segments, headers or a JSON body. AppRetrofit builds the implementation, so every call here
 * carries that client's extra headers, timeouts and Gson settings. Each method returns a Call that
 * does nothing until it is executed or enqueued. Calls that need a signed-in user take the token
 * as an Authorization header argument instead of reading shared state, so callers pass it on every
 * call.
 */
package com.zalbevik.app.network;

import com.zalbevik.app.model.general.AboutUsItem;
import com.zalbevik.app.model.general.Brand;
import com.zalbevik.app.model.general.Category;
import com.zalbevik.app.model.general.ChangeUserPasswordModel;
import com.zalbevik.app.model.general.CheckOtpModel;
import com.zalbevik.app.model.general.DeliveryPaymentItem;
import com.zalbevik.app.model.general.ForgetPasswordOtpModel;
import com.zalbevik.app.model.general.IdeaGroupItem;
import com.zalbevik.app.model.general.OrderItemResult;
import com.zalbevik.app.model.general.OrderItems;
import com.zalbevik.app.model.general.OtpToken;
import com.zalbevik.app.model.general.Product;
import com.zalbevik.app.model.general.ProductDetail;
import com.zalbevik.app.model.general.ProductList;
import com.zalbevik.app.model.general.ProfileItem;
import com.zalbevik.app.model.general.RegisterUserModel;
import com.zalbevik.app.model.general.Slider;
import com.zalbevik.app.model.general.TagGroupItem;
import com.zalbevik.app.model.general.TagItem;
import com.zalbevik.app.model.general.User;
import com.zalbevik.app.model.general.UserAddress;
import com.zalbevik.app.model.general.cities.CitiesModel;
import com.zalbevik.app.model.general.payment.BankResponse;
import com.zalbevik.app.model.general.payment.CheckPaymentResponse;
import com.zalbevik.app.model.response.GeneralResponse;
import com.zalbevik.app.model.response.ListResponse;
import com.zalbevik.app.model.response.ObjectResponse;
import com.zalbevik.app.model.response.PaymentResponse;
import com.zalbevik.app.model.response.UserResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface Apis {
    /**
     * Sends the map as the JSON request body, so keys and values must be strings.
     */
    @POST(WebConstants.METHOD_RELATED_PRODUCTS)
    Call<ListResponse<Product>> getRelatedProducts(@Body Map<String, String> fields);

    @GET(WebConstants.PRODUCT_BANNERS)
    Call<ListResponse<Slider>> getBanners();

    @GET(WebConstants.PRODUCT_CATEGORIES)
    Call<ListResponse<Category>> getCategories();

    @GET(WebConstants.PRODUCT_GROUPS)
    Call<ListResponse<TagGroupItem>> getTagGroups();

    @GET(WebConstants.PRODUCT_REASONS)
    Call<ListResponse<TagItem>> getReasons();

    @GET(WebConstants.PRODUCT_IDEAS)
    Call<ListResponse<IdeaGroupItem>> getIdeaList();

    @GET(WebConstants.PRODUCT_BRANDS)
    Call<ListResponse<Brand>> getBrands();

    /**
     * Returns a single object wrapped in ObjectResponse, unlike the list endpoints above.
     */
    @GET(WebConstants.PRODUCT_SPECIAL_GROUP)
    Call<ObjectResponse<TagGroupItem>> getSpecialGroup();

    /**
     * All product list variants share one path and differ only in which query keys they send.
     * Retrofit leaves out a query parameter whose String value is null, but int parameters are
     * always sent, so a minPrice and maxPrice of 0 still appear as min_price=0 and max_price=0.
     */
    @GET(WebConstants.PRODUCT_LIST)
    Call<ObjectResponse<ProductList>> getProductList(@Query("limit") int limit,
                                                     @Query("offset") int offset,
                                                     @Query("title") String title,
                                                     @Query("title_ru") String title_ru,
                                                     @Query("holiday") String holiday,
                                                     @Query("location") String location,
                                                     @Query("brand") String brand,
                                                     @Query("category") String category,
                                                     @Query("tag") String tag,
                                                     @Query("min_price") int minPrice,
                                                     @Query("max_price") int maxPrice);

    /**
     * Same filters as getProductList, but with a byprice flag in place of a price range; the
     * boolean is sent as the text true or false.
     */
    @GET(WebConstants.PRODUCT_LIST)
    Call<ObjectResponse<ProductList>> getProductListByPrice(@Query("limit") int limit,
                                                            @Query("offset") int offset,
                                                            @Query("title") String title,
                                                            @Query("title_ru") String title_ru,
                                                            @Query("holiday") String holiday,
                                                            @Query("location") String location,
                                                            @Query("brand") String brand,
                                                            @Query("category") String category,
                                                            @Query("tag") String tag,
                                                            @Query("byprice") boolean byPrice);

    /**
     * Sorting counterpart that uses the bylikes flag; no price range is sent.
     */
    @GET(WebConstants.PRODUCT_LIST)
    Call<ObjectResponse<ProductList>> getProductListByLikes(@Query("limit") int limit,
                                                            @Query("offset") int offset,
                                                            @Query("title") String title,
                                                            @Query("title_ru") String title_ru,
                                                            @Query("holiday") String holiday,
                                                            @Query("location") String location,
                                                            @Query("brand") String brand,
                                                            @Query("category") String category,
                                                            @Query("tag") String tag,
                                                            @Query("bylikes") boolean byLikes);

    /**
     * Sends only limit and is_special, so no paging offset or text filters apply.
     */
    @GET(WebConstants.PRODUCT_LIST)
    Call<ObjectResponse<ProductList>> getProductListSpecial(@Query("limit") int limit,
                                                            @Query("is_special") boolean is_special);

    /**
     * Sends limit alone, with no offset or filters.
     */
    @GET(WebConstants.PRODUCT_LIST)
    Call<ObjectResponse<ProductList>> getNewProducts(@Query("limit") int limit);

    /**
     * Uses the same bylikes key as getProductListByLikes, here with paging by limit and offset
     * only.
     */
    @GET(WebConstants.PRODUCT_LIST)
    Call<ObjectResponse<ProductList>> getLikedProducts(@Query("bylikes") boolean isLikes,
                                                       @Query("limit") int limit,
                                                       @Query("offset") int offset);

    /**
     * The id argument replaces {id} in the path; for example, 42 gives product/detail/42/.
     */
    @GET(WebConstants.PRODUCT_DETAIL)
    Call<ObjectResponse<ProductDetail>> getProductDetail(@Path("id") int id);

    /**
     * Like and unlike are both GET requests that need the Authorization token; the id fills {id}
     * in the path.
     */
    @GET(WebConstants.ADD_TO_WISHLIST)
    Call<GeneralResponse> addToWishlist(@Header("Authorization") String token,
                                         @Path("id") int id);

    @GET(WebConstants.REMOVE_FROM_WISHLIST)
    Call<GeneralResponse> removeFromWishlist(@Header("Authorization") String token,
                                              @Path("id") int id);

    @GET(WebConstants.PRODUCT_ABOUT_US)
    Call<ObjectResponse<AboutUsItem>> getAboutUs();

    /**
     * Call<Void> discards any response body, leaving the caller only the status.
     */
    @GET(WebConstants.METHOD_PROFILE)
    Call<Void> profile();

    @POST(WebConstants.METHOD_REFRESH_TOKEN)
    Call<ObjectResponse<User>> refreshToken(@Header("Authorization") String token);

    /**
     * Two overloads reach the same feedback path, one with an Authorization header and one without
     * it.
     */
    @POST(WebConstants.METHOD_FEEDBACK)
    Call<GeneralResponse> feedback(@Header("Authorization") String token, @Body Map<String, String> fields);

    @POST(WebConstants.METHOD_FEEDBACK)
    Call<GeneralResponse> feedback(@Body Map<String, String> fields);

    @POST(WebConstants.METHOD_CHANGE_PASSWORD)
    Call<ObjectResponse<OtpToken>> changePassword(@Header("Authorization") String token, @Body Map<String, String> fields);

    @POST(WebConstants.METHOD_FORGOT_PASSWORD)
    Call<ObjectResponse<OtpToken>> forgotPassword(@Body Map<String, String> fields);

    /**
     * The auth endpoints below send a plain string map as the JSON body, and each parses into its
     * own response model instead of a shared wrapper.
     */
    @POST(WebConstants.REGISTER)
    Call<RegisterUserModel> register(@Body Map<String, String> model);

    @POST(WebConstants.LOGIN)
    Call<UserResponse> login(@Body Map<String, String> model);

    @POST(WebConstants.CHECK_OTP)
    Call<CheckOtpModel> checkOtp(@Body Map<String, String> model);

    @POST(WebConstants.CHANGE_USER_PASSWORD)
    Call<ChangeUserPasswordModel> changeUserPassword(@Body Map<String, String> model);

    @POST(WebConstants.FORGOT_PASSWORD_OTP)
    Call<ForgetPasswordOtpModel> forgotPasswordOtp(@Body Map<String, String> model);

    @POST(WebConstants.SIGN_IN)
    Call<UserResponse> signIn(@Body Map<String, String> signInModel);


    /**
     * Paged with limit and offset; the token goes in the Authorization header.
     */
    @GET(WebConstants.ORDER_LIST)
    Call<ObjectResponse<OrderItemResult>> getOrders(@Header("Authorization") String auth, @Query("limit") int limit, @Query("offset") int offset);

    @GET(WebConstants.ORDER_DETAIL)
    Call<ObjectResponse<OrderItems>> getOrderDetail(@Header("Authorization") String auth, @Path("id") int id);

    @GET(WebConstants.DELIVERY_PAYMENT_INFO)
    Call<ObjectResponse<DeliveryPaymentItem>> getDeliveryPaymentInfo();

    @GET(WebConstants.PROFILE_LIST)
    Call<ObjectResponse<ProfileItem>> profileData(@Header("Authorization") String auth);

    /**
     * Takes the order id as a query value and, unlike the other order payment calls, sends no
     * Authorization header.
     */
    @GET(WebConstants.GET_PAYMENT_BANK)
    Call<BankResponse> getPaymentBank(@Query("orderId") int orderId);

    /**
     * id fills the path and bank is sent as a query value; for example, id 7 with bank X gives
     * order/payment/7/?bank=X.
     */
    @GET(WebConstants.ORDER_PAYMENT)
    Call<PaymentResponse> getOrderPayment(@Header("Authorization") String auth, @Path("id") int id, @Query("bank") String bank);

    /**
     * checkPayment and checkOrderPayment use the same path string and parameters and differ only
     * in parsing the body as CheckPaymentResponse or GeneralResponse.
     */
    @GET(WebConstants.CHECK_PAYMENT)
    Call<CheckPaymentResponse> checkPayment(@Header("Authorization") String auth, @Path("id") int id, @Query("bank") String bank);

    @GET(WebConstants.ORDER_CHECK_PAYMENT)
    Call<GeneralResponse> checkOrderPayment(@Header("Authorization") String auth, @Path("id") int id, @Query("bank") String bank);

    /**
     * Returns the raw ResponseBody, so the caller must read, parse and close it. The body map may
     * hold values that are not strings.
     */
    @POST(WebConstants.ORDER_CREATE)
    Call<ResponseBody> createOrder(@Header("Authorization") String auth, @Body Map<String, Object> model);

    /**
     * Sends DELETE to the same path template that getOrderDetail reads with GET.
     */
    @DELETE(WebConstants.ORDER_DELETE)
    Call<GeneralResponse> deleteOrder(@Header("Authorization") String auth, @Path("id") int orderId);

    /**
     * Parses a bare JSON array of addresses instead of a wrapped response.
     */
    @GET(WebConstants.ADDRESS_LIST)
    Call<List<UserAddress>> getAddresses(@Header("Authorization") String auth);

    /**
     * addAddress and editAddress share one path and differ only by POST versus PUT. The address
     * object is serialized as the JSON body under the client's Gson naming rules.
     */
    @POST(WebConstants.ADDRESS_CREATE)
    Call<UserAddress> addAddress(@Header("Authorization") String auth, @Body UserAddress model);

    @PUT(WebConstants.ADDRESS_CREATE)
    Call<UserAddress> editAddress(@Header("Authorization") String auth, @Body UserAddress model);

    @DELETE(WebConstants.ADDRESS_DELETE)
    Call<GeneralResponse> deleteAddress(@Header("Authorization") String auth, @Path("id") int addressId);

    /**
     * Multipart PUT: the four text fields are named parts, while the image Part carries its own
     * name and filename, so its annotation names nothing.
     */
    @Multipart
    @PUT(WebConstants.PROFILE_CREATE)
    Call<ObjectResponse<User>> updateProfile(@Header("Authorization") String auth,
                                             @Part("user") RequestBody userId,
                                             @Part("name") RequestBody name,
                                             @Part("surname") RequestBody surname,
                                             @Part("email") RequestBody email,
                                             @Part MultipartBody.Part image);


    /**
     * Returns CitiesModel directly, without the generic response wrappers.
     */
    @GET(WebConstants.CITY_LIST)
    Call<CitiesModel> getCities();
}
