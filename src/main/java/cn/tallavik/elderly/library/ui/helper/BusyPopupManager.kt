/*
 * Tracks XPopup views by string key in insertion order and dismisses either one keyed popup or
 * every popup except one, dropping dismissed entries from the map.
 */
package cn.tallavik.elderly.library.ui.helper

import com.lxj.xpopup.core.BasePopupView

class BusyPopupManager<T : BasePopupView> {


    val popupMap = LinkedHashMap<String, T>()

    fun dismissLeftPopup(function: T.() -> Unit, exclude: String?) {
        // A null or empty exclude key makes this a no-op, so nothing is dismissed.
        if (exclude.isNullOrEmpty()) return
        popupMap.forEach {
            if (it.key != exclude) {
                it.value.function()
                it.value.dismiss()
            }
        }
        // Removing keys through the key set removes their entries; with keys a, b and c and
        // exclude b, only b remains.
        popupMap.keys.retainAll { it == exclude }
    }

    /**
     * 关闭指定弹窗
     * @param key key
     */
    fun dismissPopup(key: String?) {
        if (key.isNullOrEmpty()) return
        if (popupMap.containsKey(key)) {
            popupMap[key]?.dismiss()
            popupMap.remove(key)
        }
    }
}
