/*
 * Static helpers shared across screens: hiding the soft keyboard, a one-shot vibration, building
 * rounded GradientDrawable backgrounds, dp/px conversion, color lookup and reading an order id out
 * of a URL. The drawable builders turn their dp arguments into pixels through dpToPx and resolve
 * color resource ids through getColor. Both of those return 0 instead of failing when the context
 * is null. No state is kept, and each method works only on its arguments.
 */
package com.zalbevik.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StaticMethods {


    /**
     * A null activity is ignored; otherwise the window's decor view supplies the window token, so
     * no focused view is needed.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null)
            hideKeyboard(activity, activity.getWindow().getDecorView());
    }

    /**
     * ctx and view must both be non-null; flag 0 hides the keyboard unconditionally.
     */
    public static void hideKeyboard(Context ctx, View view) {
        InputMethodManager imm = getInputMethodManager(ctx);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static InputMethodManager getInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
    }

    /**
     * A null context does nothing. From API 26 (O) a VibrationEffect one-shot at the default
     * amplitude is used, and older versions fall back to the duration-only vibrate call.
     */
    public static void vibrator(int vibratorMilliseconds, Context context){

        if (context == null)
            return;

        Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(vibratorMilliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(vibratorMilliseconds);
        }

    }

    /**
     * Returns null for a null context. Radius and stroke width are dp values converted to pixels,
     * while color and colorEdge are color resource ids, not ARGB values.
     */
    public static GradientDrawable createDrawable(Context context, int color, int cornerRadius, int strokeWidth,  int colorEdge){
        if (context == null)
            return null;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dpToPx(context, cornerRadius));

        drawable.setStroke(dpToPx(context, strokeWidth), getColor(context, colorEdge));
        drawable.setColor(getColor(context, color));

        return drawable;
    }

    public static GradientDrawable createDrawable(Context context, int color, int cornerRadius){
        if (context == null)
            return null;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dpToPx(context, cornerRadius));
        drawable.setColor(getColor(context, color));

        return drawable;
    }

    /**
     * There is no null check here: with a null context, dpToPx and getColor yield 0, giving square
     * corners and a zero-width stroke with no fill color set.
     */
    public static GradientDrawable createDrawable(Context context, int cornerRadius, int strokeWidth, int colorEdge){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dpToPx(context, cornerRadius));
        drawable.setStroke(dpToPx(context, strokeWidth), getColor(context, colorEdge));

        return drawable;
    }

    public static GradientDrawable createDrawableFromDots(Context context, int cornerRadius, int strokeWidth, int colorEdge){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dpToPx(context, cornerRadius));
        // The stroke is dashed, with dashes and gaps each 2 dp long.
        drawable.setStroke(dpToPx(context, strokeWidth), getColor(context, colorEdge), dpToPx( context, 2), dpToPx( context, 2));

        return drawable;
    }

    /**
     * Uses the density scale and rounds, so at density 2.75 a value of 3 dp becomes round(8.25) =
     * 8 px.
     */
    public static int dpToPx(Context context, int dp) {

        if (context == null)
            return 0;

        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
    public static int pxToDp(final Context context, int pixel) {

        if (context == null)
            return 0;

        // The cast truncates, so 5 px at density 2.0 gives 2 dp, not 2.5.
        return (int) (pixel / context.getResources().getDisplayMetrics().density);
    }
    public static float dpToPx(Context context, float valueInDp) {
        if (context == null)
            return 0;
        // densityDpi / 160 gives the density scale without rounding, so at 320 dpi a value of 1.5
        // dp gives 3.0 px.
        return valueInDp * (context.getResources().getDisplayMetrics().densityDpi / 160F);
    }
    public static float pxToDp(float valueInPx, Context context) {
        if (context == null)
            return 0;
        return valueInPx / (context.getResources().getDisplayMetrics().densityDpi / 160F);
    }
    public static int getColor(Context context, int id) {
        if (context == null)
            return 0;
        return ContextCompat.getColor(context, id);
    }


    /**
     * Takes the digits of the first orderId= match, so "...?orderId=57&x=1" gives 57. No match
     * gives 0, and a digit run beyond int range makes parseInt throw NumberFormatException.
     */
    public static int getFirstOrderId(String url) {
        // RegEx
        Pattern pattern = Pattern.compile("orderId=(\\d+)");
        Matcher matcher = pattern.matcher(url);

        if (matcher.find()) {
            String orderId = matcher.group(1);
            return Integer.parseInt(orderId);
        }

        return 0;

    }

}
