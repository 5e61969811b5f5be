/*
 * Profile tab: with no login it offers the login button, and once logged in it shows the user's
 * name, phone and avatar with the profile, addresses and sign-out actions, plus buttons that open
 * the orders, info and delivery screens. showMenus switches these views by the preference's
 * logged-in flag and runs from initializeUi, onResume and after the login and profile launchers
 * report RESULT_OK. Theme and language are picked in ListDialogFragment dialogs whose choice goes
 * to the hosting activity cast to ReturnSelector, not to this fragment. The language dialog also
 * opens on its own at the first launch.
 */
package com.zalbevik.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalbevik.app.R;
import com.zalbevik.app.activity.AboutUsActivity;
import com.zalbevik.app.activity.AddressesActivity;
import com.zalbevik.app.activity.DeliveryPaymentActivity;
import com.zalbevik.app.activity.FeedbackActivity;
import com.zalbevik.app.activity.LoginActivity;
import com.zalbevik.app.activity.OrdersActivity;
import com.zalbevik.app.activity.RegisterActivity;
import com.zalbevik.app.activity.UpdateProfileActivity;
import com.zalbevik.app.base.ParentFragment;
import com.zalbevik.app.contract.ReturnSelector;
import com.zalbevik.app.databinding.FragmentProfileBinding;
import com.zalbevik.app.model.general.BasicListItem;
import com.zalbevik.app.model.general.ProfileItem;
import com.zalbevik.app.utils.AppConstants;
import com.zalbevik.app.utils.AppUtils;
import com.zalbevik.app.utils.DialogUtils;

import java.util.ArrayList;

public class ProfileFragment extends ParentFragment {

    private FragmentProfileBinding binding;
    /**
     * Preselected item of the theme dialog; initializeUi sets it to dark or system from the
     * preference, and any other stored value leaves light.
     */
    int selectedTheme = AppConstants.THEME_LIGHT;

    @Override
    public void initializeUi() {
        binding.versionTv.setText(AppUtils.concatStrings(getString(R.string.version), " ", "1.2.3"));
        binding.toolBar.toolBar.setTitle(getString(R.string.profile));
        binding.loginButton.setOnClickListener(v -> {
            loginLauncher.launch(new Intent(mBaseActivity, LoginActivity.class));
        });
        binding.registerButton.setOnClickListener(v -> {
            // Registration goes through the same launcher as login, so a successful result is
            // handled the same way.
            loginLauncher.launch(new Intent(mBaseActivity, RegisterActivity.class));
        });
        binding.profileLayout.setOnClickListener(v -> {
            startActivity(new Intent(mBaseActivity, UpdateProfileActivity.class));
        });
        binding.updateProfileButton.setOnClickListener(v -> {
            startActivity(new Intent(mBaseActivity, UpdateProfileActivity.class));
        });
        binding.adressesButton.setOnClickListener(v -> {
            startActivity(new Intent(mBaseActivity, AddressesActivity.class));
        });
        binding.ordersButton.setOnClickListener(v -> {
            startActivity(new Intent(mBaseActivity, OrdersActivity.class));
        });
        binding.feedbackButton.setVisibility(View.GONE);
        binding.feedbackButton.setOnClickListener(v -> {
            startActivity(new Intent(mBaseActivity, FeedbackActivity.class));
        });
        binding.infoButton.setOnClickListener(v -> {
            startActivity(new Intent(mBaseActivity, AboutUsActivity.class));
        });
        binding.paymentDeliveryButton.setOnClickListener(v -> {
            startActivity(new Intent(mBaseActivity, DeliveryPaymentActivity.class));
        });
        // The button icon mirrors the stored theme and is set only here, not when a new theme is
        // chosen in the dialog.
        int themeIcon = R.drawable.ic_light_mode;
        int theme = mBaseActivity.mPreference.getDarkTheme();
        if (theme == AppConstants.THEME_DARK) {
            themeIcon = R.drawable.ic_dark_mode;
            selectedTheme = AppConstants.THEME_DARK;
        } else if (theme == AppConstants.THEME_SYSTEM) {
            themeIcon = R.drawable.ic_phone_settings;
            selectedTheme = AppConstants.THEME_SYSTEM;
        }
        binding.darkModeButton.setIconResource(themeIcon);
        binding.darkModeButton.setOnClickListener(v -> {
            ArrayList<BasicListItem> themes = new ArrayList<>();
            themes.add(new BasicListItem(AppConstants.THEME_LIGHT, getString(R.string.light_theme), R.drawable.ic_light_mode));
            themes.add(new BasicListItem(AppConstants.THEME_DARK, getString(R.string.dark_theme), R.drawable.ic_dark_mode));
            // The system-theme option is offered only on Android 10 (API level Q) and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                themes.add(new BasicListItem(AppConstants.THEME_SYSTEM, getString(R.string.system_theme), R.drawable.ic_phone_settings));
            }
            // The choice is returned to the activity with the type "theme".
            ListDialogFragment.newInstance(mBaseActivity, (ReturnSelector) mBaseActivity, getString(R.string.select_theme), themes, selectedTheme, "theme").show(getChildFragmentManager(), "ThemeDialog");
        });
        binding.languageButton.setOnClickListener(v -> {
            selectLanguage();
        });
        binding.signoutButton.setOnClickListener(v -> {
            // Only confirming logs out through AppUtils.logoutUser; cancelling does nothing.
            DialogUtils.showYesNoDialog(mBaseActivity, getString(R.string.warning), getString(R.string.sure_logout), new DialogUtils.DialogListener() {
                @Override
                public void onOkClick() {
                    AppUtils.logoutUser(mBaseActivity);
                }

                @Override
                public void onCancelClick() {

                }
            });
        });
        showMenus();
        // selectLanguage clears the first-open flag, so this automatic dialog appears once.
        if (mBaseActivity.getmPreference().isFirstOpen()) {
            selectLanguage();
        }
    }

    private void selectLanguage() {
        ArrayList<BasicListItem> langs = new ArrayList<>();
        langs.add(new BasicListItem(1, getString(R.string.turkmen), R.drawable.turkmen));
        langs.add(new BasicListItem(2, getString(R.string.russian), R.drawable.russian));
        // Language 1 is preselected when the stored language is "tm", otherwise 2; the dialog uses
        // the activity's fragment manager and reports to the activity with the type "lang".
        ListDialogFragment.newInstance(mBaseActivity, (ReturnSelector) mBaseActivity, getString(R.string.select_language), langs, mBaseActivity.getmPreference().getLanguage().equals("tm") ? 1 : 2, "lang").show(mBaseActivity.getSupportFragmentManager(), "Language");
        // The flag is cleared as soon as the dialog is shown, whether or not a language is picked.
        mBaseActivity.getmPreference().setFirstOpen(false);
    }

    private void setUserData() {
        ProfileItem profileItem = mBaseActivity.getmPreference().getProfileData();
        // An empty name shows the generic profile title; otherwise name and surname are joined by
        // a space. The phone field shows the user's username.
        binding.usernameTextview.setText(profileItem.getName().equals("") ? getString(R.string.profile) : profileItem.getName() + " " + profileItem.getSurname());
        binding.userPhoneNumberTv.setText(profileItem.getUser().getUsername());
        // The avatar path is appended to a fixed base address; while loading or on failure the
        // profile circle icon is shown, cropped to a circle.
        Glide.with(mBaseActivity)
                .load("https://gift-shop.example" + profileItem.getAvatar())
                .fitCenter()
                .placeholder(R.drawable.ic_profile_circle)
                .error(R.drawable.ic_profile_circle)
                .circleCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.profileImageview);
    }

    @Override
    public void onResume() {
        super.onResume();
        showMenus();
    }

    /**
     * Logged in, the profile block, addresses and sign-out appear and the user data is filled in;
     * logged out, only the login button of these is visible. The register button is hidden in both
     * states.
     */
    public void showMenus() {
        if (mBaseActivity.getmPreference().isLoggedIn()) {
            binding.profileLayout.setVisibility(View.VISIBLE);
            binding.adressesButton.setVisibility(View.VISIBLE);
            binding.signoutButton.setVisibility(View.VISIBLE);
            binding.registerButton.setVisibility(View.GONE);
            binding.loginButton.setVisibility(View.GONE);
            setUserData();
        } else {
            binding.profileLayout.setVisibility(View.GONE);
            binding.adressesButton.setVisibility(View.GONE);
            binding.signoutButton.setVisibility(View.GONE);
            binding.registerButton.setVisibility(View.GONE);
            binding.loginButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * When the profile editor returns RESULT_OK the menus are rebuilt, so a changed name or avatar
     * shows at once.
     */
    protected final ActivityResultLauncher<Intent> profileLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    showMenus();
                }
            });
    /**
     * After a successful login or registration of a user without a name (the code screen's
     * RESULT_OK, which the login and registration screens hand on), the profile editor opens, and
     * the menus are refreshed right away.
     */
    protected final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    profileLauncher.launch(new Intent(mBaseActivity, UpdateProfileActivity.class));
                    showMenus();
                }
            });
}
