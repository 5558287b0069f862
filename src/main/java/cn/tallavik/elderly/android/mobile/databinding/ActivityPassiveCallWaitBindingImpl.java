/*
 * Maps the call-wait layout into its views and turns the bound CallState into the visibility of
 * two status panels. The constructor maps slots, clears tags and invalidates everything.
 * setCallerStatus, or setVariable with id 6, stores a new state and sets a dirty bit.
 * executeBindings then copies and clears the bits under the lock and, if the full or caller-status
 * bit is set, recomputes both visibilities.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.tallavik.elderly.android.mobile.R;
import cn.tallavik.elderly.library.data.model.enums.CallState;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public class ActivityPassiveCallWaitBindingImpl extends ActivityPassiveCallWaitBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 and 2 are not in this table. They are the two status panels, whose tags the
    // constructor clears and whose visibility executeBindings sets.
    sViewsWithIds.put(R.id.iv_bg_avatar, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.guideline_horizontal, 5);
    sViewsWithIds.put(R.id.cl_avatar, 6);
    sViewsWithIds.put(R.id.iv_avatar, 7);
    sViewsWithIds.put(R.id.iv_platform_type, 8);
    sViewsWithIds.put(R.id.iv_call_status_hand_up, 9);
    sViewsWithIds.put(R.id.tv_name, 10);
    sViewsWithIds.put(R.id.ll_call_members, 11);
    sViewsWithIds.put(R.id.tv_call_tips, 12);
    sViewsWithIds.put(R.id.rv_call_members, 13);
    sViewsWithIds.put(R.id.guideline_vertical, 14);
    sViewsWithIds.put(R.id.tv_action_hand_up, 15);
    sViewsWithIds.put(R.id.tv_action_answer, 16);
  }

  /**
   * Bit 0x10 means invalidate everything and bit 0x4 means the caller status changed. The
   * constructor's invalidateAll replaces this initial all-ones value with 0x10.
   */
  public long mDirtyFlags = -1L;

  public ActivityPassiveCallWaitBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seventeen slots: the root at 0, the two panels at 1 and 2, and ids 3 through 16 from the
    // table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private ActivityPassiveCallWaitBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (ShapeConstraintLayout) bindings[1]
        , (ShapeConstraintLayout) bindings[2]
        , (ShapeableImageView) bindings[7]
        , (AppCompatImageView) bindings[3]
        , (ShapeImageView) bindings[8]
        , (RecyclerView) bindings[13]
        , (ShapeTextView) bindings[16]
        , (ShapeTextView) bindings[15]
        , (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[10]
        , (ShapeTextView) bindings[4]
    );
    this.clCallStatusAccept.setTag(null);
    this.clCallStatusReject.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x10 falls inside the 0x14 mask that executeBindings tests, so the first pass sets both
      // panel visibilities even before any state is set. With a null state, both panels end up
      // GONE.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setCallerStatus(@Nullable CallState CallerStatus) {
    // The field is written before the dirty bit is raised, so the rebind that follows reads the
    // new value.
    this.mCallerStatus = CallerStatus;
    synchronized (this) {
      // OR keeps any pending 0x10 full invalidation instead of overwriting it.
      mDirtyFlags |= 0x4L;
    }
    // Announces the change under id 6, the same id that setVariable accepts.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is recognised. Any other id returns false and leaves the state untouched, and
        // a non-CallState value for id 6 throws ClassCastException on the cast.
        if (6 == variableId) {
            setCallerStatus((CallState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter that runs during this pass sets fresh
    // bits, which trigger another rebind instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CallState callerStatus = mCallerStatus;
    int clCallStatusAcceptVISIBLEclCallStatusAcceptGONE = 0;
    int clCallStatusRejectVISIBLEclCallStatusRejectGONE = 0;
    boolean callerStatusBUSY = false;
    boolean callerStatusON_CALL = false;

    // 0x14 combines the full-invalidate bit 0x10 and the caller-status bit 0x4. With neither bit
    // set, the panels keep their current visibility.
    if ((dirtyFlags & 0x14L) != 0) {

      // read callerStatus == CallState.BUSY
      callerStatusBUSY = (callerStatus) == (CallState.BUSY);
      // read callerStatus == CallState.ON_CALL
      callerStatusON_CALL = (callerStatus) == (CallState.ON_CALL);
    }
    if ((dirtyFlags & 0x14L) != 0) {

      if (callerStatusBUSY) {
        dirtyFlags |= 0x100L;
      } else {
        dirtyFlags |= 0x80L;
      }
      if (callerStatusON_CALL) {
        dirtyFlags |= 0x40L;
      } else {
        dirtyFlags |= 0x20L;
      }
      // the accept panel follows ON_CALL, the reject panel follows BUSY
      clCallStatusAcceptVISIBLEclCallStatusAcceptGONE = (callerStatusON_CALL) ? View.VISIBLE : View.GONE;
      // Example: ON_CALL gives accept VISIBLE and reject GONE. The two comparisons cannot both be
      // true, so at most one panel is visible at a time.
      clCallStatusRejectVISIBLEclCallStatusRejectGONE = (callerStatusBUSY) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x14L) != 0) {

      // GONE rather than INVISIBLE takes the hidden panel out of the layout, so it uses no space.
      this.clCallStatusAccept.setVisibility(clCallStatusAcceptVISIBLEclCallStatusAcceptGONE);
      this.clCallStatusReject.setVisibility(clCallStatusRejectVISIBLEclCallStatusRejectGONE);
    }
  }
}
