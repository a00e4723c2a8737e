/*
 * Holds the click-tracking hook, which only writes a debug log entry.
 */
package app.ui.page

import app.extension.logDebug

internal suspend fun clickTrackSuspend() {
    "click".logDebug()
}
