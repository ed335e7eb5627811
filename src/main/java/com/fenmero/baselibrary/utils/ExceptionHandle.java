/*
 * Reports a network-call throwable to ApmManager, then turns it into a ResponseThrowable that
 * carries an integer code and a Chinese message for display. The instanceof chain picks the code:
 * 1001 for parse errors, 1002 for connect failures and connect timeouts, 1003 as the HTTP
 * placeholder, 1004 for socket timeouts, 1005 for SSL handshakes, 1006 for unknown hosts and 1000
 * for anything else.
 */
package com.fenmero.baselibrary.utils;

import androidx.core.net.ParseException;

import com.google.gson.JsonParseException;
import com.fenmero.baselibrary.common.manager.apm.ApmManager;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {


  public static ResponseThrowable toResponseThrowable(Throwable throwable) {
    ApmManager.INSTANCE.reportError(throwable, "ResponseThrowable");
    ApmManager.INSTANCE.recordEvent(throwable.getMessage(), "Throwable");
    if (throwable instanceof HttpException) {
      HttpException httpException = (HttpException) throwable;
      ResponseThrowable ex = new ResponseThrowable(throwable, 1003);
      // The placeholder 1003 is replaced by the real HTTP status, so a 404 gives code 404 and a
      // message starting "404: ".
      ex.code = httpException.code();
      ex.message =ex.code + ": 网络错误，请稍候重试";
      return ex;
    } else if (throwable instanceof ServerException) {
      ServerException resultException = (ServerException) throwable;
      // A ServerException keeps its own code and message unchanged.
      ResponseThrowable ex = new ResponseThrowable(resultException, resultException.code);
      ex.message = resultException.message;
      return ex;
    } else if (throwable instanceof JsonParseException
        || throwable instanceof JSONException
        || throwable instanceof ParseException) {
      ResponseThrowable ex = new ResponseThrowable(throwable, 1001);
      ex.message = "数据解析错误";//均视为解析错误
      return ex;
    } else if (throwable instanceof ConnectException) {
      ResponseThrowable ex = new ResponseThrowable(throwable, 1002);
      ex.message = "网络连接异常";//均视为网络错误
      return ex;
    } else if (throwable instanceof ConnectTimeoutException) {
      ResponseThrowable ex = new ResponseThrowable(throwable, 1002);
      ex.message = "网络连接超时";//均视为网络错误
      return ex;
    } else if (throwable instanceof SSLHandshakeException) {
      ResponseThrowable ex = new ResponseThrowable(throwable, 1005);
      ex.message = "证书验证失败";
      return ex;
    } else if (throwable instanceof SocketTimeoutException) {
      ResponseThrowable ex = new ResponseThrowable(throwable, 1004);
      ex.message = "服务器响应超时";
      return ex;
    } else if (throwable instanceof UnknownHostException) {
      ResponseThrowable ex = new ResponseThrowable(throwable, 1006);
      ex.message = "服务器地址解析失败";
      return ex;
    } else {
      // The fallback case appends the original message, which may print as "null".
      ResponseThrowable ex = new ResponseThrowable(throwable, 1000);
      ex.message = "未知错误:" + throwable.getMessage();
      return ex;
    }
  }


  public class ServerException extends RuntimeException {
    public int code;
    public String message;
  }

  public static class ResponseThrowable extends Exception {
    public int code;
    /**
     * This field is separate from Throwable's message, and getMessage() still returns the cause's
     * toString() through super(throwable).
     */
    public String message;

    public ResponseThrowable(Throwable throwable, int code) {
      super(throwable);
      this.code = code;
    }
  }


}
