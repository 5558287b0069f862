/*
 * Fills ActivityLoginElderlyBinding from the inflated login layout and keeps the agreement
 * checkbox's checked state bound. No view model is stored, so every pass registers no LiveData and
 * resolves the checked value to false. Bits set by invalidateAll or onFieldChange are taken and
 * cleared by executeBindings, which then writes the checkbox only if its state differs.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.tallavik.elderly.android.mobile.R;

public class ActivityLoginElderlyBindingImpl extends ActivityLoginElderlyBinding {

    /**
     * Maps ids to slots 2 to 11; slot 0 is the root and slot 1 is ckAgreement, which is taken from
     * the layout without an entry here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_login_logo, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.cls_phone_login, 4);
        sViewsWithIds.put(R.id.ic_username_line, 5);
        sViewsWithIds.put(R.id.et_username, 6);
        sViewsWithIds.put(R.id.ic_password_line, 7);
        sViewsWithIds.put(R.id.et_password, 8);
        sViewsWithIds.put(R.id.btn_verification_code, 9);
        sViewsWithIds.put(R.id.tv_agreement, 10);
        sViewsWithIds.put(R.id.btn_register_login, 11);
    }

    public ActivityLoginElderlyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no included layouts, hence null; the 12 slots cover the root plus eleven
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityLoginElderlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass constructor's parameters.
        super(bindingComponent, root
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (cn.tallavik.elderly.library.ui.widget.RegexEditText) bindings[8]
            , (cn.tallavik.elderly.library.ui.widget.ClearEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.ckAgreement.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and lies inside the 0xb mask, so the next pass writes
                // the checkbox.
                mDirtyFlags = 0x8L;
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the guardian-check LiveData and slot 1 the view model; each one marks its bit
        // so that the next pass rewrites the checkbox.
        switch (localFieldId) {
            case 0 :
                return onChangeVmGuardianCheckLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVm((cn.tallavik.elderly.android.mobile.ui.login.LoginViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means every property of the observable changed
    private boolean onChangeVmGuardianCheckLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmGuardianCheckLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(cn.tallavik.elderly.android.mobile.ui.login.LoginViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checked = false;

        // 0xb covers a full rebind, a new vm or a change in the LiveData.
        if ((dirtyFlags & 0xbL) != 0) {
                // no view model is bound, so the live data is always null
                updateLiveDataRegistration(0, null);
                // safeUnbox(null) is false, so each pass computes unchecked.
                checked = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Writes only when the state differs. A box the user has checked is still set back to
            // unchecked by any later pass, for example after invalidateAll.
            if (this.ckAgreement.isChecked() != checked) {
                this.ckAgreement.setChecked(checked);
            }
        }
    }
    // dirty flag bits: 0x1 live data at field 0, 0x2 vm, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
