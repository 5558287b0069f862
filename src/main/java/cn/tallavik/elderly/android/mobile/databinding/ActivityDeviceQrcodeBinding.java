/*
 * Holds final references to nine views of the device QR code screen: two image views, two
 * constraint layouts, a title bar, two text views and two shape text views. A subclass supplies
 * them through the constructor, after which they cannot be reassigned. The class declares no data
 * variables.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public abstract class ActivityDeviceQrcodeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivQrCode;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivQrcodeStatus;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llProgressLoading;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llQrcodeStatus;

    @NonNull
    public final com.hjq.bar.TitleBar toolbar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDeviceSn;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvQrcodeStatusTitle;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvReloadQrCode;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvSaveQrcode;

    /**
     * The parameters are ordered by field name, not by their place in the layout, so each argument
     * must match its position exactly.
     */
    public ActivityDeviceQrcodeBinding(DataBindingComponent _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatImageView ivQrCode
        , androidx.appcompat.widget.AppCompatImageView ivQrcodeStatus
        , androidx.constraintlayout.widget.ConstraintLayout llProgressLoading
        , androidx.constraintlayout.widget.ConstraintLayout llQrcodeStatus
        , com.hjq.bar.TitleBar toolbar
        , androidx.appcompat.widget.AppCompatTextView tvDeviceSn
        , androidx.appcompat.widget.AppCompatTextView tvQrcodeStatusTitle
        , com.hjq.shape.view.ShapeTextView tvReloadQrCode
        , com.hjq.shape.view.ShapeTextView tvSaveQrcode
    ) {
        // Zero observer slots, because nothing in this binding is observed.
        super(_bindingComponent, _root, 0);
        this.ivQrCode = ivQrCode;
        this.ivQrcodeStatus = ivQrcodeStatus;
        this.llProgressLoading = llProgressLoading;
        this.llQrcodeStatus = llQrcodeStatus;
        this.toolbar = toolbar;
        this.tvDeviceSn = tvDeviceSn;
        this.tvQrcodeStatusTitle = tvQrcodeStatusTitle;
        this.tvReloadQrCode = tvReloadQrCode;
        this.tvSaveQrcode = tvSaveQrcode;
    }

}
