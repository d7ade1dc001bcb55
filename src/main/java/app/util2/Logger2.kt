/*
 * Logs messages at levels 0 to 6, dropping any below the threshold set by init, then passes the
 * bare text to every registered listener and prints it prefixed by a caller location taken from
 * the current stack trace. The level and listener list are shared state on this single object, so
 * init and addListener affect all later calls from anywhere.
 */
package app.util2

import app.util.MiscUtils

object Logger2 {

    // 级别: v=0, d=1, i=2, w=3, e=4, wtf=5, a=6
    private var level: Int = 0

    /**
     * Listeners receive the message without the caller prefix, and only for messages that pass the
     * level filter.
     */
    private val listeners: MutableList<(String) -> Unit> = mutableListOf()

    fun d(msg: Any?) {
        printLog(1, msg.toString())
    }

    fun wtf(msg: Any?) {
        printLog(5, msg.toString())
    }

    fun a(msg: Any) {
        printLog(6, msg.toString())
    }

    fun i(msg: Any) {
        printLog(2, msg.toString())
    }

    fun w(msg: Any) {
        printLog(3, msg.toString())
    }

    fun e(msg: Any) {
        printLog(4, msg.toString())
    }

    fun v(msg: Any) {
        printLog(0, msg.toString())
    }

    fun init(level: Int): Logger2 {
        this.level = level
        return this
    }

    fun addListener(lis: (String) -> Unit) {
        listeners.add(lis)
    }

    fun removeListener(lis: (String) -> Unit) {
        listeners.remove(lis)
    }

    /**
     * With init(2), d at priority 1 returns here, while i at 2 and higher levels are delivered and
     * printed.
     */
    private fun printLog(priority: Int, msg: String) {
        //过滤不必要的日志
        if (this.level > priority) return
        listeners.forEach {
            it.invoke(msg)
        }
        //获取日志描述
        val tempThread = Thread.currentThread()
        val trace = tempThread.stackTrace
        val thisName = Logger2::class.java.name
        //which is the A method the logger called (from client side)
        var aimStk: StackTraceElement? = null
        //find where this method invoked
        var index = 0
        // Stops at the first frame whose class is Logger2; if none matches, index ends at
        // trace.size.
        for (t in trace) {
            val clsName = t.className
            if (thisName == clsName) {
                break
            }
            index++
        }
        //from there, 3 frames further up
        val tableName = try {
            // The frame three past that point is taken as the caller; an out-of-range index is
            // caught and leaves the prefix null.
            aimStk = trace[index + 3]
            val fileName = aimStk.fileName
            val lineNumber = aimStk.lineNumber
            val methodName = aimStk.methodName
            "$methodName($fileName:$lineNumber)"
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        //logging
        println(
            MiscUtils.concatThreeStrings(
                tableName,
                "  >> ",
                msg
            )
        )
    }
}
