/*
 * Holds a device's contact book as filled by Gson: a total, the main device member, an alphabet
 * index and a list of member groups. Setters are private, so values arrive only through
 * deserialization. Equality, hashing and toString cover all four fields.
 */
package cn.tallavik.elderly.library.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Description: 设备内的联系人组
 */
class DeviceContactsModel {
    /**
     * 分组总数
     */
    @SerializedName("total")
    var totalCount: Int? = null
        private set

    /**
     * 主设备
     */
    @SerializedName("device")
    lateinit var mainMember: GroupMemberInfo
        /**
         * Reading this before Gson has set it throws UninitializedPropertyAccessException, and so
         * do equals, hashCode and toString.
         */
        private set

    /**
     * 字母索引表
     */
    @SerializedName("alphabet")
    var alphabet: ArrayList<String>? = null
        private set

    /**
     * 分组列表
     */
    @SerializedName("list")
    lateinit var groupList: MutableList<DeviceContactsMemberWrapper>
        private set

    /**
     * Visits members group by group in list order, and skips any group whose members list is null.
     */
    fun forEachMember(block: (GroupMemberInfo) -> Unit) {
        groupList.forEach { groups ->
            groups.members?.forEach { member -> block(member) }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceContactsModel) return false
        if (totalCount != other.totalCount) return false
        if (mainMember != other.mainMember) return false
        if (alphabet != other.alphabet) return false
        if (groupList != other.groupList) return false
        return true
    }

    override fun hashCode(): Int {
        // A null totalCount or alphabet hashes as 0, which matches equals treating two nulls as
        // equal.
        var result = totalCount?.hashCode() ?: 0
        result = 31 * result + mainMember.hashCode()
        result = 31 * result + (alphabet?.hashCode() ?: 0)
        result = 31 * result + groupList.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceContactsModel(totalCount=$totalCount, mainMember=$mainMember, alphabet=$alphabet, groupList=$groupList)"
    }
}
