/*
 * Sends WebView console output to GSLog at a matching level. log(ConsoleMessage) formats the text,
 * line number and source into one string, then logByLevel picks the enum constant whose overridden
 * log(String) calls the matching GSLog method.
 */
package com.solnotor.gezi.sys.web;

import android.webkit.ConsoleMessage;

import com.fenmero.lib_core.GSLog;

import java.util.Locale;

public enum JsConsoleLog {
    DEBUG {
        public void log(String msg) {
            GSLog.debug(msg);
        }
    },
    ERROR {
        public void log(String msg) {
            GSLog.error(msg);
        }
    },
    LOG {
        public void log(String msg) {
            GSLog.log(msg);
        }
    },
    TIP {
        public void log(String msg) {
            GSLog.info(msg);
        }
    },
    WARNING {
        public void log(String msg) {
            GSLog.warn(msg);
        }
    };

    public static void log(ConsoleMessage message) {
        String content = String.format(Locale.ENGLISH, "%s--(line:%d of %s )", new Object[]{message.message(), Integer.valueOf(message.lineNumber()), message.sourceId()});
        logByLevel(message.messageLevel(), content);
    }

    public void log(String msg) {
        GSLog.info(msg);
    }

    /**
     * Any level not listed in the switch is logged as LOG.
     */
    private static void logByLevel(ConsoleMessage.MessageLevel level, String msg) {
        // A null level throws NullPointerException here, because a switch on an enum dereferences
        // its value.
        switch (level) {
            case DEBUG:
                DEBUG.log(msg);
                break;
            case ERROR:
                ERROR.log(msg);
                break;
            case LOG:
                LOG.log(msg);
                break;
            case TIP:
                TIP.log(msg);
                break;
            case WARNING:
                WARNING.log(msg);
                break;
            default:
                LOG.log(msg);
        }
    }
}
