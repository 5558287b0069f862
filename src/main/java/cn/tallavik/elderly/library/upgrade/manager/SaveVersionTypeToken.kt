/*
 * Captures Map<String, Any> as a Gson type for the save-version request body.
 */
package cn.tallavik.elderly.library.upgrade.manager

import com.google.gson.reflect.TypeToken

class SaveVersionTypeToken : TypeToken<Map<String, Any>>() {
}
