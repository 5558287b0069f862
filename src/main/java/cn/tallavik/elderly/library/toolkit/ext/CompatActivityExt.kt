package cn.tallavik.elderly.library.toolkit.ext

/**
 * 防止快速重复跳转: a block asked for again within [INTERVAL] ms of the last one that ran is dropped.
 */
object CompatActivityExt {
    private const val INTERVAL = 500L
    private var lastTime = 0L

    fun avoidFastBack(block: () -> Unit) {
        val now = System.currentTimeMillis()
        if (now - lastTime < INTERVAL) return
        lastTime = now
        block()
    }
}
