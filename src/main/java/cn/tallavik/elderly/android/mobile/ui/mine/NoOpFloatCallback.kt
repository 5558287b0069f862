package cn.tallavik.elderly.android.mobile.ui.mine

/**
 * Accepts three float values and does nothing with them.
 */
class NoOpFloatCallback(private val classId:Int) : (Float, Float, Float) -> Unit {
  override fun invoke(first: Float, second: Float, third: Float): Unit {
    // Both branches are empty, so every classId ignores all three values.
    when(classId) {
      0 -> {

      }
      else -> {

      }
    }
  }
}
