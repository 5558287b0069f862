package cn.tallavik.elderly.library.toolkit.utils

/**
 * Declares an empty singleton object with no members.
 */
object FileBrowser
