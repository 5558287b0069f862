package cn.tallavik.elderly.library.data.model.bean

/**
 * 扫码结果
 */
sealed interface ScanQRCodeResultData
