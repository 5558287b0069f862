/*
 * Keeps a reference to the single confirm-action text view of the reset-success screen. The
 * constructor registers 0 observable fields with ViewDataBinding and then stores that view.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

public abstract class FragmentResetDeviceSuccessBinding extends ViewDataBinding {
    @NonNull
    public final ShapeTextView tvActionConfirmResetDevice;
    public FragmentResetDeviceSuccessBinding(DataBindingComponent _bindingComponent, View _root,
        ShapeTextView tvActionConfirmResetDevice) {
      super(_bindingComponent, _root, 0);
      this.tvActionConfirmResetDevice = tvActionConfirmResetDevice;
    }
  }
