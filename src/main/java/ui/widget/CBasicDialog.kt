/*
 * Provides Material 3 alert dialogs and a labelled input field for dialogs. CBasicDialog shows a
 * fixed title and message with cancel and confirm buttons. CBasicTextFieldDialog has the same
 * frame but takes any composable body. CDialogTextFieldView is a body that can be placed in it.
 * None of them keeps state: the caller holds the show flag and the text, and changes them in the
 * callbacks.
 */
package ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

@Composable
fun CBasicDialog(
    show: Boolean,
    title: String,
    text: String,
    confirmText: String = "确定",
    onDismissRequest: () -> Unit,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // When show is false, nothing is composed, so the dialog only closes once a callback makes the
    // caller set show to false.
    if (show) {
        // Back presses and taps outside the dialog call only onDismissRequest, not onCancelClick,
        // so a caller that wants both to act the same must pass the same action to both.
        AlertDialog(
            onDismissRequest = {
                onDismissRequest()
            },
            title = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            },
            text = {
                Text(
                    text = text,
                    style = MaterialTheme.typography.bodyMedium
                )
            },
            confirmButton = {
                CTextButton(
                    onClick = onCancelClick
                ) {
                    // The cancel button sits in the confirmButton slot and confirm sits in the
                    // dismissButton slot. AlertDialog puts the dismiss slot first, so confirm
                    // appears before cancel.
                    Text(text = "取消")
                }
            },
            dismissButton = {
                CTextButton(
                    onClick = onConfirmClick
                ) {
                    // Only the confirm label gets the primary colour, which marks it apart from
                    // the plain cancel label.
                    Text(text = confirmText, color = AppColors.primary())
                }
            },
            modifier = Modifier.padding(horizontal = 20.dp),
            containerColor = AppColors.dialogContainer()
        )
    }
}


/**
 * Same as CBasicDialog, except that content fills the body and the side padding is 10dp rather
 * than 20dp.
 */
@Composable
fun CBasicTextFieldDialog(

    show: Boolean,
    title: String, confirmText: String = "确定",
    onDismissRequest: () -> Unit,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
    content: @Composable () -> Unit
) {
    if (show) {
        AlertDialog(
            onDismissRequest = {
                onDismissRequest()
            },
            title = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            },
            text = content,
            confirmButton = {
                CTextButton(
                    onClick = {
                        onCancelClick()
                    }
                ) {
                    Text(text = "取消")
                }
            },
            dismissButton = {
                CTextButton(
                    onClick = {
                        onConfirmClick()
                    }
                ) {
                    Text(text = confirmText, color = AppColors.primary())
                }
            },
            modifier = Modifier.padding(horizontal = 10.dp),
            containerColor = AppColors.dialogContainer()
        )
    }
}

@Composable
fun CDialogTextFieldView(
    text: String,
    maxLength: Int = 20,
    title: String,
    onValueChange : (String) -> Unit
){
    // The field is controlled: it shows only the text passed in, so typing has no visible effect
    // unless the caller sends the new value back as text.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 6.dp),
            color = AppColors.outline(),
            style = MaterialTheme.typography.bodySmall
        )

        // Padding on a Spacer with no size sets its height, so 2dp above and below makes a 4dp
        // gap.
        Spacer(Modifier.padding(vertical = 2.dp))

        // maxLength is passed straight through; this function does not check the length itself.
        CBasicTextFieldLargeCorner(
            value = text,
            onValueChange = {
                onValueChange(it)
            },
            modifier = Modifier
                .background(Color.White, MaterialTheme.shapes.medium)
                .border(1.dp, SolidColor(AppColors.outline()), MaterialTheme.shapes.medium),
            placeholder = "",
            maxLength = maxLength
        )
    }
}
