/*
 * Holds one bind flag, fixed at false by its val initializer here, and bases equality and hashing
 * on it.
 */
package cn.tallavik.elderly.library.data.model.bean

class DeviceBindStatus {
    private val bind: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass makes null or any other type return false before the cast can fail.
        if (javaClass != other?.javaClass) return false
        return bind == (other as DeviceBindStatus).bind
    }

    override fun hashCode(): Int {
        return bind.hashCode()
    }

    override fun toString(): String {
        return "DeviceBindStatus(bind=$bind)"
    }
}
