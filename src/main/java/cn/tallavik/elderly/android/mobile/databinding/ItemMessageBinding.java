/*
 * Declares the base binding for a message item and exposes seven views as final fields: the
 * btnAgree ShapeButton, the cslRightReceipt and llReceipt layouts, the ivAvatar image, and the
 * tvContent, tvReceiptStatus and tvUserName text views. The constructor stores each view it is
 * handed and passes 0 local fields to ViewDataBinding, since nothing in the layout is observed.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeButton;

public abstract class ItemMessageBinding extends ViewDataBinding {
    @NonNull
    public final ShapeButton btnAgree;
    @NonNull
    public final ConstraintLayout cslRightReceipt;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final LinearLayout llReceipt;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvReceiptStatus;
    @NonNull
    public final TextView tvUserName;

    public ItemMessageBinding(DataBindingComponent _bindingComponent, View _root
        , ShapeButton btnAgree
        , ConstraintLayout cslRightReceipt
        , ImageView ivAvatar
        , LinearLayout llReceipt
        , TextView tvContent
        , TextView tvReceiptStatus
        , TextView tvUserName
    ) {
        // The superclass takes the component first and the root second; 0 means no observable
        // fields.
        super(_bindingComponent, _root, 0);
        // Each view is assigned exactly once here, because the fields are final.
        this.btnAgree = btnAgree;
        this.cslRightReceipt = cslRightReceipt;
        this.ivAvatar = ivAvatar;
        this.llReceipt = llReceipt;
        this.tvContent = tvContent;
        this.tvReceiptStatus = tvReceiptStatus;
        this.tvUserName = tvUserName;
    }
}
