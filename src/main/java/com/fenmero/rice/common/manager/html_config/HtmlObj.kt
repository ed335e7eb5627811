package com.fenmero.rice.common.manager.html_config

/**
 * Describes one page entry: download URL, HTML, MD5 string, time and webpack hash.
 */
data class HtmlObj (
    val downloadUrl: String,
    val html: String,
    val md5: String,
    val time: Long,
    val webpackHash: String
)
