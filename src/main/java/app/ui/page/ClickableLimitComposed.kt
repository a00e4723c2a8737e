/*
 * Builds a Modifier for the password-reset page. It reads the current LocalIndication and
 * remembers one MutableInteractionSource, then passes both, with limit and model, to
 * ClickableLimitModifier. That result is chained onto the given modifier inside composed, so each
 * use site gets its own instance.
 */
package app.ui.page

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.evnomex.danbao.viewmodel.ForgetPasswordViewModel

class ClickableLimitComposed(
    private val limit: Long,
    private val model: ForgetPasswordViewModel
) {
    @Composable
    fun clickableLimit(modifier: Modifier): Modifier {
        val indication = LocalIndication.current
        val interactionSource = remember { MutableInteractionSource() }
        
        return modifier.composed {
            ClickableLimitModifier(
                interactionSource,
                indication,
                limit,
                model
            ).clickableLimitModifier(this)
        }
    }
}
