/*
 * Exposes the views of a device-reset screen: an edit field for a verification code, a text view
 * beside it, a tips text, and the action text tied to the reset. Construction only stores the
 * given views, and subclasses provide the binding steps.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public abstract class FragmentResetDeviceBinding extends ViewDataBinding {
    @NonNull
    public final ShapeEditText etVerifyCode;
    @NonNull
    public final ShapeTextView tvActionResetDevice;
    @NonNull
    public final AppCompatTextView tvResetDeviceTips;
    @NonNull
    public final ShapeTextView tvVerifyCode;
    public FragmentResetDeviceBinding(DataBindingComponent _bindingComponent, View _root,
        ShapeEditText etVerifyCode, ShapeTextView tvActionResetDevice, AppCompatTextView tvResetDeviceTips,
        ShapeTextView tvVerifyCode) {
      // There are no observable local fields, so the count passed up is 0.
      super(_bindingComponent, _root, 0);
      this.etVerifyCode = etVerifyCode;
      this.tvActionResetDevice = tvActionResetDevice;
      this.tvResetDeviceTips = tvResetDeviceTips;
      this.tvVerifyCode = tvVerifyCode;
    }
  }
