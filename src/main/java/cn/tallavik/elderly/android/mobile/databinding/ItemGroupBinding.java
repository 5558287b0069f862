/*
 * Holds the container and the name label of a group list row. No bindable variables are declared,
 * so the class offers only these two view references.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class ItemGroupBinding extends ViewDataBinding {
  @NonNull
  public final ShapeLinearLayout llContainer;

  @NonNull
  public final TextView tvGroupName;

  public ItemGroupBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeLinearLayout llContainer, TextView tvGroupName) {
    // Zero local observable fields, so no change triggers a rebind here.
    super(_bindingComponent, _root, 0);
    this.llContainer = llContainer;
    this.tvGroupName = tvGroupName;
  }
}
