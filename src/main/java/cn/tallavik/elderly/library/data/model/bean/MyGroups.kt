/*
 * One page of Group items plus the paging fields inherited from PageBaseInfo.
 */
package cn.tallavik.elderly.library.data.model.bean

class MyGroups : PageBaseInfo() {

    private lateinit var list : List<Group>

    fun getList() : List<Group> {
        return list
    }

    /**
     * Only list decides equality and hash; the inherited page fields are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyGroups) return false

        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun toString(): String {
        return "MyGroups(list=$list)"
    }
}
