/*
 * View binding for a popup with caller avatar and name, content text, a member list and cancel and
 * confirm buttons. bind looks up nine required child views by id and hands them, with the root
 * cast to ShapeConstraintLayout, to the constructor. The constructor stores them in final fields,
 * and getRoot returns that root.
 */
package cn.tallavik.elderly.library.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;

import cn.tallavik.elderly.library.ui.R;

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
     * Stores references only; bind is the path that checks each one exists.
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
        return rootView;
    }

    /**
     * Looks the ids up in a fixed order inside the missingId block. The first lookup that returns
     * null breaks out with id still naming that view, and the code after the block turns it into
     * an exception. On success the root is cast to ShapeConstraintLayout, so a root of another
     * type throws ClassCastException.
     */
    @NonNull
    public static PopupCallOnBusyBinding bind(@NonNull View rootView) {
      // Declared outside the block so its last value survives the break and identifies the missing
      // view.
      int id;
      missingId: {
        id = R.id.btn_cancel_dialog;
        // The generic lookup takes its type from this variable, so a view of another class under
        // this id fails with ClassCastException rather than giving null.
        AppCompatTextView btnCancelDialog = ViewBindings.findChildViewById(rootView, id);
        if (btnCancelDialog == null) {
          break missingId;
        }

        id = R.id.btn_confirm_dialog;
        AppCompatTextView btnConfirmDialog = ViewBindings.findChildViewById(rootView, id);
        if (btnConfirmDialog == null) {
          break missingId;
        }

        id = R.id.btn_divider;
        // btn_divider only has to be a View, so any widget type is accepted.
        View btnDivider = ViewBindings.findChildViewById(rootView, id);
        if (btnDivider == null) {
          break missingId;
        }

        id = R.id.iv_avatar;
        ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
          break missingId;
        }

        id = R.id.layout_cancel;
        LinearLayoutCompat layoutCancel = ViewBindings.findChildViewById(rootView, id);
        if (layoutCancel == null) {
          break missingId;
        }

        id = R.id.layout_confirm;
        LinearLayoutCompat layoutConfirm = ViewBindings.findChildViewById(rootView, id);
        if (layoutConfirm == null) {
          break missingId;
        }

        id = R.id.rv_call_members;
        // The list is only located here; no adapter or layout manager is set.
        RecyclerView rvCallMembers = ViewBindings.findChildViewById(rootView, id);
        if (rvCallMembers == null) {
          break missingId;
        }

        id = R.id.tv_dialog_call_content;
        AppCompatTextView tvDialogCallContent = ViewBindings.findChildViewById(rootView, id);
        if (tvDialogCallContent == null) {
          break missingId;
        }

        id = R.id.tv_dialog_caller_name;
        AppCompatTextView tvDialogCallerName = ViewBindings.findChildViewById(rootView, id);
        if (tvDialogCallerName == null) {
          break missingId;
        }

        // Reached only when all nine lookups succeed.
        return new PopupCallOnBusyBinding((ShapeConstraintLayout) rootView, btnCancelDialog, btnConfirmDialog, btnDivider, ivAvatar, layoutCancel, layoutConfirm, rvCallMembers, tvDialogCallContent, tvDialogCallerName);
      }
      // Example: if both buttons are found but btn_divider is absent, id equals R.id.btn_divider.
      // The message then ends with its full resource name in package:id/btn_divider form.
      String missingId = rootView.getResources().getResourceName(id);
      // The failure is thrown, so a layout missing any one of the nine ids never produces a
      // half-filled binding.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
