/*
 * Binds the layout_search_item2 layout. After inflation, bind finds three required children of the
 * LinearLayout root by ID, in the order iv_delete, linear_delete, tv_content, and builds the
 * binding only when all three are present. The first missing one ends the search with a
 * NullPointerException that carries its resource name.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

public final class LayoutSearchItem2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    /**
     * A LinearLayout child found under linear_delete, separate from the root even though both are
     * LinearLayouts.
     */
    @NonNull
    public final LinearLayout linearDelete;

    @NonNull
    public final TextView tvContent;

    private LayoutSearchItem2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
            @NonNull LinearLayout linearDelete, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.linearDelete = linearDelete;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchItem2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for the root's LayoutParams; the view is added to it below when
        // asked, which requires parent to be non-null in that case.
        View root = inflater.inflate(R.layout.layout_search_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchItem2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Storing the ID before each lookup is what lets the error path report the right child
            // after a break.
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.linear_delete;
            LinearLayout linearDelete = ViewBindings.findChildViewById(rootView, id);
            if (linearDelete == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new LayoutSearchItem2Binding((LinearLayout) rootView, ivDelete, linearDelete,
                    tvContent);
        }
        // Example: if iv_delete and linear_delete are found but tv_content is not, id holds
        // R.id.tv_content here and its full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
