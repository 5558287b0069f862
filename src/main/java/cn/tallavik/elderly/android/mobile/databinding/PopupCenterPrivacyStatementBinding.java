/*
 * Gives typed access to the two dialog buttons and six text views of the centered
 * privacy-statement popup. It also adds a static bind that attaches this binding to a view that
 * has already been inflated. The constructor stores each view once in a final field. The layout
 * has no variables, so the class keeps no state beyond these references.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.tallavik.elderly.android.mobile.R;

import com.hjq.shape.view.ShapeTextView;

public abstract class PopupCenterPrivacyStatementBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnCancelDialog;

  @NonNull
  public final ShapeTextView btnConfirmDialog;

  @NonNull
  public final AppCompatTextView tvPrivacyStatementDescription;

  @NonNull
  public final AppCompatTextView tvPrivacyStatementSub1;

  @NonNull
  public final AppCompatTextView tvPrivacyStatementSub2;

  @NonNull
  public final AppCompatTextView tvPrivacyStatementSub3;

  @NonNull
  public final AppCompatTextView tvPrivacyStatementSub4;

  @NonNull
  public final AppCompatTextView tvPrivacyStatementSub5;

  public PopupCenterPrivacyStatementBinding(DataBindingComponent component, View view,
      ShapeTextView btnCancelDialog, ShapeTextView btnConfirmDialog,
      AppCompatTextView tvPrivacyStatementDescription, AppCompatTextView tvPrivacyStatementSub1,
      AppCompatTextView tvPrivacyStatementSub2, AppCompatTextView tvPrivacyStatementSub3,
      AppCompatTextView tvPrivacyStatementSub4, AppCompatTextView tvPrivacyStatementSub5) {
    // Zero observed slots, matching the absence of bindable variables in this layout.
    super(component, view, 0);
    this.btnCancelDialog = btnCancelDialog;
    this.btnConfirmDialog = btnConfirmDialog;
    this.tvPrivacyStatementDescription = tvPrivacyStatementDescription;
    this.tvPrivacyStatementSub1 = tvPrivacyStatementSub1;
    this.tvPrivacyStatementSub2 = tvPrivacyStatementSub2;
    this.tvPrivacyStatementSub3 = tvPrivacyStatementSub3;
    this.tvPrivacyStatementSub4 = tvPrivacyStatementSub4;
    this.tvPrivacyStatementSub5 = tvPrivacyStatementSub5;
  }

  @NonNull
  public static PopupCenterPrivacyStatementBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent and the popup's layout id; if the binding returned for
    // the view is of another type, the cast throws ClassCastException.
    return (PopupCenterPrivacyStatementBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.popup_center_privacy_statement);
  }
}
