/*
 * Shows one row with the form's city after a fixed label, next to a small white outlined button;
 * pressing the button sends OnDiscardClick to the view model through onClearClick.
 */
package app.ui.page

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evnomex.danbao.viewmodel.PubDynamicViewModel
import com.evnomex.danbao.viewmodel.PublishAction
import app.ui.theme.AppColors
import ui.widget.CButton

class LocationBarContent(
    private val model: PubDynamicViewModel
) {

    @Composable
    fun Content() {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The city is read from the form state on each composition, so a new city in the model
            // updates the label.
            Text(
                text = "发布位置：${model.formState.value.city}",
                color = AppColors.textSecondary(),
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(12.dp)
            )
            // The fixed 72 by 24 dp size and zero content padding leave the shared button content
            // the whole short height; the white fill and 1 dp border come from the theme's border
            // color.
            CButton(
                onClick = { onClearClick(model) },
                modifier = Modifier.width(72.dp).height(24.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.White),
                contentPadding = PaddingValues(0.dp),
                border = BorderStroke(1.dp, AppColors.borderColor()),
                content = PubDynamicComposables.buttonLambda
            )
        }
    }

    private companion object {

        /**
         * Only forwards the action; all handling of it lies with the view model's dispatch.
         */
        fun onClearClick(model: PubDynamicViewModel) {
            model.dispatch(PublishAction.OnDiscardClick)
        }

    }

}
