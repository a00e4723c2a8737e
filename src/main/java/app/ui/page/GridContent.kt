/*
 * Renders the picked images of the publish form as a gap-free grid. Each image can be long-pressed
 * and dragged to reorder it, or deleted by tapping its corner icon, and an add tile follows while
 * room remains. Content builds the grid and its reorder state, then hands the grid scope to
 * buildGrid, which reads the image list and the maximum count from the view model's form state.
 * Every move or delete goes back through model.dispatch, and the add tile opens the bottom sheet
 * held in modalState on the given coroutine scope. On API 34 and up, drag start, moves and deletes
 * also give haptic feedback.
 */
package app.ui.page

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evnomex.danbao.R
import com.evnomex.danbao.viewmodel.PubDynamicViewModel
import com.evnomex.danbao.viewmodel.PublishAction
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyGridState
import sh.calvin.reorderable.rememberReorderableLazyGridState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.theme.AppColors

/**
 * Holds the view model, a coroutine scope and the sheet state so Content needs no parameters; the
 * scope is used from a click handler because showing the sheet is a suspend call.
 */
class GridContent(
    private val model: PubDynamicViewModel,
    private val scope: CoroutineScope,
    private val modalState: ModalBottomSheetState
) {

    @Composable
    fun Content() {
        val view = LocalView.current
        val state = rememberLazyGridState()
        // Runs each time a dragged item passes over another; it passes the target index first and
        // the source index second, and the grid only follows the drag once the model's list
        // changes.
        val reorderState = rememberReorderableLazyGridState(state) { from, to ->
            model.dispatch(PublishAction.UpdateDragImageData(to.index, from.index))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                view.performHapticFeedback(HapticFeedbackConstants.SEGMENT_FREQUENT_TICK)
            }
        }

        // The column width equals the 106 dp cell size and spacing is zero, so cells sit edge to
        // edge and as many columns fit as the width allows; for example, a 340 dp width gives
        // three columns.
        LazyVerticalGrid(
            columns = GridCells.FixedSize(106.dp),
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            state = state,
            contentPadding = PaddingValues(0.dp),
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            buildGrid(model, reorderState, view, scope, modalState, this)
        }
    }

    private companion object {

        /**
         * Because each item's key is its URI, the same URI must not appear twice in dynamicImages,
         * since lazy grids reject duplicate keys; the add tile is appended after all image cells.
         */
        fun buildGrid(
            model: PubDynamicViewModel,
            reorderState: ReorderableLazyGridState,
            view: android.view.View,
            scope: CoroutineScope,
            modalState: ModalBottomSheetState,
            scope2: LazyGridScope
        ) {
            // Each image is keyed by its own value so reordering keeps item identity
            scope2.itemsIndexed(
                items = model.formState.value.dynamicImages,
                key = { _, item -> item }
            ) { index, uri ->
                ReorderableItem(
                    state = reorderState,
                    key = uri,
                    enabled = true
                ) {
                    // 106 dp minus 3 dp padding on each side leaves 100 dp, the exact size passed
                    // to ImageCard; the handle starts a drag only after a long press, so short
                    // taps reach the delete icon.
                    Box(
                        modifier = Modifier
                            .size(106.dp)
                            .padding(3.dp)
                            .longPressDraggableHandle(onDragStarted = {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                    view.performHapticFeedback(HapticFeedbackConstants.GESTURE_START)
                                }
                            }),
                        contentAlignment = Alignment.TopEnd
                    ) {
                        ImageCard(uri = uri, width = 100f, height = 100f)
                        // TopEnd alignment of the Box places this icon over the image's top right
                        // corner; padding comes after clickable, so the 9 dp and 6 dp insets are
                        // part of the tap area.
                        Image(
                            painter = painterResource(id = R.drawable.icon_pic_delete),
                            contentDescription = null,
                            modifier = Modifier
                                .clickable {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                        view.performHapticFeedback(
                                            HapticFeedbackConstants.REJECT
                                        )
                                    }
                                    // The action carries the position the cell had when it was
                                    // composed, not the URI.
                                    model.dispatch(PublishAction.ImageItemDeleteClick(index))
                                }
                                .padding(end = 9.dp, top = 6.dp)
                        )
                    }
                }
            }
            // With maxImageCount 3, two images show the add tile and three hide it; the tile is
            // not a ReorderableItem, so it cannot be dragged.
            if (model.formState.value.dynamicImages.size < model.formState.value.maxImageCount) {
                scope2.item {
                    // No ripple is drawn on tap, and remember keeps one interaction source for the
                    // tile across recompositions.
                    Box(
                        modifier = Modifier
                            .size(106.dp)
                            .padding(3.dp)
                            .background(
                                AppColors.backgroundSecondary(),
                                RoundedCornerShape(8.dp)
                            )
                            .clickable(
                                indication = null,
                                interactionSource = remember { MutableInteractionSource() }
                            ) { scope.launch { modalState.show() } },
                        contentAlignment = Alignment.TopEnd
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.dynamic_pic),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                }
            }
        }
    }

}

/**
 * One picked image, cropped to the given size in dp with rounded corners.
 */
@Composable
fun ImageCard(uri: String, width: Float, height: Float) {
    // Crop fills the whole box and cuts off the overflow, and clip rounds the corners after
    // sizing, so every image shows as a width by height tile with 8 dp corners.
    AsyncImage(
        model = uri,
        contentDescription = null,
        modifier = Modifier.size(width.dp, height.dp).clip(RoundedCornerShape(8.dp)),
        contentScale = ContentScale.Crop
    )
}
