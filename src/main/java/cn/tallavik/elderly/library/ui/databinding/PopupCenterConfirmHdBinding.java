/*
 * Gives typed, non-null access to the title, content text and two buttons of a confirm popup
 * layout. The static bind takes an already inflated root, finds the four children by id in a fixed
 * order and passes them with the root to the constructor. getRoot returns that root, for use as
 * the dialog's content view. A missing child stops binding with an exception, so no partly filled
 * binding is ever returned.
 */
package cn.tallavik.elderly.library.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;

import cn.tallavik.elderly.library.ui.R;

/**
 * Views of popup_center_confirm_hd, the large-screen confirm popup.
 */
public final class PopupCenterConfirmHdBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnCancelDialog;

    @NonNull
    public final AppCompatTextView btnConfirmDialog;

    @NonNull
    public final AppCompatTextView tvDialogContent;

    @NonNull
    public final AppCompatTextView tvDialogTitle;

    public PopupCenterConfirmHdBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull AppCompatTextView btnCancelDialog,
            @NonNull AppCompatTextView btnConfirmDialog,
            @NonNull AppCompatTextView tvDialogContent,
            @NonNull AppCompatTextView tvDialogTitle) {
        this.rootView = rootView;
        this.btnCancelDialog = btnCancelDialog;
        this.btnConfirmDialog = btnConfirmDialog;
        this.tvDialogContent = tvDialogContent;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Each lookup searches the root's descendants by id, and id is overwritten before every
     * lookup, so when a break leaves the labeled block it still holds the id that was not found.
     */
    @NonNull
    public static PopupCenterConfirmHdBinding bind(@NonNull View rootView) {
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

        // The root is cast without a check, so rootView must be the layout's ShapeConstraintLayout
        // root; any other view type throws ClassCastException here.
        return new PopupCenterConfirmHdBinding((ShapeConstraintLayout) rootView, btnCancelDialog, btnConfirmDialog, tvDialogContent, tvDialogTitle);
      }
      // Reached only through a break: if tv_dialog_title alone is absent, the message names that
      // id, not one of the earlier ones.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
