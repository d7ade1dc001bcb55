/*
 * Pairs a track-selection listener that does nothing with a set of stateless static helpers. The
 * helpers build views and layout params, append to and log through StringBuilders, write pairs of
 * entries into a SparseArray, combine small hashes and turn int codes into names. None of them
 * keeps state between calls; each acts only on its arguments. Several of them change the
 * StringBuilder or SparseArray they are given in place, so the caller sees those changes
 * afterwards.
 */
package androidx.media3.container

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.SparseArray
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.trackselection.TrackSelector
import androidx.recyclerview.widget.RecyclerView
import app.util3.dp
import com.tencent.mm.opensdk.utils.Log
import com.umeng.commonsdk.debug.UMLogUtils
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1

/**
 * The track selection invalidation listener that DownloadHelper gives its track selector: it
 * ignores the call.
 */
class ViewAndLogUtil : TrackSelector.InvalidationListener {
    override fun onTrackSelectionsInvalidated() {
        // DownloadHelper's listener body (lambda$new$2 in media3 1.4.1) is empty.
    }

    companion object {
        @JvmStatic
        fun tintDrawable(
            color: String,
            drawable: GradientDrawable,
            ctx: Context,
            radius: Float
        ): Int {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The
            // radius goes through the dp extension, and toInt then truncates it rather than
            // rounding. ctx is not used.
            drawable.setColor(Color.parseColor(color))
            // The returned size comes from radius only; the drawable is not given a corner radius
            // here.
            return radius.dp.toInt()
        }

        @JvmStatic
        fun createImageView(
            ctx: Context,
            id: Int
        ): ImageView {
            // The new view has an id but no layout params and no parent.
            val imageView = ImageView(ctx)
            imageView.id = id
            return imageView
        }

        @JvmStatic
        fun createLinearLayoutParams(
            view: TextView,
            id: Int,
            width: Int,
            height: Int
        ): LinearLayout.LayoutParams {
            // Only the TextView's id changes here; the returned params are not attached to it.
            view.id = id
            return LinearLayout.LayoutParams(width, height)
        }

        @JvmStatic
        fun createLinearLayout(
            ctx: Context,
            id: Int
        ): LinearLayout {
            val layout = LinearLayout(ctx)
            layout.id = id
            return layout
        }

        @JvmStatic
        fun createRelativeLayoutParams(
            width: Int,
            height: Int,
            verb: Int,
            anchor: Int
        ): RelativeLayout.LayoutParams {
            val layoutParams = RelativeLayout.LayoutParams(width, height)
            // verb is a RelativeLayout rule constant and anchor is its subject, usually a
            // sibling's id. For rules that take no anchor, RelativeLayout.TRUE (-1) turns the rule
            // on.
            layoutParams.addRule(verb, anchor)
            return layoutParams
        }

        @JvmStatic
        fun createRelativeLayout(
            ctx: Context,
            id: Int
        ): RelativeLayout {
            val layout = RelativeLayout(ctx)
            layout.id = id
            return layout
        }

        @JvmStatic
        fun createTextView(
            ctx: Context,
            id: Int
        ): TextView {
            val textView = TextView(ctx)
            textView.id = id
            return textView
        }

        @JvmStatic
        fun appendExceptionLabel(
            from: RecyclerView,
            to: StringBuilder
        ): String {
            // Each append helper changes the given builder in place and also returns its whole
            // text so far.
            // RecyclerView.exceptionLabel() is package-private: the same text from its public parts.
            to.append(" $from, adapter:${from.adapter}, layout:${from.layoutManager}, context:${from.context}")
            // Returns all of the builder's text, including anything that was in it before, not
            // just the part appended here.
            return to.toString()
        }

        @JvmStatic
        fun appendUrl(
            url: String,
            to: StringBuilder
        ): String {
            // The url goes through UMLogUtils.makeUrl, and only that result is appended.
            to.append(UMLogUtils.makeUrl(url))
            return to.toString()
        }

        @JvmStatic
        fun appendLongAndChar(
            to: StringBuilder,
            id: Long,
            ch: Char
        ): String {
            // With an empty builder, id 42 and ';' return "42;".
            to.append(id)
            to.append(ch)
            return to.toString()
        }

        @JvmStatic
        fun appendListAndChar(
            to: StringBuilder,
            list: List<*>,
            ch: Char
        ): String {
            // The list is appended through its toString: [1, 2] with ',' gives "[1, 2],".
            to.append(list)
            to.append(ch)
            return to.toString()
        }

        @JvmStatic
        fun appendBooleanAndChar(
            to: StringBuilder,
            isAttachedToPlayerView: Boolean,
            ch: Char
        ): String {
            to.append(isAttachedToPlayerView)
            to.append(ch)
            return to.toString()
        }

        @JvmStatic
        fun createMap(
            key: String,
            value: String
        ): LinkedHashMap<String, String> {
            // A LinkedHashMap keeps insertion order, so later entries added by the caller follow
            // this first one.
            val result = LinkedHashMap<String, String>()
            result[key] = value
            return result
        }

        @JvmStatic
        fun createMutableProperty(
            moduleClass: Class<*>,
            name: String,
            desc: String,
            id: Int
        ): KMutableProperty1<*, *> {
            // Wraps a mutable property reference for name on moduleClass, with desc as its JVM
            // signature and id passed through as its int argument, and returns what Reflection
            // gives for it.
            return Reflection.mutableProperty1(
                MutablePropertyReference1Impl(
                    moduleClass,
                    name,
                    desc,
                    id
                )
            )
        }

        @JvmStatic
        fun putIntEntries(
            timestamp: Int,
            index: SparseArray<Any?>,
            key: Int,
            value: Int,
            key2: Int
        ) {
            // The timestamp goes under key and value under key2, in that order. If both keys are
            // equal, the second put overwrites the first, so only value remains.
            index.put(key, timestamp)
            index.put(key2, value)
        }

        @JvmStatic
        fun putIntAndClass(
            timestamp: Int,
            index: SparseArray<Any?>,
            key: Int,
            classType: Int,
            value: Class<*>
        ) {
            // Same order as putIntEntries: the Class lands in the classType slot and replaces the
            // timestamp if the keys are equal.
            index.put(key, timestamp)
            index.put(classType, value)
        }

        @JvmStatic
        fun putIntAndString(
            timestamp: Int,
            index: SparseArray<Any?>,
            key: Int,
            classType: Int,
            value: String
        ) {
            // Same order again, storing the string in the classType slot.
            index.put(key, timestamp)
            index.put(classType, value)
        }

        @JvmStatic
        fun logErrorWithBuilder(
            e: Exception,
            url: StringBuilder,
            errorMsg: String
        ) {
            // A null exception message is appended as the text "null". The builder keeps the
            // appended message after the call, and errorMsg is used as the log tag.
            url.append(e.message)
            Log.e(errorMsg, url.toString())
        }

        @JvmStatic
        fun logWarning(
            e: String,
            url: Int,
            errorMsg: String
        ) {
            // errorMsg is the tag, and the message is e followed by url in decimal: "offset=" and
            // 5 give "offset=5".
            androidx.media3.common.util.Log.w(
                errorMsg,
                StringBuilder(e)
                    .append(url)
                    .toString()
            )
        }

        @JvmStatic
        fun logError(
            e: String,
            obj: Exception,
            errorMsg: String
        ) {
            // The exception is appended through its toString, which gives its class name and
            // message but no stack trace.
            android.util.Log.e(
                errorMsg,
                StringBuilder(e)
                    .append(obj)
                    .toString()
            )
        }

        @JvmStatic
        fun logWarn(
            e: String,
            obj: String,
            errorMsg: String
        ) {
            androidx.media3.common.util.Log.w(
                errorMsg,
                StringBuilder(e)
                    .append(obj)
                    .toString()
            )
        }

        @JvmStatic
        fun logErrorThrowable(
            obj: String,
            obj1: Throwable,
            errorMsg: String
        ) {
            // Because the Throwable is joined into the text instead of being passed as a separate
            // argument, the log line carries its toString but no stack trace.
            android.util.Log.e(
                errorMsg,
                StringBuilder(obj)
                    .append(obj1)
                    .toString()
            )
        }

        @JvmStatic
        fun appendMixed(
            url: StringBuilder,
            request: Int,
            token: String,
            result: Int,
            message: String
        ) {
            // Appends the four values in argument order, ints in decimal, and returns nothing, so
            // the caller reads the builder afterwards.
            url.append(request)
            url.append(token)
            url.append(result)
            url.append(message)
        }

        @JvmStatic
        fun appendStrings(
            pencil: StringBuilder,
            paper: String,
            knife: String,
            spoon: String,
            packet: String
        ) {
            pencil.append(paper)
            pencil.append(knife)
            pencil.append(spoon)
            pencil.append(packet)
        }

        @JvmStatic
        fun combineHash(
            timestamp: Int,
            index: Int,
            classType: Int
        ): Int {
            // Int.hashCode() returns the value itself, so the result is (timestamp + index) *
            // classType, and overflow wraps. For example, 3, 4 and 31 give 217.
            return (timestamp.hashCode() + index) * classType
        }

        @JvmStatic
        fun combineLongHash(
            timestamp: Long,
            index: Int,
            classType: Int
        ): Int {
            // Long.hashCode() is the value XOR its upper 32 bits, so small positive longs hash to
            // themselves: 5L with index 2 and classType 31 gives 217.
            return (timestamp.hashCode() + index) * classType
        }

        @JvmStatic
        fun tokenTypeName(type: Int): String {
            // Codes 1 to 7 map to names. Any other code, including 0, returns the four-letter
            // string "null", not a null reference.
            return when (type) {
                1 -> "Doctype"
                2 -> "StartTag"
                3 -> "EndTag"
                4 -> "Comment"
                5 -> "Character"
                6 -> "XmlDecl"
                7 -> "EOF"
                else -> "null"
            }
        }

        @JvmStatic
        fun statusName(status: Int): String {
            // Codes 1 to 4 map to status names, and anything else returns the string "null".
            return when (status) {
                1 -> "IDLE"
                2 -> "QUEUING"
                3 -> "QUEUED"
                4 -> "RUNNING"
                else -> "null"
            }
        }

        @JvmStatic
        fun stageName(stage: Int): String {
            // Codes 1 to 6 map to stage names, and anything else returns the string "null".
            return when (stage) {
                1 -> "INITIALIZE"
                2 -> "RESOURCE_CACHE"
                3 -> "DATA_CACHE"
                4 -> "SOURCE"
                5 -> "ENCODE"
                6 -> "FINISHED"
                else -> "null"
            }
        }
    }
}
