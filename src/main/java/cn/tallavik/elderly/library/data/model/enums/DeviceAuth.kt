package cn.tallavik.elderly.library.data.model.enums

/**
 * 设备操作权限, [type] 与 DeviceInfo.operatorType 比较
 */
enum class DeviceAuth(val type: String) {
    OPERATE_TYPE_ADMIN("ADMIN"),
    OPERATE_TYPE_MEMBER("MEMBER")
}
