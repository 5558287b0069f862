/*
 * Binds auto-answer setting items into data-binding list rows. Each row's layout variable receives
 * the item, and the avatar title's selected state follows the item's checked flag, with bindings
 * flushed at the end of every bind.
 */
package cn.tallavik.elderly.android.mobile.adapter

import android.content.Context
import android.view.ViewGroup

import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.databinding.ItemAutoAnswerSettingsBinding
import cn.tallavik.elderly.library.data.model.bean.AutoAnswerSettingInfo

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder

class AutoAnswerSettingsAdapter : BaseQuickAdapter<AutoAnswerSettingInfo, DataBindingHolder<ItemAutoAnswerSettingsBinding>>() {

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemAutoAnswerSettingsBinding>,
        position: Int,
        item: AutoAnswerSettingInfo?
    ) {
        holder.binding.run {
            autoAnswerSettingInfo = item
            // A null item or a null flag leaves the title unselected, so a recycled row never
            // keeps an earlier row's selection.
            tvAvatarTitle.isSelected = item?.isChecked ?: false
            // Runs pending bindings now so the row shows the new item at once instead of on a
            // later binding pass.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemAutoAnswerSettingsBinding> {
        return DataBindingHolder(R.layout.item_auto_answer_settings, parent)
    }
}
