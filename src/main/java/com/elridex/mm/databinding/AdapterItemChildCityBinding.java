/*
 * Binds the adapter_item_child_city layout, a ConstraintLayout root holding a TextView and a
 * RelativeLayout, to typed fields. inflate creates the view tree, and bind fetches both children
 * by id, throwing with the name of the first one missing.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

public final class AdapterItemChildCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityName;

  /**
   * Looked up through R.id.layout; the differing field name does not change which view is found.
   */
  @NonNull
  public final RelativeLayout layout_2;

  private AdapterItemChildCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cityName, @NonNull RelativeLayout layout2) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemChildCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChildCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the returned view the layout's root. With a non-null parent, the parent
    // still supplies layout parameters, and the root is then added through addView.
    View root = inflater.inflate(R.layout.adapter_item_child_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChildCityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      // Reached only if both lookups succeed. The root cast comes last, so a missing child is
      // reported before a wrong root type.
      return new AdapterItemChildCityBinding((ConstraintLayout) rootView, cityName, layout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
