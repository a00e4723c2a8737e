/*
 * Shows the view model's snackbarHostState count as white text, called as a composable inside a
 * Row's content.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evnomex.danbao.viewmodel.AuthRealNameViewModel

class CountTextRowContent(
        private val viewModel: AuthRealNameViewModel
) {

    /**
     * As an extension on RowScope, this can only be invoked from inside a Row's content lambda.
     */
    @Composable
    operator fun RowScope.invoke() {
        Text(text = viewModel.snackbarHostState.count.toString(),
                color = Color.White)
    }
}
