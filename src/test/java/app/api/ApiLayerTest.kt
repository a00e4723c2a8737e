/*
 * Tests the network layer against a local JDK HttpServer. setUp starts the server, points the
 * base-URL property at it and builds ApiService, so each test only sets answer and status before
 * calling the API. Every exchange is kept in requests, which lets tests check headers, query
 * strings and call counts. uiEventsOf passes a canned envelope through handleResponse and gathers
 * the success value and any UI event posted on FlowBus into one list.
 */
package app.api

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import app.extension.handleResponse
import app.network.ApiFactory
import app.state.UiEvent
import app.utils.DataStoreUtils
import com.evnomex.danbao.module.AppModule
import com.evnomex.danbao.repo.http.ApiResult
import com.evnomex.danbao.repo.http.CListPagingSource
import com.evnomex.danbao.utils.FlowBus
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiLayerTest {
    private lateinit var server: HttpServer
    private val requests = mutableListOf<HttpExchange>()
    private var answer: (HttpExchange) -> String = { "" }
    private var status = 200
    private val moshi = AppModule.provideMoshi()
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        DataStoreUtils.init(ApplicationProvider.getApplicationContext())
        // Port 0 lets the system pick a free port. It is read back from server.address for the
        // base URL.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            requests += ex
            val body = answer(ex).toByteArray()
            // The length is the byte count of the body, not its character count. For the non-ASCII
            // messages in these envelopes the two differ.
            ex.sendResponseHeaders(status, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        // Set before api is built and cleared in tearDown, so the next test gets its own port.
        System.setProperty("danbao.base.url", "http://127.0.0.1:${server.address.port}/meet-biz/app/")
        api = ApiFactory.apiService(moshi)
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("danbao.base.url")
    }

    /** Runs handleResponse on what the server answers and returns the UI events it posted. */
    private fun uiEventsOf(envelope: String): List<Any?> {
        answer = { envelope }
        val owner = object : LifecycleOwner {
            // The owner is RESUMED so the FlowBus registration is active. Idling the main looper
            // before and after the call lets events posted to the main thread reach the list
            // before it is returned.
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val events = mutableListOf<Any?>()
        FlowBus.of(UiEvent::class.simpleName!!).register(owner) { events += it }
        shadowOf(Looper.getMainLooper()).idle()
        // Both the success lambda and the FlowBus observer append to events. A code 200 adds the
        // data value 7, while an error code adds only the UiEvent it posts.
        runBlocking { api.getGiveVipDays().handleResponse(MainScope()) { events += it } }
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun code200IsSuccessAndOtherCodesPostTheirMessage() {
        assertEquals(listOf<Any?>(7), uiEventsOf("""{"code":200,"msg":"ok","data":7}"""))
        assertEquals(listOf<Any?>(UiEvent.ShowMessageEvent("余额不足")), uiEventsOf("""{"code":500,"msg":"余额不足"}"""))
    }

    @Test
    fun code401PostsSessionExpired() {
        assertEquals(listOf<Any?>(UiEvent.SessionExpiredEvent), uiEventsOf("""{"code":401,"msg":"no login"}"""))
    }

    @Test
    fun transportErrorIsTheNetworkFailure() {
        // With the server stopped, the connection itself fails. The call returns code 2 as a
        // Failure instead of throwing.
        server.stop(0)
        assertEquals(ApiResult.Failure(2, "网络开小差了"), runBlocking { api.getUserInfo() })
    }

    @Test
    fun anErrorStatusWithAPageForBodyIsAParseFailure() {
        status = 502
        answer = { "<html>Bad Gateway</html>" }
        // withTimeout makes the test fail, not hang, if the 502 with an HTML body is never turned
        // into a result.
        assertEquals(ApiResult.Failure(-1, "解析错误"), runBlocking { withTimeout(5000) { api.getUserInfo() } })
    }

    @Test
    fun requestCarriesStoredTokenAndAppQuery() {
        DataStoreUtils.putStringSync("header_token", "tok-42")
        answer = { """{"code":200,"msg":"ok","data":{"nickname":"阿明"}}""" }
        val result = runBlocking { api.getUserInfo() } as ApiResult.Success
        assertEquals("阿明", result.value.data?.nickname)
        assertEquals("tok-42", requests.single().requestHeaders.getFirst("Token"))
        // The relative path user resolves under the /meet-biz/app/ base, and platform and v come
        // along as query parameters.
        assertEquals("/meet-biz/app/user?platform=android&v=1.0", requests.single().requestURI.toString())
    }

    @Test
    fun pagedListStopsAtTheLastPage() {
        // The handler reads pageIndex from the request and answers one row whose userid is page +
        // 1. Only page 2 is flagged last.
        answer = { ex ->
            val page = Regex("pageIndex=(\\d+)").find(ex.requestURI.query)!!.groupValues[1].toInt()
            """{"code":200,"msg":"ok","data":{"content":[{"userid":${page + 1}}],"empty":false,"first":${page == 0},
               "last":${page == 2},"number":$page,"size":20}}"""
        }
        val source = CListPagingSource(api::getBlacklist)
        val loaded = mutableListOf<Int>()
        var key: Int? = null
        do {
            val page = runBlocking {
                // Each loop passes nextKey back as the next Append key. The size cap ends the loop
                // after five rows, whatever the keys.
                source.load(PagingSource.LoadParams.Append(key ?: 0, 20, false))
            } as PagingSource.LoadResult.Page
            loaded += page.data.map { it.userid }
            key = page.nextKey
        } while (key != null && loaded.size < 5)
        assertEquals(listOf(1, 2, 3), loaded)
        // Three requests, for pages 0, 1 and 2, show that the source stops after the page marked
        // last, and every request asks for pageSize 20.
        assertEquals(3, requests.size)
        assertTrue(requests.all { it.requestURI.query.contains("pageSize=20") })
        assertNull(key)
    }
}
