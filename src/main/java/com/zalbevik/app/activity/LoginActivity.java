/*
 * Runs the login screen: the user picks phone or email mode and, in phone mode, a country from a
 * spinner built from the global country list, then submits. The submit handler validates the phone
 * field in phone mode only, and checkLogin builds the username, stores it in phoneNumber and posts
 * it with the device token to the sign-in API. A successful reply calls goToOtpActivity, which
 * forwards the stored username to the OTP screen, so checkLogin must set phoneNumber before that.
 * The instance is published in StaticVariables.globalLoginActivity while alive and unregistered in
 * onDestroy.
 */
package com.zalbevik.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalbevik.app.R;
import com.zalbevik.app.base.BaseToolBarActivity;
import com.zalbevik.app.databinding.ActivityLoginBinding;
import com.zalbevik.app.helper.StaticVariables;
import com.zalbevik.app.helper.ValidatorHelper;
import com.zalbevik.app.model.response.UserResponse;
import com.zalbevik.app.network.NetworkUtil;
import com.zalbevik.app.utils.DialogUtils;
import com.zalbevik.app.utils.Utility;
import com.zalbevik.app.utils.spinner.CustomAdapter;
import com.zalbevik.app.utils.spinner.CustomItem;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login screen that sends the country code plus typed number (or, in email mode, the typed email)
 * as the username and, on success, opens the OTP screen with that same username.
 */
public class LoginActivity extends BaseToolBarActivity {

    private ActivityLoginBinding binding;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Starts in phone mode; the toggle listener flips it, and both the submit handler and
     * checkLogin branch on it.
     */
    private boolean isPhoneSelected = true;
    /**
     * Backing list for the country spinner, filled by getCustomList; it is appended to, not
     * replaced, so each call adds another full set of countries.
     */
    private ArrayList<CustomItem> customItems = new ArrayList<>();
    private String phoneNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the views created
        // afterwards.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initializeUi() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Publishes this instance globally; onDestroy clears it only if it still points here.
        StaticVariables.globalLoginActivity = this;

        setupToolbar(getString(R.string.login));

        ValidatorHelper validatorHelper = new ValidatorHelper(this);

        binding.forgotPasswordButton.setOnClickListener(v -> startActivity(new Intent(this,
                NewForgotPasswordActivity.class)));

        ArrayList<CustomItem> customItemArrayList = getCustomList();

        CustomAdapter customAdapter = new CustomAdapter(this, customItemArrayList, this);

        binding.spinnerSeason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // Any country change empties the typed number, because the allowed length changes
                // with the code.
                binding.phoneEt.setText("");

                CustomItem clickedItem = (CustomItem) binding.spinnerSeason.getSelectedItem();

                // The cap keeps code plus number within 13 characters, except "+993", which is
                // fixed at 8 digits; e.g. "+7" (2 characters) allows 11 digits and "+90" allows
                // 10.
                if (Objects.equals(clickedItem.getCountryCode(), "+993")) {
                    binding.phoneEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                } else {
                    binding.phoneEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13 - clickedItem.getCountryCode().length())});
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.spinnerSeason.setAdapter(customAdapter);

        // Selecting position 0 makes the first country the default.
        binding.spinnerSeason.setSelection(0);

        // The branch looks only at which button the event names, not at isChecked; switching modes
        // shows one layout, hides the other and empties the hidden field so its old input is not
        // sent.
        binding.toggleButton.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (binding.phoneButton.getId() == checkedId) {
                binding.phoneLayout.setVisibility(View.VISIBLE);
                binding.emailLayout.setVisibility(View.GONE);
                binding.emailEt.setText("");
                isPhoneSelected = true;
            } else {
                binding.phoneLayout.setVisibility(View.GONE);
                binding.emailLayout.setVisibility(View.VISIBLE);
                binding.phoneEt.setText("");
                isPhoneSelected = false;
            }
        });

        binding.submitButton.setOnClickListener(v -> {
            // Only phone mode is validated here; in email mode the typed text goes to checkLogin
            // unchecked.
            if (isPhoneSelected) {
                if (!validatorHelper.isValidPhone(binding.phoneEt, binding.phoneLayout)) return;
            }

            checkLogin();

            // The keyboard is hidden after checkLogin returns, whether it started a request or
            // stopped at the no-network toast.
            Utility.hideKeyboardForce(this);
        });

        // Leaving the field clears any error on it and on its layout, so a validation error
        // disappears once the user moves away.
        binding.phoneEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                binding.phoneLayout.setError(null);
                binding.phoneEt.setError(null);
                binding.phoneEt.clearFocus();
            }
        });

        binding.passwordEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                binding.passwordLayout.setError(null);
                binding.passwordEt.setError(null);
                binding.passwordEt.clearFocus();
            }
        });

        // Stretches the phone layout's prefix view to full height and centres its text so it lines
        // up vertically with the input.
        TextView prefixTextView = binding.phoneLayout.getPrefixTextView();
        ViewGroup.LayoutParams params = prefixTextView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        prefixTextView.setLayoutParams(params);
        prefixTextView.setGravity(Gravity.CENTER);


        binding.registerButton.setOnClickListener(v -> {
            // The profile tab's reply target is handed on, so the code screen's result reaches it.
            startActivity(new Intent(this,
                    RegisterActivity.class).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
            finish();
        });
    }

    /**
     * Builds one spinner item per entry of StaticVariables.globalCountryPhones with "+" before the
     * code, e.g. code "993" becomes "+993"; titles come from getTitle_ru when the stored language
     * is "ru" and from getTitle otherwise.
     */
    private ArrayList<CustomItem> getCustomList() {
        for (int i = 0; i < StaticVariables.globalCountryPhones.size(); i++) {
            if (mPreference.getLanguage().equals("ru")) {
                customItems.add(new CustomItem("+" + StaticVariables.globalCountryPhones.get(i).getCode(),
                        StaticVariables.globalCountryPhones.get(i).getSrc(),
                        StaticVariables.globalCountryPhones.get(i).getTitle_ru()));
            } else {
                customItems.add(new CustomItem("+" + StaticVariables.globalCountryPhones.get(i).getCode(),
                        StaticVariables.globalCountryPhones.get(i).getSrc(),
                        StaticVariables.globalCountryPhones.get(i).getTitle()));
            }
        }
        return customItems;
    }

    private void checkLogin() {
        if (!NetworkUtil.isConnected(this)) {
            DialogUtils.showNoNetworkToast(this);
            return;
        }

        // Disabled so a second tap cannot start another request while this one is pending;
        // onFailure and the handled replies enable it again.
        binding.submitButton.setEnabled(false);

        CustomItem item = (CustomItem) binding.spinnerSeason.getSelectedItem();
        // Kept in a field so goToOtpActivity forwards the same username, e.g. "+7" + "9001234567"
        // gives "+79001234567"; in email mode it is the typed email.
        phoneNumber = isPhoneSelected ? item.getCountryCode() + binding.phoneEt.getText()
                : String.valueOf(binding.emailEt.getText());

        Map<String, String> map = new HashMap<>();
        // Trimmed so that spaces typed around an email or number are not sent as part of the
        // username.
        map.put("username", phoneNumber == null ? "" : phoneNumber.trim());
        // The device token kept in preferences is sent alongside the username.
        map.put("firebase_token", mPreference.getDeviceToken());

        NetworkUtil.enqueueCall(binding.contentProgress, mApis.signIn(map), new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                // Nothing is touched once the activity is destroyed, and a reply without a body is
                // dropped before either branch reads it.
                if (isDestroyed() || response.body() == null) return;
                if (response.isSuccessful()) {
                    binding.submitButton.setEnabled(true);
                    // A successful sign-in moves on to the OTP screen with the username stored in
                    // phoneNumber.
                    goToOtpActivity();
                } else {
                    binding.submitButton.setEnabled(true);
                    DialogUtils.showToast(LoginActivity.this, response.body().getDetail());
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                if (isDestroyed()) return;

                binding.submitButton.setEnabled(true);
                // A failure whose message is exactly "404" is shown as user not found; any other
                // failure goes to the generic error toast.
                if ("404".equals(t.getMessage()))
                    DialogUtils.showToast(LoginActivity.this, getString(R.string.user_not_found));
                else
                    DialogUtils.showErrorToast(LoginActivity.this, t);
            }
        });
    }

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT hands this screen's result target to the OTP screen, so the OTP
     * screen's result goes back to whoever started the login.
     */
    private void goToOtpActivity() {
        Intent intent = new Intent(this,
                EnterOtpCodeActivity.class);
        intent.putExtra("username", phoneNumber);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any subscriptions gathered in compositeDisposable.
        compositeDisposable.dispose();
        // The identity check stops a newer LoginActivity that has already taken the global slot
        // from being cleared.
        if (StaticVariables.globalLoginActivity == this) StaticVariables.globalLoginActivity = null;
    }
}
