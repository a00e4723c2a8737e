package app.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Key-value settings over one Preferences DataStore. A key keeps the type it was first written
 * with; the default passed to a read picks the type. The ...Sync calls block their thread (the main
 * thread, often inside an event) while the work runs on Dispatchers.IO: DataStore runs an edit's
 * transform in its caller's context, and a plain runBlocking there would hand it to the blocked
 * thread's own event loop.
 */
object DataStoreUtils {

    private lateinit var dataStore: DataStore<Preferences>

    val instance: DataStoreUtils get() = this

    fun init(context: Context) {
        dataStore = PreferenceDataStoreFactory.create {
            context.applicationContext.preferencesDataStoreFile("app_settings")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> keyOf(key: String, value: T): Preferences.Key<T> = when (value) {
        is Int -> intPreferencesKey(key)
        is Long -> longPreferencesKey(key)
        is Boolean -> booleanPreferencesKey(key)
        else -> stringPreferencesKey(key)
    } as Preferences.Key<T>

    suspend fun <T> getData(key: String, default: T): T = dataStore.data.first()[keyOf(key, default)] ?: default

    suspend fun <T> putValue(key: String, value: T) {
        dataStore.edit { it[keyOf(key, value)] = value }
    }

    fun <T> getValue(key: String, default: T): T = runBlocking(Dispatchers.IO) { getData(key, default) }

    suspend fun getInt(key: String, default: Int = 0): Int = getData(key, default)

    suspend fun putBoolean(key: String, value: Boolean) = putValue(key, value)

    fun getBooleanSync(key: String, default: Boolean = false): Boolean = getValue(key, default)

    fun getIntSync(key: String, default: Int = 0): Int = getValue(key, default)

    fun getStringSync(key: String, default: String = ""): String = getValue(key, default)

    fun putBooleanSync(key: String, value: Boolean) = runBlocking(Dispatchers.IO) { putValue(key, value) }

    fun putIntSync(key: String, value: Int) = runBlocking(Dispatchers.IO) { putValue(key, value) }

    fun putStringSync(key: String, value: String) = runBlocking(Dispatchers.IO) { putValue(key, value) }

    fun removeValueSync(key: String) = runBlocking(Dispatchers.IO) {
        dataStore.edit { prefs -> prefs.asMap().keys.filter { it.name == key }.forEach { prefs.remove(it) } }
    }
}
