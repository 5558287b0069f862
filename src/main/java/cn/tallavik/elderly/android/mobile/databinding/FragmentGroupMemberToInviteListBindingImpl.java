/*
 * Gives the invite-members screen a binding with no variables. Its only state is one dirty-flag
 * word: invalidateAll sets it, hasPendingBindings tests it, and executeBindings clears it without
 * touching any view. The static table pairs the layout's view ids with slots 1 to 6 in the order
 * they are put, for example R.id.btnInvite in slot 6.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cn.tallavik.elderly.android.mobile.R;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentGroupMemberToInviteListBindingImpl extends FragmentGroupMemberToInviteListBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.rvFamilyGroup, 3);
        sViewsWithIds.put(R.id.layoutCall, 4);
        sViewsWithIds.put(R.id.tvMembersSelected, 5);
        sViewsWithIds.put(R.id.btnInvite, 6);
    }

    public FragmentGroupMemberToInviteListBindingImpl(DataBindingComponent bindingComponent, View root,
            ShapeButton btnInvite, ShapeRelativeLayout layoutCall, SmartRefreshLayout refreshLayout,
            RecyclerView rvFamilyGroup, TitleBar toolbar, TextView tvMembersSelected) {
        super(bindingComponent, root, btnInvite, layoutCall, refreshLayout, rvFamilyGroup, toolbar, tvMembersSelected);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so after this call the word is exactly 0x1 and
                // hasPendingBindings reports true until executeBindings runs.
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
        // With no layout variables declared, every variableId, known or not, returns true and
        // nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing under the same lock as invalidateAll keeps the two from interleaving on the
        // flag word; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at 0, so nothing is pending until invalidateAll is called.
     */
    public long mDirtyFlags;
}
