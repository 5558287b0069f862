/*
 * Holds the subtitle text view of a deregistration success screen and passes zero observed local
 * fields to the base class.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDeregisterAccountSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvSubTitleName;

  /**
   * The single view arrives already resolved and is stored unchanged.
   */
  public FragmentDeregisterAccountSuccessBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatTextView tvSubTitleName) {
    super(_bindingComponent, _root, 0);
    this.tvSubTitleName = tvSubTitleName;
  }
}
