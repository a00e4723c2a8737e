/*
 * One-shot view effects: dismiss, retry, a module-internal clear, and a snackbar carrying text.
 */
package com.evnomex.danbao.viewmodel

sealed class ViewEffect {
    object DismissEffect : ViewEffect()
    object RetryEffect : ViewEffect()
    internal object ClearEffect : ViewEffect()
    data class ShowSnackBar(val text: String) : ViewEffect()
}
