/*
 * Implements the reset-device binding without layout variables, so its only state is one flag word
 * guarded by the instance lock. invalidateAll marks it dirty and requests a rebind,
 * hasPendingBindings reads it, and executeBindings resets it to zero with no view updates.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import cn.tallavik.elderly.android.mobile.R;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public class FragmentResetDeviceBindingImpl extends FragmentResetDeviceBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five ids map to slots 1 to 5; R.id.tv_verify_code_title gets a slot even though the
        // constructor takes no view for it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_reset_device_tips, 1);
        sViewsWithIds.put(R.id.tv_verify_code_title, 2);
        sViewsWithIds.put(R.id.et_verify_code, 3);
        sViewsWithIds.put(R.id.tv_verify_code, 4);
        sViewsWithIds.put(R.id.tv_action_reset_device, 5);
    }

    public FragmentResetDeviceBindingImpl(DataBindingComponent bindingComponent, View root,
            ShapeEditText etVerifyCode, ShapeTextView tvActionResetDevice, AppCompatTextView tvResetDeviceTips,
            ShapeTextView tvVerifyCode) {
        super(bindingComponent, root, etVerifyCode, tvActionResetDevice, tvResetDeviceTips, tvVerifyCode);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this class uses, and any earlier value is overwritten.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId yields true, and nothing is assigned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The lock orders this clear with the assignment in invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags;
}
