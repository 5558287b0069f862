package cn.tallavik.elderly.library.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;

/**
 * Final view references, each assigned once in the constructor. getRoot returns rootView.
 */
public final class PopupCenterConfirmBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnCancelDialog;

    @NonNull
    public final AppCompatTextView btnConfirmDialog;

    @NonNull
    public final View btnDivider;

    @NonNull
    public final LinearLayoutCompat layoutCancel;

    @NonNull
    public final LinearLayoutCompat layoutConfirm;

    @NonNull
    public final AppCompatTextView tvDialogContent;

    /**
     * Parameter position decides which view lands in which field. Same-typed neighbours, such as
     * the cancel and confirm buttons, still compile when swapped.
     */
    public PopupCenterConfirmBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull AppCompatTextView btnCancelDialog, @NonNull AppCompatTextView btnConfirmDialog,
            @NonNull View btnDivider, @NonNull LinearLayoutCompat layoutCancel,
            @NonNull LinearLayoutCompat layoutConfirm, @NonNull AppCompatTextView tvDialogContent,
            @NonNull AppCompatTextView tvDialogTitle) {
        this.rootView = rootView;
        this.btnCancelDialog = btnCancelDialog;
        this.btnConfirmDialog = btnConfirmDialog;
        this.btnDivider = btnDivider;
        this.layoutCancel = layoutCancel;
        this.layoutConfirm = layoutConfirm;
        this.tvDialogContent = tvDialogContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
