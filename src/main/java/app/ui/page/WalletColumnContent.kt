/*
 * Lays out the wallet screen as a full-size white column, with the wallet card on top and the
 * paged income list below it; the list draws from the LazyPagingItems passed in at construction.
 */
package app.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.paging.compose.LazyPagingItems
import com.evnomex.danbao.repo.model.response.IncomeItemData

class WalletColumnContent(private val items: LazyPagingItems<IncomeItemData>) {
    @Composable
    fun layoutColumn() {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Column places its children from the top in the order they are called, so the card
            // must come before the list to appear above it.
            showMyWalletCardView()
            showMyWalletIncomeList(items)
        }
    }
}
