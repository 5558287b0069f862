/*
 * Binds the device-add and user-add text views of a dialog whose root is a ShapeLinearLayout,
 * using plain view binding without data binding. bind looks up each child by id in turn, then
 * either builds the binding or throws naming the first missing id.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;

import cn.tallavik.elderly.android.mobile.R;

public final class DialogDeviceUserAddBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvDeviceAdd;

  @NonNull
  public final TextView tvUserAdd;

  public DialogDeviceUserAddBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvDeviceAdd, @NonNull TextView tvUserAdd) {
    this.rootView = rootView;
    this.tvDeviceAdd = tvDeviceAdd;
    this.tvUserAdd = tvUserAdd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceUserAddBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id pointing
    // at the view that was not found.
    missingId: {
      id = R.id.tv_device_add;
      TextView tvDeviceAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAdd == null) {
        break missingId;
      }

      id = R.id.tv_user_add;
      TextView tvUserAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAdd == null) {
        break missingId;
      }

      // The root is cast as it is, so a root of another type throws ClassCastException.
      return new DialogDeviceUserAddBinding((ShapeLinearLayout) rootView, tvDeviceAdd, tvUserAdd);
    }
    // Example: if tv_user_add is absent, id holds R.id.tv_user_add and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
