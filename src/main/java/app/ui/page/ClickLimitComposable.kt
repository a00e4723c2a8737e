/*
 * Wraps a modifier in ClickLimitNicknameModifier.applyClickLimit, passing the indication from
 * LocalIndication, an interaction source remembered in the calling composition, limitMs and model.
 * invoke(modifier) is the entry point and forwards to composeModifier.
 */
package app.ui.page

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.evnomex.danbao.viewmodel.ProfileViewModel

class ClickLimitComposable(
    val limitMs: Long,
    val model: ProfileViewModel
) {

    @Composable
    fun Modifier.composeModifier(): Modifier {
        val indication = LocalIndication.current
        // Remembered outside composed, so the source stays the same across recompositions of the
        // caller.
        val source = remember { MutableInteractionSource() }
        return composed {
            ClickLimitNicknameModifier(
                source = source,
                indication = indication,
                limitMs = limitMs,
                model = model
            ).applyClickLimit(this)
        }
    }

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        return modifier.composeModifier()
    }
}
