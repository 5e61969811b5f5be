/*
 * Static helpers that put feedback on screen: centered toasts, AlertDialog prompts that report the
 * chosen button through DialogListener, fade-based ProgressBar toggling, and Snackbars. The error
 * helpers map a Throwable to a string resource and show it as a toast. The Snackbar helpers that
 * take a resource id resolve it and pass the text to the String-based variants. No state is kept
 * between calls; each method builds and shows its own Toast, dialog or Snackbar from the View or
 * Context passed in.
 */
package com.zalbevik.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.zalbevik.app.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class DialogUtils {

    public static void showToast(Context context, String str) {
        Toast toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
        // Styling runs only below API 30. The casts assume the default toast view is a
        // LinearLayout whose first child is the message TextView.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.getView().setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            LinearLayout linearLayout = (LinearLayout) toast.getView();
            TextView messageTextView = (TextView) linearLayout.getChildAt(0);
            messageTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            // Adds 4 dp of extra line spacing on top of a 1.1 multiplier; on a screen with density
            // 2.0 that is 8 px extra per line.
            messageTextView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics()), 1.1f);
        }
        toast.show();
    }

    public static void showToast(Context context, String msg, boolean isLong) {
        // isLong picks LENGTH_LONG over LENGTH_SHORT. The centering matches the two-argument form,
        // but the inner message TextView is not restyled.
        Toast toast = Toast.makeText(context, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.getView().setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        toast.show();
    }

    public static void showYesNoDialog(Context context, String title, String message, final DialogListener dialogListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null or empty title is skipped, so the dialog shows only the message.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setPositiveButton(context.getString(R.string.yes),
                (dialog, which) -> {
                    // The dialog is cancelled before the callback, so onOkClick runs with this
                    // dialog already closing.
                    dialog.cancel();
                    dialogListener.onOkClick();
                });
        builder.setNegativeButton(context.getString(R.string.no),
                (dialog, which) -> {
                    dialog.cancel();
                    dialogListener.onCancelClick();
                });
        builder.show();
    }

    /**
     * Works like showYesNoDialog, but the caller supplies the positive label and the negative
     * button uses the cancel string.
     */
    public static void showOkCancelDialog(Context context, String title, String message, String okText, final DialogListener dialogListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(okText,
                (dialog, which) -> {
                    dialog.cancel();
                    dialogListener.onOkClick();
                });
        builder.setNegativeButton(context.getString(R.string.cancel),
                (dialog, which) -> {
                    dialog.cancel();
                    dialogListener.onCancelClick();
                });
        builder.show();
    }

    public static void showOkDialog(final Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        builder.setMessage(message);
        // A null click listener lets the button simply dismiss the dialog.
        builder.setPositiveButton(context.getString(R.string.ok), null);
        builder.show();
    }

    public static void showProgressBar(ProgressBar progressBar) {
        // Fades in only from GONE or INVISIBLE, so calling this on a bar that is already visible
        // does not restart the animation; a null bar is ignored.
        if (progressBar != null &&
                (progressBar.getVisibility() == View.GONE ||
                        progressBar.getVisibility() == View.INVISIBLE))
            AnimUtils.fadeIn(progressBar);
    }

    public static void hideProgressBar(ProgressBar progressBar) {
        // Fades out only a VISIBLE bar; a null or already hidden bar is left alone.
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE)
            AnimUtils.fadeOut(progressBar);
    }

    /**
     * Callbacks for the two-button dialogs; each fires after the dialog has been cancelled.
     */
    public interface DialogListener {

        void onOkClick();

        void onCancelClick();
    }

    // Error handling

    public static void showNoNetworkToast(Context context) {
        showToast(context, context.getResources().getString(R.string.no_internet_connection));
    }

    public static void showErrorToast(Context context, Throwable t) {
        // An error whose message is exactly "Canceled" is dropped without a toast.
        if (t.getMessage() != null && t.getMessage().equals("Canceled"))
            return;
        String errorMessage = context.getResources().getString(R.string.error_occured);
        // Checks run in order: ConnectException gives the no-connection text,
        // SocketTimeoutException the timeout text, and a message of exactly "401" the credentials
        // text. Anything else keeps the generic error text. For example, a SocketTimeoutException
        // whose message is "401" still shows the timeout text.
        if (t instanceof ConnectException)
            errorMessage = context.getString(R.string.no_internet_connection);
        else if (t instanceof SocketTimeoutException)
            errorMessage = context.getString(R.string.error_timeout);
        else if (t.getMessage() != null && t.getMessage().equals("401"))
            errorMessage = context.getString(R.string.incorrent_credentials);
        showToast(context, errorMessage);
    }

    // SnackBar

    private static void showRetrySnackBar(View view, String msg, final View.OnClickListener retryListener) {
        // Any exception while building or showing the Snackbar is printed and swallowed, so the
        // caller sees no retry bar and gets no error.
        try {
            Resources resources = view.getContext().getResources();
            final Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE);
            snackbar.setActionTextColor(resources.getColor(R.color.true_white));
            // The action first dismisses the indefinite Snackbar, then passes the clicked action
            // view to the retry listener.
            snackbar.setAction(R.string.retry, v -> {
                snackbar.dismiss();
                retryListener.onClick(v);
            });
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showNoNetworkSnackBar(View view, final View.OnClickListener listener) {
        Context context = view.getContext();
        // Uses the generic error string as the message. The LENGTH_INDEFINITE bar stays until its
        // action is pressed or it is dismissed.
        showRetrySnackBar(view, context.getResources().getString(R.string.error_occured), listener);
    }

    /**
     * Without a listener this falls back to the plain OK Snackbar with the generic error text.
     */
    public static void showNoNetworkSnackBar(View view) {
        showSnackBar(view, R.string.error_occured);
    }

    private static void showSnackBar(View view, int message) {
        String msg = view.getContext().getResources().getString(message);
        showSnackBar(view, msg);
    }

    public static void showSnackBar(View parentLayout, String msg) {
        final Snackbar snackbar = Snackbar.make(parentLayout, msg, Snackbar.LENGTH_LONG);
        // The OK action only dismisses the bar before its LENGTH_LONG timeout.
        snackbar.setAction(R.string.ok, v -> snackbar.dismiss());
        snackbar.show();
    }

    public static void showCustomSnackBar(View view, String msg) {
        showCustomSnackBar(view, msg, false, 0);
    }

    /**
     * An anchorViewId of 0 or less means no anchor view is set.
     */
    public static void showCustomSnackBar(View view, String msg, boolean isError, int anchorViewId) {
        Resources res = view.getContext().getResources();
        final Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE);
        // set style
        final FrameLayout snackbarView = (FrameLayout) snackbar.getView();
        int backgroundId = isError ? R.color.colorRed : R.color.green;
        snackbarView.setBackgroundColor(res.getColor(backgroundId));
        snackbar.setActionTextColor(res.getColor(R.color.true_white));
        // Replaces the LENGTH_INDEFINITE set above, so the bar hides itself after 750 ms.
        snackbar.setDuration(750);
        // margins
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) snackbar.getView().getLayoutParams();
        // Zero margins place the colored bar flush against its parent.
        lp.setMargins(0, 0, 0, 0);
        snackbarView.setLayoutParams(lp);
        if (anchorViewId > 0)
            snackbar.setAnchorView(anchorViewId);
        // setElevation exists only from API 21, hence the version guard; an elevation of zero
        // removes the shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            snackbarView.setElevation(0);
        // The message view is looked up by the Material library's own id so its text can be
        // recolored and centered.
        TextView tv = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        tv.setTextColor(res.getColor(R.color.true_white));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        snackbar.show();
    }
}
