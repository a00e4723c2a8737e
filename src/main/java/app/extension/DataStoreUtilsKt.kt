/*
 * Extension functions store and read app data through DataStoreUtils: a lazily created uuid, and
 * the user record kept as Moshi JSON under "user_info". saveUserInfo also writes is_vip,
 * is_new_bie and user_id as separate keys, and the readers parse that JSON again on each call.
 */
package app.extension

import app.utils.DataStoreUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.evnomex.danbao.repo.model.response.UserInfo
import java.util.UUID

inline fun DataStoreUtils.getUuid(): String {
    if (getValue("uuid", "").isEmpty()) {
        putStringSync("uuid", UUID.randomUUID().toString().replace("-", ""))
    }
    // The fallback is a new random UUID, used only when no value is stored.
    return getValue("uuid", UUID.randomUUID().toString())
}

inline fun DataStoreUtils.getUserInfo(moshi: Moshi): UserInfo? {

    val value: String = getValue("user_info", "")
    return if (value.isBlank()) null else {
        val jsonAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java)
        jsonAdapter.fromJson(value)
    }
}

inline fun DataStoreUtils.hasSex(moshi: Moshi):Boolean {
    val value: String = getValue("user_info", "")
    if (value.isBlank())return false
    var uesr = moshi.adapter(UserInfo::class.java).fromJson(value)
    // True only when the stored JSON parses and sex is neither null nor empty.
    return uesr?.sex.isNullOrEmpty().not()
}

suspend inline fun DataStoreUtils.saveUserInfo(moshi: Moshi,userInfo: UserInfo) {
    val jsonAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java)
    putValue("user_info", jsonAdapter.toJson(userInfo))
    putValue("is_vip", userInfo.isVip ?: 0)
    app.extension.logDebug("Main putData${userInfo.isNewbie}")
    putValue("is_new_bie", userInfo.isNewbie ?: 0)
    putValue("user_id", userInfo.userid ?: 0)
}
