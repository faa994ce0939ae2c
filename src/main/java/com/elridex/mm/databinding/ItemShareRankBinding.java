/*
 * Binds the item_share_rank layout, whose ConstraintLayout root is exposed both through getRoot
 * and as the deviceLayout field. bind looks up four child IDs in turn and stops at the first
 * missing one with a NullPointerException that names it. Otherwise it passes the root and the four
 * children to the private constructor.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

public final class ItemShareRankBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView accountTell;

    /**
     * This is the root view itself, not a child, so this field and getRoot return the same object.
     */
    @NonNull
    public final ConstraintLayout deviceLayout;

    @NonNull
    public final RoundedImageView head;

    @NonNull
    public final TextView name;

    @NonNull
    public final ConstraintLayout nameLayout;

    private ItemShareRankBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView accountTell, @NonNull ConstraintLayout deviceLayout,
            @NonNull RoundedImageView head, @NonNull TextView name,
            @NonNull ConstraintLayout nameLayout) {
        this.rootView = rootView;
        this.accountTell = accountTell;
        this.deviceLayout = deviceLayout;
        this.head = head;
        this.name = name;
        this.nameLayout = nameLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShareRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShareRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies the root's LayoutParams; the view is added to it below only
        // when attachToParent is true, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.item_share_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShareRankBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each ID is stored in id before its lookup, so a break leaves id naming the child
            // that was not found.
            id = R.id.account_tell;
            TextView accountTell = ViewBindings.findChildViewById(rootView, id);
            if (accountTell == null) {
                break missingId;
            }

            // The root is taken directly because findChildViewById searches only descendants and
            // would not match the root's own ID. This cast throws ClassCastException for a root
            // that is not a ConstraintLayout, before the remaining lookups run.
            ConstraintLayout deviceLayout = (ConstraintLayout) rootView;

            id = R.id.head;
            RoundedImageView head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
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

            return new ItemShareRankBinding((ConstraintLayout) rootView, accountTell,
                    deviceLayout, head, name, nameLayout);
        }
        // Example: if account_tell is found but head is not, id holds R.id.head when the break
        // lands here, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
