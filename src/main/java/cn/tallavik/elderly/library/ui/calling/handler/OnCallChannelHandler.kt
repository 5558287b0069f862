package cn.tallavik.elderly.library.ui.calling.handler

/**
 * Declares no members, so implementing it adds no obligations.
 */
interface OnCallChannelHandler
