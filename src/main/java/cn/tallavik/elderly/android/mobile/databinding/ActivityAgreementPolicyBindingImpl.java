/*
 * Binds the agreement policy screen, whose single variable decides whether the bottom bar is
 * shown. Setting the variable, directly or through setVariable, stores it, marks bit 0x1 and
 * requests a rebind. executeBindings then snapshots and clears the bits. When bit 0x1 or the
 * full-rebind bit 0x4 was set, it shows the bar for true and hides it for false or null.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAgreementPolicyBindingImpl extends ActivityAgreementPolicyBinding  {

    /**
     * Ids for slots 2 to 4. The bottom bar at slot 1 has no entry here; mapBindings finds it by
     * its tag, which the constructor later clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.tool_bar, 2);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.web_view, 3);
        sViewsWithIds.put(cn.tallavik.elderly.android.mobile.R.id.tv_already_read, 4);
    }

    public ActivityAgreementPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: root 0, bottom bar 1, toolbar 2, browser view 3, read-state
        // text 4. The base takes them in its own parameter order, so the indexes below are not
        // sequential.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityAgreementPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.hjq.bar.TitleBar) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (cn.tallavik.elderly.library.ui.widget.BrowserView) bindings[3]
            );
        this.llBottom.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Bit 0x4 makes the first pass apply the visibility even if the variable is never set.
        // With the value still null, the bar starts hidden.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
     * Sets only the variable bit 0x1, then tells observers of property 20 before asking for the
     * rebind.
     */
    @Override
    public final void setIsShowReadState(@Nullable java.lang.Boolean IsShowReadState) {
        this.mIsShowReadState = IsShowReadState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // property id of isShowReadState
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 is the same id the setter notifies; any other id returns false. For id 20, a
        // non-Boolean value makes the cast throw ClassCastException.
        if (20 == variableId) {
            setIsShowReadState((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter called during this pass marks a fresh
        // bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShowReadState = mIsShowReadState;
        int isShowReadStateViewVISIBLEViewGONE = 0;

        // 0x5 covers the variable bit 0x1 and the full-rebind bit 0x4. For example, after
        // setIsShowReadState(true) on clean flags, the flags are 0x1, the branch runs and yields
        // View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

                // read isShowReadState, null counts as false
                boolean isShowReadState1 = safeUnbox(isShowReadState);
                if((dirtyFlags & 0x5L) != 0) {
                    if(isShowReadState1) {
                            // 0x10 and 0x8 record the branch taken, in the local copy only, and
                            // are not read again in this method.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read isShowReadState ? View.VISIBLE : View.GONE
                isShowReadStateViewVISIBLEViewGONE = ((isShowReadState1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.llBottom.setVisibility(isShowReadStateViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShowReadState
        flag 2 (0x4L): null
        flag 3 (0x8L): isShowReadState ? View.VISIBLE : View.GONE
        flag 4 (0x10L): isShowReadState ? View.VISIBLE : View.GONE
    flag mapping end*/
}
