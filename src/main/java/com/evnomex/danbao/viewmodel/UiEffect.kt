/*
 * Three data-free UI effects: show a toast, navigate back, dismiss.
 */
package com.evnomex.danbao.viewmodel

sealed class UiEffect {

	object ShowToastEffect : UiEffect()
	object NavigateBackEffect : UiEffect()
	object DismissEffect: UiEffect()

}
