/*
 * Binds the device info screen's views to an editable flag and a DeviceViewModel. The constructor
 * maps the inflated layout into a 25-slot view array, hands the typed views to the parent class
 * and marks everything dirty. Setters and observer callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object's lock and
 * updates only the views whose inputs changed. The editable flag drives the clickability of two
 * rows and the visibility of three views, while the view model's device-info LiveData supplies the
 * device name text.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.tallavik.elderly.android.mobile.R;

public class ActivityDeviceInfoBindingImpl extends ActivityDeviceInfoBinding {

    /**
     * Maps layout view ids to their slots in the bindings array: slots 7 to 24 are found by id,
     * while slots 0 to 6 hold the root and the views the layout marks for binding.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tv_device_logo_title, 8);
        sViewsWithIds.put(R.id.iv_device_logo, 9);
        sViewsWithIds.put(R.id.ivDeviceType, 10);
        sViewsWithIds.put(R.id.tv_device_name_title, 11);
        sViewsWithIds.put(R.id.cl_device_qrcode, 12);
        sViewsWithIds.put(R.id.tv_device_qrcode_title, 13);
        sViewsWithIds.put(R.id.iv_device_qrcode_right_arrow, 14);
        sViewsWithIds.put(R.id.iv_device_qrcode, 15);
        sViewsWithIds.put(R.id.cl_device_admin, 16);
        sViewsWithIds.put(R.id.tv_device_admin_title, 17);
        sViewsWithIds.put(R.id.iv_device_admin_logo, 18);
        sViewsWithIds.put(R.id.ivDeviceAdminType, 19);
        sViewsWithIds.put(R.id.iv_device_admin_right_arrow, 20);
        sViewsWithIds.put(R.id.cl_device_legal_info, 21);
        sViewsWithIds.put(R.id.tv_device_legal_info_title, 22);
        sViewsWithIds.put(R.id.iv_device_legal_info_right_arrow, 23);
        sViewsWithIds.put(R.id.tv_action_unbind_device, 24);
    }

    public ActivityDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the slot count, one past the highest index 24 used in sViewsWithIds; the null
        // argument means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private ActivityDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the parent constructor expects, so a layout whose
        // view at that slot has another type fails here with ClassCastException.
        super(bindingComponent, root
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[16]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[21]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[1]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[18]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.hjq.bar.TitleBar) bindings[7]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clearing the tags drops the binding markers that mapBindings used to find these views;
        // the root's tag is then replaced by setRootTag.
        this.clDeviceLogo.setTag(null);
        this.clDeviceName.setTag(null);
        this.ivDeviceLogoRightArrow.setTag(null);
        this.ivDeviceNameRightArrow.setTag(null);
        androidx.constraintlayout.widget.ConstraintLayout view2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        view2.setTag(null);
        this.tvActionTransferAdmin.setTag(null);
        this.tvDeviceName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8, which both masks in
        // executeBindings include, so the first pass fills every bound view.
        invalidateAll();
    }

    /**
     * Assigning rather than OR-ing is enough, because 0x8 alone is in both the 0xc and 0xb masks
     * and forces both update blocks to run.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit set by a setter or observer is still waiting for
     * executeBindings to clear it.
     */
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
     * Dispatches a variable id to its setter: 10 is the id setEditable reports and 9 the one
     * setDeviceViewModel reports. Any other id returns false, so the caller can tell the variable
     * does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            // The cast unboxes, so for id 10 the value must be a non-null Boolean.
            setEditable((boolean) variable);
        }
        else if (9 == variableId) {
            setDeviceViewModel((cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the flag, marks bit 0x4 and notifies property 10 before requesting a rebind, so only
     * the visibility and clickability block reruns and the device name is left alone.
     */
    @Override
    public final void setEditable(boolean Editable) {
        this.mEditable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Registers the view model in observer slot 1 before storing it, so its later changes reach
     * onFieldChange. Bit 0x2 falls in the 0xb mask, so the next pass re-reads the LiveData and the
     * device name.
     */
    @Override
    public final void setDeviceViewModel(@Nullable cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel DeviceViewModel) {
        updateRegistration(1, DeviceViewModel);
        this.mDeviceViewModel = DeviceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Routes an observer callback by slot: slot 0 is the LiveData registered in executeBindings,
     * slot 1 the view model registered in setDeviceViewModel. Returning true tells the framework
     * that a rebind is needed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceViewModelDeviceInfoLiveData((cn.tallavik.elderly.library.data.model.SingleLiveData<cn.tallavik.elderly.library.data.model.bean.DeviceInfo>) object, fieldId);
            case 1 :
                return onChangeDeviceViewModel((cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceViewModelDeviceInfoLiveData(cn.tallavik.elderly.library.data.model.SingleLiveData<cn.tallavik.elderly.library.data.model.bean.DeviceInfo> DeviceViewModelDeviceInfoLiveData, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the LiveData bit; any other property
        // id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceViewModel(cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel DeviceViewModel, int fieldId) {
        // A whole-object change of the view model sets 0x2, so executeBindings fetches its
        // LiveData again.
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
        int ivVisibleEditableViewRightArrowsAndroidVisibility = 0;
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean editable = mEditable;
        cn.tallavik.elderly.android.mobile.ui.device.viewmodel.DeviceViewModel deviceViewModel = mDeviceViewModel;
        java.lang.String deviceInfoDeviceName = null;
        cn.tallavik.elderly.library.data.model.bean.DeviceInfo deviceViewModelDeviceInfoLiveDataValueGet = null;
        cn.tallavik.elderly.library.data.model.SingleLiveData<cn.tallavik.elderly.library.data.model.bean.DeviceInfo> deviceViewModelDeviceInfoLiveData = null;

        // Runs when editable changed (0x4) or after invalidateAll (0x8). Example: after
        // setEditable(false) the flags are 0x4, so the three views become GONE and the two rows
        // stop being clickable, while 0x4 & 0xb is 0 and the name text is not touched.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (editable) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read ivVisibleEditableViewRightArrowsAndroidVisibility
            ivVisibleEditableViewRightArrowsAndroidVisibility = ((editable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xb covers the LiveData bit 0x1, the view model bit 0x2 and the invalidateAll bit 0x8.
        if ((dirtyFlags & 0xbL) != 0) {
            if (deviceViewModel != null) {
                // read deviceViewModel.deviceInfoLiveData
                deviceViewModelDeviceInfoLiveData = deviceViewModel.getDeviceInfoLiveData();
            }

            // Re-registers slot 0 on every such pass, so after a new view model is set the binding
            // follows that model's LiveData; with no view model, null is registered and no
            // LiveData is observed.
            updateLiveDataRegistration(0, deviceViewModelDeviceInfoLiveData);


            if (deviceViewModelDeviceInfoLiveData != null) {
                // read deviceViewModel.deviceInfoLiveData.getValue()
                deviceViewModelDeviceInfoLiveDataValueGet = deviceViewModelDeviceInfoLiveData.getValue();
            }


            // If any link is missing (no view model, no LiveData or no value yet),
            // deviceInfoDeviceName stays null and a null text is written below.
            if (deviceViewModelDeviceInfoLiveDataValueGet != null) {
                // read deviceViewModel.deviceInfoLiveData.getValue().deviceName
                deviceInfoDeviceName = deviceViewModelDeviceInfoLiveDataValueGet.getDeviceName();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.clDeviceLogo.setClickable(editable);
            this.clDeviceName.setClickable(editable);
            this.ivDeviceLogoRightArrow.setVisibility(ivVisibleEditableViewRightArrowsAndroidVisibility);
            this.ivDeviceNameRightArrow.setVisibility(ivVisibleEditableViewRightArrowsAndroidVisibility);
            this.tvActionTransferAdmin.setVisibility(ivVisibleEditableViewRightArrowsAndroidVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, deviceInfoDeviceName);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding pass reads it.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceViewModel.deviceInfoLiveData
        flag 1 (0x2L): deviceViewModel
        flag 2 (0x4L): editable
        flag 3 (0x8L): null
        flag 4 (0x10L): editable ? View.VISIBLE : View.GONE, editable false
        flag 5 (0x20L): editable ? View.VISIBLE : View.GONE, editable true
    flag mapping end*/
}
