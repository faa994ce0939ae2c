/*
 * Binds the tab_item_layout layout: bind finds two required children, an ImageView under
 * tab_background and a TextView under tab_text, and builds the binding with the ConstraintLayout
 * root only when both are present.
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

public final class TabItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView tabBackground;

    @NonNull
    public final TextView tabText;

    private TabItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView tabBackground, @NonNull TextView tabText) {
        this.rootView = rootView;
        this.tabBackground = tabBackground;
        this.tabText = tabText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams for the root without attaching it; the later addView runs
        // only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.tab_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in order and the first null jumps to the error path with id naming it,
            // so tab_text is never searched when tab_background is missing.
            id = R.id.tab_background;
            ImageView tabBackground = ViewBindings.findChildViewById(rootView, id);
            if (tabBackground == null) {
                break missingId;
            }

            id = R.id.tab_text;
            TextView tabText = ViewBindings.findChildViewById(rootView, id);
            if (tabText == null) {
                break missingId;
            }

            // The root cast runs only after both lookups succeed; a root that is not a
            // ConstraintLayout fails here with a ClassCastException.
            return new TabItemLayoutBinding((ConstraintLayout) rootView, tabBackground, tabText);
        }
        // Example: if tab_background is found but tab_text is not, id holds R.id.tab_text here and
        // its resource name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
