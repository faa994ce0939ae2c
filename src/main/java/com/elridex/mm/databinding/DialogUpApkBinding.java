/*
 * Wraps the dialog_up_apk layout, whose root is a RelativeLayout, in typed references to its
 * alert, message and ok text views, a cancel image, an icon and an inner ConstraintLayout. Both
 * inflate overloads end in bind, which checks the six children in a fixed order. It either returns
 * the filled object or throws with the name of the first missing id. The constructor is private
 * and sets every final field once, so callers can only get an instance through inflate or bind.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

public final class DialogUpApkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogAlert;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final TextView dialogMessge;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final ImageView icon;

  /**
   * Filled from the view whose id is layout; no id carries this field's name.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  private DialogUpApkBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogAlert,
      @NonNull ImageView dialogCancel, @NonNull TextView dialogMessge, @NonNull TextView dialogOk,
      @NonNull ImageView icon, @NonNull ConstraintLayout layout_2) {
    this.rootView = rootView;
    this.dialogAlert = dialogAlert;
    this.dialogCancel = dialogCancel;
    this.dialogMessge = dialogMessge;
    this.dialogOk = dialogOk;
    this.icon = icon;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpApkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only lends layout parameters, and the addView
    // below handles attaching.
    View root = inflater.inflate(R.layout.dialog_up_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpApkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: dialog_alert, dialog_cancel, dialog_messge, dialog_ok, icon,
    // layout. If several are missing, the error names only the first one in this order.
    missingId: {
      id = R.id.dialog_alert;
      TextView dialogAlert = ViewBindings.findChildViewById(rootView, id);
      if (dialogAlert == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_messge;
      TextView dialogMessge = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessge == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      TextView dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout;
      // If a view of another type sits under this id, the generic return is cast on assignment and
      // throws ClassCastException.
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      return new DialogUpApkBinding((RelativeLayout) rootView, dialogAlert, dialogCancel,
          dialogMessge, dialogOk, icon, layout2);
    }
    // getResourceName turns the failing int id back into its resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException instead of returning a binding with null
    // fields, since every field is declared NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
