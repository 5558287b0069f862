package cn.tallavik.elderly.library.data.model.event

/**
 * 事件总线消息定义
 */
interface MessageEvent
