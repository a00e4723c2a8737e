package com.evnomex.danbao.viewmodel

/**
 * Wraps goMainPage as a success callback and ignores the response value.
 */
class GoMainPageCallback(
    private val viewModel: SignUpStep2ViewModel,
) : (Void?) -> Unit {
    override fun invoke(t: Void?) {
        viewModel.goMainPage()
    }
}
