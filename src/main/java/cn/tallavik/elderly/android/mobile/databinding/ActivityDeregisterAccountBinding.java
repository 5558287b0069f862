/*
 * Holds the deregister account screen's toolbar as its only view field; the 0 passed up means no
 * observable fields are watched.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;

public abstract class ActivityDeregisterAccountBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar toolBar;

  public ActivityDeregisterAccountBinding(DataBindingComponent _bindingComponent, View _root,
      TitleBar toolBar) {
    super(_bindingComponent, _root, 0);
    this.toolBar = toolBar;
  }
}
