package com.zalbevik.app.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalbevik.app.R;
import com.zalbevik.app.activity.WebActivity;

/**
 * Shown by WebActivity when the bank redirects back with the order id. On start it asks the
 * activity to check the payment (getBank), shows a progress until paySuccess or payFailed reports,
 * then the message. Close finishes the WebActivity.
 */
public class BottomSheetPaymentResult extends BottomSheetDialogFragment {
    private final WebActivity webActivity;
    private final int orderId;
    private ProgressBar contentProgress;
    private TextView messageTv;

    public BottomSheetPaymentResult(WebActivity webActivity, int orderId) {
        this.webActivity = webActivity;
        this.orderId = orderId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_payment_result, container, false);
        contentProgress = view.findViewById(R.id.content_progress);
        messageTv = view.findViewById(R.id.message_tv);
        // WebActivity's back sets RESULT_OK, so the order screen checks the payment again.
        view.findViewById(R.id.close_button).setOnClickListener(v -> {
            dismiss();
            webActivity.onBackPressed();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        contentProgress.setVisibility(View.VISIBLE);
        messageTv.setText("");
        webActivity.getBank(orderId);
    }

    public void paySuccess(String message) {
        showResult(message);
    }

    public void payFailed(String message) {
        showResult(message);
    }

    private void showResult(String message) {
        // A result arriving after the view is gone is dropped.
        if (messageTv == null) return;
        contentProgress.setVisibility(View.GONE);
        messageTv.setText(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentProgress = null;
        messageTv = null;
    }
}
