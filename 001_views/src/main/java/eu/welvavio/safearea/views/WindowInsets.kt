/*
 * A composable wrapper that runs its content lambda directly, adding no layout or modifiers around
 * it.
 */
package eu.welvavio.safearea.views

import androidx.compose.runtime.Composable

@Composable
fun WindowInsets(
    content: @Composable () -> Unit
) {
    content()
}
