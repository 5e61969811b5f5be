/*
 * Collects the server base URL and the relative endpoint paths that the Apis annotations use. The
 * paths have no leading slash and end in /, so Retrofit resolves them under the base path: a base
 * ending in /api/ plus product/list/ gives .../api/product/list/. Only the two URL constants are
 * public; the paths are package-private to the network package.
 */
package com.zalbevik.app.network;

public class WebConstants {
    /**
     * Read from the shop.base.url system property when it is set, otherwise the fallback; Retrofit
     * requires a base URL ending in /.
     */
    public static final String BASE_URL = System.getProperty("shop.base.url", "https://giftshop.example/api/");
    static final String METHOD_RELATED_PRODUCTS = "get_similar_products";
    static final String PRODUCT_LIST = "product/list/";
    static final String METHOD_PROFILE = "profile";
    static final String METHOD_REFRESH_TOKEN = "refresh_token";
    static final String METHOD_FEEDBACK = "feedback";
    static final String METHOD_CHANGE_PASSWORD = "change_password";
    static final String METHOD_FORGOT_PASSWORD = "forgot_password";
    static final String PRODUCT_BANNERS = "product/banners/";
    static final String PRODUCT_CATEGORIES = "product/categories/";
    static final String PRODUCT_GROUPS = "product/groups/";
    static final String PRODUCT_REASONS = "product/reasons/";
    static final String PRODUCT_IDEAS = "product/ideas-list/";
    static final String PRODUCT_BRANDS = "product/brands/";
    static final String PRODUCT_SPECIAL_GROUP = "product/special-group/";
    static final String PRODUCT_DETAIL = "product/detail/{id}/";
    static final String ADD_TO_WISHLIST = "product/like/{id}/";
    static final String REMOVE_FROM_WISHLIST = "product/unlike/{id}/";
    static final String PRODUCT_ABOUT_US = "product/about-us/";

    static final String REGISTER = "auth/register/";
    static final String LOGIN = "auth/login/";
    static final String CHECK_OTP = "auth/activate/";
    static final String CHANGE_USER_PASSWORD = "auth/reset-user-password/";
    static final String FORGOT_PASSWORD_OTP = "auth/send-activate-code/";
    static final String SIGN_IN = "auth/sign-in/";
    static final String ORDER_LIST = "order/order-list/";
    static final String ORDER_DETAIL = "order/order-detail/{id}/";
    static final String DELIVERY_PAYMENT_INFO = "order/delivery-payment/";
    static final String PROFILE_LIST = "auth/profile-list/";
    static final String GET_PAYMENT_BANK = "order/orderid-request/";
    static final String ORDER_PAYMENT = "order/payment/{id}/";
    static final String CHECK_PAYMENT = "order/check-payment/{id}/";
    /**
     * Same string as CHECK_PAYMENT, and ORDER_DELETE repeats ORDER_DETAIL; each pair reaches one
     * server route and is told apart only by verb or response type.
     */
    static final String ORDER_CHECK_PAYMENT = "order/check-payment/{id}/";
    static final String ORDER_CREATE = "order/order-create/";
    static final String ORDER_DELETE = "order/order-detail/{id}/";
    static final String ADDRESS_LIST = "auth/address-list/";
    static final String ADDRESS_CREATE = "auth/address-create/";
    static final String ADDRESS_DELETE = "auth/address-delete/{id}/";
    static final String PROFILE_CREATE = "auth/profile-create/";
    /**
     * Has no trailing slash, unlike BASE_URL.
     */
    public static final String BASE_IMAGE_URL = "https://giftshop.example";
    static final String CITY_LIST = "auth/city-list/";
}
