/*
 * Binds the adapter_item_dynamics_comment layout to typed fields: four text views, a
 * RoundedImageView, an AppCompatImageView, two nested ConstraintLayouts and a BaseRecyclerView,
 * plus the root itself exposed as layout_2. inflate creates the tree, and bind resolves nine
 * children by id in a fixed order, throwing with the resource name of the first one absent. The
 * private constructor is reached only after every check passes, so all fields are non-null for the
 * life of the object.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.recyc.ui.BaseRecyclerView;
import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

public final class AdapterItemDynamicsCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomDate;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatImageView delComment;

  @NonNull
  public final RoundedImageView head;

  /**
   * The same object as rootView, taken from the root by a cast rather than by id.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ConstraintLayout llLoad;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout nameLayout;

  /**
   * A list nested in this layout; the binding only holds the reference and sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final BaseRecyclerView replay;

  @NonNull
  public final TextView replayContent;

  /**
   * Private; bind is the only path in, and it passes the root twice, as rootView and as layout2.
   */
  private AdapterItemDynamicsCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomDate, @NonNull TextView content,
      @NonNull AppCompatImageView delComment, @NonNull RoundedImageView head,
      @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout llLoad, @NonNull TextView name,
      @NonNull ConstraintLayout nameLayout, @NonNull BaseRecyclerView replay,
      @NonNull TextView replayContent) {
    this.rootView = rootView;
    this.bottomDate = bottomDate;
    this.content = content;
    this.delComment = delComment;
    this.head = head;
    this.layout_2 = layout2;
    this.llLoad = llLoad;
    this.name = name;
    this.nameLayout = nameLayout;
    this.replay = replay;
    this.replayContent = replayContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDynamicsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Without attaching, the inflater returns the layout root, so bind works on the right view. When
   * attachToParent is true, the parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static AdapterItemDynamicsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_dynamics_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDynamicsCommentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.bottom_date;
      TextView bottomDate = ViewBindings.findChildViewById(rootView, id);
      if (bottomDate == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delComment;
      AppCompatImageView delComment = ViewBindings.findChildViewById(rootView, id);
      if (delComment == null) {
        break missingId;
      }

      id = R.id.head;
      RoundedImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // The cast comes after four lookups, so a missing bottom_date, content, delComment or head
      // is reported before a non-ConstraintLayout root would fail here.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.ll_load;
      ConstraintLayout llLoad = ViewBindings.findChildViewById(rootView, id);
      if (llLoad == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_layout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.replay;
      // The generic lookup casts to BaseRecyclerView on assignment, so a view of another type with
      // this id throws ClassCastException instead of the missing-view error.
      BaseRecyclerView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.replay_content;
      TextView replayContent = ViewBindings.findChildViewById(rootView, id);
      if (replayContent == null) {
        break missingId;
      }

      return new AdapterItemDynamicsCommentBinding((ConstraintLayout) rootView, bottomDate, content,
          delComment, head, layout2, llLoad, name, nameLayout, replay, replayContent);
    }
    // For example, if only replay_content is absent, all eight earlier checks pass, id ends at
    // R.id.replay_content, and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
