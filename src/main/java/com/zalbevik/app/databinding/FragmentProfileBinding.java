/*
 * Gives the profile screen typed access to its account buttons, settings buttons, user name and
 * phone text, version text, profile image, profile layout and centred toolbar. The inflate
 * overloads inflate R.layout.fragment_profile and pass the root to bind. bind runs seventeen id
 * lookups in a fixed order and wraps the toolbar view in a ToolbarCenterBinding. An instance is
 * built only when every lookup succeeds; the first missing id ends binding with a
 * NullPointerException that names it. Unlike the list screens, the root is a LinearLayout and no
 * field duplicates it.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalbevik.app.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, typed as LinearLayout so callers need no cast to use it as
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton adressesButton;

  @NonNull
  public final MaterialButton darkModeButton;

  @NonNull
  public final MaterialButton feedbackButton;

  @NonNull
  public final MaterialButton infoButton;

  @NonNull
  public final MaterialButton languageButton;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final MaterialButton ordersButton;

  @NonNull
  public final MaterialButton paymentDeliveryButton;

  @NonNull
  public final ImageView profileImageview;

  /**
   * Found by id like the other children; it is a ConstraintLayout inside the layout and a
   * different object from the root LinearLayout.
   */
  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final MaterialButton signoutButton;

  /**
   * A nested ToolbarCenterBinding over the toolbar view, not the view itself; its children are
   * reached through that binding.
   */
  @NonNull
  public final ToolbarCenterBinding toolBar;

  @NonNull
  public final MaterialButton updateProfileButton;

  @NonNull
  public final TextView userPhoneNumberTv;

  @NonNull
  public final TextView usernameTextview;

  @NonNull
  public final TextView versionTv;

  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton adressesButton, @NonNull MaterialButton darkModeButton,
      @NonNull MaterialButton feedbackButton, @NonNull MaterialButton infoButton,
      @NonNull MaterialButton languageButton, @NonNull MaterialButton loginButton,
      @NonNull MaterialButton ordersButton, @NonNull MaterialButton paymentDeliveryButton,
      @NonNull ImageView profileImageview, @NonNull ConstraintLayout profileLayout,
      @NonNull MaterialButton registerButton, @NonNull MaterialButton signoutButton,
      @NonNull ToolbarCenterBinding toolBar, @NonNull MaterialButton updateProfileButton,
      @NonNull TextView userPhoneNumberTv, @NonNull TextView usernameTextview,
      @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.adressesButton = adressesButton;
    this.darkModeButton = darkModeButton;
    this.feedbackButton = feedbackButton;
    this.infoButton = infoButton;
    this.languageButton = languageButton;
    this.loginButton = loginButton;
    this.ordersButton = ordersButton;
    this.paymentDeliveryButton = paymentDeliveryButton;
    this.profileImageview = profileImageview;
    this.profileLayout = profileLayout;
    this.registerButton = registerButton;
    this.signoutButton = signoutButton;
    this.toolBar = toolBar;
    this.updateProfileButton = updateProfileButton;
    this.userPhoneNumberTv = userPhoneNumberTv;
    this.usernameTextview = usernameTextview;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so that inflate returns this layout's own root for bind;
    // inflating with attachment on would hand back the parent instead.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow this order and id is set before each, so the first absent view wins; with
      // login_button and version_tv both missing, login_button is checked sixth and version_tv
      // last, so the message names login_button.
      id = R.id.adresses_button;
      MaterialButton adressesButton = ViewBindings.findChildViewById(rootView, id);
      if (adressesButton == null) {
        break missingId;
      }

      id = R.id.dark_mode_button;
      MaterialButton darkModeButton = ViewBindings.findChildViewById(rootView, id);
      if (darkModeButton == null) {
        break missingId;
      }

      id = R.id.feedback_button;
      MaterialButton feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.info_button;
      MaterialButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.language_button;
      MaterialButton languageButton = ViewBindings.findChildViewById(rootView, id);
      if (languageButton == null) {
        break missingId;
      }

      id = R.id.login_button;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.orders_button;
      MaterialButton ordersButton = ViewBindings.findChildViewById(rootView, id);
      if (ordersButton == null) {
        break missingId;
      }

      id = R.id.payment_delivery_button;
      MaterialButton paymentDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentDeliveryButton == null) {
        break missingId;
      }

      id = R.id.profile_imageview;
      ImageView profileImageview = ViewBindings.findChildViewById(rootView, id);
      if (profileImageview == null) {
        break missingId;
      }

      // profile_layout is an inner ConstraintLayout looked up by id; only the root is cast, and
      // that happens at construction below.
      id = R.id.profile_layout;
      ConstraintLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.register_button;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.signout_button;
      MaterialButton signoutButton = ViewBindings.findChildViewById(rootView, id);
      if (signoutButton == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is confirmed non-null, so ToolbarCenterBinding.bind is
      // never handed null.
      ToolbarCenterBinding binding_toolBar = ToolbarCenterBinding.bind(toolBar);

      id = R.id.update_profile_button;
      MaterialButton updateProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (updateProfileButton == null) {
        break missingId;
      }

      id = R.id.user_phone_number_tv;
      TextView userPhoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneNumberTv == null) {
        break missingId;
      }

      id = R.id.username_textview;
      TextView usernameTextview = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextview == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup succeeds, so a missing
      // child is reported by NullPointerException before a wrong root type can raise
      // ClassCastException.
      return new FragmentProfileBinding((LinearLayout) rootView, adressesButton, darkModeButton,
          feedbackButton, infoButton, languageButton, loginButton, ordersButton,
          paymentDeliveryButton, profileImageview, profileLayout, registerButton, signoutButton,
          binding_toolBar, updateProfileButton, userPhoneNumberTv, usernameTextview, versionTv);
    }
    // Reached only through a break; getResourceName maps the id left by the failed lookup to a
    // package:type/entry name, so a missing version text yields a message ending in id/version_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
