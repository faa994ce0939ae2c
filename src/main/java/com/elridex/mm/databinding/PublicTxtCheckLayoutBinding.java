/*
 * Binds the public_txt_check_layout layout, whose RelativeLayout root also fills the
 * publicTxtCheckLayout field. bind looks up one required child TextView and throws a
 * NullPointerException naming its ID when it is missing.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

public final class PublicTxtCheckLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as the root returned by getRoot, not a separate child.
     */
    @NonNull
    public final RelativeLayout publicTxtCheckLayout;

    @NonNull
    public final TextView publicTxtCheckLeftTitle;

    private PublicTxtCheckLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout publicTxtCheckLayout,
            @NonNull TextView publicTxtCheckLeftTitle) {
        this.rootView = rootView;
        this.publicTxtCheckLayout = publicTxtCheckLayout;
        this.publicTxtCheckLeftTitle = publicTxtCheckLeftTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicTxtCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicTxtCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.public_txt_check_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicTxtCheckLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken from the root directly because findChildViewById searches only descendants;
            // this cast runs first, so a wrong root type fails with a ClassCastException before
            // the child lookup.
            RelativeLayout publicTxtCheckLayout = (RelativeLayout) rootView;

            // With a single lookup, id can only hold this ID when the break lands on the error
            // path.
            id = R.id.public_txt_check_left_title;
            TextView publicTxtCheckLeftTitle = ViewBindings.findChildViewById(rootView, id);
            if (publicTxtCheckLeftTitle == null) {
                break missingId;
            }

            return new PublicTxtCheckLayoutBinding((RelativeLayout) rootView, publicTxtCheckLayout,
                    publicTxtCheckLeftTitle);
        }
        // Converts the stored integer ID into its full resource name, so the exception message
        // names the missing child instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
