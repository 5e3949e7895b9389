/*
 * Launches the app in Robolectric against a local test server, lets three seconds pass and prints
 * the visible texts. It then draws the window into a 480 by 800 PNG named start.png, in the
 * directory given by the screenshot.dir property, or target when that property is unset.
 */
package com.dalrorix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: the server stand-in on 127.0.0.1, then the app as Android launches it. Prints the
 * screen's texts and saves it as target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val app = AppHarness().launch()
        // Three seconds on the shared clock let timed work after sign-in run before the texts are
        // read.
        app.advance(3_000)
        println("Screen texts:\n  " + app.texts().joinToString("\n  "))
        val root: View = app.activity.window.decorView
        // The window is measured and laid out at exactly 480 by 800 before drawing, so it fills
        // the bitmap of that size; native graphics mode makes the drawing produce real pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(System.getProperty("screenshot.dir", "target"), "start.png")
        // mkdirs creates the directory on a first run and does nothing when it already exists.
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${out.absolutePath}")
        // Only the server is stopped here; the activity is left running.
        app.server.stop()
    }
}
