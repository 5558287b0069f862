/*
 * Holds the toolbar and two ShapeConstraintLayout rows of the legal information screen as fields;
 * the layout declares no bindable variables.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;

public abstract class ActivityAppLegalInfoBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout clDevicePrivacyPolicy;

  @NonNull
  public final ShapeConstraintLayout clDeviceUserAgreement;

  @NonNull
  public final TitleBar toolbar;

  public ActivityAppLegalInfoBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeConstraintLayout clDevicePrivacyPolicy, ShapeConstraintLayout clDeviceUserAgreement,
      TitleBar toolbar) {
    // The 0 reserves no observer slots, since nothing in this layout is observed.
    super(_bindingComponent, _root, 0);
    this.clDevicePrivacyPolicy = clDevicePrivacyPolicy;
    this.clDeviceUserAgreement = clDeviceUserAgreement;
    this.toolbar = toolbar;
  }
}
