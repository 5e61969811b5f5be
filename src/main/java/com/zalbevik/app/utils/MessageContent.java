/*
 * Drives one placeholder view made of an icon, a title and a recheck button. The constructor looks
 * up the three children and hides both the button and the whole view. Each show call then makes
 * the view visible, sets an icon and a text resource, and sets the button's visibility; only the
 * no-network state turns the button on. onRecheck wires the button to a RecheckListener.
 */
package com.zalbevik.app.utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbevik.app.R;

public class MessageContent {

    private final View messageView;
    private final TextView titleTextView;
    private final Button recheckButtonView;
    private final ImageView iconImageView;

    /**
     * The view must contain message_iv, message_title_tv and recheck_button, or the later setters
     * throw NullPointerException on a missing child.
     */
    public MessageContent(View view) {
        this.messageView = view;
        this.iconImageView = view.findViewById(R.id.message_iv);
        this.titleTextView = view.findViewById(R.id.message_title_tv);
        this.recheckButtonView = view.findViewById(R.id.recheck_button);
        showRecheckButton(false);
        showView(false);
    }

    public void showView(boolean set) {
        messageView.setVisibility(set ? View.VISIBLE : View.GONE);
    }

    /**
     * for no network
     */
    public void showNoNetwork() {
        showView(true);
        iconImageView.setImageResource(R.drawable.ic_wifi_off);
        titleTextView.setText(R.string.no_internet_connection);
        showRecheckButton(true);
    }

    public void showEmptyCart() {
        showView(true);
        iconImageView.setImageResource(R.drawable.ic_empty_cart);
        titleTextView.setText(R.string.empty_cart);
        showRecheckButton(false);
    }

    public void showEmptyWishlist() {
        showView(true);
        iconImageView.setImageResource(R.drawable.ic_empty_heart);
        titleTextView.setText(R.string.empty_wishlist);
        showRecheckButton(false);
    }

    public void showEmptyOrders() {
        showView(true);
        iconImageView.setImageResource(R.drawable.ic_package);
        titleTextView.setText(R.string.empty_orders);
        showRecheckButton(false);
    }

    public void showEmptyAddress() {
        showView(true);
        iconImageView.setImageResource(R.drawable.ic_no_location);
        titleTextView.setText(R.string.empty_address);
        showRecheckButton(false);
    }

    /**
     * Uses the same text as showNoItems; only the icon differs.
     */
    public void showEmptySearch() {
        showView(true);
        iconImageView.setImageResource(R.drawable.ic_empty_search);
        titleTextView.setText(R.string.no_results_found);
        showRecheckButton(false);
    }

    public void showNoItems() {
        showView(true);
        iconImageView.setImageResource(R.drawable.ic_empty_list);
        titleTextView.setText(R.string.no_results_found);
        showRecheckButton(false);
    }

    public void showPleaseSignIn() {
        showView(true);
        iconImageView.setImageResource(R.drawable.ic_sign_in);
        titleTextView.setText(R.string.login);
        showRecheckButton(false);
    }

    public void showRecheckButton(boolean set) {
        recheckButtonView.setVisibility(set ? View.VISIBLE : View.GONE);
    }

    public void onRecheck(RecheckListener recheckListener) {
        // Each call replaces the previous click listener, so only the last RecheckListener is
        // notified.
        recheckButtonView.setOnClickListener(v -> recheckListener.onRecheckClick());
    }

    /**
     * showNoNetwork always turns the button on, so this second call must follow it for the flag to
     * hide the button again.
     */
    public void showErrorMessage(Throwable t, boolean showReLoadMenuItem) {
        showNoNetwork();
        showRecheckButton(showReLoadMenuItem);
    }

    public interface RecheckListener {
        void onRecheckClick();
    }
}
