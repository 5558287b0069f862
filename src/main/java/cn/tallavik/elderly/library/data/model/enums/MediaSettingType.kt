package cn.tallavik.elderly.library.data.model.enums

/**
 * 自动接听设置的媒体类型, passed between screens by name
 */
enum class MediaSettingType {
    AUDIO,
    VIDEO
}
