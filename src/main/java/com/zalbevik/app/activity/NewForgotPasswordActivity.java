/*
 * Runs the password reset request: the user picks a country, types a phone number and enters a new
 * password twice. Submit checks both passwords and their match locally, then sendOtpCode posts the
 * typed number to the forgot-password OTP API. When the reply's success flag is set, the number
 * and new password are passed to ForgetPasswordOtpActivity and this form is left. Otherwise, or on
 * failure, a toast is shown and the submit button is enabled again.
 */
package com.zalbevik.app.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalbevik.app.R;
import com.zalbevik.app.base.BaseToolBarActivity;
import com.zalbevik.app.databinding.NewActivityForgotPasswordBinding;
import com.zalbevik.app.helper.StaticVariables;
import com.zalbevik.app.helper.ValidatorHelper;
import com.zalbevik.app.model.general.ForgetPasswordOtpModel;
import com.zalbevik.app.network.NetworkUtil;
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

public class NewForgotPasswordActivity extends BaseToolBarActivity {

    private NewActivityForgotPasswordBinding binding;
    private ValidatorHelper validatorHelper;
    private String otpToken = "";
    /**
     * Public static slot set in initializeUi to the most recently initialized instance.
     */
    public static NewForgotPasswordActivity newForgotPasswordActivity;
    private boolean isForgot = true;
    /**
     * Country items for the spinner; getCustomList appends to it, so each call adds another full
     * set.
     */
    private ArrayList<CustomItem> customItems = new ArrayList<>();

    @Override
    public void initializeUi() {
        binding = NewActivityForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        newForgotPasswordActivity = this;

        setupToolbar(getString(R.string.change_password));

        validatorHelper = new ValidatorHelper(this);

        ArrayList<CustomItem> customItemArrayList = getCustomList();

        CustomAdapter customAdapter = new CustomAdapter(this, customItemArrayList, this);

        binding.spinnerSeason.setAdapter(customAdapter);

        binding.spinnerSeason.setSelection(0);


        binding.spinnerSeason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // Changing country empties the number field because its allowed length changes
                // with the code.
                binding.phoneNumberEt.setText("");

                CustomItem clickedItem = (CustomItem) binding.spinnerSeason.getSelectedItem();

                // "+993" numbers are capped at 8 digits; other codes get 13 minus the code's
                // length, e.g. "+44" (3 characters) leaves 10 digits.
                if (Objects.equals(clickedItem.getCountryCode(), "+993")) {
                    binding.phoneNumberEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                } else {
                    binding.phoneNumberEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13 - clickedItem.getCountryCode().length())});
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Losing focus clears the error on the field and on its layout; both password fields below
        // follow the same pattern.
        binding.phoneNumberEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                binding.phoneLayout.setError(null);
                binding.phoneNumberEt.setError(null);
                binding.phoneNumberEt.clearFocus();
            }
        });

        binding.passwordEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                binding.passwordLayout.setError(null);
                binding.passwordEt.setError(null);
                binding.passwordEt.clearFocus();
            }
        });

        binding.repeatPasswordEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                binding.repeatPasswordLayout.setError(null);
                binding.repeatPasswordEt.setError(null);
                binding.repeatPasswordEt.clearFocus();
            }
        });

        binding.submitButton.setOnClickListener(v -> {
            submitClick();
        });

        // Stretches the prefix view to full height and centres its text so it aligns with the
        // input.
        TextView prefixTextView = binding.phoneLayout.getPrefixTextView();
        ViewGroup.LayoutParams params = prefixTextView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        prefixTextView.setLayoutParams(params);
        prefixTextView.setGravity(Gravity.CENTER);
    }

    /**
     * Maps each entry of StaticVariables.globalCountryPhones to a spinner item with "+" before its
     * code, using the Russian title when the stored language is "ru" and the default title
     * otherwise.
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

    /**
     * Checks run in order and stop at the first failure: the new password, the repeated password,
     * then that the two match; the phone number is not checked here.
     */
    private void submitClick() {
        if (!validatorHelper.isPasswordValid(binding.passwordEt, binding.passwordLayout))
            return;

        if (!validatorHelper.isPasswordValid(binding.repeatPasswordEt, binding.repeatPasswordLayout))
            return;

        if (!validatorHelper.isPasswordMatched(binding.passwordEt, binding.repeatPasswordEt,
                binding.repeatPasswordLayout))
            return;

        sendOtpCode();
    }

    private void sendOtpCode() {
        // Without a connection only the no-network toast is shown and no request is made.
        if (!NetworkUtil.isConnected(this)) {
            DialogUtils.showNoNetworkToast(this);
            return;
        }

        // Disabled while the request is pending so it cannot be sent twice.
        binding.submitButton.setEnabled(false);

        Map<String, String> map = new HashMap<>();
        // The username is only the typed digits, without the spinner's country code; e.g. "+993"
        // with "61234567" typed sends "61234567", and a null text sends an empty username.
        map.put("username", binding.phoneNumberEt.getText() == null ? "" :
                binding.phoneNumberEt.getText().toString());

        Call<ForgetPasswordOtpModel> call = mApis.forgotPasswordOtp(map);
        NetworkUtil.enqueueCall(binding.contentProgress, call, new Callback<ForgetPasswordOtpModel>() {
            @Override
            public void onResponse(Call<ForgetPasswordOtpModel> call, Response<ForgetPasswordOtpModel> response) {
                // Replies are ignored after the activity is destroyed or when there is no body.
                if (isDestroyed() || response.body() == null)
                    return;

                binding.submitButton.setEnabled(true);

                // Success is judged by the body's own flag rather than by the HTTP status alone.
                if (response.body().isSuccess()) {
                    Intent intent = new Intent(NewForgotPasswordActivity.this, ForgetPasswordOtpActivity.class);
                    // Username and password are read from the fields when the reply arrives, so
                    // edits made while waiting are what get passed on.
                    intent.putExtra("username", binding.phoneNumberEt.getText().toString());
                    intent.putExtra("password", binding.passwordEt.getText().toString());
                    startActivity(intent);
                    // Leaves this form once the OTP screen has been started.
                    onBackPressed();
                } else {
                    DialogUtils.showToast(NewForgotPasswordActivity.this, getString(R.string.error_occured));
                }
            }

            @Override
            public void onFailure(Call<ForgetPasswordOtpModel> call, Throwable t) {
                if (isDestroyed())
                    return;

                // The button is enabled again before the error toast so the user can retry.
                binding.submitButton.setEnabled(true);
                DialogUtils.showErrorToast(NewForgotPasswordActivity.this, t);
                // After the toast, the same throwable is also passed to checkToken.
                checkToken(t);
            }
        });
    }
}
