/*
 * Turns the home view model's group list and a calling-member count into visibility and text on
 * the home views. Setters and observer callbacks only set bits in mDirtyFlags while holding the
 * object lock, then ask for a rebind. executeBindings later takes and clears those bits and
 * updates only the view groups whose bits are set. Bit 0x1 marks the view model, 0x2 its
 * group-list LiveData, 0x4 the count and 0x8 everything, so mask 0xb drives the list views and
 * mask 0xc drives the call views.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import cn.tallavik.elderly.android.mobile.R;
import cn.tallavik.elderly.android.mobile.ui.home.HomeViewModel;
import cn.tallavik.elderly.library.data.model.bean.Group;

import com.angcyo.tablayout.DslTabLayout;
import com.hjq.shape.view.ShapeTextView;

import java.util.List;

public class LayoutHomeBindingImpl extends LayoutHomeBinding {

  /**
   * Pairs each listed view id with an integer index, 7 to 16 here, filled once in the static
   * block.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_top_bg, 7);
    sViewsWithIds.put(R.id.tv_current_device_tag, 8);
    sViewsWithIds.put(R.id.tvUserName, 9);
    sViewsWithIds.put(R.id.llTabLayout, 10);
    sViewsWithIds.put(R.id.tab_layout, 11);
    sViewsWithIds.put(R.id.ivAllGroup, 12);
    sViewsWithIds.put(R.id.viewPager, 13);
    sViewsWithIds.put(R.id.cslBottomMediaControl, 14);
    sViewsWithIds.put(R.id.guideline, 15);
    sViewsWithIds.put(R.id.tv_member_select_count, 16);
  }

  /**
   * Pending-change bits; every method shown reads or writes them only while holding this object's
   * lock.
   */
  public long mDirtyFlags;

  public LayoutHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      ConstraintLayout clsHomeTopBar, TextView emptyGroup,
      androidx.constraintlayout.widget.Group groupPlaceholder, AppCompatImageView ivAllGroup,
      ImageView ivCamera, TextView ivJoinNow, ImageView ivMicrophone, DslTabLayout tabLayout,
      ShapeTextView tvCallingMemberCount, ShapeTextView tvCurrentDeviceTag,
      TextView tvMemberSelectCount, TextView tvUserName, ViewPager2 viewPager) {
    super(bindingComponent, root, clsHomeTopBar, emptyGroup, groupPlaceholder, ivAllGroup, ivCamera,
        ivJoinNow, ivMicrophone, tabLayout, tvCallingMemberCount, tvCurrentDeviceTag,
        tvMemberSelectCount, tvUserName, viewPager);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, because 0x8 alone falls inside both 0xb and 0xc, so the next
        // pass refreshes every bound view.
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  /**
   * True from any setter, observer callback or invalidateAll until executeBindings clears the
   * bits.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // A null value for id 7 throws NullPointerException when unboxed, and a non-Integer throws
    // ClassCastException; any other id changes nothing and returns false.
    boolean variableSet = true;
    // Variable ids: 29 = vm, 7 = callingMemberCount
    if (29 == variableId) {
      setVm((HomeViewModel) variable);
    }
    else if (7 == variableId) {
      setCallingMemberCount((int) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setVm(@Nullable HomeViewModel Vm) {
    // Moves slot 0 observation to the new model, so its later notifications reach onFieldChange
    // with localFieldId 0.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x1 lies only in mask 0xb, so the group list is re-read and the call views are left
      // alone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public final void setCallingMemberCount(int CallingMemberCount) {
    this.mCallingMemberCount = CallingMemberCount;
    synchronized(this) {
      // Bit 0x4 lies only in mask 0xc; an int cannot notify, so nothing is registered for it.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the model from setVm and slot 1 is the LiveData registered in executeBindings; any
    // other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeVm((HomeViewModel) object, fieldId);
      case 1 :
        return onChangeVmDeviceGroupListLiveData((MutableLiveData<List<Group>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(HomeViewModel Vm, int fieldId) {
    // Only fieldId 0 marks the model dirty; any other field id returns false and schedules
    // nothing.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmDeviceGroupListLiveData(MutableLiveData<List<Group>> VmDeviceGroupListLiveData, int fieldId) {
    // Same rule as onChangeVm, but it sets bit 0x2, which also falls within mask 0xb.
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
    // Snapshot and clear happen in one locked step, so bits set while this pass runs stay pending
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeViewModel vm = mVm;
    int callingMemberCount = mCallingMemberCount;
    String vmDeviceGroupListLiveDataIsEmptyVmCallingMemberCountGreaterThan0 = null;
    MutableLiveData<List<Group>> vmDeviceGroupListLiveData = null;
    boolean vmDeviceGroupListLiveDataValueIsEmpty = false;
    int vmDeviceGroupListLiveDataValueIsEmptyViewVISIBLEViewGONE = 0;
    int vmDeviceGroupListLiveDataValueIsEmptyViewGONEViewVISIBLE = 0;
    boolean vmCallingMemberCountGreaterThan0 = false;
    int callingMemberCountGreaterThan0ViewGONEViewVISIBLE = 0;
    List<Group> vmDeviceGroupListLiveDataValue = null;
    int callingMemberCountGreaterThan0ViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.deviceGroupListLiveData
                    vmDeviceGroupListLiveData = vm.deviceGroupListLiveData;
                }
                // Re-registering on every pass keeps slot 1 on the LiveData of whichever model is
                // current.
                updateLiveDataRegistration(1, vmDeviceGroupListLiveData);

                if (vmDeviceGroupListLiveData != null) {
                    // read vm.deviceGroupListLiveData.getValue()
                    vmDeviceGroupListLiveDataValue = vmDeviceGroupListLiveData.getValue();
                }


                // A null list leaves isEmpty false, so a missing value shows the same views as a
                // non-empty list.
                if (vmDeviceGroupListLiveDataValue != null) {
                    // read vm.deviceGroupListLiveData.getValue().isEmpty()
                    vmDeviceGroupListLiveDataValueIsEmpty = vmDeviceGroupListLiveDataValue.isEmpty();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmDeviceGroupListLiveDataValueIsEmpty) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }


                // read vm.deviceGroupListLiveData.getValue().isEmpty() ? View.VISIBLE : View.GONE
                vmDeviceGroupListLiveDataValueIsEmptyViewVISIBLEViewGONE = ((vmDeviceGroupListLiveDataValueIsEmpty) ? (View.VISIBLE) : (View.GONE));
                // read vm.deviceGroupListLiveData.getValue().isEmpty() ? View.GONE : View.VISIBLE
                vmDeviceGroupListLiveDataValueIsEmptyViewGONEViewVISIBLE = ((vmDeviceGroupListLiveDataValueIsEmpty) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0xcL) != 0) {


                // read callingMemberCount > 0
                vmCallingMemberCountGreaterThan0 = (callingMemberCount) > (0);
                if((dirtyFlags & 0xcL) != 0) {
                    if(vmCallingMemberCountGreaterThan0) {
                            dirtyFlags |= 0xa00L;
                    }
                    else {
                            dirtyFlags |= 0x500L;
                    }
                }


                // read (callingMemberCount > 0) ? View.VISIBLE : View.GONE
                callingMemberCountGreaterThan0ViewVISIBLEViewGONE = ((vmCallingMemberCountGreaterThan0) ? (View.VISIBLE) : (View.GONE));
                // read (callingMemberCount > 0) ? View.GONE : View.VISIBLE
                callingMemberCountGreaterThan0ViewGONEViewVISIBLE = ((vmCallingMemberCountGreaterThan0) ? (View.GONE) : (View.VISIBLE));
            // read String.valueOf(callingMemberCount)
            vmDeviceGroupListLiveDataIsEmptyVmCallingMemberCountGreaterThan0 = String.valueOf(callingMemberCount);


            // read String.valueOf(callingMemberCount) + " 人正在通话"
            vmDeviceGroupListLiveDataIsEmptyVmCallingMemberCountGreaterThan0 = vmDeviceGroupListLiveDataIsEmptyVmCallingMemberCountGreaterThan0 + " 人正在通话";
    }
    // batch finished
    if ((dirtyFlags & 0xbL) != 0) {

        // An empty list makes emptyGroup VISIBLE and groupPlaceholder GONE; a list of three
        // groups, or a null one, gives the reverse.
        this.emptyGroup.setVisibility(vmDeviceGroupListLiveDataValueIsEmptyViewVISIBLEViewGONE);
        this.groupPlaceholder.setVisibility(vmDeviceGroupListLiveDataValueIsEmptyViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        this.ivCamera.setVisibility(callingMemberCountGreaterThan0ViewGONEViewVISIBLE);
        this.ivJoinNow.setVisibility(callingMemberCountGreaterThan0ViewVISIBLEViewGONE);
        this.ivMicrophone.setVisibility(callingMemberCountGreaterThan0ViewGONEViewVISIBLE);
        // A count of 3 hides the camera and microphone, shows ivJoinNow and the count view, and
        // sets the text "3" plus the suffix; a count of 0 or below does the opposite.
        TextViewBindingAdapter.setText(this.tvCallingMemberCount, vmDeviceGroupListLiveDataIsEmptyVmCallingMemberCountGreaterThan0);
        this.tvCallingMemberCount.setVisibility(callingMemberCountGreaterThan0ViewVISIBLEViewGONE);
    }
  }
}
