/*
 * Calls the given content inline; run returns the content's Unit result.
 */
package ui.widget

import androidx.compose.runtime.Composable

@Composable
fun wrapWithContent(content: @Composable () -> Unit) = run {
    content()
}
