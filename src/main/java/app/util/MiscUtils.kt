/*
 * Small top-level helpers for building strings, filling a map, simple integer and float
 * arithmetic, restoring a Canvas and queueing a player listener event. The concat functions return
 * a new String. The append functions write into the caller's StringBuilder and return all of its
 * contents, earlier text included. The builder functions return a StringBuilder for further
 * appends. None of them keeps state of its own.
 */
package app.util

import android.graphics.Canvas
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.ListenerSet

fun queuePlayerStateEvent(holder: Timeline, changeFlags: Int, listeners: ListenerSet<Player.Listener>, eventFlag: Int) {
    // ListenerSet.queueEvent only queues the event under eventFlag; listeners get it when the
    // set's flushEvents runs.
    listeners.queueEvent(eventFlag, TimelineChangedEvent(holder, changeFlags))
}

/**
 * Keys are written in order 1 to 4, so a repeated key keeps the later value.
 */
fun putFourEntries(val1: Int, map: java.util.HashMap<String, Int>, key1: String, val2: Int, key2: String, val3: Int, key3: String, val4: Int, key4: String) {
    map[key1] = val1
    map[key2] = val2
    map[key3] = val3
    map[key4] = val4
}

/**
 * Int arithmetic wraps on overflow; with a = "a" (hash 97), b = 3 and c = 2, the result is (97 +
 * 3) * 2 = 200.
 */
fun hashCombine(a: String, b: Int, c: Int): Int = (a.hashCode() + b) * c

fun concatStringString(a: String, b: String): String = a + b

fun concatThreeStrings(a: String, b: String, c: String): String = a + b + c

/**
 * Subtracts, scales, then shifts: (5, 1, 2, 3) gives (5 - 1) * 2 + 3 = 11.
 */
fun scaleAndOffset(value: Float, sub: Float, mul: Float, add: Float): Float = (value - sub) * mul + add

/**
 * toHexString writes the unsigned two's-complement form without leading zeros: 255 appends "ff",
 * and -1 appends "ffffffff".
 */
fun appendHexString(value: Int, sb: StringBuilder): String {
    sb.append(Integer.toHexString(value))
    return sb.toString()
}

fun concatStringInt(a: String, b: Int): String = StringBuilder(a).append(b).toString()

fun concatStringIntString(a: String, b: Int, c: String): String = StringBuilder(a).append(b).append(c).toString()

fun concatStringIntStringInt(a: String, b: Int, c: String, d: Int): String = StringBuilder(a).append(b).append(c).append(d).toString()

fun concatStringIntStringIntString(a: String, b: Int, c: String, d: Int, e: String): String = StringBuilder(a).append(b).append(c).append(d).append(e).toString()

fun concatStringLong(a: String, b: Long): String = StringBuilder(a).append(b).toString()

/**
 * The Fragment is appended through its toString().
 */
fun concatStringFragmentString(a: String, frag: Fragment, b: String): String = StringBuilder(a).append(frag).append(b).toString()

fun concatTwoStrings(a: String, b: String): String = StringBuilder(a).append(b).toString()

fun concatThreeStringsChain(a: String, b: String, c: String): String = StringBuilder(a).append(b).append(c).toString()

fun concatFourStrings(a: String, b: String, c: String, d: String): String = StringBuilder(a).append(b).append(c).append(d).toString()

fun appendIntChar(sb: StringBuilder, n: Int, ch: Char): String = sb.append(n).append(ch).toString()

fun appendIntString(sb: StringBuilder, n: Int, s: String): String = sb.append(n).append(s).toString()

fun appendLongString(sb: StringBuilder, l: Long, s: String): String = sb.append(l).append(s).toString()

/**
 * A null obj is appended as the text "null".
 */
fun appendObjectString(sb: StringBuilder, obj: Any?, s: String): String = sb.append(obj).append(s).toString()

fun appendStringChar(sb: StringBuilder, s: String, ch: Char): String = sb.append(s).append(ch).toString()

fun appendTwoStrings(sb: StringBuilder, a: String, b: String): String {
    sb.append(a).append(b)
    return sb.toString()
}

fun appendThreeStrings(sb: StringBuilder, a: String, b: String, c: String): String {
    sb.append(a).append(b).append(c)
    return sb.toString()
}

fun newBuilderWith(s: String): StringBuilder = StringBuilder().append(s)

fun builderIntString(prefix: String, n: Int, s: String): StringBuilder = StringBuilder(prefix).append(n).append(s)

fun builderIntStringIntString(s1: String, n1: Int, s2: String, n2: Int, s3: String): StringBuilder {
    val sb = StringBuilder(s1).append(n1).append(s2).append(n2).append(s3)
    return sb
}

fun builderTwoStrings(a: String, b: String): StringBuilder = StringBuilder().append(a).append(b)

fun builderThreeStrings(a: String, b: String, c: String): StringBuilder = StringBuilder().append(a).append(b).append(c)

fun builderFourStrings(a: String, b: String, c: String, d: String, e: String): StringBuilder = StringBuilder().append(a).append(b).append(c).append(d).append(e)

/**
 * restoreToCount pops saves down to count; Canvas throws IllegalArgumentException when count is
 * below 1.
 */
fun restoreCanvasToCount(savedCount: Int, canvas: Canvas, count: Int, endToken: Int) {
    canvas.restoreToCount(count)
}
