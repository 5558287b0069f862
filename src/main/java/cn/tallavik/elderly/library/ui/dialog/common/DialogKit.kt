/*
 * Declares an empty interface whose only member is an empty companion object.
 */
package cn.tallavik.elderly.library.ui.dialog.common

interface DialogKit {

    companion object

}
