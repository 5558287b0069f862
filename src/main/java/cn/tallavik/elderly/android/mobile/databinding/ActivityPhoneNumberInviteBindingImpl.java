/*
 * Resolves the invite layout's views by id into an eight-slot array and passes three of them to
 * the parent binding; the other slots are mapped but not passed on. With no variables, the rebind
 * cycle only sets and clears a single dirty bit.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.tallavik.elderly.android.mobile.R;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public class ActivityPhoneNumberInviteBindingImpl extends ActivityPhoneNumberInviteBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers index the array from mapBindings. et_phone_number at 4, tool_bar at 1 and
    // tv_confirm at 7 are the ones cast and passed up; slot 0 is the root.
    sViewsWithIds.put(R.id.tool_bar, 1);
    sViewsWithIds.put(R.id.ll_member_search, 2);
    sViewsWithIds.put(R.id.tv_member_phone_title, 3);
    sViewsWithIds.put(R.id.et_phone_number, 4);
    sViewsWithIds.put(R.id.iv_contact_search, 5);
    sViewsWithIds.put(R.id.rv_contact_member, 6);
    sViewsWithIds.put(R.id.tv_confirm, 7);
  }

  public long mDirtyFlags = -1L;

  public ActivityPhoneNumberInviteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 8 is the root plus the seven ids in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ActivityPhoneNumberInviteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (ShapeEditText) bindings[4]
        , (TitleBar) bindings[1]
        , (ShapeTextView) bindings[7]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Links the binding to the root view so that later lookups on that view return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only dirty bit this class uses, and executeBindings resets it to zero.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as accepted without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
