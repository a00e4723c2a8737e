/*
 * Draws one income entry from the paged list as a CashFlow row, looked up by its position in the
 * lazy list.
 */
package app.ui.page

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.evnomex.danbao.repo.model.response.IncomeItemData

class IncomeItemsContent(
    private val items: LazyPagingItems<IncomeItemData>,
) {

    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        // A null entry is a placeholder that has not loaded yet, so nothing is drawn for it.
        items[index]?.let { data ->
            CashFlow(data, {})
        }
    }
}
