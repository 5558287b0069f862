/*
 * Fills the contacts screen from two values: a friend count and a main device record. Each setter
 * stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears the flags under the lock and, for each bit group that is set, computes
 * texts and visibilities and writes them to the views. Bit 0x1 stands for the count, 0x4 for the
 * device record and 0x8 for a full rebind.
 */
package cn.tallavik.elderly.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.tallavik.elderly.android.mobile.R;
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo;

public class ActivityDeviceContactsBindingImpl extends ActivityDeviceContactsBinding {

    /**
     * Slots 6 to 15 hold views looked up by id; slots 0 to 5 are the root and the five views with
     * bound expressions (count label, device card, name, remark, role).
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.cl_my_groups, 7);
        sViewsWithIds.put(R.id.tv_my_groups_title, 8);
        sViewsWithIds.put(R.id.iv_my_groups_right_arrow, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.cl_avatar, 11);
        sViewsWithIds.put(R.id.iv_avatar, 12);
        sViewsWithIds.put(R.id.ivDeviceType, 13);
        sViewsWithIds.put(R.id.sticky_layout, 14);
        sViewsWithIds.put(R.id.rv_device_manager, 15);
    }

    public ActivityDeviceContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 = the root plus 5 bound views plus 10 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ActivityDeviceContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (com.hjq.shape.view.ShapeImageView) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.hjq.bar.TitleBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find the bound views, so they do not stay on
        // the views.
        this.cslMainDevice.setTag(null);
        ((com.hjq.shape.layout.ShapeConstraintLayout) bindings[0]).setTag(null);
        this.tvAllFriends.setTag(null);
        this.tvName.setTag(null);
        this.tvRemarkName.setTag(null);
        this.tvRole.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; it falls inside both masks 0x9 and 0xc, so every
                // section of executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setAllFriendsCount(@Nullable Integer AllFriendsCount) {
        this.mAllFriendsCount = AllFriendsCount;
        synchronized(this) {
            // The field is assigned before the flag, so a rebind that sees 0x1 also sees the new
            // count.
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setMainDeviceInfo(@Nullable GroupMemberInfo MainDeviceInfo) {
        this.mMainDeviceInfo = MainDeviceInfo;
        synchronized(this) {
            // 0x4 selects the device-record section (mask 0xc) in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 22 match the ids passed to notifyPropertyChanged; any other id is rejected
        // with false and nothing changes.
        if (1 == variableId) {
            setAllFriendsCount((Integer) variable);
        }
        else if (22 == variableId) {
            setMainDeviceInfo((GroupMemberInfo) variable);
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
        // Fields are read into locals before the lock, and the views are written only from these
        // locals.
        long dirtyFlags = 0;
        java.lang.String javaLangStringALL_FRIENDSTotalAllFriendsCount = null;
        java.lang.Integer allFriendsCount = mAllFriendsCount;
        java.lang.String alias = null;
        GroupMemberInfo mainDeviceInfo = mMainDeviceInfo;
        java.lang.String tag = null;
        int mainDeviceInfoNicknameViewGONEViewVISIBLE = 0;
        java.lang.String nickname = null;
        boolean mainDeviceInfoAliasIsEmpty = false;
        boolean mainDeviceInfoTagIsEmpty = false;

        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps a setter running in between
            // from losing its bit; that bit triggers a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs when the count changed (0x1) or on a full rebind (0x8). Example: a count of 5 gives
        // the prefix, then "5", then ")"; a null count is concatenated as the text "null".
        if ((dirtyFlags & 0x9L) != 0) {



                    // read "全部亲友(" + allFriendsCount
                    javaLangStringALL_FRIENDSTotalAllFriendsCount = ("全部亲友(") + (allFriendsCount);
                    // read (javaLangStringALL_FRIENDSTotalAllFriendsCount) + (")")
                    javaLangStringALL_FRIENDSTotalAllFriendsCount = (javaLangStringALL_FRIENDSTotalAllFriendsCount) + (")");
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // With no device record, nickname, alias and tag stay null and the card gets
                // visibility 8, View.GONE; otherwise 0, View.VISIBLE.
                if (mainDeviceInfo != null) {
                    // read mainDeviceInfo.nickname
                    nickname = mainDeviceInfo.getNickname();
                    // read mainDeviceInfo.alias
                    alias = mainDeviceInfo.getAlias();
                    // read mainDeviceInfo.tag
                    tag = mainDeviceInfo.getTag();
                }


                // read (mainDeviceInfo == null) ? 8 : 0
                mainDeviceInfoNicknameViewGONEViewVISIBLE = ((mainDeviceInfo == null) ? (8) : (0));
                // A null alias leaves the empty flag false, so the remark view stays visible with
                // null text; only an empty string hides it.
                if (alias != null) {
                    // read (alias).isEmpty()
                    mainDeviceInfoAliasIsEmpty = (alias).isEmpty();
                }
                if (tag != null) {
                    // read (tag).isEmpty()
                    mainDeviceInfoTagIsEmpty = (tag).isEmpty();
                }
            // Records in the local dirtyFlags which side of each test was taken: 0x20/0x10 for a
            // missing or present record, 0x80/0x40 for an empty or non-empty alias, 0x200/0x100
            // for an empty or non-empty tag.
            if((dirtyFlags & 0xcL) != 0) {
                if(mainDeviceInfo == null) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                if(mainDeviceInfoAliasIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                if(mainDeviceInfoTagIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Card visibility, the three texts and two visibilities are written together, so a
            // cleared record also sets the texts to null.
            this.cslMainDevice.setVisibility(mainDeviceInfoNicknameViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, nickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemarkName, alias);
            // Example: alias "" hides the remark view (GONE); alias "Mom" shows it with that text.
            this.tvRemarkName.setVisibility(mainDeviceInfoAliasIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRole, tag);
            this.tvRole.setVisibility(mainDeviceInfoTagIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // Written only when bit 0x1 or 0x8 was set, so changing just the device record leaves the
        // label as it is.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllFriends, javaLangStringALL_FRIENDSTotalAllFriendsCount);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
