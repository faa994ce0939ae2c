/*
 * Binds the wx_activity_entry layout, which needs no child lookups: bind casts the root to
 * ConstraintLayout and uses it both as getRoot's result and as the layout_2 field.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elridex.mm.R;

public final class WxActivityEntryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root itself, so this field and getRoot return the same object.
     */
    @NonNull
    public final ConstraintLayout layout_2;

    private WxActivityEntryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout_2) {
        this.rootView = rootView;
        this.layout_2 = layout_2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WxActivityEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WxActivityEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wx_activity_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WxActivityEntryBinding bind(@NonNull View rootView) {
        // With no child IDs there is nothing to report as missing, so the only checks are this
        // null test and the cast below, which throws ClassCastException for a root that is not a
        // ConstraintLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ConstraintLayout layout2 = (ConstraintLayout) rootView;

        return new WxActivityEntryBinding((ConstraintLayout) rootView, layout2);
    }
}
