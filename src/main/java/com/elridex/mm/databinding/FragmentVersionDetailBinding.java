/*
 * Binds the version-detail layout to typed fields: a ConstraintLayout root holding one ImageView
 * and four TextViews. Both inflate overloads end in bind, which looks up each child by id and
 * calls the private constructor only when all five are found. Code that inflated the layout itself
 * can call bind directly.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

public final class FragmentVersionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView verLogo;

  @NonNull
  public final TextView versionAppName;

  @NonNull
  public final TextView versionCode;

  @NonNull
  public final TextView versionCodeName;

  @NonNull
  public final TextView versionLink;

  private FragmentVersionDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView verLogo,
      @NonNull TextView versionAppName, @NonNull TextView versionCode,
      @NonNull TextView versionCodeName, @NonNull TextView versionLink) {
    this.rootView = rootView;
    this.verLogo = verLogo;
    this.versionAppName = versionAppName;
    this.versionCode = versionCode;
    this.versionCodeName = versionCodeName;
    this.versionLink = versionLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVersionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVersionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and attaching is left to
    // addView below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_version_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVersionDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first null; e.g. if only version_code is absent,
    // id stays R.id.version_code and the last two ids are never checked.
    missingId: {
      id = R.id.ver_logo;
      ImageView verLogo = ViewBindings.findChildViewById(rootView, id);
      if (verLogo == null) {
        break missingId;
      }

      id = R.id.version_app_name;
      TextView versionAppName = ViewBindings.findChildViewById(rootView, id);
      if (versionAppName == null) {
        break missingId;
      }

      id = R.id.version_code;
      TextView versionCode = ViewBindings.findChildViewById(rootView, id);
      if (versionCode == null) {
        break missingId;
      }

      id = R.id.version_code_name;
      TextView versionCodeName = ViewBindings.findChildViewById(rootView, id);
      if (versionCodeName == null) {
        break missingId;
      }

      id = R.id.version_link;
      TextView versionLink = ViewBindings.findChildViewById(rootView, id);
      if (versionLink == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type fails here
      // with a ClassCastException, not the missing-view message.
      return new FragmentVersionDetailBinding((ConstraintLayout) rootView, verLogo,
          versionAppName, versionCode, versionCodeName, versionLink);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
