/*
 * Implements ViewBinding with one getRoot override and holds no fields or views.
 */
package cn.tallavik.elderly.library.permission.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopupPermissionDescriptionBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
