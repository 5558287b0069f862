/*
 * Holds typed references to a meeting confirm popup: title, content text, a checkbox, and cancel
 * and confirm buttons. bind looks up the five children of an inflated root in order and builds the
 * binding through the constructor; getRoot hands back the root for the dialog's content. If any
 * child is absent, binding stops with an exception instead of yielding a binding with empty
 * fields.
 */
package cn.tallavik.elderly.library.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;

import cn.tallavik.elderly.library.ui.R;

/**
 * Views of popup_center_meeting_confirm: title, top content, a checkbox line and two buttons.
 */
public final class PopupCenterMeetingConfirmBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnCancelDialog;

    @NonNull
    public final AppCompatTextView btnConfirmDialog;

    /**
     * The checkbox is required like the text views: a layout without ck_dialog_content fails in
     * bind.
     */
    @NonNull
    public final AppCompatCheckBox ckDialogContent;

    @NonNull
    public final AppCompatTextView tvDialogContent;

    @NonNull
    public final AppCompatTextView tvDialogTitle;

    public PopupCenterMeetingConfirmBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull AppCompatTextView btnCancelDialog,
            @NonNull AppCompatTextView btnConfirmDialog,
            @NonNull AppCompatCheckBox ckDialogContent,
            @NonNull AppCompatTextView tvDialogContent,
            @NonNull AppCompatTextView tvDialogTitle) {
        this.rootView = rootView;
        this.btnCancelDialog = btnCancelDialog;
        this.btnConfirmDialog = btnConfirmDialog;
        this.ckDialogContent = ckDialogContent;
        this.tvDialogContent = tvDialogContent;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookups run cancel, confirm, checkbox, content, title; the first null ends the labeled block
     * with id still set to the id just tried, and the remaining lookups are skipped.
     */
    @NonNull
    public static PopupCenterMeetingConfirmBinding bind(@NonNull View rootView) {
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

        id = R.id.ck_dialog_content;
        AppCompatCheckBox ckDialogContent = ViewBindings.findChildViewById(rootView, id);
        if (ckDialogContent == null) {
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

        // The unchecked cast needs the root of the inflated layout to be a ShapeConstraintLayout,
        // otherwise ClassCastException.
        return new PopupCenterMeetingConfirmBinding((ShapeConstraintLayout) rootView, btnCancelDialog, btnConfirmDialog, ckDialogContent, tvDialogContent, tvDialogTitle);
      }
      // Only a break gets here; the message carries the resource name of the first id whose view
      // was not found.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
