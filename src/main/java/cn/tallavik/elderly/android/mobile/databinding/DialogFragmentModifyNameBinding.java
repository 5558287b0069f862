/*
 * Holds typed references to the name input and the cancel and confirm layouts of a rename dialog,
 * and passes zero observed local fields to the base class.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.tallavik.elderly.library.ui.widget.ClearEditText;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class DialogFragmentModifyNameBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etUserName;

  @NonNull
  public final ShapeLinearLayout layoutCancel;

  @NonNull
  public final ShapeLinearLayout layoutConfirm;

  /**
   * Stores each view exactly as given; the subclass picks them out of its mapped slot array in
   * this parameter order.
   */
  public DialogFragmentModifyNameBinding(DataBindingComponent _bindingComponent, View _root,
      ClearEditText etUserName, ShapeLinearLayout layoutCancel, ShapeLinearLayout layoutConfirm) {
    super(_bindingComponent, _root, 0);
    this.etUserName = etUserName;
    this.layoutCancel = layoutCancel;
    this.layoutConfirm = layoutConfirm;
  }
}
