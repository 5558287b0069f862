/*
 * Binds the home screen layout to a HomeViewModel, keeping an unread-message badge, a loading
 * overlay and the device and no-device view groups in step with the model's LiveData. The
 * constructor maps the inflated views, including the nested layoutHome binding, into numbered
 * slots, and invalidateAll then marks everything dirty and asks for a rebind. setVm and the
 * onChange handlers only set bits in mDirtyFlags under the object's lock. executeBindings later
 * takes and clears those bits, re-registers the LiveData it reads and writes only the views whose
 * bits are set. The included layoutHome binding shares this binding's lifecycle owner,
 * invalidation and pending state, and it is executed at the end of every pass.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.tallavik.elderly.android.mobile.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    /**
     * Describes the one included layout: slot 0, the root, contains layout_home, whose binding is
     * stored in slot 6 of the 17-slot bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots, 7 to 16, in the bindings array; slots 0 to 6 are not listed
     * here but are filled in the same array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"layout_home"}, new int[]{6}, new int[]{R.layout.layout_home});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTrail, 7);
        sViewsWithIds.put(R.id.ivAdd, 8);
        sViewsWithIds.put(R.id.ivMessage, 9);
        sViewsWithIds.put(R.id.ivMore, 10);
        sViewsWithIds.put(R.id.ivDeviceAdd, 11);
        sViewsWithIds.put(R.id.tvDeviceAdd, 12);
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.loading, 14);
        sViewsWithIds.put(R.id.layoutNetworkError, 15);
        sViewsWithIds.put(R.id.btnRefresh, 16);
    }
    /**
     * Unread-message badge whose text and visibility both come from vm.unReadMessageCountLiveData.
     */
    @NonNull
    public final com.hjq.shape.view.ShapeTextView mboundView1;
    /**
     * Overlay shown while vm.loading is true and hidden otherwise.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView5;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views and the included binding in
        // slot order, which the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the parameter order of ActivityHomeBinding's constructor;
        // a wrong index gives a ClassCastException, or the wrong view if the types happen to
        // match.
        super(bindingComponent, root
            , (com.hjq.shape.view.ShapeButton) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (com.hjq.shape.view.ShapeImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (com.hjq.shape.view.ShapeImageView) bindings[9]
            , (com.hjq.shape.view.ShapeImageView) bindings[10]
            , (com.hjq.shape.view.ShapeImageView) bindings[2]
            , (cn.tallavik.elderly.android.mobile.databinding.LayoutHomeBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.groupEmptyDevice.setTag(null);
        this.groupHome.setTag(null);
        this.ivSettings.setTag(null);
        // Makes this binding the parent of layoutHome, so a rebind requested by the included
        // layout is scheduled through this one.
        setContainedBinding(this.layoutHome);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (com.hjq.shape.view.ShapeTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views even before a vm is set. With
        // vm null, the badge gets no text and is GONE, the overlay is GONE, groupEmptyDevice is
        // VISIBLE, and groupHome and ivSettings are GONE.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, using the full-rebind bit that every
                // mask in executeBindings includes.
                mDirtyFlags = 0x20L;
        }
        // The included layout keeps its own dirty flags, so it must be invalidated separately.
        layoutHome.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this screen.
        if (layoutHome.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the id of the "vm" variable
        if (29 == variableId) {
            setVm((cn.tallavik.elderly.android.mobile.ui.home.HomeViewModel) variable);
        }
        else {
            // An unknown id returns false, which tells the caller the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVm(@Nullable cn.tallavik.elderly.android.mobile.ui.home.HomeViewModel Vm) {
        // Registers vm at local field 1, replacing any earlier vm, so its property changes come
        // back through onFieldChange case 1.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is in every mask of executeBindings, so a new vm refreshes the badge, the
            // groups and the overlay.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property 29, vm, changed.
        notifyPropertyChanged(29);
        // The views are updated on a later frame, not inside this call.
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData bindings observe only when a lifecycle owner is set, so the owner is passed on
        // to the included layout too.
        layoutHome.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. Each
        // case sets its own dirty bit and returns true so that a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUnReadMessageCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVm((cn.tallavik.elderly.android.mobile.ui.home.HomeViewModel) object, fieldId);
            case 2 :
                return onChangeLayoutHome((cn.tallavik.elderly.android.mobile.databinding.LayoutHomeBinding) object, fieldId);
            case 3 :
                return onChangeVmHasDevices((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means every property of the observable changed
    private boolean onChangeVmUnReadMessageCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmUnReadMessageCountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(cn.tallavik.elderly.android.mobile.ui.home.HomeViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in none of the masks in executeBindings, so it changes no view here; the included
     * layout is brought up to date by executeBindingsOn at the end of each pass.
     */
    private boolean onChangeLayoutHome(cn.tallavik.elderly.android.mobile.databinding.LayoutHomeBinding LayoutHome, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasDevices(androidx.lifecycle.LiveData<java.lang.Boolean> VmHasDevices, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change arriving during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmUnReadMessageCountLiveData = null;
        cn.tallavik.elderly.android.mobile.ui.home.HomeViewModel vm = mVm;
        java.lang.String vmUnReadMessageCountLiveDataJavaLangObjectNullVmUnReadMessageCountBoolean = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> vmHasDevices = null;
        boolean vmHasDevicesGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLoading = null;
        java.lang.Boolean vmHasDevicesJavaLangObjectNullBooleanVmHasDevices = null;
        int vmUnReadMessageCountOneVmUnReadMessageCountInt0 = 0;
        boolean vmUnReadMessageCountBoolean = false;
        java.lang.Integer vmUnReadMessageCountLiveDataGetValueInt = null;
        java.lang.Boolean vmLoadingJavaLangObjectNullBooleanVmLoading = null;
        boolean vmLoadingGetValueBoolean = false;
        java.lang.Integer vmUnReadMessageCountLiveDataJavaLangObjectNullVmUnReadMessageCountInt0 = 0;

        // 0x3b is the union of the three masks below (0x20, 0x10, 0x8, 0x2 and 0x1); when only bit
        // 0x4 is dirty, nothing is read from vm.
        if ((dirtyFlags & 0x3bL) != 0) {

            // 0x23 covers a full rebind, a new vm or a changed unread count.
            if ((dirtyFlags & 0x23L) != 0) {

                if (vm != null) {
                    // read vm.unReadMessageCountLiveData
                    vmUnReadMessageCountLiveData = vm.unReadMessageCountLiveData;
                }
                // Re-registering on every pass moves the observer to the new LiveData when vm is
                // replaced and drops it when vm is null.
                updateLiveDataRegistration(0, vmUnReadMessageCountLiveData);


                if (vmUnReadMessageCountLiveData != null) {
                    // read vm.unReadMessageCountLiveData.getValue()
                    vmUnReadMessageCountLiveDataGetValueInt = vmUnReadMessageCountLiveData.getValue();
                }


                // read vm.unReadMessageCountLiveData.getValue() != null ? vm.unReadMessageCountLiveData.getValue() : 0
                vmUnReadMessageCountLiveDataJavaLangObjectNullVmUnReadMessageCountInt0 = (vmUnReadMessageCountLiveDataGetValueInt != null) ? vmUnReadMessageCountLiveDataGetValueInt : 0;
                // read vm.unReadMessageCountLiveData.getValue() != null ? vm.unReadMessageCountLiveData.getValue().toString() : null
                vmUnReadMessageCountLiveDataJavaLangObjectNullVmUnReadMessageCountBoolean = (vmUnReadMessageCountLiveDataGetValueInt != null) ? vmUnReadMessageCountLiveDataGetValueInt.toString() : null;
                // read vm.unReadMessageCountLiveData.getValue() > 0
                vmUnReadMessageCountBoolean = (vmUnReadMessageCountLiveDataJavaLangObjectNullVmUnReadMessageCountInt0) > (0);
                if((dirtyFlags & 0x23L) != 0) {
                    if(vmUnReadMessageCountBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read vm.unReadMessageCountLiveData.getValue() > 0 ? View.VISIBLE : View.GONE
                vmUnReadMessageCountOneVmUnReadMessageCountInt0 = ((vmUnReadMessageCountBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x2a covers a full rebind, a new vm or a changed hasDevices.
            if ((dirtyFlags & 0x2aL) != 0) {

                if (vm != null) {
                    // read vm.hasDevices
                    vmHasDevices = vm.hasDevices;
                }
                updateLiveDataRegistration(3, vmHasDevices);


                if (vmHasDevices != null) {
                    // read vm.hasDevices.getValue()
                    vmHasDevicesJavaLangObjectNullBooleanVmHasDevices = vmHasDevices.getValue();
                }


                // read safeUnbox(vm.hasDevices.getValue())
                vmHasDevicesGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmHasDevicesJavaLangObjectNullBooleanVmHasDevices);
                if((dirtyFlags & 0x2aL) != 0) {
                    if(vmHasDevicesGetValueBoolean) {
                            dirtyFlags |= 0x280L;
                    }
                    else {
                            dirtyFlags |= 0x140L;
                    }
                }
            }

            // 0x32 covers a full rebind, a new vm or a changed loading value; a null value counts
            // as false and hides the overlay.
            if ((dirtyFlags & 0x32L) != 0) {

                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.loading;
                }
                updateLiveDataRegistration(4, vmLoading);


                if (vmLoading != null) {
                    // read vm.loading.getValue()
                    vmLoadingJavaLangObjectNullBooleanVmLoading = vmLoading.getValue();
                }


                // read safeUnbox(vm.loading.getValue())
                vmLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingJavaLangObjectNullBooleanVmLoading);
                if((dirtyFlags & 0x32L) != 0) {
                    if(vmLoadingGetValueBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Exactly one of groupEmptyDevice and groupHome is visible, and ivSettings follows
            // groupHome.
            this.groupEmptyDevice.setVisibility(((vmHasDevicesGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            this.groupHome.setVisibility(((vmHasDevicesGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.ivSettings.setVisibility(((vmHasDevicesGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // avoids a needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmUnReadMessageCountLiveDataJavaLangObjectNullVmUnReadMessageCountBoolean);
            this.mboundView1.setVisibility(vmUnReadMessageCountOneVmUnReadMessageCountInt0);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView5.setVisibility(((vmLoadingGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // Runs the included layout's own pending bindings last, whatever bits were set here.
        executeBindingsOn(layoutHome);
    }
    // dirty flag bits: 0x1 vm.unReadMessageCountLiveData, 0x2 vm, 0x4 layoutHome,
    // 0x8 vm.hasDevices, 0x10 vm.loading, 0x20 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
