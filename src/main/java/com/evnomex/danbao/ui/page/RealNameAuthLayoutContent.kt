/*
 * Emits the children of the real-name authentication ConstraintLayout: a back button, a background
 * image, a title and the ID card input form. Each child is bound to a reference created from the
 * shared ConstraintLayoutScope. Each composition writes state, and onSideEffect is scheduled only
 * when the scope's helpers change.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavController
import app.ui.page.AppIcons
import com.evnomex.danbao.R

class RealNameAuthLayoutContent(
    private val state: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onSideEffect: () -> Unit,
    private val navController: NavController
) {

    @Composable
    fun Content() {
        // Writing the state on every composition notifies any snapshot readers of it, so the
        // layout work that depends on it runs again.
        state.value = Unit
        // Saved before reset so that the check at the end can tell whether this composition
        // produced different helpers.
        val helpersHashCode = scope.helpersHashCode
        // Reset clears the previous references, so createRefs starts from a fresh set on each
        // recomposition.
        scope.reset()
        val (backRef, headerRef, contentRef, backgroundRef) = scope.createRefs()

        val iconModifier1 = with(scope) {
            Modifier.size(54.dp).constrainAs(
                backRef,
                DefaultConstrainBlock
            )
        }
        Box(
            iconModifier1,
            contentAlignment = Alignment.Center
        ) {
            // Keyed on navController, so a new click object is made only when the controller
            // changes. Clicking pops the back stack.
            val onClick = remember(navController) {
                object : () -> Unit {
                    override fun invoke() {
                        navController.popBackStack()
                    }
                }
            }
            val iconSet = AppIcons.IconSet.backIcon()
            IconButton(
                onClick = onClick,
                content = iconSet
            )
        }

        val painter = painterResource(R.mipmap.smrz_dunpai)
        val modifier2 = with(scope) {
            // The image's constraint block depends on both the back and content references, so it
            // is rebuilt only when either of them changes.
            Modifier.constrainAs(backgroundRef, remember(backRef, contentRef) { ImageConstrainBlock(backRef, contentRef) })
        }
        Image(painter, contentDescription = null, modifier = modifier2)

        RealNameTitleView(
            modifier = with(scope) {
                Modifier.padding(start = 36.dp).constrainAs(
                    headerRef,
                    remember(backRef) { HeaderConstrainBlock(backRef) }
                )
            }
        )

        val contentModifier = with(scope) {
            Modifier.padding(horizontal = 24.dp)
                .constrainAs(contentRef, remember(headerRef) { ContentConstrainBlock(headerRef) })
        }
        IdCardInfoInputLayout(
            modifier = contentModifier,
        )

        // Only when the helpers differ is onSideEffect scheduled; it runs after this composition
        // is applied.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onSideEffect)
        }
    }
}
