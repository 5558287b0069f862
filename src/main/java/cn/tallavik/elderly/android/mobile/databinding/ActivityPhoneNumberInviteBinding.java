/*
 * Exposes the phone number input, title bar and confirm text of the invite layout as final fields,
 * with no bindable variables and zero observable fields passed to the base binding.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public abstract class ActivityPhoneNumberInviteBinding extends ViewDataBinding {
  @NonNull
  public final ShapeEditText etPhoneNumber;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final ShapeTextView tvConfirm;

  public ActivityPhoneNumberInviteBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeEditText etPhoneNumber, TitleBar toolBar,
      ShapeTextView tvConfirm) {
    super(_bindingComponent, _root, 0);
    this.etPhoneNumber = etPhoneNumber;
    this.toolBar = toolBar;
    this.tvConfirm = tvConfirm;
  }
}
