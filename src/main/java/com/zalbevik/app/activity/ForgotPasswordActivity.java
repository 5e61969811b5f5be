/*
 * Runs a password reset or change on one screen in three steps: send an SMS code to a phone
 * number, confirm that code, then submit a new password. The step field chooses what submitClick
 * does, and the success callbacks move it forward (sendCode to 2, confirmCode to 3) while fading
 * in the next fields. confirmCode stores the token the server returns, and changePassword sends it
 * with the new password. An intent can start the screen at a later step; when isForgot is false,
 * the phone field is locked and the final request goes to the authenticated endpoint. Each request
 * builds the phone from the selected country code plus the typed digits.
 */
package com.zalbevik.app.activity;

import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.zalbevik.app.R;
import com.zalbevik.app.base.BaseToolBarActivity;
import com.zalbevik.app.databinding.ActivityForgotPasswordBinding;
import com.zalbevik.app.helper.StaticVariables;
import com.zalbevik.app.helper.ValidatorHelper;
import com.zalbevik.app.model.general.OtpToken;
import com.zalbevik.app.model.response.ObjectResponse;
import com.zalbevik.app.network.NetworkUtil;
import com.zalbevik.app.utils.AnimUtils;
import com.zalbevik.app.utils.DialogUtils;
import com.zalbevik.app.utils.spinner.CustomAdapter;
import com.zalbevik.app.utils.spinner.CustomItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends BaseToolBarActivity {
    private ActivityForgotPasswordBinding binding;
    private ValidatorHelper validatorHelper;
    /**
     * Current stage: 1 is phone entry, 2 is code entry, 3 is new password. submitClick ignores any
     * other value.
     */
    private int step = 1;
    /**
     * Stays empty until confirmCode succeeds. changePassword sends it as "otp-token".
     */
    private String otpToken = "";
    /**
     * True sends the final request through forgotPassword with no access token. False uses
     * changePassword with the stored access token, and from step 2 on it also locks the phone
     * field to the number passed in the intent.
     */
    private boolean isForgot = true;
    /**
     * getCustomList appends to this list and hands it to the spinner adapter.
     */
    private ArrayList<CustomItem> customItems = new ArrayList<>();

    @Override
    public void initializeUi() {
        binding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(getString(R.string.change_password));

        validatorHelper = new ValidatorHelper(this);

        // Both extras are read only when "step" is present. Otherwise step stays 1 and isForgot
        // stays true.
        if (getIntent() != null && getIntent().hasExtra("step")) {
            step = getIntent().getIntExtra("step", 1);
            isForgot = getIntent().getBooleanExtra("isForgot", true);
        }

        // The code field starts hidden for every starting step. Only a successful sendCode fades
        // it in.
        binding.codeLayout.setVisibility(View.GONE);

        // The password fields stay hidden until confirmCode succeeds and fades them in.
        if (step == 1) {
            binding.passwordLayout.setVisibility(View.GONE);
            binding.repeatPasswordLayout.setVisibility(View.GONE);

            binding.submitButton.setText(getString(R.string.send_code));
        } else {
            binding.submitButton.setText(getString(R.string.save));

            // Disabling the field matters to the spinner listener, which clears only enabled
            // fields, so this number survives a country change.
            if (!isForgot) {
                binding.phoneNumberEt.setEnabled(false);
                binding.phoneNumberEt.setText(getIntent().getStringExtra("phoneNumber"));
            }
        }
        // get customList for spinner
        ArrayList<CustomItem> customList = getCustomList();
        //create adapter for setting spinner view
        CustomAdapter customAdapter = new CustomAdapter(this, customList, this);
        //set adapter to spinner view
        binding.spinnerSeason.setAdapter(customAdapter);
        binding.spinnerSeason.setSelection(0);
        binding.spinnerSeason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               // The number is cleared on every selection because the length filter changes with
               // the country. Text already typed could exceed the new limit. A locked number (given
               // by the intent, or the one a code was sent to) is kept.
               if (binding.phoneNumberEt.isEnabled()) binding.phoneNumberEt.setText("");
                CustomItem item = (CustomItem) binding.spinnerSeason.getSelectedItem();
                // "+993" allows 8 digits. Any other code allows 13 minus the length of the code
                // with its "+". For example, "+7" allows 11 digits and "+380" allows 9, so code
                // and digits together stay at 13 characters.
                if (Objects.equals(item.getCountryCode(), "+993")){
                    binding.phoneNumberEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                } else {
                binding.phoneNumberEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13-item.getCountryCode().length())});
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // These four listeners clear a field's validation error, on both the layout and the edit
        // text, as soon as the field loses focus.
        binding.smsCodeEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                binding.codeLayout.setError(null);
                binding.smsCodeEt.setError(null);
                binding.smsCodeEt.clearFocus();
            }
        });

        binding.phoneNumberEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                binding.phoneLayout.setError(null);
                binding.phoneNumberEt.setError(null);
                binding.phoneNumberEt.clearFocus();
            }
        });

        binding.passwordEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                binding.passwordLayout.setError(null);
                binding.passwordEt.setError(null);
                binding.passwordEt.clearFocus();
            }
        });

        binding.repeatPasswordEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                binding.repeatPasswordLayout.setError(null);
                binding.repeatPasswordEt.setError(null);
                binding.repeatPasswordEt.clearFocus();
            }
        });

        binding.submitButton.setOnClickListener(v -> submitClick());

        // stretch the phone field prefix to full height and center it
        TextView prefixTextView = binding.phoneLayout.getPrefixTextView();
        // The prefix is the country-code text drawn inside the phone layout.
        ViewGroup.LayoutParams params = prefixTextView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        prefixTextView.setLayoutParams(params);
        prefixTextView.setGravity(Gravity.CENTER);

    }
    /**
     * Makes one item per entry in StaticVariables.globalCountryPhones, in the same order. Each
     * item gets the code with a "+" prefix, the entry's src, and the Russian title when the stored
     * language is "ru", otherwise the default title. For example, code 993 becomes "+993". The
     * list field is appended to, not replaced.
     */
    private ArrayList<CustomItem> getCustomList() {
        for (int i = 0; i < StaticVariables.globalCountryPhones.size(); i++) {
            if (mPreference.getLanguage().equals("ru")) {
                customItems.add(new CustomItem("+" + StaticVariables.globalCountryPhones.get(i).getCode(), StaticVariables.globalCountryPhones.get(i).getSrc(), StaticVariables.globalCountryPhones.get(i).getTitle_ru()));
            } else {
                customItems.add(new CustomItem("+" + StaticVariables.globalCountryPhones.get(i).getCode(), StaticVariables.globalCountryPhones.get(i).getSrc(), StaticVariables.globalCountryPhones.get(i).getTitle()));
            }
        }
        return customItems;
    }
    /**
     * Each validator gets the field's layout, and the first failing check returns before any
     * request is sent.
     */
    private void submitClick() {
        if (step == 1) {
            if (!validatorHelper.isValidPhone(binding.phoneNumberEt, binding.phoneLayout)) return;

            sendCode();
        } else if (step == 2) {
            if (!validatorHelper.isTextFieldFilled(binding.smsCodeEt, binding.codeLayout)) return;

            confirmCode();
        } else if (step == 3) {
            // Both password fields are checked on their own first, then for a match. A mismatch is
            // shown on the repeat field.
            if (!validatorHelper.isPasswordValid(binding.passwordEt, binding.passwordLayout)) return;

            if (!validatorHelper.isPasswordValid(binding.repeatPasswordEt, binding.repeatPasswordLayout)) return;

            if (!validatorHelper.isPasswordMatched(binding.passwordEt, binding.repeatPasswordEt, binding.repeatPasswordLayout))
                return;

            changePassword();
        }
    }

    /**
     * Last request of the flow. It needs the otpToken saved by confirmCode and shares its phone
     * format with the other two requests.
     */
    private void changePassword() {
        if (!NetworkUtil.isConnected(this)) {
            DialogUtils.showNoNetworkToast(this);
            return;
        }

        // The button stays disabled so the request can't be sent twice, until a callback turns it
        // back on.
        binding.submitButton.setEnabled(false);

        Map<String, String> params = new HashMap<>();
        CustomItem item =  (CustomItem) binding.spinnerSeason.getSelectedItem();
        // Like sendCode and confirmCode, this request prepends the selected country code to the
        // number.
        params.put("phone", (binding.phoneNumberEt.getText() == null ? "" : item.getCountryCode() + binding.phoneNumberEt.getText().toString()));
        params.put("action", "change-password");
        params.put("otp-token", otpToken);
        params.put("password", (binding.passwordEt.getText() != null ? binding.passwordEt.getText().toString() : ""));

        Call<ObjectResponse<OtpToken>> call;
        // The reset path calls forgotPassword without credentials, while the change path adds the
        // access token.
        if (isForgot) call = mApis.forgotPassword(params);
        else call = mApis.changePassword(mPreference.getAccessToken(), params);
        NetworkUtil.enqueueCall(binding.contentProgress, call, new Callback<ObjectResponse<OtpToken>>() {
            @Override
            public void onResponse(@NonNull Call<ObjectResponse<OtpToken>> call, @NonNull Response<ObjectResponse<OtpToken>> response) {
                // Once the activity is destroyed, its views are no longer shown, so the result is
                // dropped. Retrofit also gives a null body for non-2xx responses.
                if (isDestroyed() || response.body() == null) return;

                binding.submitButton.setEnabled(true);
                if (response.body().statusSuccess()) {
                    DialogUtils.showToast(ForgotPasswordActivity.this, getString(R.string.password_updated));
                    // A successful update closes the screen.
                    onBackPressed();
                } else DialogUtils.showToast(ForgotPasswordActivity.this, response.body().getMessage());
            }

            @Override
            public void onFailure(@NonNull Call<ObjectResponse<OtpToken>> call, @NonNull Throwable t) {
                if (isDestroyed()) return;

                binding.submitButton.setEnabled(true);
                DialogUtils.showErrorToast(ForgotPasswordActivity.this, t);
                // Only this failure path passes the error on to checkToken.
                checkToken(t);
            }
        });
    }

    /**
     * Step 2: sends the typed code for the same phone. It always goes through forgotPassword,
     * whatever isForgot is.
     */
    private void confirmCode() {
        if (!NetworkUtil.isConnected(this)) {
            DialogUtils.showNoNetworkToast(this);
            return;
        }

        binding.submitButton.setEnabled(false);

        Map<String, String> params = new HashMap<>();
        CustomItem item = (CustomItem) binding.spinnerSeason.getSelectedItem();
        params.put("phone", (binding.phoneNumberEt.getText() == null ? "" : item.getCountryCode() + binding.phoneNumberEt.getText().toString()));
        params.put("action", "confirm-confirmation-code");
        params.put("confirmation-code", (binding.smsCodeEt.getText() != null ? binding.smsCodeEt.getText().toString() : ""));

        Call<ObjectResponse<OtpToken>> call = mApis.forgotPassword(params);
        NetworkUtil.enqueueCall(binding.contentProgress, call, new Callback<ObjectResponse<OtpToken>>() {
            @Override
            public void onResponse(@NonNull Call<ObjectResponse<OtpToken>> call, @NonNull Response<ObjectResponse<OtpToken>> response) {
                if (isDestroyed() || response.body() == null) return;

                binding.submitButton.setEnabled(true);
                if (response.body().statusSuccess()) {
                    // The token is kept before step is set to 3, so the next submit already has
                    // it.
                    otpToken = response.body().getResult().getOtpToken();
                    step = 3;
                    // Swaps the code field for the two password fields. The phone field stays
                    // visible.
                    AnimUtils.fadeOut(binding.codeLayout, 500);
                    AnimUtils.fadeIn(binding.passwordLayout, 500);
                    AnimUtils.fadeIn(binding.repeatPasswordLayout, 500);
                } else DialogUtils.showToast(ForgotPasswordActivity.this, response.body().getMessage());
            }

            @Override
            public void onFailure(@NonNull Call<ObjectResponse<OtpToken>> call, @NonNull Throwable t) {
                if (isDestroyed()) return;

                binding.submitButton.setEnabled(true);
                DialogUtils.showErrorToast(ForgotPasswordActivity.this, t);
            }
        });
    }

    /**
     * Step 1: asks the server to text a confirmation code to the chosen country code plus number.
     */
    private void sendCode() {
        if (!NetworkUtil.isConnected(this)) {
            DialogUtils.showNoNetworkToast(this);
            return;
        }

        binding.submitButton.setEnabled(false);

        Map<String, String> params = new HashMap<>();
        CustomItem item = (CustomItem) binding.spinnerSeason.getSelectedItem();
        params.put("phone", (binding.phoneNumberEt.getText() == null ? "" : item.getCountryCode() + binding.phoneNumberEt.getText().toString()));
        params.put("action", "send-confirmation-code");

        Call<ObjectResponse<OtpToken>> call = mApis.forgotPassword(params);
        NetworkUtil.enqueueCall(binding.contentProgress, call, new Callback<ObjectResponse<OtpToken>>() {
            @Override
            public void onResponse(@NonNull Call<ObjectResponse<OtpToken>> call, @NonNull Response<ObjectResponse<OtpToken>> response) {
                if (isDestroyed() || response.body() == null) return;

                binding.submitButton.setEnabled(true);
                if (response.body().statusSuccess()) {
                    // After this, submitClick asks for the code instead of the phone.
                    step = 2;
                    AnimUtils.fadeIn(binding.codeLayout, 500);
                    // The phone is locked so confirmCode and changePassword send the same number,
                    // and so the spinner listener no longer clears it.
                    binding.phoneNumberEt.setEnabled(false);
                    DialogUtils.showToast(ForgotPasswordActivity.this, getString(R.string.wait_for_sms));
                    binding.submitButton.setText(getString(R.string.submit));
                    binding.submitButton.setIcon(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_checkmark_white));
                } else DialogUtils.showToast(ForgotPasswordActivity.this, response.body().getMessage());
            }

            @Override
            public void onFailure(@NonNull Call<ObjectResponse<OtpToken>> call, @NonNull Throwable t) {
                if (isDestroyed()) return;

                binding.submitButton.setEnabled(true);
                DialogUtils.showErrorToast(ForgotPasswordActivity.this, t);
            }
        });
    }
}
