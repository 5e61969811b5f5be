/*
 * Collects a feedback message and sends it to the server as a map of form fields. Signed-in users
 * give only e-mail and message, and the request carries their access token. Guests also give a
 * name and a phone number, whose country prefix comes from a spinner built from
 * StaticVariables.globalCountryPhones. The submit button is disabled while a request is in flight,
 * and a successful reply sets RESULT_OK and leaves the screen.
 */
package com.zalbevik.app.activity;

import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalbevik.app.R;
import com.zalbevik.app.base.BaseToolBarActivity;
import com.zalbevik.app.databinding.ActivityFeedbackBinding;
import com.zalbevik.app.helper.StaticVariables;
import com.zalbevik.app.helper.ValidatorHelper;
import com.zalbevik.app.model.response.GeneralResponse;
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

public class FeedbackActivity extends BaseToolBarActivity {

    private ActivityFeedbackBinding binding;

    /**
     * Filled by getCustomList, which appends to it; after its single call here it holds one item
     * per country entry, in the same order.
     */
    private ArrayList<CustomItem> customItems = new ArrayList<>();

    @Override
    public void initializeUi() {
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(getString(R.string.feedback));

        // Signed-in users never see name or phone; the submit handler and sendMessage skip those
        // fields under the same check.
        if (mPreference.isLoggedIn()) {
            binding.phoneLayout.setVisibility(View.GONE);
            binding.nameLayout.setVisibility(View.GONE);
        }

        binding.spinnerSeason.setAdapter(new CustomAdapter(this, getCustomList(), this));
        binding.spinnerSeason.setSelection(0);
        binding.spinnerSeason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Clears the number on each country change, so digits typed under one prefix are
                // not kept under another prefix's length limit.
                binding.phoneNumberEt.setText("");
                CustomItem selectedItem = (CustomItem) binding.spinnerSeason.getSelectedItem();
                // The country code includes the leading "+". "+993" allows 8 digits; any other
                // code allows 13 minus its length, e.g. "+7" gives 11 and "+380" gives 9.
                if (Objects.equals(selectedItem.getCountryCode(), "+993")) {
                    binding.phoneNumberEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                } else {
                    binding.phoneNumberEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13 - selectedItem.getCountryCode().length())});
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });


        ValidatorHelper helper = new ValidatorHelper(this);

        // Checks run in order and stop at the first failure, so only one field's error shows at a
        // time.
        binding.submitButton.setOnClickListener(view -> {

            if (!helper.isEmailValid(binding.emailEt, binding.emailLayout, false)) {
                return;
            }

            if (!mPreference.isLoggedIn()) {

                if (!helper.isTextFieldFilled(binding.nameEt, binding.nameLayout)) {
                    return;
                }

                if (!helper.isValidPhone(binding.phoneNumberEt, binding.phoneLayout)) {
                    return;
                }
            }


            if (!helper.isTextFieldFilled(binding.messageEt, binding.messageLayout)) {
                return;
            }

            sendMessage();
        });

        // Leaving any of the four fields clears its error on both the layout and the edit text, so
        // the message goes away once the user moves on.
        binding.phoneNumberEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                binding.phoneLayout.setError(null);
                binding.phoneNumberEt.setError(null);
                binding.phoneNumberEt.clearFocus();
            }
        });

        binding.nameEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                binding.nameLayout.setError(null);
                binding.nameEt.setError(null);
                binding.nameEt.clearFocus();
            }
        });

        binding.messageEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                binding.messageLayout.setError(null);
                binding.messageEt.setError(null);
                binding.messageEt.clearFocus();
            }
        });

        binding.emailEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                binding.emailLayout.setError(null);
                binding.emailEt.setError(null);
                binding.emailEt.clearFocus();
            }
        });

        // Stretches the layout's prefix label to full height and centres it, so it lines up
        // vertically with the typed number.
        TextView prefixTextView = binding.phoneLayout.getPrefixTextView();

        ViewGroup.LayoutParams layoutParams = prefixTextView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        prefixTextView.setLayoutParams(layoutParams);
        prefixTextView.setGravity(Gravity.CENTER);

    }

    /**
     * Labels use title_ru when the stored language is "ru" and title otherwise; each code gets a
     * "+" prefix, which the length rule and the phone value rely on.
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

    private void sendMessage() {
        // When offline, only a toast is shown; the button is never disabled, so the user can
        // retry.
        if (!NetworkUtil.isConnected(this)) {
            DialogUtils.showNoNetworkToast(this);
            return;
        }

        // Disabled to block repeated submits until a reply arrives.
        binding.submitButton.setEnabled(false);

        Map<String, String> map = new HashMap<>();

        if (!mPreference.isLoggedIn()) {
            map.put("fullname", binding.nameEt.getText() == null ? "" : binding.nameEt.getText().toString());
            CustomItem selectedItem = (CustomItem) binding.spinnerSeason.getSelectedItem();
            // The phone sent is prefix plus digits, e.g. "+993" and "61234567" give
            // "+99361234567".
            map.put("phone", binding.phoneNumberEt.getText() == null ? "" :
                    selectedItem.getCountryCode() + binding.phoneNumberEt.getText().toString());
        }

        map.put("email", binding.emailEt.getText() == null ? "" : binding.emailEt.getText().toString());
        map.put("message", binding.messageEt.getText() == null ? "" : binding.messageEt.getText().toString());
        // Signed-in users go through the overload that takes the access token.
        Call<GeneralResponse> feedbackCall = mPreference.isLoggedIn() ? mApis.feedback(mPreference.getAccessToken(), map) : mApis.feedback(map);
        NetworkUtil.enqueueCall(binding.contentProgress, feedbackCall, new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {

                // The activity may have closed while the request ran; views are not touched then.
                if (isDestroyed()) {
                    return;
                }

                if (response.body() != null) {

                    binding.submitButton.setEnabled(true);

                    if (response.body().statusSuccess()) {
                        DialogUtils.showToast(FeedbackActivity.this, getString(R.string.msg_feedback_sent));
                        setResult(RESULT_OK);
                        // RESULT_OK is set before leaving so the calling screen receives it.
                        onBackPressed();
                    } else {
                        DialogUtils.showToast(FeedbackActivity.this, response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {

                if (isDestroyed()) {
                    return;
                }

                binding.submitButton.setEnabled(true);
                DialogUtils.showErrorToast(FeedbackActivity.this, t);

                // Passes the failure to the base class's token check after the error toast.
                checkToken(t);
            }
        });
    }
}
