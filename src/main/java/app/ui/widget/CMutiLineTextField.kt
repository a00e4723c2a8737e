/*
 * Renders a multi-line Material text field with a character counter drawn over its lower right
 * corner. The field shows at most maxLength characters of the caller's text, but every edit goes
 * to onValueChange unchanged, so the caller holds the state and decides on any trimming. The
 * counter reads the same text and caps its count at maxLength. A preview draws the field on the
 * page background.
 */
package app.ui.widget

import app.ui.theme.AppColors

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * minLines and maxLines go straight to the TextField. The default shape is the theme's small shape
 * with square bottom corners.
 */
@Composable
fun CMutiLineTextField(
    text: String,
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    minLines: Int,
    maxLines: Int,
    placeholder: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    maxLength: Int = 300,
    shape: Shape = MaterialTheme.shapes.small.copy(
        bottomEnd = ZeroCornerSize,
        bottomStart = ZeroCornerSize
    ),
    onValueChange: (String) -> Unit
    ) {
    // The shown value is cut to maxLength characters
    val newText = text.take(maxLength)
    // Callers that pass no keyboard options get a plain text keyboard with a Done action.
    val keyboardOptions2 = if (keyboardOptions != KeyboardOptions.Default) keyboardOptions else KeyboardOptions(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Done
    )

    // The fill is white and both indicator colors are transparent, so no underline is drawn
    // whether or not the field has focus.
    val textFieldColors = TextFieldDefaults.textFieldColors(
        backgroundColor = Color.White,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent
    )

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Edits are not cut here, so input past maxLength still reaches the caller, which decides
        // whether to store it.
        TextField(
            value = newText,
            onValueChange = { onValueChange(it) },
            modifier = textFieldModifier.fillMaxWidth(),
            placeholder = { Text(text = placeholder, color = AppColors.hintColor(), style = androidx.compose.material3.MaterialTheme.typography.bodyMedium) },
            keyboardOptions = keyboardOptions2,
            keyboardActions = keyboardActions,
            maxLines = maxLines,
            minLines = minLines,
            shape = shape,
            colors = textFieldColors
        )
        // The count is capped at maxLength: with maxLength 300, a 350-character text shows 300/300
        // and a 12-character text shows 12/300. The offset moves the counter 30dp left and 20dp up
        // from the box's bottom end.
        Text(
            text = "${if (text.length > maxLength) maxLength else text.length}/${maxLength}",
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(x = -30.dp, y = (-20).dp),
            color = AppColors.hintColor(),
            style = androidx.compose.material3.MaterialTheme.typography.bodyMedium
        )
    }
}

@Preview
@Composable
fun CMutiLineTextFieldPreview() {
    Box(
        modifier = Modifier
            .background(AppColors.pageBackground())
            .fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The default maxLength of 300 applies here, so the counter shows the sample text's full
        // length.
        CMutiLineTextField(
            text = "AlonaAlonaAlonaAlonaAlonaAlonaAlonaAlonaAlonaAlonaAlonaAlonaAlonaAlona",
            minLines = 10,
            maxLines = 20,
            placeholder = "Resa",
            onValueChange = {}
        )
    }
}
