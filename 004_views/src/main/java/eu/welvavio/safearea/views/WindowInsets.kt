package eu.welvavio.safearea.views

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.Composable

/**
 * Insets specifically made for usage with a SafeArea, adapted on the usage and device placement.
 *
 * Use these insets specifically for the given purposes
 *
 * @see [SafeArea]
 */
val WindowInsets.Companion.topBar: WindowInsets
    /**
     * Only the top edge is kept, so status bars never pad the sides or bottom.
     */
    @Composable get() = statusBars.only(WindowInsetsSides.Top)

/**
 * Insets specifically made for usage with a SafeArea, adapted on the usage and device placement.
 *
 * Use these insets specifically for the given purposes
 *
 * @see [SafeArea]
 */
val WindowInsets.Companion.startBar: WindowInsets
    /**
     * The display cutout is included because in landscape a notch can sit on the start edge. Only
     * the start side is kept, so top and bottom are left to the other bars.
     */
    @Composable get() = navigationBars.union(displayCutout).only(WindowInsetsSides.Start)

/**
 * Insets specifically made for usage with a SafeArea, adapted on the usage and device placement.
 *
 * Use these insets specifically for the given purposes
 *
 * @see [SafeArea]
 */
val WindowInsets.Companion.endBar: WindowInsets
    @Composable get() = navigationBars.union(displayCutout).only(WindowInsetsSides.End)

/**
 * Insets specifically made for usage with a SafeArea, adapted on the usage and device placement.
 *
 * Use these insets specifically for the given purposes
 *
 * @see [SafeArea]
 */
val WindowInsets.Companion.bottomBar: WindowInsets
    /**
     * The keyboard is merged with the navigation bar so bottom content stays visible while typing.
     * Union keeps the larger inset on each side, so an open keyboard replaces the bar height
     * instead of adding to it.
     */
    @Composable get() = navigationBars.union(ime).only(WindowInsetsSides.Bottom)
