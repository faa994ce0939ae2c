/*
 * Binds the map_info_layout layout, whose root is a single TextView: bind does no child lookups
 * and uses that root both as getRoot's result and as the infoBusStopName field.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elridex.mm.R;

public final class MapInfoLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView infoBusStopName;

    private MapInfoLayoutBinding(@NonNull TextView rootView, @NonNull TextView infoBusStopName) {
        this.rootView = rootView;
        this.infoBusStopName = infoBusStopName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MapInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.map_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapInfoLayoutBinding bind(@NonNull View rootView) {
        // Besides the cast below, this explicit null check is the only failure path, since there
        // are no child IDs that could be missing.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the only view, so the field and getRoot refer to the same TextView; a
        // root of another type fails this cast with a ClassCastException.
        TextView infoBusStopName = (TextView) rootView;

        return new MapInfoLayoutBinding((TextView) rootView, infoBusStopName);
    }
}
