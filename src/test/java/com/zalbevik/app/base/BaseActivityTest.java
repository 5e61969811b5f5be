/*
 * Builds MessageActivity screens with Robolectric and checks two things their shared base keeps
 * up. First, a cart row inserted through a live screen's database view model reaches that screen's
 * cartItems but not those of a screen already destroyed. Second, an error reply to the user sync
 * resets the refresh flag and hides the progress dialog. Only the first test needs the AppHost
 * server, and it stops the server whatever the outcome.
 */
package com.zalbevik.app.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalbevik.app.AppHost;
import com.zalbevik.app.activity.MessageActivity;
import com.zalbevik.app.model.general.CartItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.ResponseBody;
import retrofit2.Response;

/** What every screen's base keeps: the local-database mirrors and the user-sync reply. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void aDestroyedScreenNoLongerMirrorsTheCart() throws Exception {
        // Stopped in the finally block, so a failed assertion does not leave the server running
        // for later tests.
        AppHost host = new AppHost().start();
        try {
            BaseActivity live = Robolectric.buildActivity(MessageActivity.class).setup().get();
            // Destroyed right after setup, before the cart row exists.
            BaseActivity closed = Robolectric.buildActivity(MessageActivity.class).setup().destroy().get();
            CartItem item = new CartItem();
            item.setId(1);
            item.setQuantity(1);
            live.mDbViewModel.insertCartItem(item);
            assertTrue(AppHost.waitFor(10, () -> !live.cartItems.isEmpty()));
            // waitFor returns whether the condition came true within its bound; here the answer
            // must be false, so the check runs for its whole, shorter bound.
            assertFalse(AppHost.waitFor(2, () -> !closed.cartItems.isEmpty()));
        } finally {
            host.server.stop();
        }
    }

    @Test
    public void anErrorStatusToTheUserSyncClearsRefreshingAndTheDialog() {
        BaseActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        activity.mPreference.setTokenRefreshing(true);
        activity.progressDialog.show();

        // The call is passed as null and the reply is a 500 with an empty body, so only the error
        // status reaches the callback.
        new UserSyncCallback(activity).onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        assertFalse(activity.mPreference.isTokenRefreshing());
        assertFalse(activity.progressDialog.isShowing());
    }
}
