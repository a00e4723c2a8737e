/*
 * Holds the fixed Compose pieces of an account-deletion confirmation page as composable lambdas:
 * two button labels, a centered title, a one-line warning and the full deletion notice. Each
 * lambda is a property of a singleton object, so it is built once and every reader gets the same
 * instance. The two button lambdas take a RowScope receiver, so they can only be invoked from a
 * Row-scoped slot such as a button's content. Colors come from AppColors and typography from
 * MaterialTheme when the lambda is composed.
 */
package app.ui.page

import android.text.Html
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

object DeleteAccountScreenSingletons {
    // 确认按钮
    val confirmButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "确认注销",
            color = AppColors.buttonTextColor(),
            style = MaterialTheme.typography.bodyMedium
        )
    }

    // 取消按钮
    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "再考虑一下",
            color = AppColors.primaryTextColor(),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    // 标题（居中）
    val titleLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.Center
        ) {
            // The Box fills the width so that centering the Text inside it centers the title
            // across the whole row.
            Text(
                text = "确认注销蛋堡APP账号？",
                color = AppColors.primaryTextColor(),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }

    // 警告文本
    val warningTextLambda: @Composable () -> Unit = {
        Text(
            text = "删除账号后不可恢复，请再次确认是否注销",
            color = AppColors.warningTextColor(),
            style = MaterialTheme.typography.bodyMedium
        )
    }

    // 注销须知内容
    val contentLambda: @Composable () -> Unit = {
        Column(modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(horizontal = 24.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
            ) {
            // 申明文本
            Text(
                text = "请知悉并谨记:注销您的蛋堡账号，您将无法再使用该手机号找回该手机号绑定的用户数据(即使您使用相同的手机号码再次注册并使用蛋堡)。详情请查看下方条例:",
                color = AppColors.bodyTextColor(),
                lineHeight = 24.sp, // 行高为 24 sp
                style = MaterialTheme.typography.bodyMedium
            )
            // The gap matches the 24 dp padding and separates the statement from the numbered
            // clauses below.
            Spacer(Modifier.height(24.dp))
            // The color given here is the base color for the whole annotated string; only the two
            // styled spans below override it.
            Text(
                text = buildAnnotatedString {
                    // Html.fromHtml with flag 0 turns each pair of br tags into line breaks, which
                    // puts a blank line between clauses; the result is appended as text to the
                    // builder.
                    append(Html.fromHtml("①账号注销后将无法复原<br><br>②账号注销后您将无法再通过此账号登陆蛋堡 APP<br><br>③账号注销后，您的个人资料和记录(包含手机号、登记的微信、昵称、头像、消息记录、发布动态内容相册、视频、语音等)都将无法找回。<br><br>④注销账号后，",0))

                        // withStyle pushes a blue bold SpanStyle and pops it after the block, so
                        // only the asset clause stands out from the warning color.
                        withStyle(
                            style = SpanStyle(
                                color = Color.Blue,
                                fontWeight = FontWeight.Bold
                            )
                        ){
                            append(Html.fromHtml("您的账户余额等所有资产会被清空无法找回。<br><br>",0))
                        }
                    // This is a plain string with no tags, so it needs no HTML conversion.
                    append("⑤注销账号后，")

                    // The same blue bold span as clause four marks the membership clause.
                    withStyle(
                        style = SpanStyle(
                            color = Color.Blue,
                            fontWeight = FontWeight.Bold
                        )
                    ){
                        append(Html.fromHtml("您未到期的会员权益会被清除无法使用。<br><br>",0))
                    }
                    // The last clause has no br tags, so the notice ends without trailing blank
                    // lines.
                    append(Html.fromHtml("⑥账号一但注销，将无法恢复，请谨慎操作。请您审慎阅读本注销协议，在您进行注销操作后，即代表同意本注销协议。",0))
                },
                color = AppColors.warningTextColor(),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
