package eu.welvavio.safearea.views

import androidx.compose.ui.graphics.Color

/**
 * The color of each side's spacer in a [SafeArea]. The default draws nothing over the app.
 */
class SafeAreaColors(
    val start: Color = Color.Transparent,
    val top: Color = Color.Transparent,
    val end: Color = Color.Transparent,
    val bottom: Color = Color.Transparent,
)
