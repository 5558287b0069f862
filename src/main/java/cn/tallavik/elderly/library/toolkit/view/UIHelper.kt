package cn.tallavik.elderly.library.toolkit.view

/**
 * UI 界面工具辅助类
 */
object UIHelper
