/*
 * Lays out SafeArea inside WindowInsets under Robolectric with native graphics, feeds it fixed bar
 * insets, and checks where the content lands and what color each inset strip is drawn in. show
 * builds the tree, dispatches the insets, draws the view into pixels and returns the content's
 * bounds. strips then samples that bitmap, so it is only meaningful after show.
 */
package eu.welvavio.safearea.views

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Runs in 002_views and in 003_views, each through its own SafeArea. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SafeAreaTest {
    /**
     * Each side gets a distinct color, so a sampled pixel shows which spacer drew it.
     */
    private val colors = SafeAreaColors(start = Color.Red, top = Color.Green, end = Color.Blue, bottom = Color.Yellow)

    /**
     * Set by show and read by strips; reading it before show has run throws.
     */
    private lateinit var pixels: Bitmap

    /**
     * Shows SafeArea under a status bar of 30 px and navigation bars of 10 px at the start, 20 px at
     * the end and 40 px at the bottom, and returns the content's bounds.
     */
    private fun show(behavior: SafeAreaBehavior): Rect {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Written by the onGloballyPositioned callback, so it stays Rect.Zero if the content is
        // never placed.
        var bounds = Rect.Zero
        val view = ComposeView(activity).apply {
            setContent {
                WindowInsets {
                    SafeArea(behavior, colors) {
                        Box(Modifier.fillMaxSize().onGloballyPositioned { bounds = it.boundsInRoot() })
                    }
                }
            }
        }
        activity.setContentView(view)
        // The first idle lets the initial composition and layout finish before insets arrive.
        shadowOf(Looper.getMainLooper()).idle()
        ViewCompat.dispatchApplyWindowInsets(
            view,
            WindowInsetsCompat.Builder()
                .setInsets(Type.statusBars(), Insets.of(0, 30, 0, 0))
                .setInsets(Type.navigationBars(), Insets.of(10, 0, 20, 40))
                .build()
        )
        // This second idle lets the relayout caused by the new insets finish before drawing.
        shadowOf(Looper.getMainLooper()).idle()
        pixels = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(pixels))
        return bounds
    }

    /** The pixels in the middle of the start, top, end and bottom inset strips. */
    private fun strips() = with(pixels) {
        // Each point is the middle of its strip: x 5 in the 10 px start bar, y 15 in the 30 px top
        // bar, width - 10 in the 20 px end bar, height - 20 in the 40 px bottom bar.
        listOf(getPixel(5, height / 2), getPixel(width / 2, 15), getPixel(width - 10, height / 2), getPixel(width / 2, height - 20))
    }

    @Test
    fun contentFitsBetweenTheColoredInsets() {
        val bounds = show(SafeAreaBehavior())
        // With no extended side, the content is inset by every bar: 10 at the start, 30 at the
        // top, 20 at the end and 40 at the bottom.
        assertEquals(Rect(10f, 30f, pixels.width - 20f, pixels.height - 40f), bounds)
        assertEquals(listOf(Color.Red, Color.Green, Color.Blue, Color.Yellow).map { it.toArgb() }, strips())
    }

    @Test
    fun extendedEdgesLetContentReachThemWithoutSpacers() {
        val bounds = show(SafeAreaBehavior(extendToTop = true, extendToEnd = true))
        assertEquals(Rect(10f, 0f, pixels.width.toFloat(), pixels.height - 40f), bounds)
        // The extended top and end have no spacer, and the content draws nothing, so those pixels
        // read 0.
        assertEquals(listOf(Color.Red.toArgb(), 0, 0, Color.Yellow.toArgb()), strips())
    }
}
