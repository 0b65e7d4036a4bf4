package eu.welvavio.safearea.views

/**
 * Which edges the content of a [SafeArea] extends to. A false flag keeps that side's spacer; a true
 * flag drops it, so the content reaches into that inset. No side is extended unless asked.
 */
class SafeAreaBehavior(
    val extendToStart: Boolean = false,
    val extendToTop: Boolean = false,
    val extendToEnd: Boolean = false,
    val extendToBottom: Boolean = false,
)
