/*
 * Holds the toolbar and the RecyclerView of the device auto-answer settings screen. There are no
 * bindable variables, and the 0 passed to the base means no observable fields are watched.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;

public abstract class ActivityDeviceAutoAnswerSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAutoAnswerSettings;

  @NonNull
  public final TitleBar toolbar;

  public ActivityDeviceAutoAnswerSettingsBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView rvAutoAnswerSettings, TitleBar toolbar) {
    super(_bindingComponent, _root, 0);
    this.rvAutoAnswerSettings = rvAutoAnswerSettings;
    this.toolbar = toolbar;
  }
}
