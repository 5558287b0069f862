package cn.tallavik.elderly.library.im

/**
 * Shared no-argument callback; classId selects the body. The only id used is 27, the call
 * countdown's onStart, which has nothing to do.
 */
class EmptyCallback(val classId: Int) : () -> Unit {
    override fun invoke() {
    }
}
