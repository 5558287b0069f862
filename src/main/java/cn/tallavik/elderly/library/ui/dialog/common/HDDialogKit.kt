/*
 * Singleton implementing DialogKit, with no members of its own.
 */
package cn.tallavik.elderly.library.ui.dialog.common

object HDDialogKit : DialogKit {

}
