/*
 * Binds the adapter_item_parent_city layout: its RelativeLayout root and the one text view inside
 * it. inflate builds the view tree and hands it to bind, which checks for the text view and throws
 * if it is missing.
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

public final class AdapterItemParentCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cityParentName;

  /**
   * Holds the same object as rootView, so layout_2 and getRoot() can be used interchangeably.
   */
  @NonNull
  public final RelativeLayout layout_2;

  private AdapterItemParentCityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cityParentName, @NonNull RelativeLayout layout2) {
    this.rootView = rootView;
    this.cityParentName = cityParentName;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemParentCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemParentCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards, so bind always receives the item root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_parent_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemParentCityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The only lookup; if this view is absent, id holds R.id.city_parent_name and the exception
      // names it.
      id = R.id.city_parent_name;
      TextView cityParentName = ViewBindings.findChildViewById(rootView, id);
      if (cityParentName == null) {
        break missingId;
      }

      // Not looked up: the root itself serves as layout_2, and the cast throws ClassCastException
      // if the root is another type.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      return new AdapterItemParentCityBinding((RelativeLayout) rootView, cityParentName, layout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
