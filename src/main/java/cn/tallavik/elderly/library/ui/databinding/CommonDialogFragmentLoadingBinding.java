/*
 * Abstract data binding base that exposes the loading dialog's text view as tvLoading; it passes 0
 * as the local field count, so nothing is observed.
 */
package cn.tallavik.elderly.library.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CommonDialogFragmentLoadingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvLoading;

  public CommonDialogFragmentLoadingBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatTextView tvLoading) {
    super(_bindingComponent, _root, 0);
    this.tvLoading = tvLoading;
  }

}
