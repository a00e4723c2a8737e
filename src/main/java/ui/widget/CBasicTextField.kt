/*
 * Provides a family of single-line text fields that all end in CBasicTextField. The large-corner
 * variant adds a 54dp rounded background and an inner padding. The gradient variant swaps that
 * background for a horizontal gradient, and the titled variant stacks a label over a large-corner
 * field. The length limit is applied in one place, by cutting each edit before it reaches the
 * caller's onValueChange, so edits never hand the caller more than maxLength characters.
 */
package ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * Plain single-line field: no background, the placeholder shows while [value] is empty, and input
 * past [maxLength] characters is cut off.
 */
@Composable
fun CBasicTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    maxLength: Int = Int.MAX_VALUE,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    textColor: Color = AppColors.textColor(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    BasicTextField(
        value = value,
        onValueChange = { onValueChange(it.take(maxLength)) },
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        singleLine = true,
        textStyle = MaterialTheme.typography.bodyMedium.copy(color = textColor),
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.CenterStart) {
                // Checked against value as passed in, so the placeholder disappears once the
                // caller stores the first character.
                if (value.isEmpty()) {
                    Text(
                        text = placeholder,
                        color = AppColors.hintColor(),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // Drawn after the placeholder in the same Box, so the text and cursor sit on top
                // of it. decorationBox must call innerTextField exactly once.
                innerTextField()
            }
        }
    )
}

/**
 * 54dp high field with fully rounded ends on a light background; the caller's modifier is drawn
 * over that background.
 */
@Composable
fun CBasicTextFieldLargeCorner(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    color: Color = AppColors.textColor(),
    enabled: Boolean = true,
    placeholder: String = "",
    maxLength: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    background: Brush = SolidColor(AppColors.background()),
) {
    // Padding comes after the caller's modifier, so a caller's border or click area covers the
    // whole pill while only the text is inset by 18dp. The 27dp corners are half of the 54dp
    // height.
    CBasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .height(54.dp)
            .background(background, RoundedCornerShape(27.dp))
            .then(modifier)
            .padding(horizontal = 18.dp),
        placeholder = placeholder,
        maxLength = maxLength,
        enabled = enabled,
        textColor = color,
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
    )
}

/**
 * A large-corner field whose background fades left to right from the primary container colour to
 * the plain background. Enabled and text colour stay at their defaults.
 */
@Composable
fun CBasicTextFieldLargeCornerGradient(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    maxLength: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    CBasicTextFieldLargeCorner(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = placeholder,
        maxLength = maxLength,
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
        background = Brush.horizontalGradient(listOf(AppColors.primaryContainer(), AppColors.background())),
    )
}

/**
 * A small label inset 20dp above a large-corner field. The caller's modifier goes on the Column,
 * so it sizes title and field together.
 */
@Composable
fun CBasicTextFieldLargeCornerWithTitle(
    title: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    maxLength: Int = Int.MAX_VALUE,
    enabled: Boolean = true,
    textColor: Color = AppColors.textColor(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 20.dp),
            color = AppColors.labelColor(),
            style = MaterialTheme.typography.bodySmall
        )
        // No visualTransformation or background is passed here, so this field shows input unmasked
        // on the solid default background.
        CBasicTextFieldLargeCorner(
            value = value,
            onValueChange = onValueChange,
            color = textColor,
            enabled = enabled,
            placeholder = placeholder,
            maxLength = maxLength,
            keyboardOptions = keyboardOptions,
        )
    }
}
