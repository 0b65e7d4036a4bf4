/*
 * Two choices of system bar behavior, Default or Immersive, for callers to pick between.
 */
package eu.welvavio.safearea.views

enum class SystemBarsBehavior {
    Default,
    Immersive
}
