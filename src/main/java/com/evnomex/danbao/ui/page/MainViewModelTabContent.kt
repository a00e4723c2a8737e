/*
 * Turns a composable that shows the chat screen, built from the view model's moshi value, into a
 * plain four-argument function. A caller holding the animation scope, back stack entry, composer
 * and change flags can then invoke it directly.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.evnomex.danbao.viewmodel.MainViewModel
import app.ui.page.ChatScreen

internal class MainViewModelTabContent(
	private val model: MainViewModel
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
	@Composable
	fun Content(
		scope: AnimatedContentScope, entry: NavBackStackEntry
	) {
		ChatScreen(model.moshi)
	}

	// Once compiled, a composable lambda also takes the composer and the change flags
	private val content: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
		{ scope, entry -> Content(scope, entry) }

	/**
	 * Passes all four arguments on unchanged, so the caller's composer and flags reach Content
	 * just as in a direct composable call.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun invoke(
		p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int
	) = (content as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>)(p1, p2, p3, p4)
}
