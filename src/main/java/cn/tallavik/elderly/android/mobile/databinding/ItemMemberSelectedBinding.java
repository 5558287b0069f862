/*
 * Implements the ViewBinding interface for a selected member item, declaring no view fields.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemMemberSelectedBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
      return null;
    }
}
