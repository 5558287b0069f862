/*
 * Callbacks from a member tile: a double tap gives the tile and its member, and a single tap gives
 * nothing.
 */
package cn.tallavik.elderly.android.mobile.adapter

import cn.tallavik.elderly.library.data.model.bean.GroupMemberInfo
import cn.tallavik.elderly.library.ui.widget.SurfaceRenderLayout

interface OnMemberViewClickListener {

    fun onDoubleClick(view: SurfaceRenderLayout, item: GroupMemberInfo?)

    fun onSingleClick()

}
