/*
 * Builds debug log entries only while enabled is true. buildLogMeta takes the caller's file, line
 * and method from the stack trace and formats the arguments. log then sends JSON-level entries to
 * printJson, which pretty-prints them between borders, and sends every other level to
 * printChunked, which splits the text into blocks of at most 4000 characters.
 */
package com.fenmero.baselibrary.utils;

import android.annotation.SuppressLint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GSLog {

  public static final String LINE_SEPARATOR = System.getProperty("line.separator");
  private static final int ERROR_MESSAGE_BLOCK_SIZE = 4000;
  public static boolean enabled = false;

  public static String[] buildLogMeta(String tag, Object... args) {
    String _tag = tag;
    String msg;
    final StackTraceElement[] traceElement = Thread.currentThread().getStackTrace();
    // Fixed index 5 assumes the call path caller → wrapper such as logDebug → log → buildLogMeta,
    // so calling log directly reports a different frame.
    final String fileName = traceElement[5].getFileName();
    String methodName = traceElement[5].getMethodName();
    final int lineNumber = traceElement[5].getLineNumber();
    // Capitalises the first letter, turning "onCreate" into "OnCreate" inside a head like
    // "(Main.java:42)#OnCreate :".
    methodName = methodName.substring(0, 1).toUpperCase() + methodName
        .substring(1);

    final String head = new StringBuilder().
        append("(").append(fileName).append(":").append(lineNumber).append(")").
        append("#").append(methodName).
        append(" :").toString();

    if (tag == null) {
      // With no tag, the caller's file name becomes the tag.
      _tag = fileName;
    }

    // This is null only when a null array itself is passed, since one null argument arrives as a
    // one-element array.
    if (args == null) {
      msg = "Log with null object";
    } else {
      msg = toLogString(args);
    }
    return new String[]{_tag, msg, head};
  }

  public static String toLogString(Object... obj) {
    // Several arguments become numbered lines such as "Param[1] = x", none gives "null", and one
    // gives its toString() or "null".
    if (obj.length > 1) {
      StringBuilder sb = new StringBuilder();

      sb.append("\n");

      for (int i = 0; i < obj.length; i++) {
        Object o = obj[i];
        if (o == null) {
          sb.append("Param").append("[").append(i).append("]").append(" = ").append("null")
              .append("\n");
        } else {
          sb.append("Param").append("[").append(i).append("]").append(" = ")
              .append(o.toString()).append("\n");
        }

      }

      return sb.toString();
    } else if (obj.length == 0) {
      return "null";
    } else {
      return obj[0] == null ? "null" : obj[0].toString();
    }
  }

  @SuppressLint("SwitchIntDef")
  public static void log(L level, String tag, Object... obj) {
    if (!enabled) {
      return;
    }
    String[] data = buildLogMeta(tag, obj);
    String _tag = data[0];
    String _msg = data[1];
    String _head = data[2];

    switch (level) {
      case JSON:
        printJson(_tag, _msg, _head);
        break;
      default:
        // Non-JSON levels put the head and the message on one line, while printJson puts the head
        // on its own line.
        String message = _head + _msg;
        printChunked(level, _tag, message);
        break;
    }
  }

  public static void printChunked(L logLevel, String tag, String message) {
    int len = message.length();
    // For 9500 characters, count is 2, so it prints 0–4000, 4000–8000 and then 8000–9500, and an
    // exact multiple of 4000 ends with an empty block.
    if (len / ERROR_MESSAGE_BLOCK_SIZE > 0) {
      int count = len / ERROR_MESSAGE_BLOCK_SIZE;
      int start = 0;
      for (int i = 0; i < count; i++) {
        // The start argument is read before start += advances it, so each call prints the next
        // 4000-character slice.
        printLine(logLevel, tag, message.substring(start, start += ERROR_MESSAGE_BLOCK_SIZE));
      }
      printLine(logLevel, tag, message.substring(start, message.length()));
    } else {
      printLine(logLevel, tag, message);
    }
  }

  public static void printJson(String tag, String message, String headString) {
    try {
      if (message.startsWith("{")) {
        JSONObject jsonObject = new JSONObject(message);
        // Re-serialises with four-space indentation, and input that fails to parse stays as the
        // raw text.
        message = jsonObject.toString(4);
      } else if (message.startsWith("[")) {
        JSONArray jsonArray = new JSONArray(message);
        message = jsonArray.toString(4);
      }
    } catch (JSONException e) {
    }


    printBorder(tag, true);
    message = headString + LINE_SEPARATOR + message;
    for (String line : message.split(LINE_SEPARATOR)) {
      String boxedLine = "\u2551 " + line;
    }
    printBorder(tag, false);
  }

  public static void printBorder(String tag, boolean isTop) {
  }

  public static void printLine(L logLevel, String tag, String message) {
  }

  public static void logExecute() {
    log(L.D, null, "execute");
  }

  public static void logVerbose(String tag, Object... obj) {
    log(L.V, tag, obj);
  }

  public static void logDebugTagged(String tag, Object... obj) {
    log(L.D, tag, obj);
  }

  public static void logDebug(Object obj) {
    log(L.D, null, obj);
  }

  public static void logInfoTagged(String tag, Object... obj) {
    log(L.I, tag, obj);
  }

  public static void logInfo(Object obj) {
    log(L.I, null, obj);
  }

  public static void logErrorTagged(String tag, Object... obj) {
    log(L.E, tag, obj);
  }

  public static void logError(Object obj) {
    log(L.E, null, obj);
  }

  public static void logWarnTagged(String tag, Object... obj) {
    log(L.W, tag, obj);
  }

  public static void logWarn(Object obj) {
    log(L.W, null, obj);
  }

  /**
   * Levels are ordered by value, from V at 0 to XML at 7, and only JSON changes the path taken in
   * log.
   */
  public enum L {
    V(0), D(1), I(2),
    W(3), E(4), A(5),
    JSON(6), XML(7);

    public int value;

    L(int value) {
      this.value = value;
    }
  }
}
