/*
 * Checks ValidatorHelper's field checks: each returns whether an EditText passes, and sets the
 * error text on a TextInputLayout. All checks share one layout, and error() reads whatever message
 * the latest call left there, null once a passing call has cleared it. The tests pin where
 * trimming applies and where it does not.
 */
package com.zalbevik.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.zalbevik.app.R;
import com.zalbevik.app.helper.ValidatorHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The field rules of helper.ValidatorHelper that the account and address screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class ValidatorHelperTest {
    /**
     * Material's TextInputLayout needs a themed context, so the application is wrapped in the
     * app's theme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final ValidatorHelper helper = new ValidatorHelper(context);
    /**
     * Shared by every call in a test, so each assertion sees the error from the most recent check.
     */
    private final TextInputLayout layout = new TextInputLayout(context);

    private EditText field(String text) {
        EditText e = new EditText(context);
        e.setText(text);
        return e;
    }

    private String error() {
        // getError returns a CharSequence or null. This turns it into a String, or keeps null, for
        // assertEquals and assertNull.
        return layout.getError() == null ? null : layout.getError().toString();
    }

    @Test
    public void phoneNeedsEightCharactersAfterTrimming() {
        assertFalse(helper.isValidPhone(field(""), layout));
        assertEquals(context.getString(R.string.msg_fill_empty_fields), error());
        // Nine characters with the spaces, but seven after trimming, so it fails the length rule
        // rather than the empty rule.
        assertFalse(helper.isValidPhone(field(" 6123456 "), layout));
        assertEquals(context.getString(R.string.msg_correct_phone), error());
        assertTrue(helper.isValidPhone(field("61234567"), layout));
        // A passing check clears the message the failing call left.
        assertNull(error());
    }

    @Test
    public void filledMeansNotBlankUnlessTheFieldIsGone() {
        // Only spaces counts as empty.
        assertFalse(helper.isTextFieldFilled(field("   "), layout));
        assertEquals(context.getString(R.string.msg_fill_empty_fields), error());
        EditText gone = field("");
        gone.setVisibility(View.GONE);
        // A field hidden with GONE passes even when empty.
        assertTrue(helper.isTextFieldFilled(gone, layout));
        assertTrue(helper.isTextFieldFilled(field("Aman"), layout));
        assertNull(error());
    }

    @Test
    public void passwordsNeedThreeCharactersAndAnExactMatch() {
        assertFalse(helper.isPasswordValid(field("   "), layout));
        assertEquals(context.getString(R.string.msg_fill_empty_fields), error());
        // Two characters fail with the length message, not the empty one.
        assertFalse(helper.isPasswordValid(field("ab"), layout));
        assertEquals(context.getString(R.string.password_length_error), error());
        // " ab" passes: the blank check trims, but the three-character length is counted with the
        // space.
        assertTrue(helper.isPasswordValid(field(" ab"), layout));

        // A trailing space alone is enough to fail: the two texts are compared exactly, without
        // trimming.
        assertFalse(helper.isPasswordMatched(field("secret1"), field("secret1 "), layout));
        assertEquals(context.getString(R.string.password_not_match), error());
        assertTrue(helper.isPasswordMatched(field("secret1"), field("secret1"), layout));
        assertNull(error());
    }

    @Test
    public void emailIsOptionalUnlessMandatoryAndMustHaveADomain() {
        // Empty passes when the email is optional, but fails with invalid_email when the last
        // argument makes it mandatory.
        assertTrue(helper.isEmailValid(field(""), layout, false));
        assertFalse(helper.isEmailValid(field(""), layout, true));
        assertEquals(context.getString(R.string.invalid_email), error());
        // Both of these domains are rejected.
        assertFalse(helper.isEmailValid(field("aman@shop"), layout, false));
        assertFalse(helper.isEmailValid(field("aman@shop.example"), layout, false));
        // Mixed case, dots, a hyphen, a digit and a subdomain all pass, and the message from the
        // earlier failure is cleared.
        assertTrue(helper.isEmailValid(field("Aman.A-1@mail.shop.COM"), layout, true));
        assertNull(error());
    }
}
