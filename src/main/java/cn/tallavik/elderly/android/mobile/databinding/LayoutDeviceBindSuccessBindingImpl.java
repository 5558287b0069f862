/*
 * Concrete binding for the device bind success layout. It passes its three views to the base class
 * and keeps one dirty bit. invalidateAll sets the bit and requests a rebind, executeBindings
 * clears it without writing any view, and hasPendingBindings reports whether a pass is still owed.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.hjq.shape.view.ShapeTextView;

public class LayoutDeviceBindSuccessBindingImpl extends LayoutDeviceBindSuccessBinding {

    /**
     * Maps layout view ids to view table slots and is filled once at class load.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_privacy_content takes slot 1 and tv_confirm slot 2; the container has no entry here.
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.tv_privacy_content, 1);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.tv_confirm, 2);
    }

    public LayoutDeviceBindSuccessBindingImpl(DataBindingComponent bindingComponent, View root
            , ConstraintLayout clsDeviceBindSuccess
            , ShapeTextView tvConfirm
            , TextView tvPrivacyContent
            ) {
        // Arguments follow the base constructor order: container, tvConfirm, then
        // tvPrivacyContent.
        super(bindingComponent, root, clsDeviceBindSuccess, tvConfirm, tvPrivacyContent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole flag, so plain assignment suffices.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Locked to see a flag set from another thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and reported as set, with nothing stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes never trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The pass has nothing to bind and only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
