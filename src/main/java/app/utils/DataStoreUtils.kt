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
import kotlinx.coroutines.withContext

/**
 * Key-value settings over one Preferences DataStore. A key keeps the type it was first written
 * with; the default passed to a read picks the type. DataStore runs its edits one at a time, each
 * edit's transform in its caller's context, and the ...Sync calls block their thread, often the
 * main thread: so every DataStore call here runs on Dispatchers.IO, and no edit queued ahead of a
 * blocking call waits for the thread that call blocks.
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

    suspend fun <T> getData(key: String, default: T): T =
        withContext(Dispatchers.IO) { dataStore.data.first()[keyOf(key, default)] ?: default }

    suspend fun <T> putValue(key: String, value: T) {
        withContext(Dispatchers.IO) { dataStore.edit { it[keyOf(key, value)] = value } }
    }

    fun <T> getValue(key: String, default: T): T = runBlocking { getData(key, default) }

    suspend fun getInt(key: String, default: Int = 0): Int = getData(key, default)

    suspend fun putBoolean(key: String, value: Boolean) = putValue(key, value)

    fun getBooleanSync(key: String, default: Boolean = false): Boolean = getValue(key, default)

    fun getIntSync(key: String, default: Int = 0): Int = getValue(key, default)

    fun getStringSync(key: String, default: String = ""): String = getValue(key, default)

    fun putBooleanSync(key: String, value: Boolean) = runBlocking { putValue(key, value) }

    fun putIntSync(key: String, value: Int) = runBlocking { putValue(key, value) }

    fun putStringSync(key: String, value: String) = runBlocking { putValue(key, value) }

    fun removeValueSync(key: String) = runBlocking(Dispatchers.IO) {
        dataStore.edit { prefs -> prefs.asMap().keys.filter { it.name == key }.forEach { prefs.remove(it) } }
    }
}
