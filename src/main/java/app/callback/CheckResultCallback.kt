package app.callback

// Reports whether every entry is true, together with the keys whose value is false.
class CheckResultCallback(private val callback: (Boolean, java.util.ArrayList<String>) -> Unit) :
    (java.util.HashMap<String, Boolean>) -> Unit {
    override fun invoke(map: java.util.HashMap<String, Boolean>) {
        // An empty map counts as success with no failing keys.
        if (map.isEmpty()) {
            callback.invoke(true, ArrayList())
        } else {
            var success = true
            val errors = ArrayList<String>()
            map.forEach {
                // Once one value is false, success stays false for the rest of the loop; every
                // false key is still collected.
                success = if (success) it.value else false
                if (!it.value) {
                    errors.add(it.key)
                }
            }
            callback.invoke(success, errors)
        }
    }
}
