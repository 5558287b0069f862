/*
 * Renders an auto-answer settings row from an AutoAnswerSettingInfo. The constructor maps the
 * row's three views, clears tags and calls invalidateAll, so the first executeBindings runs with
 * bit 0x4; later setAutoAnswerSettingInfo calls set bit 0x1. Each pass reads checked and
 * settingType from the info, shows the image only when checked, and puts the setting type's tips
 * into the title.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.tallavik.elderly.library.data.model.bean.AutoAnswerSettingInfo;

public class ItemAutoAnswerSettingsBindingImpl extends ItemAutoAnswerSettingsBinding  {

    @NonNull
    public final AppCompatImageView mboundView2;

    public ItemAutoAnswerSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views into an array: slot 0 is the root ConstraintLayout, slot 1
        // the title and slot 2 the image. Null is passed for both the include table and the
        // view-id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemAutoAnswerSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvAvatarTitle.setTag(null);
        // setRootTag links the root view to this binding so the binding can be found from the view
        // later.
        setRootTag(root);
        // Runs after the field initialiser, turning mDirtyFlags from all ones into 0x4 and
        // requesting the first rebind.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding id of autoAnswerSettingInfo
        if (3 == variableId) {
            setAutoAnswerSettingInfo((cn.tallavik.elderly.library.data.model.bean.AutoAnswerSettingInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAutoAnswerSettingInfo(@Nullable AutoAnswerSettingInfo AutoAnswerSettingInfo) {
        this.mAutoAnswerSettingInfo = AutoAnswerSettingInfo;
        // Bit 0x1 marks the info as changed; notifyPropertyChanged(3) then alerts listeners before
        // the rebind is requested.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under one lock, so a setter call made during binding
            // sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.tallavik.elderly.library.data.model.bean.AutoAnswerSettingInfo autoAnswerSettingInfo = mAutoAnswerSettingInfo;
        int autoAnswerSettingInfoCheckedViewVISIBLEViewGONE = 0;
        boolean autoAnswerSettingInfoChecked = false;
        cn.tallavik.elderly.library.data.model.enums.AutoAnswerType autoAnswerSettingInfoSettingType = null;
        java.lang.String autoAnswerSettingInfoSettingTypeTips = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null info leaves checked false and the setting type null, so the image is
                // hidden and the title gets null text.
                if (autoAnswerSettingInfo != null) {
                    // read autoAnswerSettingInfo.checked
                    autoAnswerSettingInfoChecked = autoAnswerSettingInfo.isChecked();
                    // read autoAnswerSettingInfo.settingType
                    autoAnswerSettingInfoSettingType = autoAnswerSettingInfo.getSettingType();
                }
            if((dirtyFlags & 0x5L) != 0) {
                // The 0x10 and 0x8 bits only mark the checked branch in the local copy.
                if(autoAnswerSettingInfoChecked) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read autoAnswerSettingInfo.checked ? View.VISIBLE : View.GONE
                autoAnswerSettingInfoCheckedViewVISIBLEViewGONE = ((autoAnswerSettingInfoChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                if (autoAnswerSettingInfoSettingType != null) {
                    // read autoAnswerSettingInfo.settingType.tips
                    autoAnswerSettingInfoSettingTypeTips = autoAnswerSettingInfoSettingType.getTips();
                }
        }
        // Both views are written whenever bit 0x1 or 0x4 was pending; for example 0x1 & 0x5 is
        // 0x1, so a setter call alone triggers the update.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setVisibility(autoAnswerSettingInfoCheckedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvatarTitle, autoAnswerSettingInfoSettingTypeTips);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that value with 0x4
     * before construction finishes.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
