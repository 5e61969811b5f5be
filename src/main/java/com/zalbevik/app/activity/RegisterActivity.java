/*
 * Runs phone-number registration: a spinner of dialing codes built from the shared country list, a
 * phone field whose length limit follows the chosen code, and two password fields. Pressing
 * register runs the validators in order and, only if all pass, posts the full number, the password
 * and the stored device token to the register endpoint. A successful response with status
 * activate_user opens the OTP screen. One known error message offers a jump to login, and other
 * errors appear as toasts.
 */
package com.zalbevik.app.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.zalbevik.app.R;
import com.zalbevik.app.base.BaseToolBarActivity;
import com.zalbevik.app.databinding.ActivityRegisterBinding;
import com.zalbevik.app.helper.StaticVariables;
import com.zalbevik.app.helper.ValidatorHelper;
import com.zalbevik.app.model.general.RegisterUserModel;
import com.zalbevik.app.network.NetworkUtil;
import com.zalbevik.app.utils.AppUtils;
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

public class RegisterActivity extends BaseToolBarActivity {


    /**
     * Set in initializeUi. Every listener and both network callbacks read views through it, so it
     * must be inflated before any of them can run.
     */
    private ActivityRegisterBinding binding;
    /**
     * Holds the most recently initialized instance; it is assigned in initializeUi and cleared
     * when that instance is destroyed.
     */
    public static RegisterActivity registerActivity;

    /**
     * getCustomList appends to this list and returns it, so the spinner adapter receives this
     * field's list itself.
     */
    private ArrayList<CustomItem> customItems = new ArrayList<>();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check stops a newer instance, already stored in the static field, from
        // being cleared when an older one is destroyed.
        if (registerActivity == this) registerActivity = null;
    }

    @Override
    public void initializeUi() {
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(getString(R.string.register));
        ValidatorHelper helper = new ValidatorHelper(this);

        // Selecting index 0 makes the first country the default. The spinner reports that initial
        // selection to the listener after layout, so the length filter is also applied for the
        // first item.
        ArrayList<CustomItem> countryList = getCustomList();
        CustomAdapter customAdapter = new CustomAdapter(this, countryList, this);
        binding.spinnerSeason.setAdapter(customAdapter);
        binding.spinnerSeason.setSelection(0);
        binding.spinnerSeason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // setFilters does not trim existing text, so the field is cleared first; otherwise
                // digits typed under a longer limit could stay past the new one.
                binding.phoneNumberEt.setText("");
                CustomItem selectedItem = (CustomItem) binding.spinnerSeason.getSelectedItem();
                // Local numbers have a fixed length; others are capped so the full number stays within 13 chars
                if (Objects.equals(selectedItem.getCountryCode(), "+993")) {
                    binding.phoneNumberEt.setFilters(new InputFilter[]{new  InputFilter.LengthFilter(8)});
                }
                else
                {
                    // Worked example: for a three-character code such as "+44", the limit is 13 -
                    // 3 = 10 digits.
                    binding.phoneNumberEt.setFilters(new InputFilter[]{new  InputFilter.LengthFilter(13 - selectedItem.getCountryCode().length())});
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        registerActivity = this;


        binding.registerButton.setOnClickListener(v -> {
            // Checks stop at the first failure, so only one field shows an error at a time. The
            // repeat field is checked for format before it is compared with the first password.
            if (!helper.isValidPhone(binding.phoneNumberEt, binding.phoneLayout)) return;
            if (!helper.isPasswordValid(binding.passwordEt, binding.passwordLayout)) return;
            if (!helper.isPasswordValid(binding.repeatPasswordEt, binding.repeatPasswordLayout))
                return;
            if (!helper.isPasswordMatched(binding.passwordEt, binding.repeatPasswordEt, binding.repeatPasswordLayout))
                return;
            registerUser();
        });


        // Leaving the field clears the error on both the layout and the EditText, so a stale
        // message does not stay after the user moves on; the two password fields below do the
        // same.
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

        binding.loginButton.setOnClickListener(v -> openLogin());
    }

    /**
     * For each country entry, the code gets a "+" prefix, and the Russian title is used when the
     * stored language is "ru"; otherwise the default title is used.
     */
    private ArrayList<CustomItem> getCustomList() {
        for (int i = 0; i < StaticVariables.globalCountryPhones.size(); i++) {
            if (mPreference.getLanguage().equals("ru")) {
                customItems.add(new CustomItem("+"+StaticVariables.globalCountryPhones.get(i).getCode(), StaticVariables.globalCountryPhones.get(i).getSrc(), StaticVariables.globalCountryPhones.get(i).getTitle_ru()));
            } else {
                customItems.add(new CustomItem("+"+StaticVariables.globalCountryPhones.get(i).getCode(), StaticVariables.globalCountryPhones.get(i).getSrc(), StaticVariables.globalCountryPhones.get(i).getTitle()));
            }
        }
        return customItems;
    }

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT hands any pending result target of this screen to the login
     * screen. finish() removes registration from the back stack, so back does not return here.
     */
    private void openLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    private void registerUser() {
        if (!NetworkUtil.isConnected(this)) {
            DialogUtils.showNoNetworkSnackBar(binding.registerButton);
            return;
        }

        CustomItem selectedItem = (CustomItem) binding.spinnerSeason.getSelectedItem();

        Map<String, String> map = new HashMap<>();

        // The username is the selected code followed by the typed digits, e.g. "+44" and "7123"
        // give "+447123".
        String usernameWithPlus = selectedItem.getCountryCode() + binding.phoneNumberEt.getText();
        map.put("username", usernameWithPlus == null ? "" : usernameWithPlus.trim());
        map.put("password", binding.passwordEt.getText() != null ? binding.passwordEt.getText().toString() : "");
        Log.d("TAG_firebase_token", "registerUser: device token attached");
        map.put("firebase_token", mPreference.getDeviceToken());
        // The button stays disabled while the request is pending, which blocks duplicate
        // submissions. The failure callback and any response that has a body enable it again.
        binding.registerButton.setEnabled(false);
        NetworkUtil.enqueueCall(binding.contentProgress, mApis.register(map), new Callback<RegisterUserModel>() {
            @Override
            public void onResponse(Call<RegisterUserModel> call, Response<RegisterUserModel> response) {
                // The activity may have been destroyed while the request was pending, so nothing
                // touches binding or starts screens after that.
                if (isDestroyed()) return;
                if (response.body() == null) return;
                binding.registerButton.setEnabled(true);
                if (response.body().isSuccess()) {
                    Log.d("TAG_register_res", "onResponse: " + response.body().getStatus() + " " + response.body().isSuccess());
                    // Only the activate_user status leads onward; any other success status leaves
                    // the user here. The OTP screen receives the typed digits without the country
                    // code.
                    if (response.body().getStatus().equals("activate_user")) {
                        Intent intent = new Intent(RegisterActivity.this, EnterOtpCodeActivity.class);
                        intent.putExtra("username", binding.phoneNumberEt.getText().toString());
                        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        startActivity(intent);
                    }
                } else {
                    // The failure message is compared with one exact server string. Only that
                    // message becomes a yes/no dialog whose confirm button opens login.
                    if (response.body().getMessage().equals("Bu belgili ulanyjy hasaba alynan.")) {
                        DialogUtils.showYesNoDialog(RegisterActivity.this, getString(R.string.warning), AppUtils.concatStrings(response.body().getMessage(), " ", getString(R.string.want_login)), new DialogUtils.DialogListener() {
                            @Override
                            public void onOkClick() {
                                openLogin();
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                    } else {
                        DialogUtils.showToast(RegisterActivity.this, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterUserModel> call, Throwable t) {
                if (isDestroyed()) return;
                binding.registerButton.setEnabled(true);
                DialogUtils.showErrorToast(RegisterActivity.this, t);
            }
        });
    }


}
