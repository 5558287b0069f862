/*
 * Holds a group list and two text views of the dialog_family_group_more layout, each set once in
 * the constructor. A static bind wraps an already inflated view of that layout, using the default
 * binding component.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.tallavik.elderly.android.mobile.R;

public abstract class DialogFamilyGroupMoreBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TextView tvDeviceContacts;

  @NonNull
  public final TextView tvMyGroup;

  public DialogFamilyGroupMoreBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView rvGroup, TextView tvDeviceContacts, TextView tvMyGroup) {
    // No observable fields are tracked, so this binding only holds views, not data.
    super(_bindingComponent, _root, 0);
    this.rvGroup = rvGroup;
    this.tvDeviceContacts = tvDeviceContacts;
    this.tvMyGroup = tvMyGroup;
  }

  @NonNull
  public static DialogFamilyGroupMoreBinding bind(@NonNull View view) {
    // The base bind returns a general binding, so the result is cast back to this type.
    return (DialogFamilyGroupMoreBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_family_group_more);
  }
}
