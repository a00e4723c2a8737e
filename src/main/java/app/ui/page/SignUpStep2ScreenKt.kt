/*
 * Builds the second sign-up page, where four selectors (height, weight, job, income) each send
 * SignUpStep2ViewModel an OpenModalBottomSheetClick carrying their MetricType, and a modal bottom
 * sheet then shows a picker column for the current type. Every user action goes through
 * model.handleAction, while the sheet's actual visibility is driven by Hide and Show events
 * arriving over FlowBus, which the screen turns into hide() and show() calls on one remembered
 * sheet state. The screen and BottomSheet both read model.state: the current sheet type picks the
 * title, the initial scroll position and the option list, and the per-metric current items fix
 * where each picker starts.
 */
package app.ui.page

import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.evnomex.danbao.R
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.BottomSheetAction.CloseBottomSheetAction
import com.evnomex.danbao.viewmodel.BottomSheetAction.HideBottomSheetAction
import com.evnomex.danbao.viewmodel.BottomSheetAction.OnModalBottomSheetValueChanged
import com.evnomex.danbao.viewmodel.BottomSheetAction.OpenModalBottomSheetClick
import com.evnomex.danbao.viewmodel.BottomSheetAction.ShowBottomSheetAction
import com.evnomex.danbao.viewmodel.SignUpStep2ViewModel
import app.config.MetricOptions
import model.MetricType
import app.ui.theme.AppTheme
import kotlinx.coroutines.launch
import ui.widget.CModalBottomSheetLayout
import ui.widget.CNormalSelectView
import ui.widget.CTopAppBarWithText
import ui.widget.DatePicker as dateColumn
import ui.widget.wrapWithContent

@Composable
@OptIn(ExperimentalMaterialApi::class)
fun SignUpStep2Screen(nav: NavController, model: SignUpStep2ViewModel = hiltViewModel()) {

    // Tied to this composition and cancelled when the screen leaves it; it lets the non-suspending
    // bus callback start the suspending hide() and show() animations.
    val scope = rememberCoroutineScope()

    // Starts hidden, and with skipHalfExpanded set, show() opens the sheet fully expanded instead
    // of stopping at the half-expanded step.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed only on context, so the subscription is made once per context; the lifecycleOwner
    // captured on that first run stays in use even if a different owner appears later with the
    // same context.
    LaunchedEffect(context) {
        // The bus channel is keyed by the simple class name of BottomSheetEvent, so senders must post
        // under that same name. The !! throws if simpleName is null.
        FlowBus.getEventBus(com.evnomex.danbao.viewmodel.BottomSheetEvent::class.simpleName!!).apply {
            // Only Hide and Show are acted on; any other event posted on this channel falls to the
            // else branch and is dropped.
            observe(lifecycleOwner) { event ->
                when (event) {
                    is com.evnomex.danbao.viewmodel.BottomSheetEvent.Hide -> scope.launch {
                        // Launching into scope lets the observer callback return at once instead
                        // of waiting for the hide animation to finish.
                        bottomSheetState.hide()
                    }

                    is com.evnomex.danbao.viewmodel.BottomSheetEvent.Show -> scope.launch {
                        bottomSheetState.show()
                    }

                    else -> Unit
                }
            }
        }
    }

    // Title, state and both content slots are passed as lambdas, so each reads model.state when
    // the layout invokes it rather than once here.
    CModalBottomSheetLayout(
        title = optionSheetTitle@{
            // The title follows whichever metric type is current, so it changes with the selector
            // that opened the sheet.
            return@optionSheetTitle model.state.currentBottomSheetType.label
        },
        onConfirmButtonClick = onSkipClick@{
            // Confirming does not touch bottomSheetState here; the sheet only moves when a Hide or
            // Show event comes back over the bus.
            model.handleAction(CloseBottomSheetAction)
        },
        state = modalBottomSheetState@{
            // Hands the layout the same state object the bus observer drives, so both act on one
            // sheet.
            return@modalBottomSheetState bottomSheetState
        },
        modalBottomSheetContent = optionSheet@{
            // Builds a new, unremembered LazyListState on each composition of this slot, with the
            // current selection as the first visible item; for example, a weight item at position
            // 30 opens the picker with item 30 at the top. Any other type falls back to the height
            // position.
            val lazyListState = when (model.state.currentBottomSheetType) {
                MetricType.HEIGHT -> LazyListState(firstVisibleItemIndex = model.state.itemCurrentHeight.position)
                MetricType.WEIGHT -> LazyListState(firstVisibleItemIndex = model.state.itemCurrentWeight.position)
                MetricType.JOB -> LazyListState(firstVisibleItemIndex = model.state.itemCurrentJob.position)
                MetricType.INCOME -> LazyListState(firstVisibleItemIndex = model.state.itemCurrentIncome.position)
                else -> LazyListState(firstVisibleItemIndex = model.state.itemCurrentHeight.position)
            }
            // BottomSheet switches on the same current type, so the list state built above always
            // belongs to the option list it shows.
            BottomSheet(lazyListState)
        },
        content = content@{

            // The top bar hides its back icon with an empty back handler, and its single action
            // sends HideBottomSheetAction.
            CBasePage(
                backgroundColor = Color.White,
                topBar = {
                    CTopAppBarWithText(
                        title = "",
                        showBackIcon = false,
                        actionText = "先跳过",
                        showActionButton = true,
                        onActionClick = {
                            model.handleAction(HideBottomSheetAction)
                        },
                        onNavigateBack = {}
                    )
                },
                content = content@{
                    // Its two children share the height by weight, 78 to 22, between the selectors
                    // and the next button.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {

                        // With the Box below weighted 22f, this column gets 78 of 100 parts of the
                        // height, and its children are spaced 20 dp apart from the top.
                        Column(
                            modifier = Modifier
                                .background(Color.White)
                                .fillMaxWidth()
                                .weight(78f)
                                .padding(horizontal = 24.dp),
                            verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.Top),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            Text(
                                text = "填写基本资料",
                                style = MaterialTheme.typography.titleLarge,
                                modifier = Modifier.padding(top = 50.dp, bottom = 12.dp)
                            )

                            // These four MetricType values match the four branches in
                            // modalBottomSheetContent and in BottomSheet.
                            wrapWithContent {
                                CNormalSelectView(
                                    title = "选择身高",
                                    item = model.state.height,
                                    onClick = {
                                        model.handleAction(OpenModalBottomSheetClick(bottomSheetType = MetricType.HEIGHT))
                                    }
                                )
                            }

                            wrapWithContent {
                                CNormalSelectView(
                                    title = "选择体重",
                                    item = model.state.weight,
                                    onClick = {
                                        model.handleAction(OpenModalBottomSheetClick(bottomSheetType = MetricType.WEIGHT))
                                    }
                                )
                            }

                            wrapWithContent {
                                CNormalSelectView(
                                    title = "选择职业",
                                    item = model.state.job,
                                    onClick = {
                                        model.handleAction(OpenModalBottomSheetClick(bottomSheetType = MetricType.JOB))
                                    }
                                )
                            }

                            wrapWithContent {
                                CNormalSelectView(
                                    title = "选择年收入",
                                    item = model.state.income,
                                    onClick = {
                                        model.handleAction(OpenModalBottomSheetClick(bottomSheetType = MetricType.INCOME))
                                    }
                                )
                            }

                        }

                        // Takes the remaining 22 weight parts and centres the next image within
                        // them.
                        Box(
                            modifier = Modifier
                                .weight(22f),
                            contentAlignment = Alignment.Center
                        ) {

                            // With contentDescription null, accessibility services get no label
                            // for this button.
                            Image(
                                painter = painterResource(id = R.mipmap.zc_next),
                                contentDescription = null,
                                modifier = Modifier
                                    .composed {
                                        // Read in the outer composed block so the clickable below
                                        // uses the theme's indication with one interaction source
                                        // kept across recompositions.
                                        val indication = LocalIndication.current
                                        val interactionSource =
                                            remember { MutableInteractionSource() }
                                        // Ignores clicks that follow the previous one within 300 ms
                                        composed {
                                            // Starts at 0 and compares against elapsedRealtime,
                                            // which counts from boot. A click at 10,000 ms passes
                                            // and is stored; one at 10,250 ms is dropped since 250
                                            // is not over 300; one at 10,301 ms passes. Dropped
                                            // clicks leave lastClickTime unchanged, so they do not
                                            // extend the window.
                                            var lastClickTime by remember { mutableStateOf(0L) }
                                            clickable(
                                                interactionSource = interactionSource,
                                                indication = indication,
                                                onClick = {
                                                    val currentTime =
                                                        SystemClock.elapsedRealtime()
                                                    if (currentTime - lastClickTime > 300L) {
                                                        lastClickTime = currentTime
                                                        // The next button sends ShowBottomSheetAction.
                                                        model.handleAction(ShowBottomSheetAction)
                                                    }
                                                }
                                            )
                                        }
                                    }

                            )
                        }

                    }
                }

            )

        }
    )

}


/**
 * The default hiltViewModel() resolves against the current ViewModelStoreOwner. Within the same
 * destination it yields the same instance as the screen, so both read the same state.
 */
@Composable
fun BottomSheet(lazyListState: LazyListState, model: SignUpStep2ViewModel = hiltViewModel()) {
    // Each branch passes the picker its option list, the current item for that metric and the
    // screen's list state, and forwards every value the picker reports unchanged in
    // OnModalBottomSheetValueChanged. Any type outside the four renders an empty sheet, while the
    // screen's else branch still builds a list state from the height position.
    when (model.state.currentBottomSheetType) {

        // Height options come from MetricOptions.heights; the other branches use the weights, jobs
        // and incomes lists the same way.
        MetricType.HEIGHT -> dateColumn(MetricOptions.heights, model.state.itemCurrentHeight, lazyListState) {
            model.handleAction(OnModalBottomSheetValueChanged(it))
        }

        MetricType.WEIGHT -> dateColumn(MetricOptions.weights, model.state.itemCurrentWeight, lazyListState) {
            model.handleAction(OnModalBottomSheetValueChanged(it))
        }

        MetricType.JOB -> dateColumn(MetricOptions.jobs, model.state.itemCurrentJob, lazyListState) {
            model.handleAction(OnModalBottomSheetValueChanged(it))
        }

        MetricType.INCOME -> dateColumn(MetricOptions.incomes, model.state.itemCurrentIncome, lazyListState) {
            model.handleAction(OnModalBottomSheetValueChanged(it))
        }

        else -> Unit
    }
}

@Composable
@Preview
fun SignUpStep2ScreenPreview() {
    // The theme wraps no content, so this preview renders nothing from the sign-up screen.
    AppTheme {
    }
}
