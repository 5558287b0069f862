/*
 * Declares the typed view references and two bindable variables for the settings screen: a
 * UserViewModel and a GeneralConfigItem. The subclass fills the views from its lookup array and
 * implements the two abstract setters, which store the value, flag a rebind and notify property
 * listeners. The getters simply return the stored fields, so they read null until the matching
 * setter has run.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.tallavik.elderly.android.mobile.ui.mine.UserViewModel;
import cn.tallavik.elderly.library.data.model.bean.GeneralConfigItem;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class ActivityMineSettingsBinding extends ViewDataBinding {
    @NonNull
    public final ShapeConstraintLayout clAboutUs;

    @NonNull
    public final ShapeConstraintLayout clMineAvatar;

    @NonNull
    public final ShapeConstraintLayout clMineNickname;

    @NonNull
    public final ShapeableImageView ivMineAvatar;

    @NonNull
    public final SwitchCompat switchCamera;

    @NonNull
    public final SwitchCompat switchMicrophone;

    @NonNull
    public final TitleBar toolbar;

    @NonNull
    public final ShapeTextView tvActionDeregisterAccount;

    @NonNull
    public final ShapeTextView tvActionLogout;

    @NonNull
    public final AppCompatTextView tvMineNickname;

    @NonNull
    public final AppCompatTextView tvMinePhoneNumber;

    @Bindable
    public UserViewModel mVm;

    @Bindable
    public GeneralConfigItem mCallSettingsInfo;

    public ActivityMineSettingsBinding(DataBindingComponent _bindingComponent, View _root, ShapeConstraintLayout clAboutUs, ShapeConstraintLayout clMineAvatar, ShapeConstraintLayout clMineNickname, ShapeableImageView ivMineAvatar, SwitchCompat switchCamera, SwitchCompat switchMicrophone, TitleBar toolbar, ShapeTextView tvActionDeregisterAccount, ShapeTextView tvActionLogout, AppCompatTextView tvMineNickname, AppCompatTextView tvMinePhoneNumber) {
        // The 2 reserves two local observable slots, which the subclass uses for the view model
        // itself and for its user-info LiveData.
        super(_bindingComponent, _root, 2);
        this.clAboutUs = clAboutUs;
        this.clMineAvatar = clMineAvatar;
        this.clMineNickname = clMineNickname;
        this.ivMineAvatar = ivMineAvatar;
        this.switchCamera = switchCamera;
        this.switchMicrophone = switchMicrophone;
        this.toolbar = toolbar;
        this.tvActionDeregisterAccount = tvActionDeregisterAccount;
        this.tvActionLogout = tvActionLogout;
        this.tvMineNickname = tvMineNickname;
        this.tvMinePhoneNumber = tvMinePhoneNumber;
    }

    /**
     * The subclass implementation also registers vm as an observable, so a change reported by the
     * view model triggers a rebind of the nickname and phone number.
     */
    public abstract void setVm(@Nullable UserViewModel vm);

    @Nullable
    public UserViewModel getVm() {
      return mVm;
    }

    /**
     * Unlike vm, this object is not observed by the subclass; later changes inside it reach the
     * switches only when this setter is called again or the binding is invalidated.
     */
    public abstract void setCallSettingsInfo(@Nullable GeneralConfigItem CallSettingsInfo);

    @Nullable
    public GeneralConfigItem getCallSettingsInfo() {
      return mCallSettingsInfo;
    }
}
