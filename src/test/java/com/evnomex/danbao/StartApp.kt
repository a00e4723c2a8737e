/*
 * Launches the app on whatever route and argument the system properties give and pumps it for a
 * while with no assertions. It then dumps the Compose text and renders the decor view to a PNG.
 * Nothing is checked, so it passes whenever the launch and the drawing succeed.
 */
package com.evnomex.danbao

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The README's start command: the app under Robolectric against the backend stand-in, started on the
 * system properties targetRoute and arg when given; prints the screen's text and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule val harness = AppHarness()
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun start() {
        harness.launch(System.getProperty("targetRoute"), System.getProperty("arg")).use { scenario ->
            repeat(30) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); compose.waitForIdle(); Thread.sleep(50) }
            println("SCREEN TEXT:\n" + compose.screenText().joinToString("\n"))
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // NATIVE graphics mode makes the draw produce real pixels. The bitmap takes the
                // decor view's laid-out size, and a zero width or height would make createBitmap
                // throw.
                val image = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(image))
                // The path is relative to the working directory, and the target folder must
                // already exist, because the output stream does not create missing folders.
                File("target/screen.png").outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("SCREEN PNG: target/screen.png (${image.width}x${image.height})")
            }
        }
    }
}
