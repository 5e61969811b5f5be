/*
 * Checks form fields and reports problems through a TextInputLayout error. Each check returns true
 * and clears the layout's error when the value passes. On failure it sets a localized message from
 * the context and, except for the email check, moves focus to the field. The shared emptiness rule
 * decides the fill, phone and password checks.
 */
package com.zalbevik.app.helper;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.zalbevik.app.R;
import com.zalbevik.app.utils.AppConstants;

import java.util.regex.Pattern;

public class ValidatorHelper {

    private final Context mContext;

    public ValidatorHelper(Context context) {
        this.mContext = context;
    }

    /**
     * A missing field counts as empty, while a hidden (GONE) field counts as filled, so hidden
     * inputs never block a form; otherwise whitespace-only text is empty.
     */
    private boolean isTextFieldEmpty(EditText ed) {
        if (ed != null) {
            if (ed.getVisibility() != View.GONE) {
                String value = ed.getText().toString().trim();
                return value.equals("") || !(value.length() > 0);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Uses the generic fill-empty-fields message.
     */
    public boolean isTextFieldFilled(EditText ed, TextInputLayout til) {
        return isTextFieldFilled(ed, til, mContext.getString(R.string.msg_fill_empty_fields));
    }

    /**
     * Returns true when the field is filled. When it returns false, it shows the message and moves
     * focus to the field.
     */
    public boolean isTextFieldFilled(EditText ed, TextInputLayout til, String msg) {
        if (isTextFieldEmpty(ed)) {
            ed.requestFocus();
            til.setError(msg);
            return false;
        } else {
            til.setError(null);
            return true;
        }
    }

    public boolean isValidPhone(EditText ed, TextInputLayout til) {
        String msg = mContext.getString(R.string.msg_correct_phone);
        if (!isTextFieldEmpty(ed)) {
            String value = ed.getText().toString().trim();
            // The trimmed value needs at least 8 characters, so 12345678 passes and 1234567 fails;
            // no digit check is made.
            if (value.length() > 7) {
                til.setError(null);
                return true;
            } else {
                ed.requestFocus();
                til.setError(msg);
                return false;
            }
        } else {
            ed.requestFocus();
            til.setError(mContext.getString(R.string.msg_fill_empty_fields));
            return false;
        }
    }

    public boolean isPasswordMatched(EditText ed1, EditText ed2, TextInputLayout til) {
        // The texts are compared exactly, without trimming, so a trailing space makes them differ;
        // the error shows on the given layout and focus moves to the second field.
        if (ed1.getText().toString().equals(ed2.getText().toString())) {
            til.setError(null);
            return true;
        } else {
            til.setError(mContext.getString(R.string.password_not_match));
            ed2.requestFocus();
            return false;
        }
    }

    public boolean isPasswordValid(EditText ed, TextInputLayout til) {
        if (!isTextFieldEmpty(ed)) {
            String value = ed.getText().toString();
            // Length is measured untrimmed, but whitespace-only input was already rejected as
            // empty.
            if (value.length() >= AppConstants.PASSWORD_MIN_LENGTH) {
                til.setError(null);
                return true;
            } else {
                ed.requestFocus();
                til.setError(mContext.getString(R.string.password_length_error));
                return false;
            }
        } else {
            ed.requestFocus();
            til.setError(mContext.getString(R.string.msg_fill_empty_fields));
            return false;
        }
    }

    public boolean isEmailValid(EditText mailEditText, TextInputLayout til, boolean mandatory) {
        // Unlike the other checks, this one never moves focus.
        boolean isValidEmail = false;
        //Email Pattern
        String EMAIL_PATTERN = "^[\\w.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        //get text from email text box
        String email = mailEditText.getText().toString();
        //check email is mandatory, true ( mandatory ), false ( if not mandatory )
        if (!mandatory && email.trim().length() == 0) {
            // An optional field left blank passes and clears any earlier error.
            isValidEmail = true;
            til.setError(null);
        } else if (Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE).matcher(email).matches() && email.trim().length() > 0) {
            // check valid email
            isValidEmail = true;
            til.setError(null);
        } else {
            til.setError(mContext.getString(R.string.invalid_email));
        }
        return isValidEmail;
    }
}
