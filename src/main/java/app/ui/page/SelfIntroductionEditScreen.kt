/*
 * Shows a page for editing a self introduction, with a top bar, a hint text, a multi-line field
 * and a submit button. The field reads its text from the view model's current UI state, and each
 * edit goes back as an UpdateValue action, so the model holds the text. The passed-in intro is
 * loaded into the model once on entry, and submitting sends a DismissAction.
 */
package app.ui.page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import ui.widget.CTopAppBarLayout
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.viewmodel.EditAction
import com.evnomex.danbao.viewmodel.SelfIntroductionEditViewModel
import app.ui.theme.ButtonColor
import app.ui.widget.CMutiLineTextField as MultiLineTextField
import ui.widget.buttonLayout

/**
 * 自我介绍编辑页面
 * 入参：nav 导航控制器，intro 当前自我介绍
 * 功能：展示说明文案与多行输入框，输入实时回写到视图模型，点击提交时通知视图模型
 */
@Composable
fun SelfIntroductionEditScreen(
    nav: NavController,
    intro: String = "",
    model: SelfIntroductionEditViewModel = hiltViewModel()
) {
    // 仅在视图模型尚未初始化时写入传入的自我介绍
    LaunchedEffect(Unit) {
        // The ready flag is set before the text is loaded, so a later launch of this effect
        // against the same model skips the load and keeps edits already made.
        if (!model.isReady()) {
            model.markReady()
            model.onAction(EditAction.UpdateValue(intro))
        }
    }
    CBasePage(
        backgroundColor = Color.White,
        topBar = {
            CTopAppBarLayout(
                title = "自我介绍",
                backgroundColor = Color.White,
                navController = nav
            ) {
                // Going back pops one entry and sends no action, so the model is not told about
                // it.
                nav.popBackStack()
            }
        }
    ) {
        val colors = ButtonColor
        buttonLayout(
            color = colors,
            text = "提交",
            onClick = {
                model.onAction(EditAction.DismissAction)
            }
        ) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 28.dp)
                    .padding(top = 24.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = "说说你的个性，兴趣爱好和想要遇见的人",
                    style = MaterialTheme.typography.bodySmall,
                    color = Color(0xFF787A7B)
                )
            }
            // The value comes back from the model on each recomposition, so the field shows only
            // what the model accepted through UpdateValue.
            val uiState = model.currentUiState.content
            MultiLineTextField(
                text = uiState,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                minLines = 20,
                maxLines = 20,
                placeholder = "请填写自我介绍",
                maxLength = 200,
                shape = RoundedCornerShape(16.dp),
                onValueChange = { model.onAction(EditAction.UpdateValue(it)) }
            )
            Box(modifier = Modifier) { }
        }
    }
}

@Preview
@Composable
fun SelfIntroductionEditScreenPreview() {
    val navController = rememberNavController()
    // Only the navigation controller is passed, so the preview uses an empty intro and the default
    // model.
    SelfIntroductionEditScreen(navController)
}
