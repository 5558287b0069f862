/*
 * Keeps a registry of string-action providers grouped by key, so callers register providers under
 * a key and later collect every provider's actions for some content into one list.
 */
package com.netease.yunxin.kit.corekit.plugin

import com.netease.yunxin.kit.corekit.actions.PluginActionProvider
import com.netease.yunxin.kit.corekit.model.PluginAction

object PluginService {

    private val textActionsProvidersMap = mutableMapOf<String,MutableSet<PluginActionProvider<String>>>()

    @JvmStatic
    fun addStringActions(key: String, chatPopAction: PluginActionProvider<String>){
        // The first provider for a key creates its set; adding an equal provider again leaves the
        // set unchanged.
        if (textActionsProvidersMap.containsKey(key)){
            textActionsProvidersMap[key]?.add(chatPopAction)
        }else{
            textActionsProvidersMap[key] = mutableSetOf(chatPopAction)
        }
    }

    @JvmStatic
    fun getMenuActions(key: String,content: String):List<PluginAction<String>>{
        val actions = ArrayList<PluginAction<String>>()
        // An unknown key yields an empty list; providers are asked in registration order, since
        // mutableSetOf keeps insertion order.
        textActionsProvidersMap[key]?.forEach {
            actions.addAll(it.getActions(content))
        }
        return actions.toMutableList()
    }

    @JvmStatic
    fun removeStringActions(string: String, chatPopAction: PluginActionProvider<String>) {
        textActionsProvidersMap[string]?.remove(chatPopAction)
    }

}
