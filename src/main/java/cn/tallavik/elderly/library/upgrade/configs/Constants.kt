/*
 * Declares an empty singleton object with no members for upgrade configuration.
 */
package cn.tallavik.elderly.library.upgrade.configs

object Constants
