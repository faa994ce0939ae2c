/*
 * Wraps the dialog_up_apk_progress layout, a RelativeLayout root that holds an alert text, a
 * cancel text, a download image, a NumberProgressBar and a size text. Each inflate overload
 * inflates the layout and passes the root to bind. bind resolves the five children by id in order
 * and builds the binding only when all of them are present. Each field is final and set once, so
 * the references stay tied to the one tree that was bound.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.upapk.NumberProgressBar;
import com.elridex.mm.R;

public final class DialogUpApkProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogAlert;

  /**
   * In the dialog_up_apk binding the view under dialog_cancel is an ImageView; here the same id is
   * bound as a TextView.
   */
  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final ImageView dialogDownload;

  /**
   * Typed as NumberProgressBar from com.eltalor.upapk. Because the lookup's generic return is cast
   * on assignment, any other widget under numberbar fails with ClassCastException in bind.
   */
  @NonNull
  public final NumberProgressBar numberbar;

  @NonNull
  public final TextView size;

  private DialogUpApkProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogAlert, @NonNull TextView dialogCancel,
      @NonNull ImageView dialogDownload, @NonNull NumberProgressBar numberbar,
      @NonNull TextView size) {
    this.rootView = rootView;
    this.dialogAlert = dialogAlert;
    this.dialogCancel = dialogCancel;
    this.dialogDownload = dialogDownload;
    this.numberbar = numberbar;
    this.size = size;
  }

  /**
   * Returns the same RelativeLayout that bind received; inflate attaches this view when
   * attachToParent is true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpApkProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpApkProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, and then it gives no layout parameters to the root.
    View root = inflater.inflate(R.layout.dialog_up_apk_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpApkProgressBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves this block only by returning a complete binding or by breaking to the throw,
    // so no path yields a partly filled object.
    missingId: {
      id = R.id.dialog_alert;
      TextView dialogAlert = ViewBindings.findChildViewById(rootView, id);
      if (dialogAlert == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_download;
      ImageView dialogDownload = ViewBindings.findChildViewById(rootView, id);
      if (dialogDownload == null) {
        break missingId;
      }

      id = R.id.numberbar;
      NumberProgressBar numberbar = ViewBindings.findChildViewById(rootView, id);
      if (numberbar == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      return new DialogUpApkProgressBinding((RelativeLayout) rootView, dialogAlert, dialogCancel,
          dialogDownload, numberbar, size);
    }
    // If the first four lookups succeed and size is absent, id still holds R.id.size, and that
    // resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
