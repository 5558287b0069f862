/*
 * Holds the wait layout and two nested bindings, one for invite failure and one for success, all
 * passed in by the constructor.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddUserResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clsWaitDeviceReply;

  @NonNull
  public final LayoutDeviceBindFailureBinding layoutUserInviteFailure;

  @NonNull
  public final LayoutDeviceBindSuccessBinding layoutUserInviteSuccess;

  public ActivityAddUserResultBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout clsWaitDeviceReply, LayoutDeviceBindFailureBinding layoutUserInviteFailure,
      LayoutDeviceBindSuccessBinding layoutUserInviteSuccess) {
    // Registers 2 local fields with the base class, where the other bindings here pass 0.
    super(_bindingComponent, _root, 2);
    this.clsWaitDeviceReply = clsWaitDeviceReply;
    this.layoutUserInviteFailure = layoutUserInviteFailure;
    this.layoutUserInviteSuccess = layoutUserInviteSuccess;
  }
}
