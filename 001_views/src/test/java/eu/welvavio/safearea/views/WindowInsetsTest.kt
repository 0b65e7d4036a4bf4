/*
 * Checks under Robolectric that the WindowInsets composable runs the content lambda it is given:
 * the lambda sets a flag, and the flag must be true once composition has run.
 */
package eu.welvavio.safearea.views

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WindowInsetsTest {
    @Test
    fun composesItsContent() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var composed = false
        activity.setContentView(ComposeView(activity).apply { setContent { WindowInsets { composed = true } } })
        // Draining the main looper runs pending work such as composition before the flag is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(composed)
    }
}
