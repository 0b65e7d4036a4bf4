/*
 * Composable wrapper that invokes its content lambda once, emitting nothing of its own.
 */
package eu.welvavio.safearea.views

import androidx.compose.runtime.Composable

@Composable
fun WindowInsets(content: @Composable () -> Unit) {
    content()
}
