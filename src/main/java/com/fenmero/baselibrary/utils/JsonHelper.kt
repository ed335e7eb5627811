/*
 * Holds one Gson, created when the object is first used and shared across the app.
 */
package com.fenmero.baselibrary.utils

import com.google.gson.Gson

/**
 * The app's shared Gson.
 */
object JsonHelper {
    @JvmStatic
    val instance: Gson = Gson()
}
