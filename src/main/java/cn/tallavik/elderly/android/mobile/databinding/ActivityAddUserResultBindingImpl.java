/*
 * Binds the add-user result screen, whose frame holds two included layouts, one for a failed
 * device bind and one for a successful one. The constructor finds every view through mapBindings,
 * registers both includes as children, then calls invalidateAll, which schedules the first
 * executeBindings. The screen binds no variables of its own, so a pass only clears its dirty bits
 * and runs each include's pending bindings. Every method that reads or writes mDirtyFlags does so
 * under the object's lock.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.tallavik.elderly.library.ui.activity.BaseActivity;

public class ActivityAddUserResultBindingImpl extends ActivityAddUserResultBinding  {

    /**
     * Describes the one include site in an 8-slot table. Slot 1 is the frame; its children are the
     * failure layout, stored at bindings index 2, and the success layout, stored at index 3.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.layouts[1] = new String[] {"layout_device_bind_failure", "layout_device_bind_success"};
        sIncludes.indexes[1] = new int[] {2, 3};
        sIncludes.layoutIds[1] = new int[] {cn.tallavik.elderly.android.mobile.R.layout.layout_device_bind_failure,
                cn.tallavik.elderly.android.mobile.R.layout.layout_device_bind_success};
        // Maps view ids to slots 4 to 7 of the bindings array. These views are found but not
        // passed to the base constructor, so this class keeps no field for them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.tool_bar, 4);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.tv_privacy_content, 5);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.tv_confirm, 6);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.tv_add_content, 7);
    }

    public ActivityAddUserResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 8 objects: the root at 0, the frame at
        // 1, the two included bindings at 2 and 3, and the id-matched views at 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddUserResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (cn.tallavik.elderly.android.mobile.databinding.LayoutDeviceBindFailureBinding) bindings[2]
            , (cn.tallavik.elderly.android.mobile.databinding.LayoutDeviceBindSuccessBinding) bindings[3]
            );
        // mapBindings used the tags on the root and on the frame below to find them, and those
        // tags are cleared once the views are held.
        this.clsWaitDeviceReply.setTag(null);
        // include
        if (this.layoutUserInviteFailure != null) {
            // Makes this binding the include's container, so a rebind the include requests goes
            // through this binding.
            setContainedBinding(this.layoutUserInviteFailure);
        }
        // include
        if (this.layoutUserInviteSuccess != null) {
            setContainedBinding(this.layoutUserInviteSuccess);
        }
        ((android.widget.FrameLayout) bindings[1]).setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Assigning it, rather than OR-ing, drops any narrower
                // bits, since the whole layout will be redone.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated too, because this layout's own pass does nothing but run
        // theirs.
        layoutUserInviteFailure.invalidateAll();
        layoutUserInviteSuccess.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work means this binding's own bits are set or either include reports pending
        // bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutUserInviteFailure.hasPendingBindings()) {
            return true;
        }
        if (layoutUserInviteSuccess.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means all properties of the included binding changed
        switch (localFieldId) {
            // Local field 0 is the failure include. Only fieldId 0 sets bit 0x1 and returns true
            // to ask for a rebind; any other fieldId returns false.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            // Local field 1 is the success include. For example, onFieldChange(1, obj, 0) with
            // flags at 0 leaves them at 0x2, so hasPendingBindings then returns true.
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Hands the same lifecycle owner to both includes so their observations follow this screen's
     * lifecycle.
     */
    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutUserInviteFailure.setLifecycleOwner(lifecycleOwner);
        layoutUserInviteSuccess.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The bits are cleared before the includes run, so a field change raised during their
            // pass sets bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutUserInviteFailure);
        executeBindingsOn(layoutUserInviteSuccess);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutUserInviteFailure
        flag 1 (0x2L): layoutUserInviteSuccess
        flag 2 (0x4L): null
    flag mapping end*/
}
