/*
 * Binds the layout_search_item1 layout, a LinearLayout root with one required TextView under
 * tv_content; bind throws a NullPointerException naming that ID when it is missing, so tvContent
 * is never null in a built binding.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

public final class LayoutSearchItem1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    private LayoutSearchItem1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchItem1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchItem1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only to give the root matching LayoutParams; the root is added
        // to parent afterward only when attachToParent is true, which then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_search_item1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchItem1Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single lookup, a failure here always leaves id at R.id.tv_content, so the
            // message below can only name that ID.
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The LinearLayout cast runs after the lookup, so a missing tv_content is reported
            // before a wrong root type.
            return new LayoutSearchItem1Binding((LinearLayout) rootView, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
