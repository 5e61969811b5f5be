/*
 * Shows a bottom-sheet form for creating or editing a UserAddress and hands the result back to the
 * host activity. onCreateDialog inflates the form, prefills it from the stored profile for a new
 * address or from the given address for an edit, and wires the buttons. Picking a city goes
 * through a child RegionsDialogFragment that calls itemReturned. Submit sets hasChanges and
 * dismisses only after every check passes, and onDismiss then copies the field texts into the same
 * UserAddress and returns it in a Bundle. Any other way of closing leaves hasChanges false, so
 * nothing is returned.
 */
package com.zalbevik.app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalbevik.app.R;
import com.zalbevik.app.contract.ReturnBundleSelector;
import com.zalbevik.app.contract.ReturnCityItemSelector;
import com.zalbevik.app.databinding.LayoutAddAddressBinding;
import com.zalbevik.app.helper.ValidatorHelper;
import com.zalbevik.app.model.general.ProfileItem;
import com.zalbevik.app.model.general.UserAddress;
import com.zalbevik.app.model.general.cities.CityItem;
import com.zalbevik.app.utils.DialogUtils;
import com.zalbevik.app.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class AddAddressBottomSheetFragment extends BottomSheetDialogFragment implements ReturnCityItemSelector {
    protected BottomSheetBehavior<View> bottomSheetBehavior;
    private LayoutAddAddressBinding binding;
    /**
     * Mutated in place by the gender, city and field updates and then passed back, so the caller's
     * own object changes too.
     */
    private final UserAddress userAddress;
    private final boolean isNew;
    private final Context mContext;
    private final ReturnBundleSelector returnSelector;
    private final List<CityItem> cities;
    /**
     * Set only by a submit that passed validation; onDismiss returns data only when it is true.
     */
    private boolean hasChanges = false;

    public AddAddressBottomSheetFragment(Context context, UserAddress userAddress, boolean isNew, List<CityItem> cities) {
        this.mContext = context;
        this.userAddress = userAddress;
        this.isNew = isNew;
        // Throws ClassCastException at construction if the host context does not implement
        // ReturnBundleSelector.
        this.returnSelector = (ReturnBundleSelector) context;
        this.cities = cities;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppDialogTheme2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        binding = LayoutAddAddressBinding.inflate(LayoutInflater.from(getContext()));
        View view = binding.getRoot();
        new AlertDialog.Builder(mContext, R.style.AppDialogTheme2)
                .setView(view);
        dialog.setContentView(view);

        // The sheet behavior belongs to the view's parent inside the dialog, so it can only be
        // looked up after setContentView.
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        bottomSheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        // Swiping the sheet fully away dismisses the fragment, so onDismiss still
                        // runs.
                        if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                            dismiss();
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }
                }
        );

        if (isNew) {
            // A new address starts from the saved profile: gender is fixed at 1, the phone comes
            // from the username, and the full name is built as name, space, surname.
            ProfileItem item = new PreferenceUtil(requireContext()).getProfileData();
            userAddress.setGender(1);
            binding.submitButton.setText(R.string.add_address);
            binding.submitButton.setIconResource(R.drawable.ic_plus);
            binding.phoneNumberEt.append(item.getUser().getUsername());
            binding.fullNameEt.setText(item.getName() + " " + item.getSurname());
        } else {
            binding.titleTv.setText(R.string.update_address);
            // Plus signs are stripped from the stored mobile before display, e.g. "+123" becomes
            // "123". On submit the field text is saved exactly as typed.
            binding.phoneNumberEt.append(userAddress.getMobile().replace("+",""));
            binding.fullNameEt.setText(userAddress.getFullname());
            binding.emailEt.setText(userAddress.getEmail());
            binding.addressEt.setText(userAddress.getAddressLine1());
            binding.cityNameTv.setText(userAddress.getCityName());
            binding.submitButton.setText(R.string.update_address);
            binding.submitButton.setIconResource(R.drawable.ic_edit);
        }

        // Pads the form by a quarter of the full device screen height, e.g. 600 px on a screen
        // 2400 px tall.
        binding.extraSpace.setMinimumHeight(Resources.getSystem().getDisplayMetrics().heightPixels / 4);

        binding.closeButton.setOnClickListener(v -> dismiss());

        ValidatorHelper helper = new ValidatorHelper(mContext);

        binding.submitButton.setOnClickListener(v -> {
            // The checks run in order and stop at the first failure: phone present, phone valid,
            // name present, email, address present, then a city chosen.
            if (!helper.isTextFieldFilled(binding.phoneNumberEt, binding.phoneLayout))
                return;

            if (!helper.isValidPhone(binding.phoneNumberEt, binding.phoneLayout))
                return;

            if (!helper.isTextFieldFilled(binding.fullNameEt, binding.fullNameLayout))
                return;

            if (!helper.isEmailValid(binding.emailEt, binding.emailLayout, false))
                return;

            if (!helper.isTextFieldFilled(binding.addressEt, binding.addressLayout))
                return;

            // City id 0 means no city has been picked yet; itemReturned sets it.
            if (userAddress.getCity() == 0) {
                DialogUtils.showToast(mContext,
                        getString(R.string.select_location));
                return;
            }

            hasChanges = true;
            dismiss();
        });

        binding.cityView.setOnClickListener(v -> {
            // Passes a copy of the city list and the current city id wrapped in a CityItem. This
            // fragment is the listener, so the choice arrives in itemReturned.
            RegionsDialogFragment cityDialog =
                    RegionsDialogFragment.newInstance(
                            mContext,
                            getString(R.string.select_city),
                            new ArrayList<>(cities),
                            new CityItem(userAddress.getCity()));
            cityDialog.setListener(this);
            cityDialog.show(getChildFragmentManager(), "city-list");
        });

        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (returnSelector != null) {
            if (hasChanges) {
                // Field texts are copied only at this point, so the address keeps its old text
                // values until a validated submit closes the sheet.
                if (binding.phoneNumberEt.getText() != null)
                    userAddress.setMobile(binding.phoneNumberEt.getText().toString());

                if (binding.fullNameEt.getText() != null)
                    userAddress.setFullname(binding.fullNameEt.getText().toString());

                if (binding.emailEt.getText() != null)
                    userAddress.setEmail(binding.emailEt.getText().toString());

                if (binding.addressEt.getText() != null)
                    userAddress.setAddressLine1(binding.addressEt.getText().toString());

                // The host reads the result under the keys userAddress and isNew.
                Bundle bundle = new Bundle();
                bundle.putParcelable("userAddress", userAddress);
                bundle.putBoolean("isNew", isNew);
                returnSelector.bundleReturned(bundle);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens fully expanded rather than at peek height; bottomSheetBehavior was assigned in
        // onCreateDialog, which runs before onStart.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void itemReturned(CityItem city) {
        // Stores the chosen id for the submit check and shows the city's title at once.
        userAddress.setCity(city.getId());
        binding.cityNameTv.setText(city.getTitle());
    }
}
