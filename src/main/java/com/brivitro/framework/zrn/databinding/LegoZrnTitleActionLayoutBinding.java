/*
 * Binds the title action layout, an ImageView icon and a TextView label, into a ViewBinding whose
 * root is the caller's parent rather than a view of its own. inflate adds the layout's content
 * straight into parent and then runs bind on parent. bind looks up both views by id and throws on
 * the first one it cannot find.
 */
package com.brivitro.framework.zrn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivitro.framework.zrn.R;

public final class LegoZrnTitleActionLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivActionIcon;

  @NonNull
  public final TextView tvActionText;

  private LegoZrnTitleActionLayoutBinding(@NonNull View rootView, @NonNull ImageView ivActionIcon,
      @NonNull TextView tvActionText) {
    this.rootView = rootView;
    this.ivActionIcon = ivActionIcon;
    this.tvActionText = tvActionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LegoZrnTitleActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the content to parent. That is why parent must not be
    // null, and why bind then searches parent itself.
    inflater.inflate(R.layout.lego_zrn_title_action_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LegoZrnTitleActionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivActionIcon;
      ImageView ivActionIcon = rootView.findViewById(id);
      if (ivActionIcon == null) {
        break missingId;
      }

      id = R.id.tvActionText;
      TextView tvActionText = rootView.findViewById(id);
      if (tvActionText == null) {
        break missingId;
      }

      return new LegoZrnTitleActionLayoutBinding(rootView, ivActionIcon, tvActionText);
    }
    // id still holds the last id tried, so the message names the view that was missing.
    // getResourceName renders it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
