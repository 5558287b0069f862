/*
 * Wraps a nullable callback as a function; id 0 skips null, other ids throw on null.
 */
package cn.tallavik.elderly.library.ui.dialog.common

class MobileDialogKitLambda1(
  private val function: (() -> Unit)?,
  private val classId: Int
) : () -> Unit {
  override fun invoke() {
    when (classId) {
      0 -> function?.invoke()
      1 -> function!!.invoke()
      else -> function!!.invoke()
    }
  }
}
