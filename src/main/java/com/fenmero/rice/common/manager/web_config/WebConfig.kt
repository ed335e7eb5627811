/*
 * Pairs a ConfigObj with a list of key strings that may be null.
 */
package com.fenmero.rice.common.manager.web_config

data class WebConfig (
    val config: ConfigObj,
    val keys: List<String>?
)
