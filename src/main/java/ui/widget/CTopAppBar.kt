/*
 * Provides a centered Material 3 top app bar in three overloads. The icon and text overloads each
 * wrap a click handler in a trailing action composable and pass it to the general overload. The
 * general overload lays out the title, an optional back icon and an optional action slot, with the
 * bar's background and container colour both set from containerColor. The back icon runs
 * onActionClick when one is given; otherwise it calls onBackClick, which pops the NavController or
 * falls back to the hosting Activity.
 */
package ui.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.extension.logDebug
import app.ui.theme.AppColors
import app.ui.theme.AppTheme

@Composable
fun CTopAppBar(
    title: String,
    containerColor: Color = Color.White,
    showBackIcon : Boolean = true,
    showContent  : Boolean = false,
    icon: Int,
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier,
    controller: NavController? = null,
    onBackClick: () -> Unit = ::emptyClick,
    onActionClick: (() -> Unit)? = null
) {

    // The onBackClick given here is wired to this trailing action button, not to the navigation
    // icon. The icon is drawn only when showContent is true, and showContent defaults to false.
    val content : @Composable () -> Unit = {
        IconButton(onClick = onBackClick) {
            Image(
                painterResource(icon), null,
                alpha = 0.6F
            )
        }
    }

    CTopAppBar(
        title = title,
        containerColor = containerColor,
        showBackIcon = showBackIcon,
        showContent = showContent,
        content   = content,
        modifier = modifier,
        controller = controller,
        onActionClick = onActionClick
    )
}


@Composable
fun CTopAppBar(
    title: String,
    containerColor: Color = Color.White,
    showBackIcon : Boolean = true,
    showContent  : Boolean = false,
    text  : String = "",
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier,
    controller: NavController? = null,
    onBackClick: () -> Unit = ::emptyAction,
    onActionClick: (() -> Unit)? = null
) {

    // The text button runs this overload's onBackClick. Like the icon variant, it appears only
    // when showContent is true, and an empty text gives a button with no visible label.
    val content : @Composable () -> Unit = {
        CTextButton(onClick = onBackClick ) {
            Text(text = text,
                style = MaterialTheme.typography.bodyMedium,
                color= AppColors.textColor())
        }
    }

    CTopAppBar(
        title = title,
        containerColor = containerColor,
        showBackIcon = showBackIcon,
        showContent = showContent,
        content   = content,
        modifier = modifier,
        controller = controller,
        onActionClick = onActionClick
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CTopAppBar(
    title: String,
    containerColor: Color = Color.White,
    showBackIcon : Boolean = true,
    showContent  : Boolean = false,
    content   : @Composable (() -> Unit) = CTopAppBarComposables.emptyContent,
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier,
    controller: NavController? = null,
    onActionClick: (() -> Unit)? = null
) {
    // The context is read during composition so that the back lambda can later resolve an Activity
    // from it.
    val context = LocalContext.current
    // Wrapping the call in a lambda defers the back-stack check until the click. The decision then
    // reflects the controller's state at that moment, not at composition.
    val backClick = { onBackClick(controller,context) }
    CenterAlignedTopAppBar(
        title = {
            Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        },
        modifier = modifier
            .height(54.dp)
            .background(containerColor),
        navigationIcon = {
            Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
                if (showBackIcon) {
                    // A non-null onActionClick fully replaces the default back handling. Passing
                    // null keeps the pop-or-activity behaviour.
                    IconButton(
                        onClick = onActionClick ?: backClick,
                        content = CTopAppBarComposables.backIcon
                    )
                }
            }
        },
        actions = {
            if (showContent) {
                Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
                    // Each action slot is centered vertically inside a full-height Box so it lines
                    // up with the title and the navigation icon.
                    content.invoke()
                }
            }
        },
        windowInsets = WindowInsets(left = 0.dp),
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor
        )
    )
}


/**
 * Renders the shared titleBar composable inside the app theme for the layout preview.
 */
@Preview
@Composable
fun CTopAppBarIconActionPreview() {
    AppTheme {
        CTopAppBarComposables.titleBar.invoke()
    }
}

/**
 * Renders the shared composable that includes navigation, inside the app theme.
 */
@Preview
@Composable
fun CTopAppBarPreview() {
    AppTheme {
        CTopAppBarComposables.previewWithNavigation.invoke()
    }
}

/**
 * This no-op serves as the default click for the text overload.
 */
fun emptyAction() {}
/**
 * This no-op serves as the default click for the icon overload.
 */
fun emptyClick() {}

// Pops the navigation back stack when possible, otherwise lets the hosting activity handle back.
fun onBackClick(controller: NavController?, context: Context) {
    // A null controller, or a controller whose current destination has no previous entry, skips
    // popping and goes to the Activity.
    if (controller?.previousBackStackEntry != null) {
        logDebug("popBackStack","onBackPressed")
        controller.popBackStack()
    } else {
        // This path assumes the composition's Context is an Activity. Any other Context makes the
        // cast throw.
        logDebug("activity onBackPressed", "onBackPressed")
        (context as Activity).onBackPressed()
    }
}
