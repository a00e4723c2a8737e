/*
 * Composes one blacklist row inside a ConstraintLayout: a round avatar at the start, a name card
 * in the middle and a remove button at the end, each placed by one of the constraint objects. Each
 * invocation writes the invalidator state, marks the composition source, resets the scope and
 * creates fresh refs, so the constraints are rebuilt on every composition. Once composition
 * succeeds, a SideEffect runs ConstraintSetUpdater with the shared set, sent and channel values to
 * publish the resulting constraint set. Because the class is itself a composable lambda, an
 * instance serves as the layout's content block.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import coil3.compose.AsyncImage
import com.evnomex.danbao.R
import app.extension.clickableLimit
import com.evnomex.danbao.repo.model.response.BlacklistItemData
import model.Gender
import model.RealPersonAuthStatus
import model.VerifyStatus
import pa.p
import app.ui.theme.AppColors
import app.ui.widget.NameCardView as NameCardContent

class BlackListItemContent(
    private val invalidator: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val setState: MutableState<RawConstraintSet?>,
    private val sentState: MutableState<RawConstraintSet?>,
    private val channel: p<RawConstraintSet>,
    private val item: BlacklistItemData,
    private val onClick: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        invalidator.value = Unit
        // The source only moves from Unknown to Content; any other value already stored is left
        // unchanged.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // reset clears the refs and constraints from the previous composition before createRefs
        // runs, so none of them carry over into this pass.
        scope.reset()
        val (avatarRef, nameRef, deleteRef) = scope.createRefs()

        AsyncImage(
            model = item.avatar,
            contentDescription = null,
            modifier = with(scope) {
                Modifier
                    .size(50.dp)
                    .clip(CircleShape)
                    .constrainAs(avatarRef, ParentAnchorConstraint)
            },
            contentScale = ContentScale.Crop,
            placeholder = painterResource(R.mipmap.ltxq_touxiang_pic),
            error = painterResource(R.mipmap.ltxq_touxiang_pic)
        )

        // Null fields fall back to empty text, age 0 and male; so does a sex that is not a Gender
        // constant name.
        NameCardContent(
            nickName = item.nickname ?: "",
            gender = Gender.of(item.sex),
            age = item.age ?: 0,
            city = item.city ?: "",
            barList = "",
            verifyStatus = VerifyStatus.NOT_SUBMIT,
            realPerson = RealPersonAuthStatus.NOT_SUBMIT,
            showDb = false,
            modifier = with(scope) {
                // Linking the name card to both neighbouring refs lets it take whatever width is
                // left between the avatar and the remove button.
                Modifier.constrainAs(nameRef, BetweenRefsConstraint(avatarRef, deleteRef))
            }
        )

        // Tapping this icon-and-label column calls the onClick passed in by the caller.
        Column(
            modifier = with(scope) {
                Modifier.constrainAs(deleteRef, ParentEndConstraint)
            }
                .clickableLimit { onClick() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painter = painterResource(id = R.mipmap.yichuheimingdan), contentDescription = null)
            Text(text = "移出黑名单", style = MaterialTheme.typography.bodySmall, color = AppColors.secondaryTextColor())
        }

        // SideEffect runs only after composition succeeds, so the captured constraint set already
        // includes all three constrainAs calls made above.
        SideEffect(
            ConstraintSetUpdater(scope, setState, sentState, channel)
        )
    }
}
