/*
 * Gives typed, non-null access to the views of the activity_user_info_set layout, whose root is a
 * ConstraintLayout. inflate builds the view tree from the layout and passes its root to bind; bind
 * can also be called directly on a root that was inflated elsewhere. bind looks up thirteen child
 * views by id in a fixed order. It constructs the binding only when every lookup succeeds, and
 * otherwise throws naming the first id it could not find, so an existing instance never holds a
 * null view.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

public final class ActivityUserInfoSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final EditText bio;

  @NonNull
  public final RoundedImageView head;

  /**
   * Filled from the view whose id is layout; only this field carries the _2 suffix, while the
   * constructor parameter and the id stay plain layout.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final EditText nick;

  @NonNull
  public final AppCompatTextView setAge;

  @NonNull
  public final AppCompatTextView setAudio;

  @NonNull
  public final AppCompatTextView setSg;

  @NonNull
  public final AppCompatTextView setTz;

  @NonNull
  public final AppCompatTextView setZy;

  @NonNull
  public final RelativeLayout sub;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView updataHead;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument in
   * the same order.
   */
  private ActivityUserInfoSetBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull EditText bio, @NonNull RoundedImageView head, @NonNull RelativeLayout layout,
      @NonNull EditText nick, @NonNull AppCompatTextView setAge, @NonNull AppCompatTextView setAudio,
      @NonNull AppCompatTextView setSg, @NonNull AppCompatTextView setTz,
      @NonNull AppCompatTextView setZy, @NonNull RelativeLayout sub, @NonNull TextView title,
      @NonNull ImageView updataHead) {
    this.rootView = rootView;
    this.back = back;
    this.bio = bio;
    this.head = head;
    this.layout_2 = layout;
    this.nick = nick;
    this.setAge = setAge;
    this.setAudio = setAudio;
    this.setSg = setSg;
    this.setTz = setTz;
    this.setZy = setZy;
    this.sub = sub;
    this.title = title;
    this.updataHead = updataHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's own root rather than parent; a
    // non-null parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_user_info_set, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoSetBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bio;
      EditText bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.head;
      RoundedImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.nick;
      EditText nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.set_age;
      AppCompatTextView setAge = ViewBindings.findChildViewById(rootView, id);
      if (setAge == null) {
        break missingId;
      }

      id = R.id.setAudio;
      AppCompatTextView setAudio = ViewBindings.findChildViewById(rootView, id);
      if (setAudio == null) {
        break missingId;
      }

      id = R.id.set_sg;
      AppCompatTextView setSg = ViewBindings.findChildViewById(rootView, id);
      if (setSg == null) {
        break missingId;
      }

      id = R.id.set_tz;
      AppCompatTextView setTz = ViewBindings.findChildViewById(rootView, id);
      if (setTz == null) {
        break missingId;
      }

      id = R.id.set_zy;
      AppCompatTextView setZy = ViewBindings.findChildViewById(rootView, id);
      if (setZy == null) {
        break missingId;
      }

      id = R.id.sub;
      RelativeLayout sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updata_head;
      ImageView updataHead = ViewBindings.findChildViewById(rootView, id);
      if (updataHead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is any other view type, even when
      // all thirteen children were found.
      return new ActivityUserInfoSetBinding((ConstraintLayout) rootView, back, bio, head, layout,
          nick, setAge, setAudio, setSg, setTz, setZy, sub, title, updataHead);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null;
    // getResourceName turns it into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for a missing view, with the resource name appended to the
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
