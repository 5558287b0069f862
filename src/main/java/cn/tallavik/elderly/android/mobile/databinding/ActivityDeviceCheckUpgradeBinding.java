/*
 * Base binding for a screen whose only exposed view is a title bar; a subclass maps the layout and
 * supplies the toolbar through this constructor.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;

public abstract class ActivityDeviceCheckUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar toolbar;

  public ActivityDeviceCheckUpgradeBinding(DataBindingComponent _bindingComponent, View _root,
      TitleBar toolbar) {
    // 0 tells the parent binding that no observable local fields are watched.
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
  }
}
