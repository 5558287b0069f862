/*
 * Resolves layout resource ids and root-view tags to this UI module's binding classes for the
 * Android data binding runtime. getDataBinder converts the resource id to a local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's string tag against the expected
 * "layout/<name>_0" before building the matching Impl class. The reverse direction, tag string to
 * resource id, goes through InnerLayoutIdLookup. The two tables and each Impl's sViewsWithIds have
 * to stay in step: a layout added to one table but not the others gives null or an
 * IllegalArgumentException. Layouts of other modules are reached through collectDependencies.
 */
package cn.tallavik.elderly.library.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MapperSupport;
import androidx.databinding.ViewDataBinding;

import cn.tallavik.elderly.library.ui.databinding.CommonDialogFragmentLoadingBindingImpl;
import cn.tallavik.elderly.library.ui.databinding.ItemMeetingActionBarBindingImpl;
import cn.tallavik.elderly.library.ui.databinding.LayoutLoadingBindingImpl;
import cn.tallavik.elderly.library.ui.databinding.PopupBaseMeetingBottomViewBindingImpl;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes for the switch in getDataBinder. They start at 1 because SparseIntArray.get
   * returns 0 for a missing key, so 0 is kept for layouts this mapper does not know.
   */
  private static final int LAYOUT_COMMONDIALOGFRAGMENTLOADING = 1;

  private static final int LAYOUT_ITEMMEETINGACTIONBAR = 2;

  private static final int LAYOUT_LAYOUTLOADING = 3;

  private static final int LAYOUT_POPUPBASEMEETINGBOTTOMVIEW = 4;

  /**
   * Maps R.layout ids to the local codes above; capacity 4 matches the four entries put in the
   * static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.tallavik.elderly.library.ui.R.layout.common_dialog_fragment_loading, LAYOUT_COMMONDIALOGFRAGMENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.tallavik.elderly.library.ui.R.layout.item_meeting_action_bar, LAYOUT_ITEMMEETINGACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.tallavik.elderly.library.ui.R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.tallavik.elderly.library.ui.R.layout.popup_base_meeting_bottom_view, LAYOUT_POPUPBASEMEETINGBOTTOMVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is absent here, so get returns 0, the if is skipped and the
    // method ends by returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root has to carry its layout tag; a null tag throws RuntimeException before any
      // binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONDIALOGFRAGMENTLOADING: {
          // Only the _0 variant is accepted. Any other tag for this layout, including a non-String
          // object, fails equals and reaches the IllegalArgumentException below.
          if ("layout/common_dialog_fragment_loading_0".equals(tag)) {
            // The count 4 is the root in slot 0 plus the three ids in sViewsWithIds, whose values
            // 1 to 3 are the slots read below.
            Object[] bindings = MapperSupport.mapBindings(component, view, 4, null,
                CommonDialogFragmentLoadingBindingImpl.sViewsWithIds);
            Guideline guideline = (Guideline) bindings[1];
            ProgressBar loading = (ProgressBar) bindings[2];
            AppCompatTextView tvLoading = (AppCompatTextView) bindings[3];
            // Only slot 3 is passed on; it becomes the binding's tvLoading field.
            CommonDialogFragmentLoadingBindingImpl binding = new CommonDialogFragmentLoadingBindingImpl(component,
                view, tvLoading);
            // invalidateAll, called below, replaces this value with 0x1 and schedules the first
            // rebind.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for common_dialog_fragment_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEETINGACTIONBAR: {
          if ("layout/item_meeting_action_bar_0".equals(tag)) {
            // Six slots: the root plus the five ids mapped 1 to 5 in
            // ItemMeetingActionBarBindingImpl.sViewsWithIds.
            Object[] bindings = MapperSupport.mapBindings(component, view, 6, null,
                ItemMeetingActionBarBindingImpl.sViewsWithIds);
            ConstraintLayout itemView = (ConstraintLayout) bindings[1];
            AppCompatImageView ivOptionIcon = (AppCompatImageView) bindings[3];
            ShapeImageView tagSelect = (ShapeImageView) bindings[5];
            AppCompatTextView tvActionBarMark = (AppCompatTextView) bindings[4];
            AppCompatTextView tvOptionName = (AppCompatTextView) bindings[2];
            // Passes 0 as the local field count, so this binding observes no fields.
            ItemMeetingActionBarBindingImpl binding = new ItemMeetingActionBarBindingImpl(view, 0, component);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_meeting_action_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADING: {
          if ("layout/layout_loading_0".equals(tag)) {
            // layout_loading has no ids to map, so there is one slot for the root and a null id
            // table.
            Object[] bindings = MapperSupport.mapBindings(component, view, 1, null, null);
            LayoutLoadingBindingImpl binding = new LayoutLoadingBindingImpl(view, 0, component);
            binding.mDirtyFlags = -1L;
            ((ShapeConstraintLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPBASEMEETINGBOTTOMVIEW: {
          if ("layout/popup_base_meeting_bottom_view_0".equals(tag)) {
            // Three slots: the root, content_view at 1 and tv_cancel at 2.
            Object[] bindings = MapperSupport.mapBindings(component, view, 3, null,
                PopupBaseMeetingBottomViewBindingImpl.sViewsWithIds);
            ShapeFrameLayout contentView = (ShapeFrameLayout) bindings[1];
            ShapeTextView tvCancel = (ShapeTextView) bindings[2];
            PopupBaseMeetingBottomViewBindingImpl binding = new PopupBaseMeetingBottomViewBindingImpl(view, 0,
                component);
            binding.mDirtyFlags = -1L;
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for popup_base_meeting_bottom_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant. A null or empty array gives null. For a known layout only the tag of
    // views[0] is checked, and no binding is built here, so the result is null whenever no
    // exception is thrown.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag absent from InnerLayoutIdLookup both give 0. For example,
    // "layout/layout_loading_0" gives R.layout.layout_loading, while "layout/layout_loading_1"
    // gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, naming "_all"; SparseArray.get returns null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added: the base adapters mapper plus one each for the
    // data, im, network, rtc and toolkit packages. All six are created fresh on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.tallavik.elderly.library.data.DataBinderMapperImpl());
    result.add(new cn.tallavik.elderly.library.im.DataBinderMapperImpl());
    result.add(new cn.tallavik.elderly.library.network.DataBinderMapperImpl());
    result.add(new cn.tallavik.elderly.library.rtc.DataBinderMapperImpl());
    result.add(new cn.tallavik.elderly.library.toolkit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable id to name table read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder: it maps a root view's tag string to its R.layout
   * id. The keys have to equal the literals compared there.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/common_dialog_fragment_loading_0", cn.tallavik.elderly.library.ui.R.layout.common_dialog_fragment_loading);
      sKeys.put("layout/item_meeting_action_bar_0", cn.tallavik.elderly.library.ui.R.layout.item_meeting_action_bar);
      sKeys.put("layout/layout_loading_0", cn.tallavik.elderly.library.ui.R.layout.layout_loading);
      sKeys.put("layout/popup_base_meeting_bottom_view_0", cn.tallavik.elderly.library.ui.R.layout.popup_base_meeting_bottom_view);
    }
  }
}
