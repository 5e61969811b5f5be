/*
 * Shows DialogUtils' snackbar in a bare activity whose only view is a TextView, and checks that
 * the snackbar's text view is attached with the message.
 */
package com.zalbevik.app.utils;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalbevik.app.AppHost;
import com.zalbevik.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's coloured snackbar, which the cart, likes and product screens show. */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    @Test
    public void customSnackBarShowsInAScreenWithoutACoordinatorLayout() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Gives the activity the app's theme before the snackbar's views are made.
        activity.setTheme(R.style.AppTheme);
        TextView content = new TextView(activity);
        // A plain TextView as the whole content, with no CoordinatorLayout, so the snackbar must
        // find its parent further up the view tree.
        activity.setContentView(content);

        DialogUtils.showCustomSnackBar(content, "Saved");
        // Runs queued main-thread work so the snackbar is attached before it is looked up.
        AppHost.idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Saved", text.getText().toString());
    }
}
