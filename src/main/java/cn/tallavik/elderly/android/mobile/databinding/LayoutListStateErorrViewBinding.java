/*
 * Implements ViewBinding without any view fields; getRoot returns null on every call.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutListStateErorrViewBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
