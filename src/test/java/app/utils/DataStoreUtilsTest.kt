package app.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataStoreUtilsTest {
    /** Logout's path: a blocking call on the main thread while a main-thread coroutine's edit is queued ahead of it. */
    @Test(timeout = 20_000)
    fun aBlockingCallDoesNotWaitForAnEditThatNeedsItsThread() {
        CoroutineScope(Dispatchers.Main.immediate).launch { DataStoreUtils.putValue("user_info", "{}") }
        DataStoreUtils.removeValueSync("user_info")
        assertEquals("", DataStoreUtils.getStringSync("user_info"))
    }
}
