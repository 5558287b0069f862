/*
 * Gives typed access to the agree button, the content text and the reject button of a
 * privacy-reading layout, each set once by the constructor.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

public abstract class LayoutPrivacyReadBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView tvAgree;

  @NonNull
  public final TextView tvPrivacyContent;

  @NonNull
  public final ShapeTextView tvReject;

  public LayoutPrivacyReadBinding(DataBindingComponent component, View view,
      ShapeTextView tvAgree, TextView tvPrivacyContent, ShapeTextView tvReject) {
    // Reserves zero observed-field slots, since this layout binds no variables.
    super(component, view, 0);
    this.tvAgree = tvAgree;
    this.tvPrivacyContent = tvPrivacyContent;
    this.tvReject = tvReject;
  }
}
