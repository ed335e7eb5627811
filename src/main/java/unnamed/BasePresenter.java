/*
 * Holds a presenter's view and context through weak references, set by attach and cleared by
 * detach. getView never returns null: when the reference is empty, it returns a lazily built proxy
 * of the view interface, resolved from the subclass's type argument, whose methods do nothing.
 * getContext falls back to a shared application context captured at class load or on the first
 * attach. subscribe runs Rx work on the io scheduler and delivers it on the main thread, but only
 * when the network is connected.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.ArrayMap;

import com.fenmero.rice.android.RiceApp;
import com.fenmero.rice.android.api.service.FundService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

/**
 * Base presenter that holds weak references to its context and view.
 */
public abstract class BasePresenter<T extends BaseView>{
  public Class viewClass=null;
  public WeakReference<T> viewRef;
  public WeakReference<Context> contextRef;
  public final ArrayMap<String, Boolean> flagCache=new ArrayMap<>();

  public T view;
  public static Context applicationContext;
  public void attach(Context context,T view){
    contextRef=new WeakReference<>(context);
    viewRef=new WeakReference<>(view);
    // Only the first non-null context sets the shared application context, and later attaches
    // never replace it.
    if(applicationContext==null && context!=null)
      applicationContext=context.getApplicationContext();

  }
  public void detach(){
    if(contextRef!=null)
      contextRef.clear();
    contextRef=null;
    if(viewRef!=null)
      viewRef.clear();
    // After detach, isViewDetached is true, getView returns the proxy and getContext returns the
    // application context.
    viewRef=null;
  }

  public <E> void subscribe(Observable<E> observable,Observer<E> observer){
    // When offline, the observable is never subscribed, so the observer gets no callbacks at all,
    // not even onError.
    if (checkNetwork()) {
      observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
  }
  public FundService getFundService(){
    return ApiClient.getFundService();
  }
  public Context getContext(){
    Context context;
    if (contextRef != null) {
      context = contextRef.get();
    } else {
      context = null;
    }
    // A non-Activity context counts as detached in isViewDetached, so the application context is
    // returned in that case even while the weak reference still holds.
    return context == null || isViewDetached() ? applicationContext : context;
  }
  public T getView(){
    T view2;
    if (viewRef != null) {
      view2 = viewRef.get();
    } else {
      view2 = null;
    }
    if (view2 == null) {
      // Fall back to a no-op proxy so callers never get a null view
      if (view == null) {
        view = newViewProxy(getViewClass());
      }
      view2 = view;
    }
    return view2;
  }

  public static <T> T newViewProxy(Class<T> type){
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type},noOpHandler);
  }

  public final Class<T> getViewClass(){
    if(viewClass ==null){
      Type genType=getClass().getGenericSuperclass();
      // For class FooPresenter extends BasePresenter<FooView>, params[0] is FooView.class. The
      // direct superclass must name a concrete interface here, because Proxy needs an interface
      // and the casts fail otherwise.
      Type[] params=((ParameterizedType)genType).getActualTypeArguments();
      viewClass = (Class) params[0];
    }
    return viewClass;
  }

  public String getString(int id){
    return getContext().getString(id);
  }

  public void onDestroy(){}

  /** Called when the view's screen resumes. */
  public void resume(){}

  /**
   * Returns true when never attached, after detach, when the context was collected, when the
   * context is not an Activity, or when the Activity is finishing.
   */
  public final boolean isViewDetached(){
    if(contextRef==null)
      return true;
    Context context=contextRef.get();
    if (context instanceof Activity) {
      return ((Activity)context).isFinishing();
    }
    return true;
  }


  public static class NoOpInvocationHandler implements InvocationHandler {
    @Override
    public Object invoke(Object proxy, Method method, Object[] args)
            throws Throwable {
      return null;
    }
  }

  static {
    // Runs at class load and reads the current application through hidden framework methods,
    // trying a second class when the first yields null. A reflection failure is printed, and the
    // field stays null until attach fills it.
    if(applicationContext==null) {
      try {
        Application initialApplication = null;
        Class<?> activityThreadType=Class.forName("android.app.ActivityThread");
        Method method = activityThreadType.getMethod("currentApplication");
        initialApplication = (Application) method.invoke(null, (Object[]) null);
        if (initialApplication != null) {
          applicationContext=initialApplication;
        }
        if (applicationContext==null) {
          Class<?> appGlobalsType=Class.forName("android.app.AppGlobals");
          method = appGlobalsType.getMethod("getInitialApplication");
          initialApplication = (Application) method.invoke(null, (Object[]) null);
          if (initialApplication != null) {
            applicationContext=initialApplication;
          }
        }
      }
      catch (Exception e){
        e.printStackTrace();
      }
    }
  }



  public static final InvocationHandler noOpHandler=new NoOpInvocationHandler();
  public boolean checkNetwork() {
    // Checks the app-wide context from RiceApp rather than this presenter's context, and shows a
    // toast before returning false.
    boolean flag = NetworkUtils.isConnected(RiceApp.getAppContext());
    if(!flag){
      ToastUtils.show("未连接到网络");
    }
    return flag;
  }

}
