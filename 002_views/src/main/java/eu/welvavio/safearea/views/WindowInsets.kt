/*
 * Composable that calls its content lambda directly, with no layout or state of its own.
 */
package eu.welvavio.safearea.views

import androidx.compose.runtime.Composable

@Composable
fun WindowInsets(content: @Composable () -> Unit) {
    content()
}
