/*
 * Wraps material3 buttons in the app's defaults. CButton fills a Button with the theme button
 * colours and puts an optional text ahead of any extra row content. CTextButton hands its
 * arguments straight to TextButton. buttonLayout stacks a page body over a full-width CButton and
 * rebuilds the button colours from its own color argument, keeping only the content colour from
 * the theme. The image helper draws a drawable resource with no content description.
 */
package ui.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.ButtonStyles

/**
 * The app's filled button: a material3 Button in the button colour. [text], when not empty, is
 * drawn before [content].
 */
@Composable
fun CButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String = "",
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = AppColors.buttonColor(),
        contentColor = AppColors.buttonContentColor()
    ),
    style: TextStyle = ButtonStyles.defaultStyle(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit = {},
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        border = border,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
    ) {
        // An empty text draws nothing, so callers that pass only content get no blank Text in the
        // row. A call with text "OK" and an icon in content shows "OK" first, then the icon.
        if (text.isNotEmpty()) {
            Text(text = text, style = style)
        }
        content()
    }
}

/**
 * Adds no styling of its own. Colours, padding and shape all come from the material3 TextButton
 * defaults.
 */
@Composable
fun CTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled, content = content)
}

/**
 * A page body with one wide button under it: [content] takes the height the button leaves.
 */
@Composable
fun buttonLayout(
    color: Color = AppColors.buttonColor(),
    text: String,
    onClick: () -> Unit,
    style: TextStyle = ButtonStyles.defaultStyle(),
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives the box all the height the button leaves. The button takes 54 dp plus 2
        // × 16 dp of vertical padding, 86 dp in all. In an 800 dp column, content gets 714 dp and
        // the button stays at the bottom however tall content wants to be.
        Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            content()
        }
        // The color argument only sets the container colour. The text colour stays on the theme
        // value, so a caller of this layout cannot change it.
        CButton(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 16.dp)
                .height(54.dp),
            text = text,
            colors = ButtonDefaults.buttonColors(
                containerColor = color,
                contentColor = AppColors.buttonContentColor()
            ),
            style = style,
        )
    }
}

@Composable
fun CImageFilledIcon(@DrawableRes id: Int, modifier: Modifier = Modifier) {
    // A null contentDescription marks the image as decorative, so accessibility services do not
    // announce it.
    Image(painter = painterResource(id), contentDescription = null, modifier = modifier)
}
