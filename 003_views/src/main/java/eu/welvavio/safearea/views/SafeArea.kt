/*
 * Wraps composable content so that each edge of the window's safe-content insets is covered by a
 * colored spacer, unless that edge's behavior flag lets the content extend under it. A Row places
 * optional start and end spacers around a Column. The Column places optional top and bottom
 * spacers around a Box that holds the content. Weights give the Column the width left over after
 * the side spacers, and give the Box the height left over after the top and bottom spacers.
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

// z-index that keeps the inset spacers drawn above the content
const val DEPTH = 999f

/**
 * Default behavior and colors are created through remember, so a caller that omits them keeps the
 * same instances across recompositions.
 */
@Composable
fun SafeArea(
    behavior: SafeAreaBehavior = remember { SafeAreaBehavior() },
    color: SafeAreaColors = remember { SafeAreaColors() },
    content: @Composable () -> Unit,
) {
    // One inset object is read once and shared by all four spacers, so every edge is sized against
    // the same insets.
    val insets = WindowInsets.safeContent

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The spacer is emitted only when this edge does not extend; without it, the Column begins
        // at the window's start edge, inside the inset area.
        if (!behavior.extendToStart) {
            Spacer(
                Modifier
                    .windowInsetsStartWidth(insets)
                    .zIndex(DEPTH)
                    .fillMaxHeight()
                    .background(color.start),
            )
        }

        // weight(1f) gives the Column whatever width remains after the start and end spacers take
        // their inset widths.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // fillMaxWidth spans only the Column's width, so the top and bottom spacers do not
            // reach into the side spacers' strips.
            if (!behavior.extendToTop) {
                Spacer(
                    Modifier
                        .windowInsetsTopHeight(insets)
                        .zIndex(DEPTH)
                        .fillMaxWidth()
                        .background(color.top),
                )
            }
            // weight(1f) lets the content take all height not used by the top and bottom spacers.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) { content() }
            if (!behavior.extendToBottom) {
                Spacer(
                    Modifier
                        .windowInsetsBottomHeight(insets)
                        .zIndex(DEPTH)
                        .fillMaxWidth()
                        .background(color.bottom),
                )
            }
        }

        // windowInsetsEndWidth resolves end by layout direction, so in right-to-left layouts this
        // spacer sits on the left.
        if (!behavior.extendToEnd) {
            Spacer(
                Modifier
                    .windowInsetsEndWidth(insets)
                    .zIndex(DEPTH)
                    .fillMaxHeight()
                    .background(color.end),
            )
        }
    }
}
