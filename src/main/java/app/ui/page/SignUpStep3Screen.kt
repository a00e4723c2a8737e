/*
 * Builds the third sign-up page in Compose. The page has a title, a grid of toggleable tags under
 * one heading, and an image button that navigates to "main/home". The outer Column shares its
 * height among the three sections by weight. TagFlowView passes a fixed list of labels to TagView.
 * Each TagView keeps its own checked state and reports it through a callback, but the grid
 * supplies empty callbacks, so selections stay inside each tag. The previews render the whole
 * screen with a fresh NavController and a single tag on its own.
 */
package app.ui.page

import android.os.SystemClock
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.evnomex.danbao.R
import com.evnomex.danbao.ui.page.NoRippleInteractionSource
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import ui.widget.CTopAppBarLayout

@Composable
fun SignUpStep3Screen(nav: NavController) {
    val scope = rememberCoroutineScope()

    Scaffold(topBar = {
        CTopAppBarLayout(
            title = "",
            navController = nav,
            onBackClick = {
                nav.popBackStack() // 返回上一个页面
            }
        )
    }, containerColor = Color.White,
        content = { padding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(padding), contentAlignment = Alignment.Center
            ) {
                // The column takes 85% of the width and is centred by the enclosing Box's
                // contentAlignment. Its children share the height through weight.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(0.85f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The weights 0.08, 0.78 and 0.22 sum to 1.08, so each is taken relative to
                    // that total. The title gets about 7.4% of the height, the tag area about
                    // 72.2% and the button area about 20.4%.
                    Box(
                        modifier = Modifier.weight(0.08f),
                        contentAlignment = Alignment.Center

                    ) {
                        Text(
                            text = "选择你的标签", style = MaterialTheme.typography.titleLarge
                        )
                    }

                    Column(
                        modifier = Modifier
                            .background(Color.White)
                            .weight(0.78f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = "使用目的", modifier = Modifier.padding(horizontal = 4.dp)
                            )

                            // The lazy grid needs a bounded height, and it gets one from the
                            // weighted Column above, which limits how tall this section can grow.
                            TagFlowView()

                        }

                    }

                    Box(
                        modifier = Modifier.weight(0.22f),
                        contentAlignment = Alignment.Center
                    ) {
                        // Because contentDescription is null, screen readers get no label for this
                        // tappable image.
                        Image(
                            painter = painterResource(id = R.mipmap.zc_next),
                            contentDescription = null,
                            modifier = Modifier.composed {
                                // Modifier.composed lets remember and CompositionLocals be used
                                // inside a modifier. The outer block keeps the indication and
                                // interaction source, and the inner one keeps the click timestamp.
                                // The theme's default indication is read here, so this image shows
                                // press feedback.
                                val indication = LocalIndication.current
                                val interactionSource = remember { MutableInteractionSource() }
                                composed {
                                    val lastClickTime = remember { mutableStateOf(0L) }
                                    // For example, with accepted clicks at 1000 ms, a click at
                                    // 1200 ms is dropped because 200 is not greater than 300. A
                                    // click at 1301 ms passes. A click at exactly 1300 ms is also
                                    // dropped, since the test is strictly greater than.
                                    clickable(interactionSource = interactionSource, indication = indication) {
                                        // 300ms 内的重复点击被忽略
                                        val now = SystemClock.elapsedRealtime()
                                        // Clicks within 300 ms of the last accepted click are
                                        // dropped, so a double tap cannot navigate to the main page
                                        // twice. Because lastClickTime starts at 0 and
                                        // elapsedRealtime counts from boot, the first click passes
                                        // once the device has been up longer than 300 ms.
                                        if (now - lastClickTime.value > 300L) {
                                            lastClickTime.value = now
                                            // No navigation options are given, so this sign-up
                                            // page stays on the back stack beneath the main page.
                                            nav.navigate("main/home")
                                        }
                                    }
                                }
                            })
                    }

                }
            }
        })
}

@Composable
@Preview
fun SignUpStep3ScreenPreview() {
    AppTheme {
        // No NavHost or graph is set up for this controller, so the preview only renders the
        // layout.
        SignUpStep3Screen(rememberNavController())
    }
}

@Composable
fun TagFlowView() {
    // The labels repeat: "思考人生" appears twice and "思考我的" three times. Each repeat is still its own
    // tag with separate state. The nine entries fill three rows of three.
    val tags = listOf(
        "跑步",
        "游泳",
        "跳高",
        "思考人生",
        "思考我的人生",
        "思考我的",
        "思考人生",
        "思考我的",
        "思考我的"
    )

    // With Fixed(3), the row width minus the two 32 dp gaps is split into three equal columns.
    // Each TagView still draws at its fixed 71 dp width inside its cell.
    LazyVerticalGrid(
        GridCells.Fixed(3),
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalArrangement = Arrangement.spacedBy(32.dp),
    ) {
        // No key is given, so each TagView's remembered checked state is tied to its index in the
        // list. The empty trailing lambda means selections are not collected anywhere.
        items(count = tags.size) { index ->
            TagView(
                text = tags[index],
                initialChecked = false,
            ) { }
        }

    }
}

@Composable
fun TagView(text: String = "谈恋爱", initialChecked: Boolean = false, onCheckChanged: (Boolean) -> Unit) {
    // initialChecked is read only on the first composition. If a caller passes a different value
    // later, the tag keeps its current state.
    val checked = remember { mutableStateOf(initialChecked) }

    // 使用LaunchedEffect监听checked状态的变化，然后调用回调函数
    LaunchedEffect(checked.value) {
        // The effect is keyed on the checked value, so it also runs on first composition. The
        // callback therefore fires once with the initial value before any tap, and again after
        // each toggle.
        onCheckChanged(checked.value)
    }

    TextButton(
        onClick = { checked.value = !checked.value },
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = if (checked.value) AppColors.checkedBackground() else AppColors.uncheckedBackground()
        ),
        border = BorderStroke(
            width = 1.5.dp,
            color = if (checked.value) AppColors.checkedBorder() else AppColors.uncheckedBorder()
        ),
        shape = RoundedCornerShape(4.dp),
        modifier = Modifier
            .height(37.dp)
            .width(71.dp),
        interactionSource = NoRippleInteractionSource()
    ) {
        // The text colour follows the same checked flag as the background and border, so all three
        // switch together on each tap.
        Text(
            text = text,
            color = if (checked.value) AppColors.checkedText() else AppColors.uncheckedText(),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )
    }
}



@Composable
@Preview()
fun TagViewPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // These arguments match TagView's defaults, so the preview shows an unchecked "谈恋爱" tag.
        TagView("谈恋爱", false) { }
    }
}
