/*
 * Shows a paged list of strings in a LazyColumn and wraps each loaded string in a MutableState, so
 * a tap can rewrite that row's text in place. TestPage remembers one Pager backed by
 * CListPagingSource3; TestPageContent maps its flow to state-wrapped items, collects them, and
 * builds rows with spinners while refresh or append is loading. Each row is a StateTextView whose
 * click goes through a throttle kept in remembered per-row state.
 */
package app.ui.page

import registry.ItemRegistry
import android.annotation.SuppressLint
import android.os.SystemClock
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.map
import com.evnomex.danbao.ui.page.CListPagingSource3
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Composable
fun StateTextView(
    index: Int,
    item: MutableState<String>,
    onClick: (MutableState<String>) -> Unit
) {
    // Padding sits outside the clickable, so taps and ripple cover only the inset area; composed
    // lets the remember calls inside run per element using this modifier.
    val modifier = Modifier.padding(20.dp).composed { StateTextViewModifier(onClick, item).applyClickableLimit(this) }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Reading item.value here subscribes this row to recomposition when a click writes the
        // state.
        Text(
            text = "Index=$index: ${item.value}:${ItemRegistry.forIndex(index).number()}",
            fontSize = 20.sp
        )
    }
}

private class StateTextViewModifier(
    private val onClick: (MutableState<String>) -> Unit,
    private val item: MutableState<String>
) {
    @Composable
    fun applyClickableLimit(modifier: Modifier): Modifier {
        val indication = LocalIndication.current
        // clicks closer together than 300 ms are ignored
        val source = remember { MutableInteractionSource() }.let {
            // The wrapper is rebuilt on every recomposition, but the remembered interaction source
            // keeps pressed and ripple state stable.
            ClickableLimitModifier(it, indication, 300L, onClick, item)
        }
        return modifier.composed { source.clickableLimit(this) }
    }
}

private class ClickableLimitModifier(
    private val source: MutableInteractionSource,
    private val indication: Indication?,
    private val delay: Long,
    private val onClick: (MutableState<String>) -> Unit,
    private val item: MutableState<String>

) {

    @Composable
    fun clickableLimit(modifier: Modifier): Modifier {
        // Starts at 0, so the first tap passes: last=0, now=5000 gives 5000 > 300; a tap at 5200
        // gives 200 and is dropped; a tap at 5301 gives 301 and is accepted.
        val lastClickMillis = remember { mutableStateOf(0L) }
        return modifier.clickable(
            interactionSource = source,
            indication = indication,
            onClick = ThrottledClickAction(delay, lastClickMillis, onClick, item)::onThrottledClick
        )
    }

    private class ThrottledClickAction(
        private val delay: Long,
        private val lastClickMillis: MutableState<Long>,
        private val onClick: (MutableState<String>) -> Unit,
        private val item: MutableState<String>
    ) {
        fun onThrottledClick() {
            // elapsedRealtime is monotonic and ignores wall-clock changes, so adjusting the clock
            // cannot reopen or block the window.
            val now = SystemClock.elapsedRealtime()
            val last = lastClickMillis.readLastClick()
            // Strict comparison: taps exactly 300 ms apart are dropped.
            if (now - last > delay) {
                // Only accepted taps move the timestamp, so dropped taps never extend the window.
                lastClickMillis.writeLastClick(now)
                onClick(item)
            }
        }
    }

    companion object {
        private fun MutableState<Long>.readLastClick(): Long = this.value
        private fun MutableState<Long>.writeLastClick(value: Long) {
            this.value = value
        }
    }
}

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter", "UnrememberedMutableState", "FlowOperatorInvokedInComposition")
@Composable
fun TestPage() {
    // Remembered so recomposition keeps one Pager; the factory builds a fresh source whenever
    // paging invalidates. With maxSize 200, pages beyond 200 loaded items may be dropped.
    val pager = remember {
        Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = true, maxSize = 200),
            pagingSourceFactory = { CListPagingSource3() }
        )
    }

    Scaffold(contentWindowInsets = WindowInsets(top = 0.dp)) { innerPadding ->
        TestPageContent(pager).TestPageBody(innerPadding)
    }
}

private class TestPageContent(
    private val pager: Pager<Int, String>
) {
    @Composable
    fun TestPageBody(innerPadding: PaddingValues) {
        val flow: Flow<PagingData<String>> = pager.flow
        // Keyed on flow so the mapping is built once; each new PagingData gets fresh
        // MutableStates, so earlier "changed" edits do not carry over to it.
        val lazyPagingItems: LazyPagingItems<MutableState<String>> = remember(flow) {
            flow.map { pagingData -> pagingData.map { mutableStateOf(it) } }
        }.collectAsLazyPagingItems()
        val content: LazyListScope.() -> Unit = remember(lazyPagingItems) {
            { buildLazyList(lazyPagingItems, this) }
        }

        LazyColumn(content = content)
    }

    private fun buildLazyList(
        lazyPagingItems: LazyPagingItems<MutableState<String>>,
        scope: LazyListScope
    ) {
        // The leading spinner shows only during refresh; the trailing one only while appending.
        if (lazyPagingItems.loadState.refresh == LoadState.Loading) {
            scope.item { CircularProgressIndicator() }
        }

        val item = PagingItemContent(lazyPagingItems)
        // With placeholders enabled, itemCount can include slots whose data is not loaded yet.
        scope.items(count = lazyPagingItems.itemCount) { index ->
            with(item) { PagingItem(index) }
        }

        if (lazyPagingItems.loadState.append == LoadState.Loading) {
            scope.item { CircularProgressIndicator() }
        }
    }

    private class PagingItemContent(
        private val lazyPagingItems: LazyPagingItems<MutableState<String>>
    ) {
        @Composable
        fun LazyItemScope.PagingItem(index: Int) {
            // Indexing into LazyPagingItems also reports the access to paging, which drives
            // loading of nearby pages.
            val item = lazyPagingItems[index]!!
            // Remembered without keys; the lambda captures nothing per row, so the first instance
            // stays valid.
            val onClick = remember { { target: MutableState<String> -> markChanged(target) } }
            StateTextView(index, item, onClick)
        }

        private fun markChanged(target: MutableState<String>) {
            // Writing the row's own state recomposes just the Text that reads it.
            target.value = "changed"
        }
    }
}

@Composable
@Preview
fun TestPagePreview() {
    TestPage()
}
