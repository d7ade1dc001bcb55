/*
 * Passes each map it receives straight to the wrapped callback, unchanged.
 */
package app.callback

class HashMapCallback(private val callback: (java.util.HashMap<String, Boolean>) -> Unit) :
    (java.util.HashMap<String, Boolean>) -> Unit {
    override fun invoke(map: java.util.HashMap<String, Boolean>) {
        callback.invoke(map)
    }
}
