/*
 * Describes one meeting action-bar option, nesting child options of the same type in subItem.
 */
package cn.tallavik.elderly.library.data.model.bean

data class MeetingActionBarOption(
    var id: Long,
    var params: HashMap<String, Any>,
    var isSelected: Boolean,
    var enable: Boolean,
    var subItem: List<MeetingActionBarOption>
)
