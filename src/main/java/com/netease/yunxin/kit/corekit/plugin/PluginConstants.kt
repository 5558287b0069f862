package com.netease.yunxin.kit.corekit.plugin

/**
 * 默认文本长按菜单Key
 */
const val CHAT_POP_MENU_ACTION = "chat_pop_menu_action"
