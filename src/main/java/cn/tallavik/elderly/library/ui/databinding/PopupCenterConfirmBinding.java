/*
 * View binding for a confirm popup with title, content text and cancel and confirm buttons. bind
 * finds seven required children in a fixed order and fails on the first missing one. Otherwise it
 * builds the binding around the ShapeConstraintLayout root, which getRoot returns.
 */
package cn.tallavik.elderly.library.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;

import cn.tallavik.elderly.library.ui.R;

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

    @NonNull
    public final AppCompatTextView tvDialogTitle;

    /**
     * Assigns references only; nothing is looked up or checked, so views passed here directly skip
     * bind's checks.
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
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Each lookup sets id before searching, so when a search returns null the break leaves id on
     * the missing view. For example, if tv_dialog_content is absent after the first five succeed,
     * the exception names tv_dialog_content and tv_dialog_title is never searched.
     */
    @NonNull
    public static PopupCenterConfirmBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.btn_cancel_dialog;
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
        // Typed as a plain View, so the divider may be any widget.
        View btnDivider = ViewBindings.findChildViewById(rootView, id);
        if (btnDivider == null) {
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

        id = R.id.tv_dialog_content;
        AppCompatTextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
        if (tvDialogContent == null) {
          break missingId;
        }

        id = R.id.tv_dialog_title;
        AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvDialogTitle == null) {
          break missingId;
        }

        // The cast means a root that is not a ShapeConstraintLayout throws ClassCastException even
        // when all seven children exist.
        return new PopupCenterConfirmBinding((ShapeConstraintLayout) rootView, btnCancelDialog, btnConfirmDialog, btnDivider, layoutCancel, layoutConfirm, tvDialogContent, tvDialogTitle);
      }
      // getResourceName turns the numeric id back into its package:id/name string for the message.
      String missingId = rootView.getResources().getResourceName(id);
      // Thrown as NullPointerException, with the resource name appended to the fixed prefix by
      // concat.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
