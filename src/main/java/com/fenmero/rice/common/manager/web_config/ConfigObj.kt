/*
 * Carries four color strings for the header and status bar, plus three flags.
 */
package com.fenmero.rice.common.manager.web_config

/**
 * Omitted flags default to false, false and true, so callers may pass only the colors.
 */
data class ConfigObj (
    val headerIconColor: String,
    val headerTitleColor: String,
    val headerBorderBottomColor: String,
    val statusBarColor: String,
    val autoScroll: Boolean = false,
    val notExitDirectly: Boolean = false, //是否不自动退出
    val canPlayNoUserGesture: Boolean = true
)
