/*
 * Static helpers for session logout, error messages, date and price formatting, lenient number
 * parsing, status and payment labels, screen width and column counts, outside intents, and image
 * shrinking before upload. Error helpers map exception types to string resources and pass them to
 * DialogUtils. Label helpers map AppConstants codes to resource ids. The image path decodes bounds
 * first, samples and decodes the bitmap, scales it into the 800 pixel box, searches for a JPEG
 * quality that fits 400 KB, and writes the result to the cache directory.
 */
package com.zalbevik.app.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowMetrics;

import com.zalbevik.app.R;
import com.zalbevik.app.base.BaseActivity;
import com.zalbevik.app.network.NetworkUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AppUtils {

  /**
   * When offline it does nothing at all, so the stored session stays; otherwise it clears the
   * session through PreferenceUtil, shows a toast and returns to home.
   */
  public static void logoutUser(final BaseActivity activity) {
    if (!NetworkUtil.isConnected(activity))
      return;
    new PreferenceUtil(activity).logout();
    DialogUtils.showToast(activity, activity.getString(R.string.logged_out), false);
    Utility.startHome(activity);
  }

  /**
   * Timeouts and refused connections get specific messages and every other throwable gets the
   * generic one; showFailureToast uses the same mapping.
   */
  public static void showFailureSnackbar(Context context, Throwable t, View view) {
    String errorMsg = context.getString(R.string.error_occured);
    if (t instanceof SocketTimeoutException) {
      errorMsg = context.getString(R.string.error_timeout);
    } else if (t instanceof ConnectException) {
      errorMsg = context.getString(R.string.msg_error_connection);
    }
    DialogUtils.showSnackBar(view, errorMsg);
  }

  public static String getFormattedDate(String dateString) {
    // The quoted 'Z' is a literal character, so the time is read in the device's default zone, not
    // as UTC; input that does not parse is returned unchanged.
    SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
    SimpleDateFormat displayFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
    Date date;
    try {
      date = parseFormat.parse(dateString);
      if (date == null) return dateString;
    } catch (ParseException e) {
      return dateString;
    }
    return displayFormat.format(date);
  }

  public static void showNoNetworkSnackbar(Context context, View view) {
    DialogUtils.showSnackBar(view, context.getString(R.string.no_internet_connection));
  }

  public static void showFailureToast(Context context, Throwable t) {
    String errorMsg = context.getString(R.string.error_occured);
    if (t instanceof SocketTimeoutException) {
      errorMsg = context.getString(R.string.error_timeout);
    } else if (t instanceof ConnectException) {
      errorMsg = context.getString(R.string.msg_error_connection);
    }
    DialogUtils.showToast(context, errorMsg);
  }

  public static boolean checkSyncPeriod(long syncTime, long period) {
    // syncTime is in epoch milliseconds and period in minutes: period 5 means 300000 ms, and the
    // result is true only once strictly more than that has elapsed.
    return Calendar.getInstance().getTimeInMillis() - (syncTime)
            > period * 60 * 1000;
  }

  /**
   * A null element is appended as the text "null".
   */
  public static String concatStrings(String... strings) {
    StringBuilder sb = new StringBuilder();
    for (String s : strings)
      sb.append(s);
    return sb.toString();
  }

  /**
   * context must be a BaseActivity, otherwise the cast throws ClassCastException. On API 30 and
   * above, system bar insets are subtracted from the window width.
   */
  public static int getPxWidth(Context context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      WindowMetrics metrics = ((BaseActivity) context).getWindowManager().getCurrentWindowMetrics();
      Insets insets = metrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
      return metrics.getBounds().width() - insets.left - insets.right;
    } else {
      DisplayMetrics displayMetrics = new DisplayMetrics();
      ((BaseActivity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
      return displayMetrics.widthPixels;
    }
  }

  public static String getPriceLabel(String price) {
    return getPriceLabel(toSafeFloat(price));
  }

  public static String getPriceLabel(int price) {
    return getPriceLabel((float) price);
  }

  public static String getPriceLabel(float price) {
    // The ru locale groups thousands with a space and uses a decimal comma, so 1234.5 becomes "1
    // 234,50", then " m." is appended.
    String result = String.format(new Locale("ru"), "%,.2f", price);
    return concatStrings(result, " m.");
  }

  public static String getPriceLabelOnly(float price) {
    return String.format(new Locale("ru"), "%,.2f", price);
  }

  public static float toSafeFloat(String s) {
    // Null or empty gives 0. Commas become dots, so "12,5" gives 12.5. Anything else that fails to
    // parse, such as text with grouping spaces, also gives 0.
    if (s == null || s.equals("")) {
      return 0;
    }
    try {
      return Float.parseFloat(s.replace(",", "."));
    } catch (Exception ignored) {
      return 0;
    }
  }

  public static int getStatusText(String status) {
    // status must be non-null because a switch on a null String throws NullPointerException;
    // unknown codes fall to the default resource.
    switch (status) {
      case AppConstants.ORDER_STATUS_ACCEPTED:
        return R.string.status_accepted;
      case AppConstants.ORDER_STATUS_SHIPPED:
        return R.string.status_shipped;
      case AppConstants.ORDER_STATUS_DELIVERED:
        return R.string.status_deivered;
      case AppConstants.ORDER_STATUS_ORDER_PLACED:
        return R.string.status_supplying;
      case AppConstants.ORDER_STATUS_REVISED:
        return R.string.status_confirmed;
      case AppConstants.ORDER_STATUS_PAID:
        return R.string.status_paid;
      case AppConstants.ORDER_STATUS_NOT_PAID:
        return R.string.status_not_paid;
      case AppConstants.ORDER_STATUS_RETURNED:
        return R.string.status_returned;
      case AppConstants.ORDER_STATUS_DECLINED:
        return R.string.status_canceled;
      case AppConstants.ORDER_STATUS_TOPAY:
        return R.string.status_topay;
      default:
        return R.string.zero_number;
    }
  }

  public static int getPaymentText(String status) {
    // Same null rule as getStatusText; unknown codes fall to the generic payment type label.
    switch (status) {
      case AppConstants.PAYMENT_TYPE_CASH:
        return R.string.cash;

      case AppConstants.PAYMENT_TYPE_ONLINE:
        return R.string.online;

      case AppConstants.PAYMENT_TYPE_TERMINAL:
        return R.string.terminal;

      default:
        return R.string.payment_type;
    }
  }

  public static int toSafeInt(String s) {
    int id = 0;
    try {
      // "12" gives 12; null, empty, "12.5", "abc" or a value beyond int range all give 0.
      if (s != null && !s.equals("")) {
        id = Integer.parseInt(s);
      }
    } catch (NumberFormatException e) {
      // not a number, fall back to 0
    }
    return id;
  }

  public static void openDialer(Context context, String phone) {
    // If no app can handle ACTION_DIAL, the exception is caught and a toast is shown instead.
    try {
      Intent intent = new Intent(Intent.ACTION_DIAL);
      intent.setData(Uri.parse("tel:" + phone));
      context.startActivity(intent);
    } catch (Exception e) {
      DialogUtils.showToast(context, context.getString(R.string.msg_function_unavailable));
    }
  }

  public static void openInstagram(Context context, String value) {
    Intent intent;
    String instgramUrl = "http://instagram.com/_u/" + value;
    String instgramDirect = "https://instagram.com/" + value;
    try {
      // getPackageInfo throws when the app is not installed, switching to the plain web address;
      // the /_u/ address is used only when the package is found.
      context.getPackageManager().getPackageInfo("com.instagram.android", 0);
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse(instgramUrl));
    } catch (Exception e) {
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse(instgramDirect));
    }
    context.startActivity(intent);
  }

  public static String getDiscountPercent(float salePrice, float oldPrice) {
    // Sale 75 and old 100 give 100 - 75 = 25, so "-25"; sale 66.5 gives 33.5, rounded up to 34;
    // old price 0 or less gives "-0".
    int salePercent = (int) Math.ceil(oldPrice > 0 ? 100 - salePrice * 100 / oldPrice : 0);
    return concatStrings("-", String.valueOf(salePercent));
  }

  public static int calculateNoOfColumns(Context context, int min, int threshold, int max) {
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    // Converts pixels to dp: 1080 px at density 3 is 360 dp, giving min; 1200 px at density 1.5 is
    // 800 dp, giving max.
    int scrWidth = (int) Math.ceil(displayMetrics.widthPixels / displayMetrics.density);
    if (scrWidth >= AppConstants.TAB_8_9_10_WIDTH) {
      return max;
    } else if (scrWidth >= AppConstants.TAB_7_WIDTH) {
      return threshold;
    } else {
      return min;
    }
  }

  public static String resizeAndCompressImageBeforeSend(Context context,
                                                        String filePath,
                                                        String mimeType,
                                                        boolean compressImages) {
    // First decode with inJustDecodeBounds=true to check dimensions
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    // With inJustDecodeBounds set, this only fills outWidth and outHeight and returns no bitmap.
    BitmapFactory.decodeFile(filePath, options);

    options.inSampleSize = calculateInSampleSize(options);
    // Decode bitmap with inSampleSize set
    options.inJustDecodeBounds = false;
    // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha, which JPEG output does not
    // need.
    options.inPreferredConfig = Bitmap.Config.RGB_565;

    // The source file name is reused in the cache directory, so a later image with the same name
    // overwrites it.
    File imageFile = new File(Uri.parse(filePath).getPath());
    final String fileName = imageFile.getName();
    Bitmap bmp;
    // On Android Q and later with compression requested, the file is opened through the content
    // resolver; a null descriptor or an IOException returns "".
    if (compressImages && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      Uri uri = Uri.fromFile(imageFile);
      try (ParcelFileDescriptor parcelFileDescriptor =
                   context.getContentResolver().openFileDescriptor(uri,
                           "r")) {
        if (parcelFileDescriptor == null) {
          return "";
        }
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        bmp = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
      } catch (IOException e) {
        Log.e("compressBitmap", "Error decoding image. " + e.getMessage());
        return "";
      }
    } else {
      bmp = BitmapFactory.decodeFile(filePath, options);
    }
    // An empty string tells the caller that no file was produced.
    if (bmp == null) {
      Log.e("compressBitmap", "Error creating bitmap");
      return "";
    }
    // Fits the bitmap inside the 800 by 800 box while keeping its aspect ratio.
    Bitmap scaledBitmap = scaleDownImage(bmp, AppConstants.REQUIRED_HEIGHT, true);
    // The loop tries qualities 80, 65 and 50. For example, if 80 gives 500 KB and 65 gives 350 KB,
    // the loop stops and the file is saved at 50. If none fits, the saved quality ends at 35.
    int startQuality = 80;
    int requiredSize = 400 * 1024; //400kb

    // lower the quality step by step until the output fits requiredSize;
    // the saved quality is one step below the last one tried
    for (int i = startQuality; i >= 40; i -= 15) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      scaledBitmap.compress(Bitmap.CompressFormat.JPEG, i, out);
      byte[] compressedBytes = out.toByteArray();
      startQuality = i - 15;
      if (compressedBytes.length < requiredSize) {//just to stop loop
        break;
      }
    }

    try {
      // A failed write is only logged.
      FileOutputStream fos = new FileOutputStream(context.getCacheDir() + "/" + fileName);
      scaledBitmap.compress(Bitmap.CompressFormat.JPEG, startQuality, fos);
      fos.flush();
      fos.close();
    } catch (Exception e) {
      Log.e("compressBitmap", "Error saving file");
    }
    return context.getCacheDir() + "/" + fileName;
  }

  public static Bitmap scaleDownImage(Bitmap realImage, float maxImageSize,
                                      boolean filter) {
    // A 1600 by 1200 image gives ratio 0.5 and becomes 800 by 600; a 400 by 300 image gives ratio
    // 2 and is enlarged to the same size.
    float ratio = Math.min(
            maxImageSize / realImage.getWidth(),
            maxImageSize / realImage.getHeight());
    int width = Math.round(ratio * realImage.getWidth());
    int height = Math.round(ratio * realImage.getHeight());

    return Bitmap.createScaledBitmap(realImage, width,
            height, filter);
  }

  /**
   * Example: 4000 by 3000 gives halves of 2000 and 1500; the loop doubles the sample size to 2,
   * then stops because 1500 / 2 = 750 is not above 800, so decoding yields 2000 by 1500.
   */
  private static int calculateInSampleSize(BitmapFactory.Options options) {
    // Raw height and width of image
    final int height = options.outHeight;
    final int width = options.outWidth;
    int inSampleSize = 1;

    // Images already within 800 by 800 are decoded at full size with a sample size of 1.
    if (height > AppConstants.REQUIRED_HEIGHT || width > AppConstants.REQUIRED_WIDTH) {

      final int halfHeight = height / 2;
      final int halfWidth = width / 2;

      // Calculate the largest inSampleSize value that is a power of 2 and keeps both
      // height and width larger than the requested height and width.
      while ((halfHeight * 1.0f / inSampleSize) > AppConstants.REQUIRED_HEIGHT
              && (halfWidth / inSampleSize) > AppConstants.REQUIRED_WIDTH) {
        inSampleSize *= 2;
      }
    }

    return inSampleSize;
  }

}
