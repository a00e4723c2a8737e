/*
 * Composable sections for a person's profile page: a circle preview, a contact row, a grid of
 * basic facts, a self-introduction and an action button. Each section is a full-width white column
 * with a bold 14sp heading, a 4dp spacer and then its content. The sections share no state. They
 * take plain values or a nullable UserInfo, and turn missing fields into empty strings so their
 * rows still render. Only the contact row decides what to show from isSelf and isVip. The preview
 * functions call the sections with sample data.
 */
package app.ui.widget

import app.extension.cleanArea
import app.extension.copyToClipboard
import app.extension.showToast
import model.Gender
import app.ui.theme.AppColors
import coil3.compose.AsyncImage
import com.evnomex.danbao.R
import app.extension.clickableLimit
import com.evnomex.danbao.repo.model.response.UserInfo
import com.evnomex.danbao.ui.page.NoRippleInteractionSource
import ui.widget.CButton
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

/**
 * With an empty image list, only the header row renders.
 */
@Preview
@Composable
fun SocialCircleSimplePreview(){
    SocialCircleSimpleView(isSelf = false, sex = Gender.female, images = emptyList()) {

    }
}
/// 朋友圈
@Composable
fun SocialCircleSimpleView(
    isSelf:Boolean,
    sex:Gender,
    images:List<String>,
    onClick: () -> Unit
){


    // The whole column is one click target, so a tap on the title, the trailing label or any image
    // calls onClick; the images have no handlers of their own.
    Column (
        Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickableLimit { onClick() },
        verticalArrangement = Arrangement.Top
    ){
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            // When isSelf is false, the text is sex.label followed by the suffix, so Gender.female
            // shows its own label before the suffix.
            Text(
                if (isSelf) "我的圈子" else sex.label+"的圈子",
                color = AppColors.textPrimary(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // This trailing label has no click handler and relies on the column's click.
            Text("查看更多", color = AppColors.textSecondary(), style = MaterialTheme.typography.bodyMedium)
        }
        Spacer(modifier = Modifier.padding(vertical =4.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {

            // Each URL becomes a 75dp cropped tile in a Row spaced 10dp apart; nothing here limits
            // the count, and a Row does not wrap, so tiles past the width are cut off.
            images.forEach {
                // The same drawable serves as placeholder and error image, so a failed load looks
                // the same as one still loading.
                AsyncImage(
                    it,
                    contentDescription = null,
                    placeholder = painterResource(R.mipmap.tianjiabeijing_pic),
                    error = painterResource(R.mipmap.tianjiabeijing_pic),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .size(75.dp)
                        .clip(MaterialTheme.shapes.small)
                )

            }
        }

    }

}

@Composable
fun WeChatInfoView(
    info: UserInfo?,
    isSelf:Boolean = false,
    isVip:Boolean = false,
    onClick: () -> Unit = {  }
){

    val context = LocalContext.current
    // The scope is used only to launch the toast after a copy.
    val coroutineScope = rememberCoroutineScope()

    // A null info and a null wechat both become "", which the checks below treat as nothing to
    // copy.
    val wechat = info?.wechat ?: ""
    Column(Modifier.fillMaxWidth().background(Color.White)) {
        Text(text = "联系方式", color = AppColors.textPrimary(), fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.padding(vertical =4.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(0.dp), verticalAlignment = Alignment.Top) {
            Text(text = "微信", color = AppColors.textSecondary(), style = MaterialTheme.typography.bodySmall)
            Spacer(modifier = Modifier.padding(horizontal = 24.dp))

            // Only the owner or a VIP sees the value; everyone else gets a highlighted label whose
            // tap calls onClick.
            if (isSelf || isVip){
                Row (
                    Modifier
                        .clickableLimit {
                            // Copying happens only for someone else's non-empty value, so the
                            // owner's own tap does nothing.
                            if (!isSelf && wechat.isNotEmpty()){
                                wechat.copyToClipboard(context)
                                coroutineScope.launch {
                                    context.showToast("复制成功")
                                }
                            }
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement    = Arrangement.Start){
                    Text(text = wechat, color = AppColors.textPrimary(), style = MaterialTheme.typography.bodySmall)
                    Spacer(modifier = Modifier.padding(horizontal = 4.dp))
                    // The copy icon uses the same condition as the copy action, so it appears only
                    // when a tap would copy.
                    if (!isSelf && wechat.isNotEmpty()){
                        Image(painter = painterResource(id = R.mipmap.fuzhi), contentDescription = null)
                    }
                }
            }else{

                // This branch is the only place where onClick is called.
                Text(text = "vip可见", color = AppColors.textHighlight(), style = MaterialTheme.typography.bodySmall,  modifier = Modifier.clickableLimit {
                    onClick()
                })
            }
        }

    }



}


@Composable
@Preview
fun WeChatInfoViewPreview(){
    // isSelf and isVip default to false, so this preview shows the locked label and not "aaaa".
    WeChatInfoView(info = UserInfo(userid=1,
        wechat = "aaaa"))
}

/**
 * The fixed 160dp width is split by weights 0.9 to 1, which gives the title about 75.8dp and the
 * value about 84.2dp.
 */
@Composable
fun BaseInfoItemView(title:String, value:String){
    Row(Modifier.width(160.dp), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(0.dp)) {
        Text(text = title, color = Color(0xFF9D9E9F), modifier = Modifier.weight(0.9f), style = MaterialTheme.typography.bodySmall)
        Text(text = value, color = AppColors.textRegular(), modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
    }
}

/// 基础信息
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BaseInfoView(info: UserInfo?){
    // A null field gives "" with no unit suffix, and toInt drops any fraction before the suffix is
    // added.
    val age = if (info?.age != null) "${info?.age?.toInt()}岁" else ""
    val height = if (info?.height != null) "${info?.height?.toInt()}CM" else ""
    val weight = if (info?.weight != null) "${info?.weight?.toInt()}KG" else ""
    val life = info?.life ?: ""
    val job = info?.job ?: ""
    val charm = info?.charm ?: ""
    // A null city gives ""; any other city goes through cleanArea before it is displayed.
    val city = info?.city?.let { it.cleanArea() } ?: ""
    val income = info?.income ?: ""


    // mapOf keeps insertion order, so the eight rows always render in this order, including rows
    // whose value is empty.
    val items = mapOf(
        "年龄" to age,
        "身高" to height,
        "体重" to weight,
        "情感状态" to life,
        "职业" to job,
        "美丽部位" to charm,
        "城市" to city,
        "年收入" to income
    )


    Column(Modifier.fillMaxWidth().background(Color.White)) {
        Text(text = "基础信息", color = AppColors.textPrimary(), fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.padding(vertical =4.dp))

        // With at most two 160dp items per row and SpaceBetween, each row puts one item at each
        // edge; eight entries make four rows with 6dp between them.
        FlowRow(modifier = Modifier.fillMaxWidth(),horizontalArrangement = Arrangement.SpaceBetween, verticalArrangement = Arrangement.spacedBy(6.dp),maxItemsInEachRow = 2) {
            items.forEach { item -> BaseInfoItemView(title = item.key, value = item.value)
            }


        }

    }


}

@Composable
@Preview
fun PreviewBaseInfoView(){
    // Of the displayed fields, only age and job are set here, so the other six rows show blank
    // values.
    BaseInfoView(info = UserInfo(age= 38,
    nickname = "Shemika",
    job = "Sahra",
    sex = "female"))
}

/**
 * A null backgroundColor falls back to the default button colours. The 42dp height is chained onto
 * the caller's modifier, and the ripple is switched off through NoRippleInteractionSource.
 */
@Composable
fun CPersonDetailActionButton(text:String, onClick: () -> Unit, backgroundColor:Color?, tintColor:Color = Color.White, modifier: Modifier = Modifier){
    CButton(
        modifier = modifier.height(42.dp),
        colors = if (backgroundColor != null)  ButtonDefaults.buttonColors(containerColor =backgroundColor) else ButtonDefaults.buttonColors(),
        onClick =  { onClick() },
        interactionSource =  NoRippleInteractionSource(),) {
        Text(text, color = tintColor)
    }
}

//自我介绍
@Composable
fun SelfIntroductionView(value:String?){
    Column(Modifier.fillMaxWidth().background(Color.White)) {
        Text(text = "自我介绍", color = AppColors.textPrimary(), fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.padding(vertical =4.dp))
        // Both null and empty text show the fallback sentence.
        Text(text = value?.takeIf { it.isNotEmpty() } ?: "没有自我介绍哦～", color = AppColors.textSecondary(), style = MaterialTheme.typography.bodySmall)
    }
}
@Composable
@Preview
fun SelfIntrodutionPreview(){
    // A non-empty value is passed, so the preview shows that text and not the fallback.
    SelfIntroductionView("你不主动，我们怎么会有故事")
}
