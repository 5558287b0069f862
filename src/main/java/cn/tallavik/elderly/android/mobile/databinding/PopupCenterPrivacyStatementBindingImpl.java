/*
 * Concrete binding for the privacy-statement popup. With no variables, it only tracks whether a
 * rebind is pending, in mDirtyFlags guarded by the object lock. invalidateAll sets bit 0x1 and
 * requests a rebind, hasPendingBindings tests the word, and executeBindings clears it without
 * updating any view.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import cn.tallavik.elderly.android.mobile.R;

import com.hjq.shape.view.ShapeTextView;

public class PopupCenterPrivacyStatementBindingImpl extends PopupCenterPrivacyStatementBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps eleven view ids to indexes 1 to 11; the title, bottom action area and divider ids have
    // no field in the base class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_dialog_title, 1);
    sViewsWithIds.put(R.id.view_bottom_action, 2);
    sViewsWithIds.put(R.id.btn_cancel_dialog, 3);
    sViewsWithIds.put(R.id.btn_confirm_dialog, 4);
    sViewsWithIds.put(R.id.divider_line, 5);
    sViewsWithIds.put(R.id.tv_privacy_statement_description, 6);
    sViewsWithIds.put(R.id.tv_privacy_statement_sub_1, 7);
    sViewsWithIds.put(R.id.tv_privacy_statement_sub_2, 8);
    sViewsWithIds.put(R.id.tv_privacy_statement_sub_3, 9);
    sViewsWithIds.put(R.id.tv_privacy_statement_sub_4, 10);
    sViewsWithIds.put(R.id.tv_privacy_statement_sub_5, 11);
  }

  public PopupCenterPrivacyStatementBindingImpl(DataBindingComponent bindingComponent, View root,
      ShapeTextView btnCancelDialog, ShapeTextView btnConfirmDialog,
      AppCompatTextView tvPrivacyStatementDescription, AppCompatTextView tvPrivacyStatementSub1,
      AppCompatTextView tvPrivacyStatementSub2, AppCompatTextView tvPrivacyStatementSub3,
      AppCompatTextView tvPrivacyStatementSub4, AppCompatTextView tvPrivacyStatementSub5) {
    // Hands every view to the base constructor in the order it declares them.
    super(bindingComponent, root, btnCancelDialog, btnConfirmDialog, tvPrivacyStatementDescription,
        tvPrivacyStatementSub1, tvPrivacyStatementSub2, tvPrivacyStatementSub3,
        tvPrivacyStatementSub4, tvPrivacyStatementSub5);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
   * Reports false for any variable id, so callers can tell that nothing was stored.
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
    // Clears under the same lock invalidateAll uses, so an invalidation made before the clear is
    // consumed and one made after it stays pending.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  public long mDirtyFlags;
}
