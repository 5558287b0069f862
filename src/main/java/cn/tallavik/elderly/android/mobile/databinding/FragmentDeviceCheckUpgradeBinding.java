/*
 * Holds the check-upgrade action view and the current-version text view, plus an observable
 * upgrade info whose app version the subclass writes into that text. The setter is abstract so the
 * subclass can mark the value dirty and request a rebind on each change.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.tallavik.elderly.library.upgrade.data.UpgradeInfo;

import com.hjq.shape.view.ShapeTextView;

public abstract class FragmentDeviceCheckUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView tvActionCheckUpgrade;

  @NonNull
  public final AppCompatTextView tvDeviceCurrentVersion;

  /**
   * Written only through setVersionInfo; may be null, in which case the version text is cleared on
   * the next pass.
   */
  @Bindable
  public UpgradeInfo mVersionInfo;

  public FragmentDeviceCheckUpgradeBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeTextView tvActionCheckUpgrade,
      AppCompatTextView tvDeviceCurrentVersion) {
    super(_bindingComponent, _root, 0);
    this.tvActionCheckUpgrade = tvActionCheckUpgrade;
    this.tvDeviceCurrentVersion = tvDeviceCurrentVersion;
  }

  public abstract void setVersionInfo(@Nullable UpgradeInfo versionInfo);

  /**
   * Returns the stored object as is, including null.
   */
  @Nullable
  public UpgradeInfo getVersionInfo() {
    return mVersionInfo;
  }
}
