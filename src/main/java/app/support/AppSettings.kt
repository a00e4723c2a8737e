package app.support

import app.utils.DataStoreUtils

object AppSettings {
    /**
     * Ending a session removes what login and saveUserInfo stored; keepToken leaves header_token.
     */
    fun setLoggedOut(loggedOut: Boolean, keepToken: Boolean) {
        if (!loggedOut) return
        listOf("user_info", "user_id", "is_vip", "is_new_bie").forEach { DataStoreUtils.removeValueSync(it) }
        if (!keepToken) DataStoreUtils.removeValueSync("header_token")
    }
}
