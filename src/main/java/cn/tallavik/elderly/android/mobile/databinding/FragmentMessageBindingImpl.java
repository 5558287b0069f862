/*
 * Supplies a variable-free binding for the message screen, where a single dirty-flag word is the
 * only state: invalidateAll sets it and requests a rebind, hasPendingBindings tests it, and
 * executeBindings clears it without writing to any view.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cn.tallavik.elderly.android.mobile.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentMessageBindingImpl extends FragmentMessageBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only R.id.rvMessage is listed, in slot 1; the refresh layout has no entry in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvMessage, 1);
    }

    public FragmentMessageBindingImpl(DataBindingComponent bindingComponent, View root,
            SmartRefreshLayout refreshLayout, RecyclerView rvMessage) {
        super(bindingComponent, root, refreshLayout, rvMessage);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and reports it as set, since there is no variable to store.
        boolean variableSet = true;
            return variableSet;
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
    /**
     * The default of 0 means no binding is pending until invalidateAll assigns 0x1.
     */
    public long mDirtyFlags;
}
