/*
 * Holds the layout's container, state container and title bar as final fields for activity code to
 * use, with no bindable variables.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;

public abstract class ActivityNewDeviceAddBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout stateContainer;

  @NonNull
  public final TitleBar toolBar;

  public ActivityNewDeviceAddBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout container, FrameLayout stateContainer, TitleBar toolBar) {
    // Zero local fields means no observable objects are tracked, so no field-change callbacks
    // arrive.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.stateContainer = stateContainer;
    this.toolBar = toolBar;
  }
}
