/*
 * Renders a labelled, read-only selection field: a small caption sits above a disabled
 * large-corner text field, and the chosen item's label is drawn on top of that field. Tapping the
 * 54dp area calls the caller's onClick. The actual choosing happens elsewhere, and the caller
 * passes the new item back in. A preview shows the widget on a white background.
 */
package ui.widget

import app.ui.theme.AppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun CNormalSelectView(title: String = "", item: OptionItem, onClick: () -> Unit) {
    rememberCoroutineScope()
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.padding(horizontal = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = title,
                color = AppColors.labelColor(),
                style = MaterialTheme.typography.bodySmall
            )
        }
        // Vertical padding of 4dp applies to both top and bottom, so this empty spacer leaves an
        // 8dp gap.
        Spacer(modifier = Modifier.padding(vertical = 4.dp))
        // The field and the label overlay are stacked in this box, and the click target covers the
        // whole 54dp area.
        Box(
            modifier = Modifier.height(54.dp)
                .clickable {
                    onClick()
                },
            contentAlignment = Alignment.CenterStart
        ) {
            // The value is always empty and edits are discarded, so the field only supplies the
            // background shape and colour.
            CBasicTextFieldLargeCorner(
                value = "",
                onValueChange = {

                },
                color = AppColors.fieldColor(),
                enabled = false,
                placeholder = "",
            )
            // This box is declared after the field, so the label is drawn over it, inset 18dp on
            // every side.
            Box(
                modifier = Modifier.padding(18.dp),
                contentAlignment = Alignment.TopStart
            ) {
                BasicText(item.label)
            }

        }
    }
}


@Preview
@Composable
fun CNormalSelectViewPrevew() {
    Column(
        modifier = Modifier
            .background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CNormalSelectView(
            "test0000",
            OptionItem("164cm", "1", 1),
            onClick = {

            }
        )

    }
}
