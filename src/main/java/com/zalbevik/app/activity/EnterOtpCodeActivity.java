/*
 * Verifies a five-character one-time code for the username passed in the intent and then signs the
 * user in. Five single-character fields are linked by text watchers and key listeners: typing
 * moves focus forward, and delete on an empty field moves it back. The button joins the fields and
 * sends the code. On success the returned id, username and token are stored, and the full profile
 * is fetched before the screen closes. A two-minute countdown keeps the resend link disabled.
 * Resending calls the sign-in endpoint again and restarts the countdown. The fields time and timer
 * are shared by the countdown, the resend path and the failure handler.
 */
package com.zalbevik.app.activity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalbevik.app.R;
import com.zalbevik.app.StaticMethods;
import com.zalbevik.app.base.BaseToolBarActivity;
import com.zalbevik.app.databinding.ActivityEnterOtpCodeBinding;
import com.zalbevik.app.helper.StaticVariables;
import com.zalbevik.app.model.general.CheckOtpModel;
import com.zalbevik.app.model.general.ProfileItem;
import com.zalbevik.app.model.general.User;
import com.zalbevik.app.model.response.ObjectResponse;
import com.zalbevik.app.model.response.UserResponse;
import com.zalbevik.app.network.NetworkUtil;
import com.zalbevik.app.utils.DialogUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterOtpCodeActivity extends BaseToolBarActivity {
    private ActivityEnterOtpCodeBinding binding;
    private Animation shakeAnim;
    /**
     * Replaced on every startTimer call without cancelling the old one. The resend link is only
     * enabled once time is 0, after the previous countdown has finished, so only the latest timer
     * is running and onDestroy cancels it.
     */
    private CountDownTimer timer;
    /**
     * Remaining milliseconds: 120000 when a countdown starts, updated on each tick and set to 0 in
     * onFinish. The check-code failure handler reads it to decide whether to re-enable resending.
     */
    private long time;
    String enteredCode, phone;
    private String resultTime;
    private String username;

    @Override
    public void initializeUi() {
        binding = ActivityEnterOtpCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick and onFinish no longer write to the views of a destroyed
        // screen.
        timer.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both methods use binding and its views, so binding must already be assigned by the time
        // they run.
        init();
        initListeners();
    }

    private void initListeners() {
        // The countdown label doubles as the resend link; startTimer and sendCodeAgain disable it,
        // so taps do nothing while a countdown runs.
        binding.timerText.setOnClickListener(view -> sendCodeAgain());
        binding.btnContainer.setOnClickListener(view -> checkPassword());
        // Each watcher is given the field after its own, and the last gets null, so a filled fifth
        // field hides the keyboard instead of moving focus.
        binding.etOtp1.addTextChangedListener(otpTextChangeListener(binding.etOtp2));
        binding.etOtp2.addTextChangedListener(otpTextChangeListener(binding.etOtp3));
        binding.etOtp3.addTextChangedListener(otpTextChangeListener(binding.etOtp4));
        binding.etOtp4.addTextChangedListener(otpTextChangeListener(binding.etOtp5));
        binding.etOtp5.addTextChangedListener(otpTextChangeListener(null));
        // The first field has no previous field to step back to, so it uses the one-argument
        // listener, which clears it on any key press.
        binding.etOtp1.setOnKeyListener(keyOtpListener(binding.etOtp1));
        // The other fields get their predecessor, so delete in an empty field moves focus one
        // field back.
        binding.etOtp2.setOnKeyListener(keyOtpListener(binding.etOtp1, binding.etOtp2));
        binding.etOtp3.setOnKeyListener(keyOtpListener(binding.etOtp2, binding.etOtp3));
        binding.etOtp4.setOnKeyListener(keyOtpListener(binding.etOtp3, binding.etOtp4));
        binding.etOtp5.setOnKeyListener(keyOtpListener(binding.etOtp4, binding.etOtp5));
        binding.changePhoneNumber.setOnClickListener(view -> onBackPressed());
    }

    private void checkPassword() {
        // For example, boxes holding 1, 2, empty, 4, 5 join to "1245", four characters, which
        // fails the length test without any request.
        enteredCode = binding.etOtp1.getText().toString() +
                binding.etOtp2.getText().toString() +
                binding.etOtp3.getText().toString() +
                binding.etOtp4.getText().toString() +
                binding.etOtp5.getText().toString();

        // Too short marks the fields red and shakes them locally; no request is sent.
        if (enteredCode.length() < 5) {
            updateOtpBackground(true);
        } else {
            // Resend, check and change-number are all blocked while the check is in flight, so
            // neither a second check nor a resend can start and the user cannot leave mid-request.
            binding.btnContainer.setEnabled(false);
            binding.timerText.setEnabled(false);
            binding.changePhoneNumber.setEnabled(false);
            checkOtpCode();
        }
    }

    /**
     * Requests a new code by calling the same sign-in endpoint with the username and the device
     * token; the result is only used to report errors.
     */
    private void getCodeAgain() {
        if (!NetworkUtil.isConnected(this)) {
            DialogUtils.showNoNetworkToast(this);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("username", username.trim());
        map.put("firebase_token", mPreference.getDeviceToken());
        // The progress view passed in belongs to this screen, and the callbacks check isDestroyed
        // before touching any view.
        NetworkUtil.enqueueCall(binding.contentProgress, mApis.signIn(map), new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if(EnterOtpCodeActivity.this.isDestroyed() || response.body() == null)
                    return;
                // Re-enables the change-number link that sendCodeAgain disabled, now that the
                // resend request has an answer.
                binding.changePhoneNumber.setEnabled(true);
                if (!response.isSuccessful()) {
                    DialogUtils.showToast(EnterOtpCodeActivity.this, response.body().getDetail());
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                if (EnterOtpCodeActivity.this.isDestroyed()) return;
                binding.changePhoneNumber.setEnabled(true);
                // Only a failure whose message is exactly "404" is shown as user not found; any
                // other failure gets the generic error toast.
                if ("404".equals(t.getMessage())) {
                    DialogUtils.showToast(EnterOtpCodeActivity.this, getString(R.string.user_not_found));
                } else {
                    DialogUtils.showErrorToast(EnterOtpCodeActivity.this, t);
                }
            }
        });
    }

    /**
     * Sends the username and the joined code; on success, stores a minimal session and then calls
     * getProfileData.
     */
    private void checkOtpCode() {
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("code", enteredCode);
        // Also disabled in checkPassword, so the button stays off until one of the callbacks
        // re-enables it.
        binding.btnContainer.setEnabled(false);
        NetworkUtil.enqueueCall(binding.contentProgress,
                mApis.checkOtp(map),
                new Callback<CheckOtpModel>() {
                    @Override
                    public void onResponse(Call<CheckOtpModel> call, Response<CheckOtpModel> response) {
                        if (EnterOtpCodeActivity.this.isDestroyed() || response.body() == null)
                            return;
                        binding.btnContainer.setEnabled(true);
                        if(response.body() != null) {
                            // The user and profile are built from only the returned id and
                            // username, so preferences already hold a logged-in session before the
                            // full profile arrives.
                            Calendar cal = Calendar.getInstance();
                            User user = new User();
                            user.setUsername(response.body().getData().getUsername());
                            user.setId(response.body().getData().getId());
                            ProfileItem profileData = new ProfileItem();
                            profileData.setUser(user);
                            profileData.setId(user.getId());
                            mPreference.setUserData(user);
                            mPreference.setProfileData(profileData);
                            mPreference.setLoggedIn(true);
                            // The prefix is stored with the token, for example "abc" becomes
                            // "Bearer abc", and getProfileData sends this stored value as it is.
                            mPreference.setAccessToken("Bearer " + response.body().getData().getToken());
                            mPreference.setSyncDate(cal.getTimeInMillis());
                            // Must run after setAccessToken, because getProfileData reads the
                            // token from preferences.
                            getProfileData();
                        } else {
                            DialogUtils.showToast(EnterOtpCodeActivity.this, getString(R.string.can_not_get_data));
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckOtpModel> call, Throwable t) {
                        if (EnterOtpCodeActivity.this.isDestroyed()) return;
                        // Re-enables the controls that checkPassword disabled, so the user can
                        // correct the code or change the number.
                        binding.btnContainer.setEnabled(true);
                        binding.changePhoneNumber.setEnabled(true);
                        // The countdown's onFinish re-enables the resend link; once it is over,
                        // the failed check does.
                        if (time == 0) binding.timerText.setEnabled(true);
                        DialogUtils.showErrorToast(EnterOtpCodeActivity.this, t);
                    }
                });
    }

    /**
     * Runs only when the resend link is enabled, which happens after a countdown has finished.
     */
    private void sendCodeAgain() {
        //send code again
        binding.timerText.setEnabled(false);
        binding.changePhoneNumber.setEnabled(false);
        // The countdown starts before the request, so the link stays locked for two minutes even
        // if the request fails or the device is offline.
        startTimer();
        getCodeAgain();
    }

    /**
     * Runs once from onCreate. shakeAnim must be loaded here before any wrong-code call to
     * updateOtpBackground uses it.
     */
    private void init() {
        // This username is what both checkOtpCode and getCodeAgain send.
        username = getIntent().getStringExtra("username");
        shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake_anim);
        binding.btnContainer.setText(getResources().getString(R.string.next));
        // The first countdown starts with the screen, so resending is blocked for the first two
        // minutes.
        startTimer();
        updateOtpBackground(false);
    }

    /**
     * Any key-down event, delete included, empties the field. Returning false lets the key still
     * reach the field, so a typed character replaces the old one.
     */
    private View.OnKeyListener keyOtpListener(AppCompatEditText currentOtp) {
        return (view, keyCode, keyEvent) -> {
            // This variant tolerates a null event; the two-argument one reads keyEvent without
            // checking.
            if (keyEvent != null) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN)
                    currentOtp.setText("");
            }
            return false;
        };
    }

    /**
     * Handles key-down only. Key-up events and other actions fall through with false.
     */
    private View.OnKeyListener keyOtpListener(AppCompatEditText previousOtp, AppCompatEditText currentOtp) {
        return (view, keyCode, keyEvent) -> {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                // Delete in an empty field moves focus back and returns true, consuming the event.
                // Delete in a filled field falls through, and the character is deleted normally.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (currentOtp.getText().toString().isEmpty()) {
                        previousOtp.requestFocus();
                        return true;
                    }
                } else {
                    // Any other key empties a filled field first, so the new character replaces
                    // the old one rather than adding to it.
                    if (!currentOtp.getText().toString().isEmpty()) {
                        currentOtp.setText("");
                    }
                }
            }
            return false;
        };
    }

    /**
     * Wrong-code mode gives red borders, a shake, a 300 vibration and the wrong-code label. The
     * normal mode restores black borders and the next label.
     */
    private void updateOtpBackground(boolean isWrongCode) {
        GradientDrawable drawable;
        if (isWrongCode) {
            drawable = StaticMethods.createDrawable(this, 8, 1, R.color.red);
            binding.otpContainer.startAnimation(shakeAnim);
            StaticMethods.vibrator(300, this);
            binding.btnContainer.setText(getResources().getString(R.string.wrong_code));
        } else {
            binding.btnContainer.setText(getResources().getString(R.string.next));
            drawable = StaticMethods.createDrawable(this, 8, 1, R.color.black);
        }

        // A single drawable instance is set on all five fields, so they always show the same
        // state.
        binding.etOtp1.setBackground(drawable);
        binding.etOtp2.setBackground(drawable);
        binding.etOtp3.setBackground(drawable);
        binding.etOtp4.setBackground(drawable);
        binding.etOtp5.setBackground(drawable);
    }

    /**
     * A null nextOtpEd marks the last field, which hides the keyboard once it has text instead of
     * moving focus.
     */
    private TextWatcher otpTextChangeListener(AppCompatEditText nextOtpEd) {
        return new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Focus moves only when the field holds exactly one character. Clearing a field,
                // including the setText("") done by the key listeners, leaves focus where it is.
                if (s.toString().length() == 1 && nextOtpEd != null) {
                    nextOtpEd.requestFocus();
                } else if (nextOtpEd == null && s.toString().length() != 0) {
                    StaticMethods.hideKeyboard(EnterOtpCodeActivity.this);
                }
                // Runs on every edit, so the red wrong-code state is cleared as soon as the user
                // changes any field.
                updateOtpBackground(false);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    /**
     * Resets time to 2 minutes and disables the resend link before the countdown starts.
     */
    private void startTimer() {
        time = 120000;
        binding.timerText.setEnabled(false);
        // Ticks every 1000 ms from 120000 ms, so the label counts down once a second.
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                time = millisUntilFinished;
                // The cast applies to time before the division. For example, 65000 ms left gives
                // minutes 1 and seconds 65000 % 60000 / 1000 = 5, padded to the label "1:05".
                int minutes = (int) time / 60000;
                int seconds = (int) time % 60000 / 1000;
                resultTime = "" + minutes;
                resultTime += ":";
                if (seconds < 10)
                    resultTime += "0";
                resultTime += seconds;
                binding.timerText.setText(getString(R.string.try_after) + " " + resultTime);
            }

            @Override
            public void onFinish() {
                // Setting time to 0 tells the check-code failure handler that the countdown is
                // over, and that it may re-enable the resend link itself.
                time = 0;
                binding.timerText.setEnabled(true);
                binding.timerText.setText("Отправить код заново");
                timer.cancel();
            }
        }.start();
    }

    /**
     * Sends the stored "Bearer" token as the access token and, on success, replaces the minimal
     * user and profile saved by checkOtpCode.
     */
    private void getProfileData() {
        NetworkUtil.enqueueCall(binding.contentProgress,
                mApis.profileData(mPreference.getAccessToken()),
                new Callback<ObjectResponse<ProfileItem>>() {
                    @Override
                    public void onResponse(Call<ObjectResponse<ProfileItem>> call, Response<ObjectResponse<ProfileItem>> response) {
                        if (EnterOtpCodeActivity.this.isDestroyed() || response.body() == null)
                            return;
                        // A null body has already returned above, so this branch reads getResult
                        // on a body that is present.
                        if(response.isSuccessful()) {
                            ProfileItem profileItem = response.body().getResult();
                            mPreference.setUserData(profileItem.getUser());
                            mPreference.setProfileData(profileItem);
                            DialogUtils.showToast(EnterOtpCodeActivity.this, getString(R.string.sign_in_success));
                            // RESULT_OK is set only when the profile name is empty. Otherwise the
                            // profile tab, to which the login and registration screens hand on
                            // their reply target, gets the default result.
                            if (profileItem.getName().equals(""))
                                setResult(RESULT_OK);
                            // Closes this screen, and the login and registration activities too
                            // if they are still registered, so going back skips those flows.
                            onBackPressed();
                            if(StaticVariables.globalLoginActivity != null)
                                StaticVariables.globalLoginActivity.finish();
                            if(RegisterActivity.registerActivity != null)
                                RegisterActivity.registerActivity.finish();
                        } else {
                            // The session from checkOtpCode stays stored, and the screen stays
                            // open.
                            DialogUtils.showToast(EnterOtpCodeActivity.this, getString(R.string.err_cant_get_data));
                        }
                    }

                    @Override
                    public void onFailure(Call<ObjectResponse<ProfileItem>> call, Throwable t) {
                        if (EnterOtpCodeActivity.this.isDestroyed()) return;
                        DialogUtils.showErrorToast(EnterOtpCodeActivity.this, t);
                    }
                });
    }
}
