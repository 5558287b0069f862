package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The module mappers build some bindings themselves (mapping the views, then tagging the root);
 * these steps are protected in ViewDataBinding, so the mappers reach them through this class in
 * its package.
 */
public final class MapperSupport {
  private MapperSupport() {
  }

  public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
      ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
  }

  public static void setRootTag(ViewDataBinding binding, View root) {
    binding.setRootTag(root);
  }
}
