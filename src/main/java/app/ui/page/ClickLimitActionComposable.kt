/*
 * Throttles clicks on a modifier by handing them to ClickLimitIndicationModifier with the caller's
 * indication, a remembered interaction source, limitMs and model. invoke(modifier) is the entry
 * point and forwards to composeLimited.
 */
package app.ui.page

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.evnomex.danbao.viewmodel.ProfileViewModel

class ClickLimitActionComposable(
    val limitMs: Long,
    val model: ProfileViewModel
) {

    @Composable
    fun Modifier.composeLimited(): Modifier {
        val indication = LocalIndication.current
        val source = remember { MutableInteractionSource() }
        // composed runs the inner modifier's remember once per element, so each element it is
        // applied to gets its own last-click time.
        return composed {
            ClickLimitIndicationModifier(
                source = source,
                indication = indication,
                limitMs = limitMs,
                model = model
            ).invoke(this)
        }
    }

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        return modifier.composeLimited()
    }
}
