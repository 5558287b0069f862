/*
 * Binds the settings screen to a UserViewModel and a GeneralConfigItem. The nickname and phone
 * number texts come from the user info held in the view model's LiveData, and the camera and
 * microphone switches come from the config item. Each input owns a bit in mDirtyFlags: 0x1 for the
 * LiveData value, 0x2 for the view model, 0x4 for the config item and 0x8 for full invalidation.
 * Setters and observer callbacks OR their bit in under the lock and request a rebind.
 * executeBindings takes and clears the bits, then refreshes the texts when any bit of 0xb is set
 * and the switches when any bit of 0xc is set.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import cn.tallavik.elderly.android.mobile.R;
import cn.tallavik.elderly.android.mobile.ui.mine.UserViewModel;
import cn.tallavik.elderly.library.data.model.bean.GeneralConfigItem;
import cn.tallavik.elderly.library.data.model.bean.UserInfo;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public class ActivityMineSettingsBindingImpl extends ActivityMineSettingsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 25 come from these ids; slots 0 to 4 are the root and the four views that
        // have expressions, which gives the 26 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.cl_mine_avatar, 6);
        sViewsWithIds.put(R.id.tv_mine_avatar_title, 7);
        sViewsWithIds.put(R.id.iv_mine_avatar_right_arrow, 8);
        sViewsWithIds.put(R.id.iv_mine_avatar, 9);
        sViewsWithIds.put(R.id.ivDeviceType, 10);
        sViewsWithIds.put(R.id.cl_mine_nickname, 11);
        sViewsWithIds.put(R.id.tv_mine_nickname_title, 12);
        sViewsWithIds.put(R.id.iv_mine_nickname_right_arrow, 13);
        sViewsWithIds.put(R.id.cl_mine_phone_number, 14);
        sViewsWithIds.put(R.id.tv_mine_phone_number_title, 15);
        sViewsWithIds.put(R.id.iv_mine_phone_number_right_arrow, 16);
        sViewsWithIds.put(R.id.cl_switch_camera, 17);
        sViewsWithIds.put(R.id.tv_switch_camera_title, 18);
        sViewsWithIds.put(R.id.cl_switch_microphone, 19);
        sViewsWithIds.put(R.id.tv_switch_microphone_title, 20);
        sViewsWithIds.put(R.id.cl_about_us, 21);
        sViewsWithIds.put(R.id.tv_about_us_title, 22);
        sViewsWithIds.put(R.id.iv_about_us_right_arrow, 23);
        sViewsWithIds.put(R.id.tv_action_deregister_account, 24);
        sViewsWithIds.put(R.id.tv_action_logout, 25);
    }

    public ActivityMineSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private ActivityMineSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass constructor parameters: about-us, avatar and
        // nickname rows, avatar image, camera and microphone switches, toolbar, the two action
        // texts, then nickname and phone number.
        super(bindingComponent, root
            , (ShapeConstraintLayout) bindings[21]
            , (ShapeConstraintLayout) bindings[6]
            , (ShapeConstraintLayout) bindings[11]
            , (ShapeableImageView) bindings[9]
            , (SwitchCompat) bindings[3]
            , (SwitchCompat) bindings[4]
            , (TitleBar) bindings[5]
            , (ShapeTextView) bindings[24]
            , (ShapeTextView) bindings[25]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.switchCamera.setTag(null);
        this.switchMicrophone.setTag(null);
        this.tvMineNickname.setTag(null);
        this.tvMinePhoneNumber.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x8, which lies in both the 0xb and 0xc masks, so the first pass
        // writes both texts and both switches, using null and false while no variables are set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 selects the view model and 5 the config item, matching the ids each setter passes to
        // notifyPropertyChanged; other ids return false, and a value of the wrong type throws
        // ClassCastException.
        if (29 == variableId) {
            setVm((UserViewModel) variable);
        }
        else if (5 == variableId) {
            setCallSettingsInfo((GeneralConfigItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVm(@Nullable UserViewModel Vm) {
        // Local slot 1 watches the view model itself; registering replaces any model already held
        // in that slot, and passing null stops watching.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public final void setCallSettingsInfo(@Nullable GeneralConfigItem CallSettingsInfo) {
        this.mCallSettingsInfo = CallSettingsInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 for the user-info LiveData and 1 for
        // the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserInfoLiveData((MutableLiveData<UserInfo>) object, fieldId);
            case 1 :
                return onChangeVm((UserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUserInfoLiveData(MutableLiveData<UserInfo> VmUserInfoLiveData, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other property id is ignored and returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(UserViewModel Vm, int fieldId) {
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
        UserViewModel vm = mVm;
        GeneralConfigItem callSettingsInfo = mCallSettingsInfo;
        String vmUserInfoPhoneNumber = null;
        String vmUserInfoNickName = null;
        boolean callSettingsInfoOpenMicrophone = false;
        boolean callSettingsInfoOpenCamera = false;
        UserInfo vmUserInfoValue = null;
        MutableLiveData<UserInfo> vmUserInfoLiveData = null;

        // Runs when the LiveData value (0x1), the view model (0x2) or a full invalidation (0x8) is
        // flagged; it fetches the LiveData again each time because a new view model may hold a
        // different one.
        if ((dirtyFlags & 0xbL) != 0) {

                if (vm != null) {
                    // read vm.userInfoLiveData
                    vmUserInfoLiveData = vm.getUserInfoLiveData();
                }
            // Called even with null, so the LiveData of a removed or replaced view model stops
            // being observed; its updates reach slot 0 only while the binding has a lifecycle
            // owner.
            updateLiveDataRegistration(0, vmUserInfoLiveData);

                if (vmUserInfoLiveData != null) {
                    // read vm.userInfoLiveData.getValue()
                    vmUserInfoValue = vmUserInfoLiveData.getValue();
                }

                // A null view model, LiveData or value leaves both strings null, which clears the
                // two text views below.
                if (vmUserInfoValue != null) {
                    // read vm.userInfoLiveData.getValue().phoneNumber
                    vmUserInfoPhoneNumber = vmUserInfoValue.getPhoneNumber();
                    // read vm.userInfoLiveData.getValue().nickName
                    vmUserInfoNickName = vmUserInfoValue.getNickName();
                }
        }
        // Example: setCallSettingsInfo alone sets 0x4, which misses 0xb and hits 0xc, so only the
        // switches are refreshed; a null config item leaves both booleans false and unchecks both
        // switches.
        if ((dirtyFlags & 0xcL) != 0 && callSettingsInfo != null) {

                // read callSettingsInfo.openMicrophone
                callSettingsInfoOpenMicrophone = callSettingsInfo.isOpenMicrophone();
                // read callSettingsInfo.openCamera
                callSettingsInfoOpenCamera = callSettingsInfo.isOpenCamera();
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // only touch the switches when their state actually changes
            SwitchCompat switchCamera = this.switchCamera;
            // The switches are only written here, never read back into callSettingsInfo, since
            // this class attaches no listener to them.
            if (switchCamera.isChecked() != callSettingsInfoOpenCamera) {
                switchCamera.setChecked(callSettingsInfoOpenCamera);
            }
            SwitchCompat switchMicrophone = this.switchMicrophone;
            if (switchMicrophone.isChecked() != callSettingsInfoOpenMicrophone) {
                switchMicrophone.setChecked(callSettingsInfoOpenMicrophone);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, avoiding needless text updates on each pass.
            TextViewBindingAdapter.setText(this.tvMineNickname, vmUserInfoNickName);
            TextViewBindingAdapter.setText(this.tvMinePhoneNumber, vmUserInfoPhoneNumber);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
