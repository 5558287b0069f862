/*
 * Holds typed references to a deregistration screen's views: the verify-code input, two shape text
 * views and a tips text view. It passes zero observed local fields to the base class, so no data
 * changes are tracked.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public abstract class FragmentDeregisterAccountBinding extends ViewDataBinding {
  @NonNull
  public final ShapeEditText etVerifyCode;

  @NonNull
  public final ShapeTextView tvActionDeregisterAccount;

  @NonNull
  public final AppCompatTextView tvDeregisterAccountTips;

  @NonNull
  public final ShapeTextView tvVerifyCode;

  /**
   * The subclass passes its slots in this exact parameter order. Changing the order here without
   * changing the casts there would pair a view with the wrong field.
   */
  public FragmentDeregisterAccountBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeEditText etVerifyCode, ShapeTextView tvActionDeregisterAccount,
      AppCompatTextView tvDeregisterAccountTips, ShapeTextView tvVerifyCode) {
    super(_bindingComponent, _root, 0);
    this.etVerifyCode = etVerifyCode;
    this.tvActionDeregisterAccount = tvActionDeregisterAccount;
    this.tvDeregisterAccountTips = tvDeregisterAccountTips;
    this.tvVerifyCode = tvVerifyCode;
  }
}
