/*
 * Serves as the entry point for event and user-property uploads to the tracker. Here init, the
 * map-based uploadEvent and the property methods have empty bodies. The no-property and vararg
 * overloads turn their arguments into a map and forward to the map-based uploadEvent.
 */
package app.analytics

import android.content.Context
import org.json.JSONObject

object ThinkingTracker {
    fun init(
        context: Context,
        taAppId: String,
        taServerUrl: String,
        inner: Boolean = false,
        globalProperties: JSONObject
    ) {

    }

    fun uploadEvent(eventName: String, eventProperties: Map<String, Any>) {

    }

    fun uploadEvent(eventName: String) {
        uploadEvent(eventName, emptyMap())
    }

    /**
     * 使用vararg关键字，使得传入参数的变得更方便
     */
    fun uploadEvent(eventName: String, vararg properties: Pair<String, Any>) {
        // When a key repeats among the pairs, toMap keeps the value of the last pair.
        uploadEvent(eventName, properties.toMap())
    }

    fun uploadPublicUseEvent(jsonObject: JSONObject) {

    }

    fun uploadUserPropertyOnce(userProperties: Map<String, Any>) {

    }

    fun uploadUserProperty(userProperties: Map<String, Any>) {

    }

    fun uploadUserAdd(userProperties: Map<String, Number>) {

    }
}
