/*
 * Navigation and keyboard helpers. startHome launches HomeActivity with flags that clear the
 * existing task, so home becomes the only activity on the back stack. hideKeyboardForce closes the
 * soft keyboard for an activity's window.
 */
package com.zalbevik.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import com.zalbevik.app.activity.HomeActivity;

public class Utility {
    public static void startHome(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        startHome(activity, intent);
    }

    private static void startHome(Activity activity, Intent intent) {
        setHomeFlags(intent);
        activity.startActivity(intent);
    }

    private static void setHomeFlags(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // CLEAR_TASK takes effect only together with NEW_TASK; combined, they clear the task
        // before HomeActivity starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public static void hideKeyboardForce(Context context) {
        if (context != null) {
            // The cast throws ClassCastException for a context that is not an Activity, such as
            // the application context.
            Activity activity = (Activity) context;
            if (activity.isFinishing())
                return;
            InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
