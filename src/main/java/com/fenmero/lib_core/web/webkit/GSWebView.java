/*
 * Extends WebView with a two-way bridge between Java and page scripts. Bridges registered through
 * addScriptBridge are exposed to JavaScript, and they are asked in registration order whether to
 * intercept each URL that setWebViewClient routes through dispatchUrlToBridges. A built-in bridge
 * named webview_private carries answers back from the page. checkJsMethodDefined, and
 * evaluateScript before KitKat, store weakly held callbacks in maps keyed by method name or script
 * text; the bridge looks them up, posts them to the main thread through mainHandler and removes
 * the entry. createJsInterfaceProxy turns calls on a Java interface into JavaScript calls.
 */
package com.fenmero.lib_core.web.webkit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenmero.baselibrary.utils.GSLog;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.JsBridgeInterface;
import unnamed.DelegatingWebViewClient;

public class GSWebView extends WebView{
    /**
     * Name under which PrivateJsBridge is exposed to page scripts; the script strings built in
     * evaluateScript hard-code the same name.
     */
    private static final String WEBVIEW_PRIVATE = "webview_private";

    public interface JsMethodCallback{
         void onMethodChecked(String methodName, boolean isJsValid);
    }
    public List<JsBridgeInterface> jsInterfaces;
    public WebViewInputConnection webViewInputConnection;
    public InputConnection inputConnectionProxy;
    /**
     * Weak references let a callback be collected if nothing else holds it, and then the page's
     * answer is dropped.
     */
    public Map<String,WeakReference<JsMethodCallback>> methodCheckCallbacks;
    public Map<String, WeakReference<ValueCallback<String>>> evalCallbacks;
    public Handler mainHandler;
    public GSWebView(Context context) {
        this(context,null);
    }

    public GSWebView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GSWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // JavascriptInterface methods are called off the main thread, so results reach listeners
        // through this main-looper handler.
        mainHandler = new Handler(Looper.getMainLooper());
        // 添加必要的jsinterface
        initPective();
        // Goes through addScriptBridge because this class's public addJavascriptInterface does
        // nothing.
        addScriptBridge(new PrivateJsBridge(this));
    }

    private void initPective() {

        //动态代理
        inputConnectionProxy = (InputConnection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {InputConnection.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // A method that the wrapper doesn't declare leaves hit null and takes the field
                // fallback below.
                Method hit = null;
                try {
                    hit = WebViewInputConnection.class.getDeclaredMethod(method.getName(),method.getParameterTypes());
                } catch (NoSuchMethodException ignored) {
                }
                if (hit == null) {
                    Field temp = null;
                    Field[] declaredFieldArray = WebViewInputConnection.class.getDeclaredFields();
                    for (Field innerF: declaredFieldArray) {
                        if (innerF.getType() == InputConnection.class) {
                            temp = innerF;
                            break;
                        }
                    }
                    if (temp != null) {
                        temp.setAccessible(true);
                        InputConnection realInputConn = (InputConnection) temp.get(webViewInputConnection);
                        if (realInputConn != null) {
                            return method.invoke(realInputConn, args);
                        }
                    }

                    // Reached when no such field exists or the field is null, so the call does
                    // nothing and yields null.
                    return null;
                } else{
                    return hit.invoke(webViewInputConnection,args);
                }
            }
        });
    }

    @SuppressLint({"JavascriptInterface","AddJavascriptInterface"})
    public void addScriptBridge(JsBridgeInterface jsBridge){
        if (jsBridge != null) {
            if (jsInterfaces == null)
                jsInterfaces = new ArrayList<>();

            // Duplicates are judged by equals and skipped. A bridge whose getJsObject is null is
            // still kept for URL interception, but nothing is exposed to scripts.
            if (!jsInterfaces.contains(jsBridge)){
                jsInterfaces.add(jsBridge);
                if (jsBridge.getJsObject() != null) {
                    // super is required because this class's own override discards every call.
                    super.addJavascriptInterface(jsBridge.getJsObject(), jsBridge.getJsName());
                }
            }
        }
    }

    @Override
    @Deprecated
    public final void addJavascriptInterface(Object object, String name) {
        //intentionally blocked, use addScriptBridge
    }

    @Override
    @Deprecated
    public final void removeJavascriptInterface(String name) {
        //intentionally blocked
    }

    /**
     * Asks the page whether methodName is a function and reports the answer on the main thread.
     * For share the loaded URL is javascript:webview_private.checkMethodDefinition('share', typeof
     * share); typeof gives undefined for an undeclared name, which reports false. A second check
     * for the same name made before the answer arrives replaces the first callback.
     */
    public void checkJsMethodDefined(String methodName,JsMethodCallback callback){
        if (methodCheckCallbacks == null)
            methodCheckCallbacks = new HashMap<>();
        methodCheckCallbacks.put(methodName,new WeakReference<>(callback));
        String realMethod = "javascript:"+ WEBVIEW_PRIVATE+"."+PrivateJsBridge.CHECK_METHOD_DEFINITION_NAME+"('"+methodName+"', typeof "+methodName+");";
        loadUrl(realMethod);
    }

    /**
     * Stops at the first bridge whose shouldIntercept returns true, so earlier registrations win.
     * false means no bridge claimed the URL.
     */
    public final boolean dispatchUrlToBridges(String url){
        if (jsInterfaces != null){
            int count = jsInterfaces.size();
            for (int i = 0;i < count; i++){
                JsBridgeInterface inter = jsInterfaces.get(i);
                if (inter.shouldIntercept(url)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * From KitKat on, the platform hands the result straight to callback. Earlier versions wrap
     * the script in a call to webview_private.receivedCallback, passing the script text as the key
     * and its value as the result, and store callback under that key. Two pending calls with
     * identical text share one entry.
     */
    public void evaluateScript(String call,ValueCallback<String> callback){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            evaluateJavascript(call,callback);
        }else{
            String realScript = "webview_private.receivedCallback(\""+call+"\", "+call+")";
            GSLog.logDebug("realScript:"+realScript);
            if (evalCallbacks == null)
                evalCallbacks = new HashMap<>();
            evalCallbacks.put(call,new WeakReference<>(callback));
            loadUrl("javascript:"+realScript);
        }
    }

    /**
     *  reflect 通过反射生成JsInterface的对象
     * @param interfaceClass js调用接口的类对象
     * @param <T> 接口的泛型类型
     * @return 返回一个代理类，用以在java里面执行js
     */
    @SuppressWarnings("unchecked")
    public <T> T createJsInterfaceProxy(Class<T> interfaceClass){
        return (T) Proxy.newProxyInstance(interfaceClass.getClassLoader(), new Class[] {interfaceClass}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                String methodName = method.getName();
                StringBuilder jsMethodCallBuilder = new StringBuilder();
                jsMethodCallBuilder.append(methodName).append("(");
                // Strings become quoted and escaped JS string literals, null becomes null, and
                // other objects use toString, so for args ("a", 2) the call becomes name("a",2);.
                if (args != null && args.length > 0){
                    for (int i = 0, count = args.length; i < count; i++){
                        Object arg = args[i];
                        if (arg == null) {
                            jsMethodCallBuilder.append("null");
                        } else if (arg.getClass() == boolean.class || arg.getClass() == Boolean.class) {
                            String temp = ((boolean)arg) ? "true" : "false";
                            jsMethodCallBuilder.append(temp);
                        } else if (arg.getClass().isPrimitive()) {
                            String temp = "" + arg;
                            jsMethodCallBuilder.append(temp);
                        } else if (CharSequence.class.isAssignableFrom(arg.getClass())){
                            jsMethodCallBuilder.append(JSONObject.quote(arg.toString()));
                        } else {
                            //非基本数据类型且不是字符串
                            jsMethodCallBuilder.append(arg);
                        }
                        if (i != count - 1)
                            jsMethodCallBuilder.append(",");
                    }
                }

                jsMethodCallBuilder.append(");");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    evaluateJavascript(jsMethodCallBuilder.toString(),null);
                else
                    loadUrl(jsMethodCallBuilder.insert(0, "javascript:").toString());

                // The proxied method always yields null, and any value the script produces is
                // discarded.
                return null;
            }
        });
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // Lets registered bridges see each URL first; a claimed URL is reported as handled, and
        // otherwise the base class's answer is returned.
        WebViewClient legalClient = new DelegatingWebViewClient(client){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (interceptUrl(GSWebView.this, url)) {
                    // intercepted by a registered js bridge
                    return true;
                } else
                    return super.shouldOverrideUrlLoading(view, url);
            }
        };
        super.setWebViewClient(legalClient);
    }

    public static class PrivateJsBridge implements JsBridgeInterface{
        private static final String CHECK_METHOD_DEFINITION_NAME = "checkMethodDefinition";
        public GSWebView webView;
        public PrivateJsBridge(GSWebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void checkMethodDefinition(String methodName,String typeString){
            final String method = methodName;
            final boolean isValid = typeString.equals("function");
            final JsMethodCallback callback = webView.methodCheckCallbacks.get(methodName).get();
            if (callback != null) {
                webView.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onMethodChecked(method, isValid);
                    }
                });
            }
            webView.methodCheckCallbacks.remove(method);
        }

        @JavascriptInterface
        public void receivedCallback(String from,String result){
            GSLog.logDebugTagged("from:" + from, "called, result:" + result);
            if (result.equals("undefined")) {
                return;
            }
            final ValueCallback<String> callback = webView.evalCallbacks.get(from).get();
            if (callback != null) {
                webView.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onReceiveValue(result);
                    }
                });
            }
            webView.evalCallbacks.remove(from);
        }

        @Override
        public Object getJsObject() {
            return this;
        }

        @Override
        public String getJsName() {
            return WEBVIEW_PRIVATE;
        }

        @Override
        public boolean shouldIntercept(String url) {
            // Never claims a URL; this bridge only receives calls from scripts.
            return false;
        }
    }

    /**
     * Target of the InputConnection proxy. Each method logs its arguments and forwards to the held
     * connection, which has to be set first.
     */
    public static class WebViewInputConnection{
        public InputConnection oldInputConnection;
        public WebViewInputConnection(InputConnection inputConnection){
            this.oldInputConnection = inputConnection;
        }

        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            GSLog.logWarn("delete for range:" + beforeLength + "-" + afterLength);
            return oldInputConnection.deleteSurroundingText(beforeLength, afterLength);
        }

        public void setInnerInputConnection(InputConnection connection){
            this.oldInputConnection = connection;
        }

        public boolean performPrivateCommand(String action, Bundle data) {
            GSLog.logWarn((action == null ? "" : "action:" + action + ",") + (data == null ? "" : data));
            return oldInputConnection.performPrivateCommand(action, data);
        }

        public boolean sendKeyEvent(KeyEvent event) {
            GSLog.logWarn("keyevent:" + event.toString());
            boolean ret = oldInputConnection.sendKeyEvent(event);
            // After a delete key is released, empty text is also committed at cursor position 1.
            if(event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                oldInputConnection.commitText("", 1);
            }
            return ret;
        }
    }

    /**
     * These static accessors take the view as an argument, giving outside code its URL dispatch,
     * callback maps and handler.
     */
    public static boolean interceptUrl(GSWebView webView, String url){
        return webView.dispatchUrlToBridges(url);
    }

    public static Map getEvalCallbacks(GSWebView webView){
        return webView.evalCallbacks;
    }

    public static Handler getMainHandler(GSWebView webView){
        return webView.mainHandler;
    }

    public static Map getMethodCheckCallbacks(GSWebView webView){
        return webView.methodCheckCallbacks;
    }
}
