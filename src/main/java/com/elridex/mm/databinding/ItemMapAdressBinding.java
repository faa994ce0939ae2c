/*
 * Binds the item_map_adress layout: inflate creates the views, and bind looks up three required
 * children by ID and wraps them with the ConstraintLayout root, throwing a NullPointerException
 * that names the first child missing.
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

import com.elridex.mm.R;

public final class ItemMapAdressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the child found under R.id.layout, not the root, even though its name differs from
     * that ID.
     */
    @NonNull
    public final ConstraintLayout layout_2;

    @NonNull
    public final TextView mapAdress;

    @NonNull
    public final TextView mapTitle;

    private ItemMapAdressBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout_2, @NonNull TextView mapAdress,
            @NonNull TextView mapTitle) {
        this.rootView = rootView;
        this.layout_2 = layout_2;
        this.mapAdress = mapAdress;
        this.mapTitle = mapTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMapAdressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMapAdressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root LayoutParams from the parent without adding it;
        // attaching follows only if asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_map_adress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMapAdressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that a break leaves it naming the missing child;
            // lookups run in the order layout, map_adress, map_title and stop at the first null.
            id = R.id.layout;
            ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.map_adress;
            TextView mapAdress = ViewBindings.findChildViewById(rootView, id);
            if (mapAdress == null) {
                break missingId;
            }

            id = R.id.map_title;
            TextView mapTitle = ViewBindings.findChildViewById(rootView, id);
            if (mapTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all three children are found, so a
            // root of another type fails here with a ClassCastException.
            return new ItemMapAdressBinding((ConstraintLayout) rootView, layout2, mapAdress,
                    mapTitle);
        }
        // Example: with map_title absent, the first two lookups succeed, id still holds
        // R.id.map_title, and its full resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
