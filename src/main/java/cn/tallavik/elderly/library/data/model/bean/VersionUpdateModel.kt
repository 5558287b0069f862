/*
 * Holds a version code, name and platform. Nothing outside the class can assign them, and only
 * platform can be read from outside. equals and hashCode compare all three.
 */
package cn.tallavik.elderly.library.data.model.bean

class VersionUpdateModel {
    /**
     * Defaults of -1 and "unknown" remain whenever no value is assigned.
     */
    private var versionCode: Long? = -1

    private var versionName: String? = "unknown"

    var platform: Int? = -1
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VersionUpdateModel) return false

        if (versionCode != other.versionCode) return false
        if (versionName != other.versionName) return false
        if (platform != other.platform) return false

        return true
    }

    /**
     * Null fields contribute 0, and each step multiplies by 31 before adding the next field's
     * hash.
     */
    override fun hashCode(): Int {
        var result = versionCode?.hashCode() ?: 0
        result = 31 * result + (versionName?.hashCode() ?: 0)
        result = 31 * result + (platform?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VersionUpdateModel(versionCode=$versionCode, versionName=$versionName, platform=$platform)"
    }
}
