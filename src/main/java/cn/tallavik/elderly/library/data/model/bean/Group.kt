/*
 * Team list entry whose fields are set only from inside the class or by reflection, except
 * isSelected, which any caller may change.
 */
package cn.tallavik.elderly.library.data.model.bean

class Group {
    /**
     * 群头像URL
     */
    lateinit var icon: String
        private set

    /**
     * 群名称
     */
    lateinit var teamName: String
        private set

    /**
     * 群ID
     */
    lateinit var teamId: String
        private set

    /**
     * 群成员数量
     */
    var memberCount: Int = 0
        private set

    /**
     * 是否选中
     */
    var isSelected: Boolean = false

    /**
     * isSelected takes part in equality and hashing, so toggling it changes both; a Group stored
     * in a HashSet or used as a map key can no longer be found after a toggle.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Group) return false

        if (icon != other.icon) return false
        if (teamName != other.teamName) return false
        if (teamId != other.teamId) return false
        if (memberCount != other.memberCount) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        // icon, teamName and teamId are lateinit, so hashing, comparing or printing an instance
        // before they are set throws.
        var result = icon.hashCode()
        result = 31 * result + teamName.hashCode()
        result = 31 * result + teamId.hashCode()
        result = 31 * result + memberCount
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "Group(icon=$icon, teamName=$teamName, teamId=$teamId, memberCount=$memberCount, isSelected=$isSelected)"
    }


}
