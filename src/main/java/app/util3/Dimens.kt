package app.util3

/** dp as px, e.g. 16.dp */
val Int.dp: Float
    get() = getDp()

/** dp as px, e.g. 16f.dp */
val Float.dp: Float
    get() = getDp()

/** dp as px, called as getDp(16) */
@JvmName("getDpOf")
fun getDp(value: Int): Float = value.getDp()
