/*
 * Draws a user's name card in Compose: a top row with the nickname and up to three status badges,
 * then a second row with a gender image overlaid by the age and an optional location line. The
 * overload taking a nullable UserInfo flattens it into plain values with defaults and hands them
 * to the explicit overload, which does all the drawing. The preview at the end calls the explicit
 * overload with every badge switched on.
 */
package app.ui.widget

import model.Gender
import model.RealPersonAuthStatus
import model.VerifyStatus
import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evnomex.danbao.R
import com.evnomex.danbao.repo.model.response.UserInfo
import app.ui.theme.AppColors

@Composable
fun NameCardView(
    info: UserInfo?,
    @SuppressLint("ModifierParameter")
    modifier: Modifier = Modifier
) {
    // A null info or null field falls back to an empty string, "male" or age 0. Later, age 0 hides
    // the age text, and empty position and distance together hide the location row.
    val nickname = info?.nickname ?:""
    val sex = info?.sex ?: "male"
    val age = info?.age ?: 0
    val position = info?.position ?: ""
    val distance = info?.distance ?: ""
    // Any sex that is not exactly a Gender constant name falls back to Gender.male. The badge
    // flags are not passed here, so their defaults apply and no badge shows.
    NameCardView(nickname,  Gender.of(sex) ,age,position,distance, modifier = modifier)
}

/**
 * Each badge shows only on an exact match. verifyStatus or realPersonAuthStatus must equal PASS,
 * and isVip must be true; null or any other status shows nothing.
 */
@Composable
fun NameCardView(
    nickName: String,
    sex: Gender,
    age: Int,
    position: String,
    distance: String,
    verifyStatus: VerifyStatus? = VerifyStatus.NOT_SUBMIT,
    realPersonAuthStatus: RealPersonAuthStatus? = RealPersonAuthStatus.NOT_SUBMIT,
    isVip: Boolean = false,
    @SuppressLint("ModifierParameter")
    modifier: Modifier = Modifier,
) {
    // The white background is chained after the caller's modifier, so any padding the caller
    // passes sits outside the white area.
    Column(
        modifier = modifier
            .background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights split the row's free width 7:3. With fill false, the name takes only the
            // width its text needs, up to its share, and ellipsizes past it. With fill true, the
            // badge row always holds its full share.
            Text(
                text = nickName,
                modifier = Modifier.weight(7f, false),
                color = MaterialTheme.colorScheme.onPrimary,
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.weight(3f, true),
            ) {

                if(verifyStatus == VerifyStatus.PASS){
                    Image(
                        painter = painterResource(id = R.mipmap.home_name),
                        contentDescription = null
                    )
                }

                if(realPersonAuthStatus == RealPersonAuthStatus.PASS){
                    Image(
                        painter = painterResource(id = R.mipmap.home_zrrz),
                        contentDescription = null
                    )
                }
                if(isVip){
                    Image(
                        painter = painterResource(id = R.mipmap.home_vip),
                        contentDescription = null
                    )
                }

            }
        }


        // Vertical padding of 2dp on an empty Spacer gives a 4dp gap between the rows.
        Spacer(Modifier.padding(vertical = 2.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // CenterEnd lays the age text over the right end of the gender image, and the 6dp end
            // padding keeps it inside the image's edge.
            Box(contentAlignment = Alignment.CenterEnd) {
                Image(
                    painter = painterResource(id = if(sex == Gender.male) R.mipmap.homepage_male else R.mipmap.homepage_female),
                    contentDescription = null
                )
                // Only 0 is treated as no age; any other value, negatives included, is shown.
                if(age != 0) {
                    Text(
                        text = "${age}岁",
                        modifier = Modifier.padding(end = 6.dp),
                        color = Color.White,
                        fontSize = 9.sp
                    )
                }
            }
            Spacer(Modifier.padding(horizontal = 4.dp))
            // The row is skipped only when both parts are empty, so the text below never has two
            // empty parts.
            if(position.isNotEmpty() || distance.isNotEmpty()) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.home_locate),
                        contentDescription = null
                    )
                    Spacer(Modifier.padding(horizontal = 2.dp))
                    // Example: position "A" and distance "" join to "A | ", and removeSuffix
                    // leaves "A". Position "" and distance "3km" give " | 3km", which becomes
                    // "3km". When both are set, the result is "A | 3km".
                    Text(
                        // Drop the separator left over when one part is empty
                        text = listOf(position, distance).joinToString(" | ")
                            .removePrefix(" | ")
                            .removeSuffix(" | "),
                        color = AppColors.textSecondary(),
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            
        }
    }
}



/**
 * This preview renders with full width, the female image, age 38, a two-part location line and all
 * three badges.
 */
@Preview
@Composable
fun PreviewNameCardView() {
    NameCardView(nickName = "IshaIsh",
        sex =  Gender.female,
        age = 38,
        position = "Shemika",
        distance = "Sahra",
        verifyStatus = VerifyStatus.PASS,
        realPersonAuthStatus = RealPersonAuthStatus.PASS,
        isVip = true, modifier =  Modifier.fillMaxWidth()
        )
}
