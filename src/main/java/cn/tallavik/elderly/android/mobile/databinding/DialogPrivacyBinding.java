package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes a ViewBinding with no view fields and a getRoot that returns null.
 */
public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
