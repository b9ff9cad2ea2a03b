package com.dorlalio.library.base.base

/**
 * How a screen's status bar looks: dark icons on a light bar, or light icons.
 */
class StatusBarConfig @JvmOverloads constructor(var darkIcons: Boolean = true)
