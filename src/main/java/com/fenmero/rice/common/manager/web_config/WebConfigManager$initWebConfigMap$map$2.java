/*
 * Gives Gson the full generic type Map<String, ? extends WebConfig>, which a plain Class object
 * cannot carry.
 */
package com.fenmero.rice.common.manager.web_config;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class WebConfigManager$initWebConfigMap$map$2 extends TypeToken<Map<String, ? extends WebConfig>> {
}
