// Stand-in for the Matisse image picker's resource class (io.github.leavesczy:matisse, not on Maven Central;
// the build makes R classes only for the app and the AARs it has): the colours are the platform's, the
// string is the app's res/values/matisse.xml, pinned in res/values/public.xml.
package github.leavesczy.matisse

object R {
    object color {
        const val matisse_preview_page_background_color = android.R.color.black
        const val matisse_preview_page_bottom_navigation_bar_background_color = android.R.color.black
        const val matisse_preview_page_back_text_color = android.R.color.white
        const val matisse_sure_text_color = android.R.color.white
        const val matisse_sure_text_color_if_disable = android.R.color.darker_gray
    }

    object string {
        const val matisse_back = 0x7f12009e
    }
}
