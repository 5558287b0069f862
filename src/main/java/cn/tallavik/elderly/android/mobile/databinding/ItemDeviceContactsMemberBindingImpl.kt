/*
 * Binds one contact member row to three plain variables: select mode, selected state and a
 * GroupMemberInfo. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings takes and clears the bits, then updates the select icon and the name, remark and
 * role views only for the groups whose bits are dirty. Bit 0x10 is the full-invalidation bit and
 * is part of every mask.
 */
package cn.tallavik.elderly.android.mobile.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import com.google.android.material.imageview.ShapeableImageView
import com.hjq.shape.view.ShapeImageView
import com.hjq.shape.view.ShapeTextView

class ItemDeviceContactsMemberBindingImpl(
    bindingComponent: DataBindingComponent?,
    root: View,
    ivAvatar: ShapeableImageView,
    ivDeviceType: ShapeImageView,
    ivMemberSelect: ImageView,
    tvName: ShapeTextView,
    tvRemarkName: ShapeTextView,
    tvRole: ShapeTextView
) : ItemDeviceContactsMemberBinding(
    bindingComponent,
    root,
    ivAvatar,
    ivDeviceType,
    ivMemberSelect,
    tvName,
    tvRemarkName,
    tvRole
) {

    /**
     * Starts at 0. Bit 0x1 is selected state, 0x2 select mode, 0x4 member and 0x10 full
     * invalidation.
     */
    @JvmField
    var mDirtyFlags = 0L

    companion object {
        // Views with IDs
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.cl_avatar, 5)
            put(R.id.iv_avatar, 6)
            put(R.id.ivDeviceType, 7)
        }
    }

    override fun invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Ids 18, 19 and 23 go to their setters. Any other id returns false.
        when (variableId) {
            18 -> setIsSelectMode(variable as Boolean?)
            19 -> setIsSelected(variable as Boolean?)
            23 -> setMember(variable as GroupMemberInfo?)
            else -> return false
        }
        return true
    }

    /**
     * No observable fields are registered here, so field changes never cause a rebind. Only the
     * setters and invalidateAll do.
     */
    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setIsSelectMode(mIsSelectMode: Boolean?) {
        this.mIsSelectMode = mIsSelectMode
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(18)
        requestRebind()
    }

    override fun setIsSelected(mIsSelected: Boolean?) {
        this.mIsSelected = mIsSelected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(19)
        requestRebind()
    }

    override fun setMember(mMember: GroupMemberInfo?) {
        this.mMember = mMember
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    public override fun executeBindings() {
        var vmFlags = 0L
        synchronized(this) {
            vmFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val isSelected = this.mIsSelected
        val isSelectMode = this.mIsSelectMode
        val member = this.mMember

        // Computed only when the selected bit or the invalidate bit is dirty. A null Boolean
        // unboxes to false.
        val selected = if ((vmFlags and 0x11L) != 0L) ViewDataBinding.safeUnbox(isSelected) else false

        var selectVisibility = 0
        if ((vmFlags and 0x12L) != 0L) {
            val selectMode = ViewDataBinding.safeUnbox(isSelectMode)
            if ((vmFlags and 0x12L) != 0L) {
                vmFlags = vmFlags or (if (selectMode) 0x400L else 0x200L)
            }
            // GONE collapses the select icon when the row is not in select mode.
            selectVisibility = if (selectMode) View.VISIBLE else View.GONE
        }

        var nickname: String? = null
        var tag: String? = null
        var alias: String? = null
        var tagIsNull = false
        var remarkNameVisibility = 0
        if ((vmFlags and 0x14L) != 0L) {
            // A null member leaves nickname, tag and alias null. The role is then hidden, but the
            // remark stays visible with empty text, because aliasEmpty is false for a null alias.
            if (member != null) {
                nickname = member.nickname
                tag = member.tag
                alias = member.alias
            }
            tagIsNull = tag == null
            if ((vmFlags and 0x14L) != 0L) {
                vmFlags = vmFlags or (if (tagIsNull) 0x100L else 0x80L)
            }
            val aliasEmpty = alias?.isEmpty() ?: false
            if ((vmFlags and 0x14L) != 0L) {
                vmFlags = vmFlags or (if (aliasEmpty) 0x40L else 0x20L)
            }
            // For example, an alias of "" hides the remark, while a null alias or "abc" shows it.
            remarkNameVisibility = if (aliasEmpty) View.GONE else View.VISIBLE
        }

        // 0x80 is only set when the tag is not null
        val tagEmpty = if ((vmFlags and 0x80L) != 0L && tag != null) tag.isEmpty() else false

        var roleVisibility = 0
        if ((vmFlags and 0x14L) != 0L) {
            // The role is hidden when the tag is null or empty. For example, a tag of "" gives
            // GONE and "abc" gives VISIBLE.
            val hideRole = tagIsNull || tagEmpty
            if ((vmFlags and 0x14L) != 0L) {
                vmFlags = vmFlags or (if (hideRole) 0x1000L else 0x800L)
            }
            roleVisibility = if (hideRole) View.GONE else View.VISIBLE
        }

        if ((vmFlags and 0x12L) != 0L) {
            ivMemberSelect.setVisibility(selectVisibility)
        }
        if ((vmFlags and 0x11L) != 0L) {
            ivMemberSelect.setSelected(selected)
        }
        // All member texts and visibilities are written together because they all depend on the
        // same 0x4 bit.
        if ((vmFlags and 0x14L) != 0L) {
            TextViewBindingAdapter.setText(tvName, nickname)
            TextViewBindingAdapter.setText(tvRemarkName, alias)
            tvRemarkName.setVisibility(remarkNameVisibility)
            TextViewBindingAdapter.setText(tvRole, tag)
            tvRole.setVisibility(roleVisibility)
        }
    }

}
