/*
 * Binds the family group list screen, which has no data variables. The refresh layout and the
 * recycler view arrive already resolved through the constructor, and rebind passes only clear the
 * dirty flags.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cn.tallavik.elderly.android.mobile.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentFamilyGroupListBindingImpl extends FragmentFamilyGroupListBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives the recycler view's id slot 1, with slot 0 left for the root.
        sViewsWithIds.put(R.id.rvFamilyGroup, 1);
    }

    public FragmentFamilyGroupListBindingImpl(DataBindingComponent bindingComponent, View root, SmartRefreshLayout refreshLayout, RecyclerView rvFamilyGroup) {
        // Never calls invalidateAll, so the flags stay zero until something else requests a full
        // rebind.
        super(bindingComponent, root, refreshLayout, rvFamilyGroup);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns the single full-rebind flag, then queues a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
