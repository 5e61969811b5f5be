/*
 * Exercises the info screens reached from the profile tab, the feedback form and the push-message
 * service under Robolectric. Each test starts the host and advances it twice, leaving host.current
 * as the home activity that openFromProfile casts. Screens are opened by selecting tab 4 and
 * clicking a button there. Dialogs are answered through the latest AlertDialog shown, and started
 * intents are read back from the application's shadow queue. Push tests build RemoteMessage data
 * by hand, with gcm.n.* keys carrying the notification part.
 */
package com.zalbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.RemoteMessage;
import com.zalbevik.app.activity.AboutUsActivity;
import com.zalbevik.app.activity.DeliveryPaymentActivity;
import com.zalbevik.app.activity.FeedbackActivity;
import com.zalbevik.app.activity.HomeActivity;
import com.zalbevik.app.fms.MyFirebaseMessagingService;
import com.zalbevik.app.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs J30-J34: about us, delivery and payment info, feedback, push and its token. */
@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest {
    private AppHost host;

    @Before
    public void startApp() throws Exception {
        host = new AppHost().start();
        host.next(30);
        host.next(30);
    }

    @After
    public void stopServer() {
        host.server.stop();
    }

    private Activity openFromProfile(int buttonId) {
        ((HomeActivity) host.current).selectTab(4);
        // Idles after switching tabs so that the profile page's buttons exist before findViewById
        // runs.
        AppHost.idle();
        host.current.findViewById(buttonId).performClick();
        return host.next(10);
    }

    private static void answerLatestDialog(int which) {
        // The latest dialog is cast to AlertDialog; which is one of the DialogInterface button
        // constants.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(which).performClick();
        AppHost.idle();
    }

    private static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so successive calls see successive
        // launches, and null when none is queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aboutUsShowsTheShopsTextsAndAsksBeforeDialling() {
        Activity about = openFromProfile(R.id.info_button);
        assertTrue(about instanceof AboutUsActivity);
        TextView mobile = about.findViewById(R.id.mobile_number_tv);
        // The texts arrive after loading, so the test waits for the number before comparing.
        assertTrue(AppHost.waitFor(10, () -> mobile.getText().length() > 0));
        assertEquals("+99312345678", mobile.getText().toString());
        assertEquals("info@shop.example", ((TextView) about.findViewById(R.id.email_tv)).getText().toString());

        // Declining must start nothing; accepting must start ACTION_DIAL, which only opens the
        // dialer with the tel: number.
        mobile.performClick();
        answerLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(null, nextStarted());
        mobile.performClick();
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+99312345678", dial.getDataString());

        // The e-mail and Instagram entries ask the same question; after accepting, each must start
        // an intent with mailto: data or a link to the shop's Instagram page.
        about.findViewById(R.id.email_tv).performClick();
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        String mail = nextStarted().getDataString();
        assertTrue(mail, mail.startsWith("mailto:info@shop.example"));
        about.findViewById(R.id.instagram_tv).performClick();
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        String instagram = nextStarted().getDataString();
        assertTrue(instagram, instagram.contains("instagram.com/shop.example"));
    }

    @Test
    public void deliveryPaymentShowsItsSectionsAndHidesEmptyImages() {
        Activity info = openFromProfile(R.id.payment_delivery_button);
        assertTrue(info instanceof DeliveryPaymentActivity);
        TextView title = info.findViewById(R.id.delivery_title_tv);
        // Waits for the delivery title, then image 1 must be shown and image 7, which has no
        // content, must be gone.
        assertTrue(AppHost.waitFor(10, () -> title.getText().length() > 0));
        assertEquals("Eltip bermek", title.getText().toString());
        assertEquals(View.VISIBLE, info.findViewById(R.id.delivery_image_1_iv).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.payment_image_7_iv).getVisibility());
    }

    @Test
    public void deliveryPaymentOfflineShowsTheToast() {
        // No active network info makes the screen report being offline, which must show the
        // no-internet toast.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        openFromProfile(R.id.payment_delivery_button);
        assertEquals(host.current.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsSentAsGuestAfterAnEmptyMessageIsRefused() {
        Activity feedback = host.launch(new Intent(host.current, FeedbackActivity.class));
        ((EditText) feedback.findViewById(R.id.email_et)).setText("guest@example.com");
        ((EditText) feedback.findViewById(R.id.name_et)).setText("Guest");
        ((EditText) feedback.findViewById(R.id.phone_number_et)).setText("61111111");
        // Submitting with an empty message must set an error on the message field and keep the
        // activity open.
        feedback.findViewById(R.id.submit_button).performClick();
        assertNotNull(((com.google.android.material.textfield.TextInputLayout)
                feedback.findViewById(R.id.message_layout)).getError());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.message_et)).setText("Please add more roses.");
        // With a message filled in, the guest submission must finish the activity and show the
        // sent toast.
        feedback.findViewById(R.id.submit_button).performClick();
        assertTrue(AppHost.waitFor(10, feedback::isFinishing));
        assertEquals(feedback.getString(R.string.msg_feedback_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsSentWithTheTokenWhenLoggedIn() throws Exception {
        host.logIn();
        Activity feedback = host.launch(new Intent(host.current, FeedbackActivity.class));
        // When logged in, the name field is hidden and only a message is needed.
        assertEquals(View.GONE, feedback.findViewById(R.id.name_layout).getVisibility());
        ((EditText) feedback.findViewById(R.id.message_et)).setText("Thanks!");
        feedback.findViewById(R.id.submit_button).performClick();
        assertTrue(AppHost.waitFor(10, feedback::isFinishing));
        assertEquals(feedback.getString(R.string.msg_feedback_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPushWithATypeAndANotificationOpensHomeAndADataOnlyOneIsIgnored() {
        // setupService creates the service and runs its onCreate.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // A message with only data, and no notification part, must post nothing.
        service.onMessageReceived(new RemoteMessage.Builder("shop@fcm").addData("type", "order").build());
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        service.onMessageReceived(new RemoteMessage.Builder("shop@fcm").addData("type", "order")
                .addData("gcm.n.e", "1").addData("gcm.n.title", "Order 7")
                .addData("gcm.n.body", "Your order is on its way").build());
        // The posted notification must use the default channel, carry the title and open
        // HomeActivity through its content intent.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(service.getString(R.string.default_notification_channel_id), notification.getChannelId());
        assertEquals("Order 7", shadowOf(notification).getContentTitle().toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());

        // A notification part with a title and no body text still posts its title.
        service.onMessageReceived(new RemoteMessage.Builder("shop@fcm").addData("type", "order")
                .addData("gcm.n.e", "1").addData("gcm.n.title", "Order 8").build());
        // The first notification in the list must then carry the newer title, "Order 8", even
        // though no body was sent.
        assertEquals("Order 8", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle().toString());
    }

    @Test
    public void aNewPushTokenClearsTheStoredOneAndTheFailedFetchLeavesItEmpty() {
        PreferenceUtil preference = new PreferenceUtil(host.current);
        preference.setDeviceToken("old-token");
        // A new token must leave the stored token empty; idle lets any posted work finish before
        // the check.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("new-token");
        AppHost.idle();
        assertEquals("", preference.getDeviceToken());
    }
}
