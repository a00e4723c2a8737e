/*
 * Fetches a reporting strategy for one app key from a remote config endpoint and uses it to
 * decide, event by event, whether reporting happens. ensureStrategyReady does the fetch at most
 * once per instance, guarded by an atomic flag, and tries up to three times with growing pauses.
 * If every attempt fails, or before the first success, the disabled DEFAULT strategy stays in
 * force, so nothing is reported. shouldReportEvent reads the current strategy once and applies the
 * app key, enabled flag, priority, blacklist and whitelist checks in that order.
 */
package com.netease.yunxin.kit.corekit.report

import com.google.gson.Gson
import com.netease.yunxin.kit.alog.ALog
import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Log report strategy
 *
 * @property appKey The application key to enable for log reporting
 */
class ReportStrategy(val appKey: String) {

    /**
     * Set to true on the first ensureStrategyReady call, before the fetch begins, so any later or
     * concurrent call returns at once, even while that fetch is running or after it has failed.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Replaced only through setStrategy, either after a successful fetch or by a direct caller.
     */
    private var strategy = DEFAULT

    suspend fun ensureStrategyReady() {
        if (!initialized.compareAndSet(false, true)) {
            return
        }
        val request =
            Request.Builder().url(ONLINE_URL).get()
                .apply {
                    addHeader("appKey", appKey)
                    addHeader("platform", "Android")
                }.build()
        val client = OkHttpClient.Builder().build()
        // Makes up to MAX_RETRY attempts, and the first strategy that parses ends the loop.
        for (count in 1..MAX_RETRY) {
            val data =
                runCatching {
                    // Runs the blocking OkHttp execute on the IO dispatcher; runCatching turns
                    // network or JSON errors into null, so they count as a failed attempt.
                    withContext(Dispatchers.IO) {
                        val response = client.newCall(request).execute()
                        val data = response.body?.string()
                        ALog.d(
                            "XKitReporter",
                            "Get report strategy: appKey=$appKey, code=${response.code}, data=$data",
                        )
                        // Only a 200 response with a non-empty body is parsed; any other code
                        // yields null and leads to a retry.
                        if (response.code == HttpURLConnection.HTTP_OK && !data.isNullOrEmpty()) {
                            Gson().fromJson(data, Strategy::class.java)
                        } else {
                            null
                        }
                    }
                }.getOrNull()
            // With MAX_RETRY 3, failures on attempts 1 and 2 wait 2000 and 4000 ms; a third
            // failure ends the loop without waiting and keeps the previous strategy.
            if (data != null) {
                setStrategy(data)
                break
            } else if (count < MAX_RETRY) {
                /*
                 * Try again after a certain amount of time
                 * 2000 ms > 4000 ms
                 */
                delay(2000L * count)
            }
        }
        ALog.d("XKitReporter", "Use report strategy: appKey=$appKey, strategy=$strategy")
    }

    /**
     * Whether the event should be reported
     *
     * @param appKey The application key to report
     * @param component The component to report
     * @param priority The priority to report
     * @return Whether the event should be reported
     */
    fun shouldReportEvent(
        appKey: String,
        component: String,
        priority: EventPriority,
    ): Boolean {
        // Taken into a local so that every check sees the same strategy even if setStrategy runs
        // at the same time.
        val strategy = this.strategy
        // An event for a different app key is rejected even when reporting is enabled.
        if (!strategy.enabled || this.appKey != appKey) {
            return false
        }
        // Each priority is matched only to its own flag; for example, HIGH with only
        // lowPriorityEnabled true returns false.
        if (!(priority == EventPriority.LOW && strategy.lowPriorityEnabled ||
                priority == EventPriority.NORMAL && strategy.normalPriorityEnabled ||
                priority == EventPriority.HIGH && strategy.highPriorityEnabled)
        ) {
            return false
        }
        // The blacklist wins over the whitelist, so a component listed in both is rejected.
        if (strategy.inBlacklist(component)) {
            return false
        }
        // An empty whitelist allows every component that is not blacklisted.
        return strategy.inWhitelist(component)
    }

    fun setStrategy(strategy: Strategy) {
        this.strategy = strategy
    }

    companion object {
        private const val MAX_RETRY = 3
        private const val TEST_URL = "https://report-config-qa.example/report_conf"
        private const val ONLINE_URL = "https://report-config.example/report_conf"
        /**
         * Every flag is off, so all events are rejected until a fetched or set strategy enables
         * them.
         */
        private val DEFAULT =
            Strategy(
                enabled = false,
                lowPriorityEnabled = false,
                normalPriorityEnabled = false,
                highPriorityEnabled = false,
                whitelist = emptyList(),
                blacklist = emptyList(),
            )
    }
}
