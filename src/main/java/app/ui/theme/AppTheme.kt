package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object AppTypography {
    val typography = Typography()
    val bodyLarge get() = typography.bodyLarge
    val labelSmall get() = typography.labelSmall
}

// Text style of the app's filled buttons (CButton, buttonLayout).
object ButtonStyles {
    fun defaultStyle() = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)
}

object ButtonStyleProvider {
    fun style() = ButtonStyles.defaultStyle()
}

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = AppColors.primary(),
            // The screens draw their text on white cards in the on-colours.
            onPrimary = AppColors.textColor(),
            primaryContainer = AppColors.primaryContainer(),
            secondary = AppColors.secondaryColor(),
            onSecondary = AppColors.secondaryTextColor(),
            background = AppColors.background(),
            surface = AppColors.surface(),
            onSurface = AppColors.onSurface(),
            outline = AppColors.outline(),
        ),
        typography = AppTypography.typography,
        content = content
    )
}

@Composable
fun FocusRunTheme(content: @Composable () -> Unit) = AppTheme(content)
