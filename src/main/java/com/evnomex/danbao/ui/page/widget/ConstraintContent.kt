/*
 * Lays out an image preview screen in a ConstraintLayout scope: a horizontal pager of pages, a row
 * of page dots and a bottom controller. Each call resets the scope, creates fresh references and
 * constrains the dots and controller to the parent bottom. After composition, it stores or
 * publishes a snapshot of the resulting constraints. The pager state drives both the shown page
 * and which dot is highlighted.
 */
package com.evnomex.danbao.ui.page.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import app.ui.widget.ImagePreviewPageViewState
import app.ui.theme.AppColors

/**
 * 约束布局内容构建器
 * 负责：更新触发标记、创建引用、创建Pager、页码指示器、底部控制区、约束快照同步
 */
class ConstraintContent(
    private val triggerState: MutableState<Unit>,
    private val sourceRef: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val setState: MutableState<RawConstraintSet?>,
    private val json: MutableState<RawConstraintSet?>,
    private val compositionSource: Channel<RawConstraintSet>,
    private val pagerState: PagerState,
    private val variables: List<Any>,
    private val builderParams: ImagePreviewPageViewState
) {
    @Composable
    operator fun invoke() {
        triggerState.value = Unit

        val currentSource = sourceRef
        // Only an Unknown source is moved to Content; any other value is left as it is.
        if (currentSource.value == CompositionSource.Unknown) {
            currentSource.value = CompositionSource.Content
        }

        // Resetting first clears references and constraints from the previous composition, so
        // createRefs below starts fresh.
        scope.reset()

        val (constraintRef0, constraintRef1, constraintRef2) = scope.createRefs()

        // 分页容器：填充最大尺寸 + 水平分页 + 页间距 20.dp + 垂直居中 + 按元素设置 key + 页面构建
        val pagerModifier = Modifier.fillMaxSize().composed(factory = ClickLimitModifier(300L))
        // Elements of variables act as page keys, so each element should be distinct. The pager is
        // not constrained by any reference.
        HorizontalPager(
            state = pagerState,
            modifier = pagerModifier,
            pageSpacing = 20.dp,
            verticalAlignment = Alignment.CenterVertically,
            key = {index -> variables[index] }
        ) { page ->
            previewPage(variables[page], builderParams)
        }

        // 页码指示器：全宽 + 底部距父布局底部 80.dp → 行居中 + 顶部对齐
        val controlModifier = Modifier.fillMaxWidth()
        // Places the dot row 80.dp above the parent bottom, above the controller that is pinned to
        // the bottom.
        val controlArrangement = scope.constrainAs(controlModifier, constraintRef1) {
            bottom.linkTo(parent.bottom, 80.dp)
        }
        Row(
            modifier = controlArrangement,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            for (i in 0 until pagerState.pageCount) {
                val dotColor = if (pagerState.currentPage == i) AppColors.selectedColor() else Color.White
                // Padding comes before size, so each 6.dp dot takes 10.dp of row width. With three
                // pages and currentPage 1, only the middle dot uses the selected color.
                Box(
                    modifier = Modifier.padding(2.dp).clip(CircleShape).background(dotColor).size(6.dp)
                )
            }
        }

        // 底部控制区：底部对齐父布局底部
        bottomController(scope.constrainAs(Modifier, constraintRef2) {
            bottom.linkTo(parent.bottom)
        }, builderParams.bottomControllerVisible, builderParams, pagerState.currentPage, builderParams.sureAction)

        // Runs after the composition is applied. On the first run, while either state is null, the
        // snapshot is stored in both states. Later runs send it through the channel with trySend,
        // which does not suspend.
        SideEffect {
            val snapshot = RawConstraintSet(scope.containerObject.clone())
            if (setState.value != null && json.value != null) {
                compositionSource.trySend(snapshot)
            } else {
                setState.value = snapshot
                json.value = setState.value
            }
        }
    }
}
