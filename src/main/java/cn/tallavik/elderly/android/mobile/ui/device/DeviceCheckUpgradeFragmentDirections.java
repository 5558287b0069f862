/*
 * Navigation directions for the check-upgrade screen. Its single factory returns the action that
 * leads to the updating screen.
 */
package cn.tallavik.elderly.android.mobile.ui.device;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import cn.tallavik.elderly.android.mobile.R;

/**
 * The actions of DeviceCheckUpgradeFragment in res/xml/nav_device_check_upgrade.xml.
 */
public class DeviceCheckUpgradeFragmentDirections {
  /**
   * Private, so the class is used only through its static method.
   */
  private DeviceCheckUpgradeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDeviceCheckUpgradeFragmentToDeviceUpdatingFragment() {
    // ActionOnlyNavDirections carries no arguments.
    return new ActionOnlyNavDirections(R.id.action_deviceCheckUpgradeFragment_to_deviceUpdatingFragment);
  }
}
