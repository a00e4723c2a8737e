/*
 * Success callback that ignores its argument and calls the view model's goMainPage.
 */
package com.evnomex.danbao.viewmodel

class GoMainPageCallback(
    private val viewModel: SignUpStep2ViewModel,
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        viewModel.goMainPage()
    }
}
