/*
 * Debug helpers that run a block only for null values and log any value's toString() at debug
 * level.
 */
package app.extension

import android.util.Log

inline fun runIfNull(o: Any?, block: () -> Unit) {
    if (o == null) {
        block()
    }
}

fun Any?.logDebug(tag: String = "DEBUG_LOG") {
    Log.d(tag, this.toString())
}

@JvmName("logDebugOf")
fun logDebug(msg: Any?, tag: String = "DEBUG_LOG") = msg.logDebug(tag)
