package cn.tallavik.elderly.library.data.model.enums

/**
 * 消息回执操作, sent by name as `operation`
 */
enum class OperationType {
    AGREE,
    REFUSE
}
