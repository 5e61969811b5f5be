/*
 * Holds the views of a ConstraintLayout-rooted layout with a MaterialButton and an
 * AppCompatTextView; toolbarSearchLayout is the root itself under a second name. inflate builds
 * the tree and passes it to bind. bind finds the two children by id in order, then casts the root
 * for both root fields, or throws naming the first id not found.
 */
package com.zalbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalbevik.app.R;

public final class ItemHomeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton languageButton;

  @NonNull
  public final AppCompatTextView mainSearchTextview;

  @NonNull
  public final ConstraintLayout toolbarSearchLayout;

  private ItemHomeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton languageButton, @NonNull AppCompatTextView mainSearchTextview,
      @NonNull ConstraintLayout toolbarSearchLayout) {
    this.rootView = rootView;
    this.languageButton = languageButton;
    this.mainSearchTextview = mainSearchTextview;
    this.toolbarSearchLayout = toolbarSearchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens separately, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSearchBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // language_button is looked up before main_search_textview, so if both are absent the error
      // names language_button.
      id = R.id.language_button;
      MaterialButton languageButton = ViewBindings.findChildViewById(rootView, id);
      if (languageButton == null) {
        break missingId;
      }

      id = R.id.main_search_textview;
      AppCompatTextView mainSearchTextview = ViewBindings.findChildViewById(rootView, id);
      if (mainSearchTextview == null) {
        break missingId;
      }

      // Cast only after both lookups succeed; a root of another type throws ClassCastException
      // here, and this field and getRoot() then share one object.
      ConstraintLayout toolbarSearchLayout = (ConstraintLayout) rootView;

      return new ItemHomeSearchBinding((ConstraintLayout) rootView, languageButton,
          mainSearchTextview, toolbarSearchLayout);
    }
    // id still names the lookup that returned null, because each break directly follows that
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
