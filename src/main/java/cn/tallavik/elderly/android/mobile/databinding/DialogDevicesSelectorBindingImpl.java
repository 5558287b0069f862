/*
 * Maps the selector dialog's list and add-device text into a three-slot array and passes them to
 * the parent binding, with the ShapeLinearLayout root at slot 0. No variables are bound, so after
 * the constructor invalidates, executeBindings only clears the single dirty bit.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.tallavik.elderly.android.mobile.R;

import com.hjq.shape.layout.ShapeLinearLayout;

public class DialogDevicesSelectorBindingImpl extends DialogDevicesSelectorBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 holds the RecyclerView and slot 2 the TextView; the casts in the constructor rely on
    // this pairing.
    sViewsWithIds.put(R.id.rvDevices, 1);
    sViewsWithIds.put(R.id.tvAddDevice, 2);
  }

  public long mDirtyFlags = -1L;

  public DialogDevicesSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root plus the two ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private DialogDevicesSelectorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[1]
        , (TextView) bindings[2]
    );
    ((ShapeLinearLayout) bindings[0]).setTag(null);
    // Attaches this binding to the root so it can be found from that view afterwards.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Makes hasPendingBindings true until the scheduled executeBindings resets the flag to zero.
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
        // There are no variables, so every id is reported as accepted and nothing is stored.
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
