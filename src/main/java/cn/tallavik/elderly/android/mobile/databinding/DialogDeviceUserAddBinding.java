package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Fields are assigned once in the constructor, and getRoot returns the ShapeLinearLayout passed in
 * as rootView.
 */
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
}
