/*
 * Checks that the topBar, startBar, endBar and bottomBar insets each report only their own side.
 * Where two bar types overlap on that side, each takes the larger value. The composable copies all
 * four values into read each time it composes. After the insets are dispatched and the looper
 * drained, read holds the values from the last composition.
 */
package eu.welvavio.safearea.views

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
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

@RunWith(RobolectricTestRunner::class)
class WindowInsetsTest {
    @Test
    fun eachBarKeepsItsOwnSideAndTheLargerInset() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var read = listOf<List<Int>>()
        val view = ComposeView(activity).apply {
            setContent {
                // Left and right insets depend on density and layout direction, so both are read
                // from the composition.
                val density = LocalDensity.current
                val direction = LocalLayoutDirection.current
                read = listOf(WindowInsets.topBar, WindowInsets.startBar, WindowInsets.endBar, WindowInsets.bottomBar).map {
                    listOf(it.getLeft(density, direction), it.getTop(density), it.getRight(density, direction), it.getBottom(density))
                }
            }
        }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        ViewCompat.dispatchApplyWindowInsets(
            view,
            WindowInsetsCompat.Builder()
                .setInsets(Type.statusBars(), Insets.of(0, 30, 0, 0))
                .setInsets(Type.navigationBars(), Insets.of(10, 0, 20, 40))
                .setInsets(Type.displayCutout(), Insets.of(15, 25, 0, 0))
                .setInsets(Type.ime(), Insets.of(0, 0, 0, 60))
                .build()
        )
        shadowOf(Looper.getMainLooper()).idle()
        // Top is 30 because the status bar beats the 25 px cutout. Start is 15 because the cutout
        // beats the 10 px navigation bar. End is the navigation bar's 20. Bottom is 60 because the
        // ime beats the 40 px navigation bar.
        assertEquals(listOf(listOf(0, 30, 0, 0), listOf(15, 0, 0, 0), listOf(0, 0, 20, 0), listOf(0, 0, 0, 60)), read)
    }
}
