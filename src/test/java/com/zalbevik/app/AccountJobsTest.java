/*
 * Drives the real app under Robolectric through its account screens, against a test server that
 * AppHost holds: sign-in by phone or email with a one-time code, registration, password reset and
 * change, profile editing with an avatar, and sign-out. Each job test starts the app through
 * profileTab, which opens the profile tab, then clicks buttons and checks which activity was
 * started next. The server records the codes it sends and the requests it gets, so a test types
 * the real code from lastCode, or a failing one made by wrong, and checks the outcome through
 * PreferenceUtil.
 */
package com.zalbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.zalbevik.app.activity.BrandingActivity;
import com.zalbevik.app.activity.EnterOtpCodeActivity;
import com.zalbevik.app.activity.ForgetPasswordOtpActivity;
import com.zalbevik.app.activity.ForgotPasswordActivity;
import com.zalbevik.app.activity.HomeActivity;
import com.zalbevik.app.activity.LoginActivity;
import com.zalbevik.app.activity.NewForgotPasswordActivity;
import com.zalbevik.app.activity.RegisterActivity;
import com.zalbevik.app.activity.UpdateProfileActivity;
import com.zalbevik.app.fragment.ProfileFragment;
import com.zalbevik.app.model.general.ProfileItem;
import com.zalbevik.app.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/** The account jobs J24-J29 from the app's start, and the code entry of the five boxes. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The seed user's number, which the server knows; 69999999 below gets the user-not-found
     * answer instead.
     */
    private static final String PHONE = "61234567";
    /**
     * Set by profileTab in every job test; it stays null in codeBoxesMoveFocusAndRefuseAShortCode,
     * which builds its activity alone, hence the null check in stop.
     */
    private AppHost host;

    @After
    public void stop() {
        // Stops the server that profileTab started; skipped for the test that never starts one.
        if (host != null) host.server.stop();
    }

    // J24
    @Test
    public void logInWithPhoneAndCode() {
        ProfileFragment profile = profileTab();
        Activity login = open(profile.requireView(), R.id.login_button, LoginActivity.class);

        // Seven digits are refused by the form itself: the error is read straight after the click,
        // with no wait for a server answer.
        type(login, R.id.phone_et, "6123456");
        click(login, R.id.submit_button);
        assertEquals(login.getString(R.string.msg_correct_phone), error(login, R.id.phone_layout));

        type(login, R.id.phone_et, "69999999");
        click(login, R.id.submit_button);
        // A well-formed number the server doesn't know; the toast can come after the click
        // returns, hence waitFor.
        assertTrue(AppHost.waitFor(10, () -> login.getString(R.string.user_not_found)
                .equals(ShadowToast.getTextOfLatestToast())));

        type(login, R.id.phone_et, PHONE);
        click(login, R.id.submit_button);
        Activity otp = next(EnterOtpCodeActivity.class);
        // The server keeps the last code it sent for each number, so the test types the real one.
        String code = host.server.lastCode(PHONE);
        View resend = otp.findViewById(R.id.timer_text);
        View back = otp.findViewById(R.id.change_phone_number);
        // The countdown is run out first, so that the resend link can be checked as usable after
        // the failed check.
        runOutCountdown();
        enterCode(otp, wrong(code));
        View next = otp.findViewById(R.id.btn_container);
        // The next button is enabled again once the failed check has come back, so waiting on it
        // waits for the server's answer.
        assertTrue(AppHost.waitFor(10, next::isEnabled));
        assertEquals(otp.getString(R.string.error_occured), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().isLoggedIn());
        // After a failed check the resend link and the way back to the number stay usable.
        assertTrue(resend.isEnabled());
        assertTrue(back.isEnabled());

        // Waiting for the back link lets the resend request finish; lastCode is then read again to
        // get the code the resend sent.
        resend.performClick();
        assertTrue(AppHost.waitFor(10, back::isEnabled));
        code = host.server.lastCode(PHONE);
        enterCode(otp, code);
        assertTrue(AppHost.waitFor(10, otp::isFinishing));
        assertTrue(login.isFinishing());
        assertTrue(prefs().isLoggedIn());
        // The token is stored with its Bearer prefix already on it.
        assertTrue(prefs().getAccessToken().startsWith("Bearer "));
        // Hands the code screen's result to its caller; next(2) returning null shows that no
        // further screen was started for this user, who already has a name.
        host.deliverResult(otp);
        assertNull(host.next(2)); // a user with a name gets no profile editor
        assertEquals("Aman Amanow", shownName(profile));
    }

    // J24 in email mode: the typed email is the username; the code goes to the user's phone.
    @Test
    public void logInWithEmailAndCode() {
        Activity login = open(profileTab().requireView(), R.id.login_button, LoginActivity.class);
        // Switches the login form to email mode.
        click(login, R.id.email_button);
        type(login, R.id.email_et, "aman@shop.tm");
        click(login, R.id.submit_button);
        Activity otp = next(EnterOtpCodeActivity.class);
        enterCode(otp, host.server.lastCode(PHONE));
        assertTrue(AppHost.waitFor(10, otp::isFinishing));
        assertTrue(prefs().isLoggedIn());
        // The stored username is the phone number, not the typed email, because the code was sent
        // to the seed user's phone.
        assertEquals(PHONE, prefs().getUserData().getUsername());
    }

    // J25: the new user, still without a name, is taken from the code screen to the profile editor.
    @Test
    public void registerWithPasswordAndCode() {
        Activity login = open(profileTab().requireView(), R.id.login_button, LoginActivity.class);
        Activity register = open(login.getWindow().getDecorView(), R.id.register_button, RegisterActivity.class);

        // A mismatched repeat password is caught by the form, with its error on the repeat layout.
        type(register, R.id.phone_number_et, "62345678");
        type(register, R.id.password_et, "pass123");
        type(register, R.id.repeat_password_et, "pass124");
        click(register, R.id.register_button);
        assertEquals(register.getString(R.string.password_not_match), error(register, R.id.repeat_password_layout));

        // The seed number is already registered, so the server refuses it and the app offers to
        // log in; the negative button declines, leaving the form open for another try.
        type(register, R.id.phone_number_et, PHONE);
        type(register, R.id.password_et, "pass123");
        type(register, R.id.repeat_password_et, "pass123");
        click(register, R.id.register_button);
        // The offer follows the server's answer, so the test waits until an AlertDialog is the
        // latest dialog.
        assertTrue(AppHost.waitFor(10, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) offer.findViewById(android.R.id.message)).getText().toString()
                .endsWith(register.getString(R.string.want_login)));
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        type(register, R.id.phone_number_et, "62345678");
        type(register, R.id.password_et, "pass123");
        type(register, R.id.repeat_password_et, "pass123");
        click(register, R.id.register_button);
        Activity otp = next(EnterOtpCodeActivity.class);
        enterCode(otp, host.server.lastCode("62345678"));
        assertTrue(AppHost.waitFor(10, otp::isFinishing));
        assertTrue(register.isFinishing());
        assertTrue(prefs().isLoggedIn());
        assertEquals("62345678", prefs().getUserData().getUsername());
        // Delivering the result lets the caller see that the new user has no name and start
        // UpdateProfileActivity.
        host.deliverResult(otp);
        next(UpdateProfileActivity.class);
    }

    // J26
    @Test
    public void forgotPasswordSetsANewOne() {
        ProfileFragment profile = profileTab();
        Activity login = open(profile.requireView(), R.id.login_button, LoginActivity.class);
        Activity forgot = open(login.getWindow().getDecorView(), R.id.forgot_password_button,
                NewForgotPasswordActivity.class);
        type(forgot, R.id.phone_number_et, PHONE);
        type(forgot, R.id.password_et, "newpass1");
        type(forgot, R.id.repeat_password_et, "newpass1");
        click(forgot, R.id.submit_button);
        Activity otp = next(ForgetPasswordOtpActivity.class);
        // The reset form finishes once the code screen has started.
        assertTrue(forgot.isFinishing());
        // A wrong code after the countdown leaves the resend text usable, and it asks for a new code.
        View resend = otp.findViewById(R.id.timer_text);
        View next = otp.findViewById(R.id.btn_container);
        runOutCountdown();
        // This code screen shows a different failure toast from the one on the sign-in code
        // screen.
        enterCode(otp, wrong(host.server.lastCode(PHONE)));
        assertTrue(AppHost.waitFor(10, next::isEnabled));
        assertEquals(otp.getString(R.string.can_not_get_data), ShadowToast.getTextOfLatestToast());
        assertTrue(resend.isEnabled());
        resend.performClick();
        // Counts the send-code requests: one from the reset form and one from resend, so two means
        // the resend reached the server.
        assertTrue(AppHost.waitFor(10, () -> host.server.requests().stream()
                .filter(r -> r.startsWith("POST /api/auth/send-activate-code/")).count() == 2));

        enterCode(otp, host.server.lastCode(PHONE));
        assertTrue(AppHost.waitFor(10, otp::isFinishing));
        assertEquals(otp.getString(R.string.password_updated), ShadowToast.getTextOfLatestToast());
        // Checks on the server that the new password was stored; signIn then shows the account
        // still works.
        assertTrue(host.server.passwordIs(PHONE, "newpass1"));

        signIn(login);
        assertTrue(prefs().isLoggedIn());
    }

    // J27
    @Test
    public void changePasswordWhileLoggedIn() {
        ProfileFragment profile = loggedInProfile();
        Activity update = open(profile.requireView(), R.id.update_profile_button, UpdateProfileActivity.class);
        Activity change = open(update.getWindow().getDecorView(), R.id.forgot_password_button,
                ForgotPasswordActivity.class);
        // The change-password form comes filled with the signed-in number.
        assertEquals(PHONE, ((EditText) change.findViewById(R.id.phone_number_et)).getText().toString());
        type(change, R.id.password_et, "changed1");
        type(change, R.id.repeat_password_et, "changed2");
        click(change, R.id.submit_button);
        assertEquals(change.getString(R.string.password_not_match), error(change, R.id.repeat_password_layout));

        type(change, R.id.repeat_password_et, "changed1");
        click(change, R.id.submit_button);
        assertTrue(AppHost.waitFor(10, change::isFinishing));
        assertEquals(change.getString(R.string.password_updated), ShadowToast.getTextOfLatestToast());
        assertTrue(host.server.passwordIs(PHONE, "changed1"));
    }

    // J28: the avatar from the system document picker's Uri, then from the camera, read as real images.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editProfileWithAvatar() throws Exception {
        // Gives the MediaStore authority a provider under Robolectric, for the content Uris used
        // below.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        ProfileFragment profile = loggedInProfile();
        Activity update = open(profile.requireView(), R.id.profile_layout, UpdateProfileActivity.class);
        // A name of only a space counts as empty.
        type(update, R.id.name_et, " ");
        click(update, R.id.submit_button);
        assertEquals(update.getString(R.string.msg_fill_empty_fields), error(update, R.id.name_layout));
        type(update, R.id.name_et, "Merdan");
        type(update, R.id.lastname_et, "Berdiyew");
        // The form's email check refuses this address as invalid.
        type(update, R.id.email_et, "merdan@shop");
        click(update, R.id.submit_button);
        assertEquals(update.getString(R.string.invalid_email), error(update, R.id.email_layout));
        type(update, R.id.email_et, "merdan@mail.tm");

        // In the source dialog the submit button stands for the gallery and the cancel button for
        // the camera.
        Intent pick = chooseImageSource(update, R.id.submit_button); // gallery
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A document Uri of the kind the system picker returns; the shadow resolver below serves
        // its bytes.
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A4107");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Writes a real PNG for the app to decode; NATIVE graphics mode lets Bitmap.compress
        // produce actual image bytes.
        writeImage(png);
        shadowOf(update.getContentResolver()).registerInputStreamSupplier(picked,
                () -> new ByteArrayInputStream(png.toByteArray()));
        // Answers the picker intent with the chosen Uri, as the system would after a choice.
        shadowOf(update).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        String first = submittedAvatar(update);
        assertEquals("Merdan Berdiyew", shownName(profile));
        assertEquals("merdan@mail.tm", prefs().getProfileData().getEmail());

        // The camera, once allowed, writes its photo where it is asked to and answers without data.
        update = open(profile.requireView(), R.id.update_profile_button, UpdateProfileActivity.class);
        // With the permission already granted, the camera choice starts the capture intent
        // straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent shoot = chooseImageSource(update, R.id.cancel_button);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shoot.getAction());
        // Acts as the camera app by writing a photo to the Uri that the app passed as
        // EXTRA_OUTPUT.
        try (OutputStream photo = update.getContentResolver()
                .openOutputStream(shoot.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class))) {
            writeImage(photo);
        }
        // The capture answers with no data intent, so the app has to read the photo from its own
        // output Uri.
        shadowOf(update).receiveResult(shoot, Activity.RESULT_OK, null);
        // A second upload gives a different stored path, showing that the camera photo was sent.
        assertNotEquals(first, submittedAvatar(update));
    }

    /** Opens the image source dialog and picks gallery or camera; returns the intent it starts. */
    private static Intent chooseImageSource(Activity update, int button) {
        click(update, R.id.add_image_button);
        // The dialog is found by its fragment tag, upload-image.
        DialogFragment source = (DialogFragment) ((UpdateProfileActivity) update)
                .getSupportFragmentManager().findFragmentByTag("upload-image");
        source.requireView().findViewById(button).performClick();
        // Returns the intent the choice started, so that the test can answer it with
        // receiveResult.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void writeImage(OutputStream out) {
        // A small 40 by 30 image, compressed at full quality.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }

    /** Submits the profile form and returns the avatar the server stored. */
    private static String submittedAvatar(Activity update) {
        click(update, R.id.submit_button);
        // The form finishes only after the server has taken the profile.
        assertTrue(AppHost.waitFor(15, update::isFinishing));
        String avatar = prefs().getProfileData().getAvatar();
        // The avatar path is also the failure message if it doesn't start with the expected
        // prefix.
        assertTrue(avatar, avatar.startsWith("/media/avatars/"));
        return avatar;
    }

    // J29
    @Test
    public void logOutBackToHome() {
        ProfileFragment profile = loggedInProfile();
        // Gives the refresh token a value, so that the test can check sign-out clears it.
        prefs().setRefreshToken("refresh-token");
        profile.requireView().findViewById(R.id.signout_button).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the sign-out's queued main-thread work before the stored state is checked.
        AppHost.idle();
        assertFalse(prefs().isLoggedIn());
        assertEquals("", prefs().getAccessToken());
        assertEquals("", prefs().getRefreshToken());
        // Home starts afresh (splash first, its flag being one-shot) and stays.
        assertTrue(next(HomeActivity.class).isFinishing());
        next(BrandingActivity.class);
        assertFalse(next(HomeActivity.class).isFinishing());
    }

    // EnterOtpCodeActivity's five boxes: focus moves on, delete goes back, a short code shakes.
    @Test
    public void codeBoxesMoveFocusAndRefuseAShortCode() {
        // Built alone, with no server, with the username extra that the code screen reads.
        Activity otp = Robolectric.buildActivity(EnterOtpCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnterOtpCodeActivity.class)
                        .putExtra("username", "+99361234567")).setup().get();
        EditText first = otp.findViewById(R.id.et_otp1);
        EditText second = otp.findViewById(R.id.et_otp2);
        first.requestFocus();
        first.setText("1");
        assertTrue(second.hasFocus());
        // Delete in the empty second box moves focus back to the first.
        second.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN,
                android.view.KeyEvent.KEYCODE_DEL));
        assertTrue(first.hasFocus());

        // Four digits leave the fifth box empty; the button shows the wrong-code text and stays
        // enabled.
        enterCode(otp, "1234");
        TextView button = otp.findViewById(R.id.btn_container);
        assertEquals(otp.getString(R.string.wrong_code), button.getText().toString());
        assertTrue(button.isEnabled());

        ((EditText) otp.findViewById(R.id.et_otp5)).setText("5");
        // Filling the fifth box puts the button's next text back.
        assertEquals(otp.getString(R.string.next), button.getText().toString());
    }

    // ---- driving the app ----

    private ProfileFragment profileTab() {
        try {
            // Starts the server and the app; this is where every job test creates host.
            host = new AppHost().start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // The first activity started is passed over; the second is taken as HomeActivity.
        host.next(30);
        HomeActivity home = (HomeActivity) host.next(30);
        ((TabLayout) home.findViewById(R.id.main_tablayout)).getTabAt(4).select();
        // A condition that never holds just runs the app for the given time, letting the tab
        // change settle.
        AppHost.waitFor(2, () -> false);
        // The profile tab is found by type among the home screen's fragments.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) return (ProfileFragment) f;
        }
        throw new AssertionError("no profile tab");
    }

    private ProfileFragment loggedInProfile() {
        ProfileFragment profile = profileTab();
        signIn(open(profile.requireView(), R.id.login_button, LoginActivity.class));
        // Switching tabs away and back makes the profile tab show the signed-in state.
        reshow(profile);
        return profile;
    }

    /** Signs the seed user in from the login screen with the code the server sent. */
    private void signIn(Activity login) {
        type(login, R.id.phone_et, PHONE);
        click(login, R.id.submit_button);
        Activity otp = next(EnterOtpCodeActivity.class);
        enterCode(otp, host.server.lastCode(PHONE));
        assertTrue(AppHost.waitFor(10, otp::isFinishing));
    }

    /** Back on the home screen the profile tab is resumed again, as after leaving a screen. */
    private static void reshow(ProfileFragment profile) {
        TabLayout tabs = profile.requireActivity().findViewById(R.id.main_tablayout);
        tabs.getTabAt(0).select();
        // Pauses with a never-true condition so that each tab change takes effect.
        AppHost.waitFor(1, () -> false);
        tabs.getTabAt(4).select();
        AppHost.waitFor(1, () -> false);
    }

    private static String shownName(ProfileFragment profile) {
        // Refreshes the tab first, so that the name matches what the last screen saved.
        reshow(profile);
        return ((TextView) profile.requireView().findViewById(R.id.username_textview)).getText().toString();
    }

    private Activity open(View screen, int button, Class<? extends Activity> expected) {
        screen.findViewById(button).performClick();
        return next(expected);
    }

    private Activity next(Class<? extends Activity> expected) {
        Activity a = host.next(15);
        // On a mismatch the failure names the class actually started, or null if none came.
        assertEquals(expected, a == null ? null : a.getClass());
        return a;
    }

    /** Lets the code screen's two-minute resend countdown run out. */
    private static void runOutCountdown() {
        // Moves the main looper's clock on two minutes, firing the countdown's pending ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
    }

    private static void enterCode(Activity otp, String code) {
        int[] boxes = {R.id.et_otp1, R.id.et_otp2, R.id.et_otp3, R.id.et_otp4, R.id.et_otp5};
        // Puts one digit in each box and clears the boxes past the code's end, so a short code
        // leaves gaps.
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) otp.findViewById(boxes[i])).setText(i < code.length() ? code.substring(i, i + 1) : "");
        }
        click(otp, R.id.btn_container);
    }

    private static String wrong(String code) {
        StringBuilder s = new StringBuilder();
        // Adds one to each digit modulo 10, e.g. 48291 becomes 59302, so every digit differs and
        // the length stays the same.
        for (char c : code.toCharArray()) s.append((char) ('0' + (c - '0' + 1) % 10));
        // Guards against an empty code, which would map to itself.
        assertNotEquals(code, s.toString());
        return s.toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Lets the main-thread work posted by the click run before the caller checks the screen.
        AppHost.idle();
    }

    private static String error(Activity a, int layout) {
        CharSequence e = ((TextInputLayout) a.findViewById(layout)).getError();
        // Null when the layout shows no error.
        return e == null ? null : e.toString();
    }

    private static PreferenceUtil prefs() {
        // Built on the application context at each call, so every check goes through the app's own
        // preference store.
        return new PreferenceUtil(RuntimeEnvironment.getApplication());
    }
}
