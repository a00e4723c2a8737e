/*
 * Wraps Material's ModalBottomSheetLayout in three variants that share the same 24dp rounded top
 * corners, zero elevation and sheet background colour. One variant puts a header row with cancel,
 * title and confirm above the caller's content. One passes the caller's content straight through.
 * The third builds a list of tappable rows followed by a cancel row. The caller creates and owns
 * the ModalBottomSheetState, and each variant drives it from click handlers by launching the
 * suspending hide() in a remembered coroutine scope.
 */
package ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import app.ui.theme.AppColors

/**
 * The state starts Expanded so the sheet is already open in the preview without any interaction.
 */
@Preview
@Composable
fun CModalBottomSheetLayout2Preview() {
    val items = listOf(
        BottomSheetContent2ItemData("关注", onClick = {}),
        BottomSheetContent2ItemData("举报", onClick = {}),
    )
    val sheetState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)
    CModalBottomSheetLayout2(
        sheetState,
        items
    ) { CModalBottomSheetComposables.sheetContent() }
}

@Composable
fun BottomSheetContent(
    title: String = "",
    onConfirmButtonClick: () -> Unit,
    bottomSheetState: ModalBottomSheetState,
    modalBottomSheetContent: @Composable () -> Unit
) {
    // hide() suspends, so clicks launch it in this scope; the scope is cancelled when this content
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(10.dp, 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Cancel only hides the sheet. Confirm below just calls onConfirmButtonClick, so the
            // sheet stays open unless that callback hides it.
            CTextButton(
                onClick = { coroutineScope.launch { bottomSheetState.hide() } }
            ) { CModalBottomSheetComposables.cancelButton(this) }
            Text(
                text = title,
                color = AppColors.primaryText()
            )
            CTextButton(
                onClick =
                onConfirmButtonClick
            ) { CModalBottomSheetComposables.confirmButton(this) }
        }
        // The Spacer has no background of its own, so the sheet background colour shows through as
        // a 2dp band between the header and the content.
        Spacer(modifier = Modifier.height(2.dp))
        Box(
            modifier = Modifier
                .background(Color.White)
                .padding(vertical = 32.dp),
            contentAlignment = Alignment.TopStart
        ) { modalBottomSheetContent() }
    }
}

@Composable
fun BottomSheetContent2(
    items: List<BottomSheetContent2ItemData>,
    bottomSheetState: ModalBottomSheetState,
) {
    val coroutineScope = rememberCoroutineScope()
    // spacedBy(1.dp) leaves 1dp gaps between the white rows, and the sheet background shows
    // through them as separators.
    Column(verticalArrangement = Arrangement.spacedBy(1.dp)) {
        items.forEach {
            Box(
                modifier = Modifier.background(Color.White)
                    .fillMaxWidth()
                    .height(65.dp)
                    .clickable {
                        // The item's callback runs first, and the hide is only launched
                        // afterwards, so the callback executes while the sheet is still shown. Any
                        // item tap closes the sheet.
                        it.onClick()
                        coroutineScope.launch { bottomSheetState.hide() }
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = it.text,
                    color = it.textColor,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        // Padding of 2dp on top and bottom gives a 4dp-tall spacer. With the 1dp arrangement gap
        // on each side, the last item sits 1 + 4 + 1 = 6dp above the cancel row. With an empty
        // list, only this spacer and the cancel row appear.
        Spacer(modifier = Modifier.padding(vertical = 2.dp))
        Box(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .height(60.dp)
                .clickable {
                    // The cancel row has no callback of its own; it only hides the sheet.
                    coroutineScope.launch { bottomSheetState.hide() }
                },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "取消",
                color = AppColors.cancelText(),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

@Composable
fun CModalBottomSheetLayout(
    title: () -> String,
    onConfirmButtonClick: () -> Unit = {},
    state: () -> ModalBottomSheetState,
    modalBottomSheetContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // state() is called here for the layout and again inside sheetContent for the header. Both
    // calls must return the same instance, or the header's cancel button would hide a different
    // sheet from the one being shown.
    val sheetState = state()
    val shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    ModalBottomSheetLayout(
        sheetContent = {
            BottomSheetContent(
                title(),
                onConfirmButtonClick,
                state(),
                modalBottomSheetContent
            )
        },
        sheetState = sheetState,
        sheetShape = shape,
        sheetElevation = 0.dp,
        sheetBackgroundColor = AppColors.sheetBackground(),
        content = content
    )
}

@Composable
fun CModalBottomSheetLayout(
    state: () -> ModalBottomSheetState,
    modalBottomSheetContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // The state lambda is read once per composition. The caller's sheet content gets no state, so
    // it has to reach the sheet state on its own to close it.
    val sheetState = state()
    val shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    ModalBottomSheetLayout(
        sheetContent = { modalBottomSheetContent() },
        sheetState = sheetState,
        sheetShape = shape,
        sheetElevation = 0.dp,
        sheetBackgroundColor = AppColors.sheetBackground(),
        content = content
    )
}

@Composable
fun CModalBottomSheetLayout2(
    state: ModalBottomSheetState,
    items: List<BottomSheetContent2ItemData>,
    content: @Composable () -> Unit
) {
    // This variant takes the state directly rather than through a lambda, and the same instance is
    // passed to the rows and to the layout.
    val shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    ModalBottomSheetLayout(
        sheetContent = {
            BottomSheetContent2(items, state)
        },
        sheetState = state,
        sheetShape = shape,
        sheetElevation = 0.dp,
        sheetBackgroundColor = AppColors.sheetBackground(),
        content = content
    )
}
