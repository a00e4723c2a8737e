/*
 * Shows a modal nickname-input dialog that is driven entirely by a caller-owned DialogState. It
 * appears only while isShow is true, and its text field is fed currentValue and maxLength. Edits,
 * confirm and dismiss are only reported back through callbacks, and the shown code never writes to
 * DialogState. The caller must therefore store each edited value and clear isShow to close it. The
 * title and button labels are fixed text.
 */
package app.ui.widget

import app.ui.component.AppOutlinedTextField
import app.ui.theme.AppColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ui.widget.CButton

/**
 * Every callback defaults to a no-op, so a caller that omits one gets an inert button or field.
 * The cancel button and an outside dismissal both route to the same onDismiss, so the caller
 * cannot tell them apart.
 */
@Composable
fun CInputDialog(
    dialogState: DialogState,
    onValueChange: (String) -> Unit = {},
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // When isShow is false nothing is composed at all, so reopening the dialog builds it fresh
    // from whatever currentValue holds then.
    if (dialogState.isShow) {
        // The 20dp horizontal padding insets the dialog from each screen edge.
        AlertDialog(
            // Dismissing the dialog from outside runs the dismiss callback
            onDismissRequest = { onDismiss() },
            confirmButton = {
                CButton(
                    onClick = { onConfirm() },
                    content = {
                        Text(text = "提交")
                    }
                )
            },
            modifier = Modifier.padding(horizontal = 20.dp),
            dismissButton = {
                CButton(
                    onClick = { onDismiss() },
                    content = {
                        Text(text = "取消")
                    }
                )
            },
            icon = null,
            title = {
                Text(text = "请输入昵称")
            },
            text = {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The field always displays dialogState.currentValue, so typing shows up only after
                    // the caller writes the onValueChange value back into that state.
                    AppOutlinedTextField(
                        dialogState.currentValue,
                        dialogState.maxLength,
                        onValueChange = { onValueChange(it) },
                        singleLine = true,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = AppColors.textColor(),
                            unfocusedTextColor = AppColors.textColor(),
                            focusedBorderColor = AppColors.borderColor(),
                            unfocusedBorderColor = AppColors.borderColor()
                        )
                    )
                }
            },
            containerColor = Color.White
        )
    }
}

/**
 * The preview shows only the open state, because isShow is passed as true.
 */
@Preview
@Composable
fun CInputDialogPreview() {
    // Relies on DialogState defaults for currentValue and maxLength; the default callbacks do nothing, so the
    // preview buttons never close it.
    CInputDialog(
        dialogState = DialogState(isShow = true)
    )
}
