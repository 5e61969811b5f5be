/*
 * Shows a bottom sheet with a single choice among four named rows and reports the chosen name to
 * the host activity. Tapping a row stores its name in selectedName and sets the four radio icons
 * so that only that row shows as checked. The submit button passes the name to
 * ReturnSelector.itemReturned and dismisses. Closing with the close button or swiping the sheet
 * away returns nothing. The sheet is themed in onCreate, built in onCreateDialog and expanded in
 * onStart.
 */
package com.zalbevik.app.fragment;

import android.app.Dialog;
import android.content.Context;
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
import com.zalbevik.app.contract.ReturnSelector;
import com.zalbevik.app.databinding.LayoutBankSelectBinding;

public class BankSelectBottomSheetFragment extends BottomSheetDialogFragment {
    private final Context mContext;
    private final ReturnSelector returnSelector;
    protected BottomSheetBehavior<View> bottomSheetBehavior;
    private LayoutBankSelectBinding binding;
    /**
     * Starts as "HALK", so a submit without tapping any row returns that name.
     */
    private String selectedName = "HALK";

    public BankSelectBottomSheetFragment(Context context) {
        this.mContext = context;
        // Throws ClassCastException if the host context does not implement ReturnSelector.
        this.returnSelector = (ReturnSelector) context;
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
        binding = LayoutBankSelectBinding.inflate(LayoutInflater.from(getContext()));
        View view = binding.getRoot();
        new AlertDialog.Builder(mContext, R.style.AppDialogTheme2)
                .setView(view);
        dialog.setContentView(view);

        // Looked up on the content view's parent, which exists only after setContentView.
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        bottomSheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        // Swiping the sheet fully away dismisses the fragment.
                        if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                            dismiss();
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }
                }
        );

        // This row is hidden, so its "VNESH" choice below cannot be tapped while it stays hidden.
        binding.dasharyBankView.setVisibility(View.GONE);

        // Each row listener sets its own icon to checked and the other three to unchecked, so only
        // one choice ever shows as selected.
        binding.halkBankView.setOnClickListener(v -> {
            selectedName = "HALK";
            binding.halkCheckedIv.setImageResource(R.drawable.ic_radio_button_checked);
            binding.rysgalCheckedIv.setImageResource(R.drawable.ic_radio_button_unchecked);
            binding.senagatCheckedIv.setImageResource(R.drawable.ic_radio_button_unchecked);
            binding.dasharyCheckedIv.setImageResource(R.drawable.ic_radio_button_unchecked);

        });

        binding.rysgalBankView.setOnClickListener(v -> {
            selectedName = "RYSGAL";
            binding.halkCheckedIv.setImageResource(R.drawable.ic_radio_button_unchecked);
            binding.rysgalCheckedIv.setImageResource(R.drawable.ic_radio_button_checked);
            binding.senagatCheckedIv.setImageResource(R.drawable.ic_radio_button_unchecked);
            binding.dasharyCheckedIv.setImageResource(R.drawable.ic_radio_button_unchecked);
        });

        binding.senagatBankView.setOnClickListener(v -> {
            selectedName = "SENAGAT";
            binding.halkCheckedIv.setImageResource(R.drawable.ic_radio_button_unchecked);
            binding.rysgalCheckedIv.setImageResource(R.drawable.ic_radio_button_unchecked);
            binding.senagatCheckedIv.setImageResource(R.drawable.ic_radio_button_checked);
            binding.dasharyCheckedIv.setImageResource(R.drawable.ic_radio_button_unchecked);
        });

        binding.dasharyBankView.setOnClickListener(v -> {
            selectedName = "VNESH";
            binding.halkCheckedIv.setImageResource(R.drawable.ic_radio_button_unchecked);
            binding.rysgalCheckedIv.setImageResource(R.drawable.ic_radio_button_unchecked);
            binding.senagatCheckedIv.setImageResource(R.drawable.ic_radio_button_unchecked);
            binding.dasharyCheckedIv.setImageResource(R.drawable.ic_radio_button_checked);
        });

        // Pads the sheet by a quarter of the full device screen height, e.g. 500 px on a screen
        // 2000 px tall.
        binding.extraSpace.setMinimumHeight(Resources.getSystem().getDisplayMetrics().heightPixels / 4);

        binding.closeButton.setOnClickListener(v -> dismiss());

        binding.submitButton.setOnClickListener(v -> {
            if (returnSelector != null) {
                // The first and third arguments are fixed at 0 and an empty string, so only the
                // name carries the choice.
                returnSelector.itemReturned(0, selectedName, "");
            }
            dismiss();
        });

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens fully expanded; the behavior is assigned in onCreateDialog, which runs before
        // onStart.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
