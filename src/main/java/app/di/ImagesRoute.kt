/*
 * Renders UploadUserGalleryScreen as navigation content, with the controller and an image list
 * read from the back stack entry.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.UploadUserGalleryScreen

class ImagesRoute(val controller: NavHostController) {
    @Composable
    operator fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // A null arguments bundle or an absent "images" key gives an empty list, never null.
        UploadUserGalleryScreen(controller, p2.arguments?.getStringArrayList("images") ?: arrayListOf())
    }
}
