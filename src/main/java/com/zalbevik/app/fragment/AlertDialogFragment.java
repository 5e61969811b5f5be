/*
 * Shows a two-button confirmation dialog and reports the choice as a boolean to an AlertSelector.
 * The newInstance overloads fill in defaults (the yes and no strings, no icons) and store the
 * texts and icon ids in the arguments Bundle. onCreateView reads them back and wires each button
 * to call alertReturned and then dismiss.
 */
package com.zalbevik.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zalbevik.app.R;
import com.zalbevik.app.contract.AlertSelector;
import com.zalbevik.app.databinding.DialogAlertBinding;

public class AlertDialogFragment extends DialogFragment {
    private final AlertSelector alertSelector;
    private final Context mContext;
    private DialogAlertBinding binding;

    /**
     * Private, so instances come only from newInstance, which always attaches the arguments.
     */
    private AlertDialogFragment(Context context, Fragment baseFragment) {
        // A non-null baseFragment receives the answer; otherwise the context does. Whichever is
        // used must implement AlertSelector, or construction throws ClassCastException.
        alertSelector = baseFragment == null ? (AlertSelector) context : (AlertSelector) baseFragment;
        mContext = context;

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppDialogTheme);
    }

    public static AlertDialogFragment newInstance(Context context, Fragment baseFragment, String title, String message) {
        return newInstance(context, baseFragment, title, message, context.getString(R.string.yes),
                context.getString(R.string.no));
    }

    public static AlertDialogFragment newInstance(Context context, Fragment baseFragment, String title, String message,
                                                  String submitText, String cancelText) {
        return newInstance(context, baseFragment, title, message, submitText, cancelText, 0, 0);
    }

    /**
     * Icon values are drawable resource ids, and 0 means no icon.
     */
    public static AlertDialogFragment newInstance(Context context, Fragment baseFragment, String title, String message,
                                                  String submitText, String cancelText, int submitIcon, int cancelIcon) {
        AlertDialogFragment fragment = new AlertDialogFragment(context, baseFragment);

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("submitText", submitText);
        args.putString("cancelText", cancelText);
        args.putInt("submitIcon", submitIcon);
        args.putInt("cancelIcon", cancelIcon);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogAlertBinding.inflate(inflater, container, false);

        if (alertSelector == null)
            dismiss();

        // Without arguments there is nothing to show, so the dialog dismisses itself.
        Bundle bundle = getArguments();
        if (bundle != null) {
            binding.titleTv.setText(bundle.getString("title"));
            binding.messageTv.setText(bundle.getString("message"));
            binding.cancelButton.setText(bundle.getString("cancelText"));
            binding.submitButton.setText(bundle.getString("submitText"));
            // Only positive ids are loaded, so the 0 passed by the shorter overloads leaves each
            // button's icon as the layout defines it.
            if (bundle.getInt("submitIcon", 0) > 0)
                binding.submitButton.setIcon(ContextCompat.getDrawable(mContext, bundle.getInt("submitIcon")));
            if (bundle.getInt("cancelIcon", 0) > 0)
                binding.cancelButton.setIcon(ContextCompat.getDrawable(mContext, bundle.getInt("cancelIcon")));
        } else
            this.dismiss();

        // Cancel reports false and submit reports true, and each closes the dialog after
        // notifying. Dismissing the dialog any other way reports nothing.
        binding.cancelButton.setOnClickListener(v -> {
            if (alertSelector != null)
                alertSelector.alertReturned(false);
            dismiss();
        });

        binding.submitButton.setOnClickListener(v -> {
            if (alertSelector != null)
                alertSelector.alertReturned(true);
            dismiss();
        });

        return binding.getRoot();
    }
}
