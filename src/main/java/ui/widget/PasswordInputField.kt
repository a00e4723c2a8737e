/*
 * A fixed-length code entry: an invisible BasicTextField holds the real text and keyboard focus,
 * while a row of maxLength underlined cells draws each character, shown as "*" unless isVisible is
 * true. The caller's value is copied into a local TextFieldValue, edits are cut to maxLength and
 * reported through OnTextChanged, and the caret is kept at the end of the text. The field asks for
 * focus when it first enters composition and again whenever the outer box is tapped.
 */
package ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.extension.clickableNoRipple

@Composable
fun PasswordInputField(
    value: String = "",
    OnTextChanged: (String) -> Unit,
    maxLength: Int = 4,
    isVisible: Boolean = false,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    cursorBrush: Brush = SolidColor(Color.Transparent)
) {
    // Remembered so the same requester is attached to the field and used by both the launch effect
    // and the tap handler.
    val focusRequester = remember { FocusRequester() }
    // Seeded from value on first composition; later changes to value that differ from the field
    // are read back into it.
    var textField by remember { mutableStateOf(TextFieldValue(value)) }
    val focusManager = LocalFocusManager.current

    // Reruns whenever value changes. The comparison skips the usual echo, where OnTextChanged
    // feeds limitedText back in as a value that already matches. A new outside value puts the
    // caret after its last character.
    LaunchedEffect(value) {
        if (textField.text != value) {
            textField = TextFieldValue(value, TextRange(value.length))
        }
    }

    // Keyed on Unit, so focus is requested once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    Box(
        modifier = Modifier
            .wrapContentSize()
            .focusable(true)
            .clickableNoRipple { focusManager.clearAndRequestFocus(focusRequester) },
        contentAlignment = Alignment.TopStart
    ) {
        BasicTextField(
            value = textField,
            onValueChange = { newValue ->
                val limitedText = newValue.text.take(maxLength)
                val newTextField = newValue.copy(
                    text = limitedText,
                    selection = TextRange(limitedText.length)
                )
                textField = newTextField
                OnTextChanged(limitedText)
            },
            modifier = modifier
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        // Gaining focus moves the caret to the end, so new characters are appended
                        // rather than inserted at an earlier position.
                        textField = textField.copy(
                            selection = TextRange(textField.text.length)
                        )
                    }
                },
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            visualTransformation = visualTransformation,
            cursorBrush = cursorBrush,
            // The typed text is shown only through the boxes below
            decorationBox = { }
        )

        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // One cell per allowed character, each given equal width by weight. With text "12" and
            // maxLength 4, cells 0 and 1 show a character and cells 2 and 3 show only their
            // underline.
            repeat(maxLength) { index ->
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .height(35.dp)
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Reads the local textField rather than value, so the cells show the truncated
                    // text as soon as it is edited.
                    val char = if (textField.text.length > index) {
                        if (isVisible) {
                            textField.text[index].toString()
                        } else {
                            "*"
                        }
                    } else ""

                    Text(
                        text = char,
                        modifier = Modifier.height(28.dp),
                        style = MaterialTheme.typography.titleLarge,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // A 1dp black line under each cell marks its slot, even when the cell is
                    // empty.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(color = Color.Black)
                    )
                }
            }
        }
    }
}

/**
 * Focus is cleared before it is requested, so a tap changes focus even when the field already has
 * it. onFocusChanged then fires with isFocused set, and the caret moves back to the end.
 */
private fun FocusManager.clearAndRequestFocus(focusRequester: FocusRequester) {
    clearFocus()
    focusRequester.requestFocus()
}

@Preview
@Composable
fun PasswordInputFieldPreview() {
    // The preview starts with "123" and visible characters, so three cells show digits and the
    // fourth is blank. Edits are written back into the state that supplies value.
    val (inputText, setInputText) = remember { mutableStateOf("123") }
    PasswordInputField(
        value = inputText,
        OnTextChanged = { newValue -> setInputText(newValue) },
        isVisible = true
    )
}
