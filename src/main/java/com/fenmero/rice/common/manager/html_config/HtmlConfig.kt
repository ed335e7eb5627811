/*
 * Holds a root directory, an offline-pack switch, and pages keyed by name.
 */
package com.fenmero.rice.common.manager.html_config

data class HtmlConfig (
    val rootDir: String,
    val closeOfflinePack: Boolean,
    val pages: Map<String, HtmlObj>
)
