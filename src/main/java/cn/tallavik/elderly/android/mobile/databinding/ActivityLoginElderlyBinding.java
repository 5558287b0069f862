/*
 * Holds the login screen views that other code uses directly: two text inputs, two text buttons,
 * the agreement checkbox and its label. The constructor only stores the views that
 * ActivityLoginElderlyBindingImpl finds, and all binding logic lives in that class.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.tallavik.elderly.library.ui.widget.ClearEditText;
import cn.tallavik.elderly.library.ui.widget.RegexEditText;

import com.hjq.shape.view.ShapeTextView;

public abstract class ActivityLoginElderlyBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnRegisterLogin;

  @NonNull
  public final AppCompatTextView btnVerificationCode;

  /**
   * This is the only view with a binding expression; the implementation rewrites its checked state
   * on every binding pass.
   */
  @NonNull
  public final AppCompatCheckBox ckAgreement;

  @NonNull
  public final RegexEditText etPassword;

  @NonNull
  public final ClearEditText etUsername;

  @NonNull
  public final AppCompatTextView tvAgreement;

  public ActivityLoginElderlyBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeTextView btnRegisterLogin, AppCompatTextView btnVerificationCode,
      AppCompatCheckBox ckAgreement, RegexEditText etPassword, ClearEditText etUsername,
      AppCompatTextView tvAgreement) {
    // The 2 reserves two observable slots, matching the two cases that
    // ActivityLoginElderlyBindingImpl.onFieldChange handles.
    super(_bindingComponent, _root, 2);
    this.btnRegisterLogin = btnRegisterLogin;
    this.btnVerificationCode = btnVerificationCode;
    this.ckAgreement = ckAgreement;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.tvAgreement = tvAgreement;
  }
}
