package ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController

/**
 * The page title bar: a back icon and a centred title. Without [onBackClick] the back icon pops
 * [navController] (or finishes the activity when nothing is left to pop).
 */
@Composable
fun CTopAppBarLayout(
    title: String,
    backgroundColor: Color = Color.White,
    navController: NavController? = null,
    modifier: Modifier = Modifier,
    showBackIcon: Boolean = true,
    onBackClick: (() -> Unit)? = null,
) {
    CTopAppBar(
        title = title,
        containerColor = backgroundColor,
        showBackIcon = showBackIcon,
        content = CTopAppBarComposables.emptyContent,
        modifier = modifier,
        controller = navController,
        onActionClick = onBackClick
    )
}

/**
 * Title bar with a text action at the end, shown when [showActionButton] is set.
 */
@Composable
fun CTopAppBarWithText(
    title: String,
    actionText: String = "",
    showBackIcon: Boolean = true,
    showActionButton: Boolean = false,
    onActionClick: () -> Unit = {},
    onNavigateBack: (() -> Unit)? = null,
) {
    CTopAppBar(
        title = title,
        showBackIcon = showBackIcon,
        showContent = showActionButton,
        text = actionText,
        onBackClick = onActionClick,
        onActionClick = onNavigateBack
    )
}
