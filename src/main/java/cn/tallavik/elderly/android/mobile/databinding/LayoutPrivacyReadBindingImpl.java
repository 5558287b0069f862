/*
 * Completes the privacy-reading binding. The layout has no variables, so its only state is one
 * dirty-flag word, which invalidateAll sets and executeBindings clears without touching any view.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.tallavik.elderly.android.mobile.R;

import com.hjq.shape.view.ShapeTextView;

public class LayoutPrivacyReadBindingImpl extends LayoutPrivacyReadBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Pairs four view ids with indexes 1 to 4; the loading id has no matching field in the base
    // class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_privacy_content, 1);
    sViewsWithIds.put(R.id.loading, 2);
    sViewsWithIds.put(R.id.tv_agree, 3);
    sViewsWithIds.put(R.id.tv_reject, 4);
  }

  public LayoutPrivacyReadBindingImpl(DataBindingComponent bindingComponent, View root,
      ShapeTextView tvAgree, TextView tvPrivacyContent, ShapeTextView tvReject) {
    super(bindingComponent, root, tvAgree, tvPrivacyContent, tvReject);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Setting 0x1 keeps hasPendingBindings true until the next executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns false for every id, so nothing passed in is ever stored.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // This layout declares no variables.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  public long mDirtyFlags;
}
