/*
 * Lays out content inside the window's safe content insets. A row and a column surround a weighted
 * box that holds the content, with a spacer on each inset edge. An edge whose behavior flag says
 * to extend drops its spacer, so the content's box grows into that inset. Otherwise the spacer is
 * painted in that edge's color.
 */
package eu.welvavio.safearea.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.safeContent
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsEndWidth
import androidx.compose.foundation.layout.windowInsetsStartWidth
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

/**
 * Z-index given to every inset spacer: above the default zero of their siblings, so within each
 * row or column the spacers draw last.
 */
const val DEPTH = 999.0F

/**
 * Draws the content inside the safe content insets, filling each inset edge that is
 * not extended with a colored spacer drawn above the content.
 */
@Composable
fun SafeArea(
    behavior: SafeAreaBehavior = remember { SafeAreaBehavior() },
    color: SafeAreaColors = remember { SafeAreaColors() },
    content: @Composable () -> Unit,
) {
    // Read once so all four spacers measure the same inset set.
    val safe = WindowInsets.safeContent

    Row(modifier = Modifier, verticalAlignment = Alignment.Top) {
        if (!behavior.extendToStart) {
            Spacer(
                Modifier
                    .windowInsetsStartWidth(safe)
                    .zIndex(DEPTH)
                    .fillMaxHeight()
                    .background(color.start)
            )
        }
        // Weight 1 gives the column all the width the side spacers leave; a 400dp row with a 24dp
        // start inset and no end spacer leaves 376dp.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (!behavior.extendToTop) {
                Spacer(
                    Modifier
                        .windowInsetsTopHeight(safe)
                        .zIndex(DEPTH)
                        .fillMaxWidth()
                        .background(color.top)
                )
            }
            // Weight 1 lets the box take the height left by the top and bottom spacers, so the
            // content is bounded by the insets rather than measured under them.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = false
            ) {
                content()
            }
            if (!behavior.extendToBottom) {
                Spacer(
                    Modifier
                        .windowInsetsBottomHeight(safe)
                        .zIndex(DEPTH)
                        .fillMaxWidth()
                        .background(color.bottom)
                )
            }
        }
        // Placed after the column, so it sits on the end side, which is the left in a
        // right-to-left layout.
        if (!behavior.extendToEnd) {
            Spacer(
                Modifier
                    .windowInsetsEndWidth(safe)
                    .zIndex(DEPTH)
                    .fillMaxHeight()
                    .background(color.end)
            )
        }
    }
}
