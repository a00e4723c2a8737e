/*
 * Builds a Compose modifier that makes an element click-limited for the login view model. It
 * captures the current indication and a remembered interaction source, then inside composed hands
 * them, with the interval and model, to ClickLimitModifier.
 */
package app.ui.page

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.evnomex.danbao.viewmodel.LoginViewModel

class ClickLimitModifierFactory(private val intervalMs: Long, private val model: LoginViewModel)  {

    @Composable
    fun clickableLimit(modifier: Modifier): Modifier {
        val indication: Indication = LocalIndication.current
        // Remembered so the same interaction source survives recomposition of the caller.
        val source: MutableInteractionSource = remember {
            MutableInteractionSource()
        }

        return modifier.composed {
            ClickLimitModifier(source, indication, intervalMs, model).applyClickableLimit(this)
        }
    }

}
