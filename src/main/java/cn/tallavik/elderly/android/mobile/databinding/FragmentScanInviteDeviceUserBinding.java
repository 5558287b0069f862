/*
 * Gives typed access to the one confirm text view of a scan-to-invite screen. The constructor
 * registers 0 observable local fields with ViewDataBinding and stores that view.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

public abstract class FragmentScanInviteDeviceUserBinding extends ViewDataBinding {
    @NonNull
    public final ShapeTextView tvConfirm;
    public FragmentScanInviteDeviceUserBinding(DataBindingComponent _bindingComponent, View _root,
        ShapeTextView tvConfirm) {
      super(_bindingComponent, _root, 0);
      this.tvConfirm = tvConfirm;
    }
  }
