package cn.tallavik.elderly.library.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;

/**
 * All ten views are final and assigned once in the constructor, and each parameter is annotated
 * NonNull.
 */
public final class PopupCallOnBusyBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnCancelDialog;

    @NonNull
    public final AppCompatTextView btnConfirmDialog;

    @NonNull
    public final View btnDivider;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final LinearLayoutCompat layoutCancel;

    @NonNull
    public final LinearLayoutCompat layoutConfirm;

    @NonNull
    public final RecyclerView rvCallMembers;

    @NonNull
    public final AppCompatTextView tvDialogCallContent;

    @NonNull
    public final AppCompatTextView tvDialogCallerName;

    /**
     * Arguments bind by position. The three AppCompatTextView and two LinearLayoutCompat
     * parameters sit close together, so a wrong order still compiles and binds the wrong view.
     */
    public PopupCallOnBusyBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull AppCompatTextView btnCancelDialog, @NonNull AppCompatTextView btnConfirmDialog,
            @NonNull View btnDivider, @NonNull ShapeableImageView ivAvatar,
            @NonNull LinearLayoutCompat layoutCancel, @NonNull LinearLayoutCompat layoutConfirm,
            @NonNull RecyclerView rvCallMembers, @NonNull AppCompatTextView tvDialogCallContent,
            @NonNull AppCompatTextView tvDialogCallerName) {
        this.rootView = rootView;
        this.btnCancelDialog = btnCancelDialog;
        this.btnConfirmDialog = btnConfirmDialog;
        this.btnDivider = btnDivider;
        this.ivAvatar = ivAvatar;
        this.layoutCancel = layoutCancel;
        this.layoutConfirm = layoutConfirm;
        this.rvCallMembers = rvCallMembers;
        this.tvDialogCallContent = tvDialogCallContent;
        this.tvDialogCallerName = tvDialogCallerName;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the ShapeConstraintLayout passed as the first constructor argument.
        return rootView;
    }
}
