/*
 * Holds @NonNull references to two ShapeConstraintLayout rows, the TitleBar and the version
 * ShapeTextView of the about-us layout, all set once by the constructor; a subclass supplies them
 * and performs the binding.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout clAppCheckUpgrade;

  @NonNull
  public final ShapeConstraintLayout clAppLegalInfo;

  @NonNull
  public final TitleBar toolbar;

  @NonNull
  public final ShapeTextView tvAppVersion;

  public ActivityAboutUsBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeConstraintLayout clAppCheckUpgrade, ShapeConstraintLayout clAppLegalInfo,
      TitleBar toolbar, ShapeTextView tvAppVersion) {
    // Registers 0 observable local fields with the base ViewDataBinding.
    super(_bindingComponent, _root, 0);
    this.clAppCheckUpgrade = clAppCheckUpgrade;
    this.clAppLegalInfo = clAppLegalInfo;
    this.toolbar = toolbar;
    this.tvAppVersion = tvAppVersion;
  }
}
