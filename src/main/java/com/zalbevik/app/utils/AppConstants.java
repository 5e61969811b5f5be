/*
 * Constant values shared across the app: database name, image size limits, theme codes, intent
 * action strings, request codes, server status, payment and delivery codes, languages and
 * validation rules. AppUtils matches order and payment codes against these exact strings and
 * compares screen and image sizes against the numeric limits, so changing a value changes what is
 * recognised there.
 */
package com.zalbevik.app.utils;

public class AppConstants {
  public static final String DB_NAME = "zalbevik";
  /**
   * Pixel limits of an 800 by 800 box used by AppUtils when sampling and scaling images before
   * upload.
   */
  public static final float REQUIRED_HEIGHT = 800;
  public static final int REQUIRED_WIDTH = 800;

  /**
   * Integer codes for the three theme choices: light, dark or follow the system.
   */
  public static final int THEME_LIGHT = 0;
  public static final int THEME_DARK = 1;
  public static final int THEME_SYSTEM = 2;

  public static final String RESTART_ACTIVITY = "zalbevik_restart";
  public static final String REFRESH_FMS_TOKEN = "refresh_fms_token";

  public static final int NOTIFICATION_ID = 19759;
  public static final int FCM_NOTIFICATION_RECIEVED = 102;

  public static final String ACTION_LOGIN = "action_login";
  public static final String ACTION_SEND_CODE = "send-confirmation-code";
  public static final String ACTION_CONFIRM_CODE = "confirm-confirmation-code";
  public static final String ACTION_CHANGE_PASSWORD = "change-password";

  public static final String BANK_RYSGAL = "RYSGAL";
  public static final String BANK_HALK = "HALK";
  public static final String BANK_VNESH = "VNESH";
  public static final String BANK_SENAGAT = "SENAGAT";

  public static final int REQ_ADD_ITEM = 101;
  public static final int REQ_CATEGORIES = 102;
  public static final int REQ_BRANDS = 103;
  public static final int CAMERA_APP = 104;
  public static final int GALLERY_APP = 105;

  public static final int PRODUCT_LIMIT = 20;
  public static final int RECOMMENDED_TIME_LIMIT = 20;
  public static final int STORY_BANNER_DELAY = 8;

  /**
   * Compared with the screen width in dp by calculateNoOfColumns: at least 720 picks the max
   * column count, at least 600 the threshold count.
   */
  public static final int TAB_7_WIDTH = 600;
  public static final int TAB_8_9_10_WIDTH = 720;

  public static final String DELIVERY_TYPE_EXPRESS = "EXPRESS";
  public static final String DELIVERY_TYPE_TIME = "TIME";
  public static final String DELIVERY_TYPE_STANDART = "NORMAL";

  public static final String LANG_RU = "ru";
  public static final String LANG_TM = "tm";
  public static final String LANG_TK = "tk";
  public static final String SUCCESS = "SUCCESS";

  /**
   * Matched exactly and case-sensitively by AppUtils.getStatusText to pick a display string.
   */
  public static final String ORDER_STATUS_ORDER_PLACED = "ORDERPLACED";
  public static final String ORDER_STATUS_TOPAY = "TOPAY";
  public static final String ORDER_STATUS_PAID = "PAID";
  public static final String ORDER_STATUS_SHIPPED = "SHIPPED";
  public static final String ORDER_STATUS_DELIVERED = "DELIVERED";
  public static final String ORDER_STATUS_ACCEPTED = "ACCEPTED";
  public static final String ORDER_STATUS_REVISED = "REVISED";
  public static final String ORDER_STATUS_NOT_PAID = "NOTPAID";
  public static final String ORDER_STATUS_RETURNED = "RETURNED";
  public static final String ORDER_STATUS_DECLINED = "DECLINED";

  /**
   * Matched exactly by AppUtils.getPaymentText.
   */
  public static final String PAYMENT_TYPE_CASH = "CASH";
  public static final String PAYMENT_TYPE_ONLINE = "ONLINE";
  public static final String PAYMENT_TYPE_TERMINAL = "TERMINAL";

  public static final int ADDRESS_LIMIT = 4;
  public static final int PASSWORD_MIN_LENGTH = 3;
  /**
   * Exactly eight digits, the first from 1 to 6: 61234567 matches, 71234567 does not.
   */
  public static final String PHONE_REGEX = "[1-6]{1}[0-9]{7}";
  /**
   * Single H, m and s letters accept unpadded values when parsing and print them unpadded, so nine
   * hours five minutes formats as 9:5.
   */
  public static String DATE_FORMAT = "dd.MM.yyyy H:m";
  public static String DATE_FORMAT2 = "yyyy-MM-dd H:m:s";
}
