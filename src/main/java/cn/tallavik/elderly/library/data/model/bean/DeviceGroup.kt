/*
 * Wraps one private lateinit TeamInfo that alone decides equality, hash and text form; calling
 * them before it is set throws.
 */
package cn.tallavik.elderly.library.data.model.bean

class DeviceGroup {
    private lateinit var teamInfo: TeamInfo

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceGroup) return false

        if (teamInfo != other.teamInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return teamInfo.hashCode()
    }

    override fun toString(): String {
        return "DeviceGroup(teamInfo=$teamInfo)"
    }


}
