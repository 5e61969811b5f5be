/*
 * Lets a user finish a password reset by entering a five-character code, then sends username, code
 * and new password to the server. Username and password arrive as intent extras from the previous
 * screen. Five single-character fields move focus forward as they fill and back on delete. A
 * two-minute countdown keeps the resend link disabled; time holds the remaining milliseconds and
 * is 0 once the countdown ends, and both request callbacks read it to decide whether to enable
 * resend. On success this screen closes, and so does the earlier NewForgotPasswordActivity
 * instance if its static reference is set.
 */
package com.zalbevik.app.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalbevik.app.R;
import com.zalbevik.app.StaticMethods;
import com.zalbevik.app.base.BaseToolBarActivity;
import com.zalbevik.app.databinding.ForgetPasswordOtpActivityBinding;
import com.zalbevik.app.model.general.ChangeUserPasswordModel;
import com.zalbevik.app.model.general.ForgetPasswordOtpModel;
import com.zalbevik.app.network.NetworkUtil;
import com.zalbevik.app.utils.DialogUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordOtpActivity extends BaseToolBarActivity {

    private Animation shakeAnim;
    private ForgetPasswordOtpActivityBinding binding;
    private String resultTime;
    /**
     * Remaining countdown in milliseconds, set to 120000 by startTimer, updated each tick and 0
     * after onFinish.
     */
    private long time;

    private CountDownTimer timer;
    String enteredCode, phone;

    private String username, password;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init reads binding, so it must run after super.onCreate, and initializeUi is the only
        // method here that inflates binding.
        init();
        initListeners();
    }

    private void initListeners() {
        binding.timerText.setOnClickListener(view -> {
            sendCodeAgain();
        });


        binding.btnContainer.setOnClickListener(view -> {

            checkPassword();

        });

        // Each field hands focus to the next; the last one gets null, which makes its watcher hide
        // the keyboard instead.
        binding.etOtp1.addTextChangedListener(otpTextChangeListener(binding.etOtp2));

        binding.etOtp2.addTextChangedListener(otpTextChangeListener(binding.etOtp3));

        binding.etOtp3.addTextChangedListener(otpTextChangeListener(binding.etOtp4));

        binding.etOtp4.addTextChangedListener(otpTextChangeListener(binding.etOtp5));

        binding.etOtp5.addTextChangedListener(otpTextChangeListener(null));

        // The first field has nowhere to step back to, so any key-down, delete included, clears it
        // and the new character replaces the old one.
        binding.etOtp1.setOnKeyListener(keyOtpListener(binding.etOtp1));
        binding.etOtp2.setOnKeyListener(keyOtpListener(binding.etOtp1, binding.etOtp2));
        binding.etOtp3.setOnKeyListener(keyOtpListener(binding.etOtp2, binding.etOtp3));
        binding.etOtp4.setOnKeyListener(keyOtpListener(binding.etOtp3, binding.etOtp4));
        binding.etOtp5.setOnKeyListener(keyOtpListener(binding.etOtp4, binding.etOtp5));

    }

    /**
     * Concatenates the five fields; fewer than five characters means at least one is empty, which
     * shows the wrong-code state instead of sending.
     */
    private void checkPassword() {

        enteredCode = binding.etOtp1.getText().toString() +
                binding.etOtp2.getText().toString() +
                binding.etOtp3.getText().toString() +
                binding.etOtp4.getText().toString() +
                binding.etOtp5.getText().toString();

        if (enteredCode.length() < 5) {
            updateOtpBackground(true);
            return;
        }

        // The resend text is re-enabled by the countdown's onFinish, or by the response when the
        // countdown is already over.
        binding.btnContainer.setEnabled(false);
        binding.timerText.setEnabled(false);
        checkOtpCode();

    }

    /**
     * Sends the new password together with the code. The button is re-enabled only when a body
     * arrives or the call fails. Resend is re-enabled only if time is already 0; otherwise the
     * countdown's onFinish does it.
     */
    private void checkOtpCode(){

        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("code", enteredCode);
        map.put("password", password);

        Log.d("TAG_userdata", "checkOtpCode: "+username);
        binding.btnContainer.setEnabled(false);

        NetworkUtil.enqueueCall(binding.contentProgress, mApis.changeUserPassword(map), new Callback<ChangeUserPasswordModel>() {
            @Override
            public void onResponse(Call<ChangeUserPasswordModel> call, Response<ChangeUserPasswordModel> response) {
                if (isDestroyed())
                    return;
                if (response.body() != null) {

                    binding.btnContainer.setEnabled(true);
                    if (time == 0) binding.timerText.setEnabled(true);

                    Log.d("TAG_userdata", "response"+(response.body() == null)+" "+response.body().isSuccess());

                    if (response.body() != null && response.body().isSuccess()) {
                        DialogUtils.showToast(ForgetPasswordOtpActivity.this, getString(R.string.password_updated));
                        setResult(RESULT_OK);
                        onBackPressed();
                        // Also closes the earlier reset screen, so going back does not land on it.
                        if (NewForgotPasswordActivity.newForgotPasswordActivity != null) {
                            NewForgotPasswordActivity.newForgotPasswordActivity.finish();
                        }
                    } else {
                        DialogUtils.showToast(ForgetPasswordOtpActivity.this, getString(R.string.can_not_get_data));
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangeUserPasswordModel> call, Throwable t) {
                if (isDestroyed()) {
                    return;
                }
                binding.btnContainer.setEnabled(true);
                if (time == 0) binding.timerText.setEnabled(true);
                DialogUtils.showErrorToast(ForgetPasswordOtpActivity.this, t);
            }
        });
    }


    /**
     * Resend can only be tapped once time is 0, so the old countdown has finished before a new one
     * starts here.
     */
    private void sendCodeAgain() {
        binding.timerText.setEnabled(false);
        startTimer();
        getCodeAgain();
    }

    /**
     * Asks for a new code for the same username, as the previous screen did. A successful reply
     * shows nothing.
     */
    private void getCodeAgain() {
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        NetworkUtil.enqueueCall(binding.contentProgress, mApis.forgotPasswordOtp(map), new Callback<ForgetPasswordOtpModel>() {
            @Override
            public void onResponse(Call<ForgetPasswordOtpModel> call, Response<ForgetPasswordOtpModel> response) {
                // A null body or an activity that has closed ends the callback silently; only an
                // explicit failure flag shows a toast.
                if (isDestroyed() || response.body() == null)
                    return;
                if (!response.body().isSuccess()) {
                    DialogUtils.showToast(ForgetPasswordOtpActivity.this, getString(R.string.error_occured));
                }
            }

            @Override
            public void onFailure(Call<ForgetPasswordOtpModel> call, Throwable t) {
                if (isDestroyed()) {
                    return;
                }
                DialogUtils.showErrorToast(ForgetPasswordOtpActivity.this, t);
            }
        });
    }

    private void init() {

        Intent intent = getIntent();

        username = intent.getStringExtra("username");
        password = intent.getStringExtra("password");

        shakeAnim = AnimationUtils.loadAnimation(ForgetPasswordOtpActivity.this, R.anim.shake_anim);
        binding.btnContainer.setText(getResources().getString(R.string.next));

        // The countdown starts at once, so resend stays locked for the first two minutes on this
        // screen.
        startTimer();

        updateOtpBackground(false);
    }

    private View.OnKeyListener keyOtpListener(AppCompatEditText currentOtp) {
        return (v, keyCode, event) -> {
            if (event != null) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    currentOtp.setText("");
                }
            }
            return false;
        };
    }

    /**
     * Delete in an empty field moves focus back and consumes the key. Any other key in a filled
     * field clears it first, so the typed character replaces the old one instead of being
     * appended.
     */
    private View.OnKeyListener keyOtpListener(AppCompatEditText previousOtp, AppCompatEditText currentOtp) {
        return (v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (currentOtp.getText().toString().isEmpty()) {
                        previousOtp.requestFocus();
                        return true;
                    }
                } else {
                    if (!currentOtp.getText().toString().isEmpty()) {
                        currentOtp.setText("");
                    }
                }
            }
            return false;
        };
    }

    /**
     * One drawable is shared by all five fields. The wrong state adds a red border, a shake, a 300
     * ms vibration and a wrong-code button label; the normal state restores a black border and the
     * "next" label.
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

        binding.etOtp1.setBackground(drawable);
        binding.etOtp2.setBackground(drawable);
        binding.etOtp3.setBackground(drawable);
        binding.etOtp4.setBackground(drawable);
        binding.etOtp5.setBackground(drawable);
    }

    private TextWatcher otpTextChangeListener(AppCompatEditText nextOtpEd) {

        return new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Moving on only at length exactly 1 keeps focus when a field is cleared; the last
                // field hides the keyboard once it has any text.
                if (charSequence.toString().length() == 1 && nextOtpEd != null) {
                    nextOtpEd.requestFocus();
                } else if (nextOtpEd == null && charSequence.toString().length() != 0) {
                    StaticMethods.hideKeyboard(ForgetPasswordOtpActivity.this);
                }

                // Any edit resets the red wrong-code look, so the error clears as soon as the user
                // types.
                updateOtpBackground(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    private void startTimer() {
        time = 120000;
        binding.timerText.setEnabled(false);

        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                time = millisUntilFinished;
                // Example: 65000 ms left gives minute 65000 / 60000 = 1 and second 5000 / 1000 =
                // 5, padded to "1:05".
                int minute = (int) time / 60000;
                int second = (int) time % 60000 / 1000;
                resultTime = "" + minute;
                resultTime += ":";
                if (second < 10) {
                    resultTime += "0";
                }
                resultTime += second;
                binding.timerText.setText(getString(R.string.try_after) + " " + resultTime);

            }

            @Override
            public void onFinish() {
                // Zero tells the request callbacks the countdown is over, so they may re-enable
                // resend.
                time = 0;
                binding.timerText.setEnabled(true);
                binding.timerText.setText("Отправить код заново");
                timer.cancel();
            }
        }.start();
    }

    @Override
    public void initializeUi() {
        binding = ForgetPasswordOtpActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(getString(R.string.forgot_password));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from writing to the timer text after the activity is destroyed.
        timer.cancel();
    }
}
