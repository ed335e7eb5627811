/*
 * Bound service that hosts ServiceInterface objects behind a Messenger. onBind lazily starts a
 * worker HandlerThread, and ServiceHandler dispatches messages by what: 3 records the reply
 * Messenger, 0 creates a named service under a new id, 2 routes a wrapped Message to a service, 1
 * removes one, and 4 releases all. Replies go out through forwardToProxy, so a client must send 3
 * before 0, or creation requests are ignored. release and the crash handler from onCreate share
 * the same teardown.
 */
package com.fenmero.rice.android.background.core;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.SparseArray;

import com.fenmero.baselibrary.utils.GSLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import unnamed.ServiceInterface;

public class CoreService extends Service {
    /**
     * Reply channel set by a what=3 request. While it is null, forwardToProxy sends nothing and
     * what=0 requests are ignored.
     */
    public Messenger mProxyMessenger;

    public String tag = CoreService.class.getSimpleName();

    /**
     * Static, so every CoreService instance in the process shares it. A later instance of the same
     * class replaces the earlier reference.
     */
    public static Map<Class, WeakReference<ServiceInterface>> interfaceRefs = new HashMap<Class, WeakReference<ServiceInterface>>();

    public Messenger messenger;
    public Looper mWorkerLooper;
    public ServiceHandler mWorkerHandler;

    public SparseArray<ServiceInterface> interfaces = new SparseArray<ServiceInterface>();

    /**
     * Pre-incremented before use, so ids start at 1 and 0 is never issued; release and the crash
     * handler reset it.
     */
    public int serviceIdCounter = 0;


    /**
     * Drops the message silently when it or the reply channel is null. A RemoteException, such as
     * from a dead client process, is only printed.
     */
    public final void forwardToProxy(Message msg) {
        if (msg != null && mProxyMessenger != null) {
            try {
                mProxyMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Destroys every registered service before clearing both maps. Numbering then restarts, so the
     * next service again gets id 1.
     */
    public final void release() {
        mProxyMessenger = null;

        int length = interfaces.size();
        for (int i = 0; i < length; i++) interfaces.get(interfaces.keyAt(i)).destroy();
        interfaces.clear();
        interfaceRefs.clear();
        serviceIdCounter = 0;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only the first bind creates the worker thread, so later binds share one handler and
        // Messenger, and every ServiceHandler message runs on that thread.
        if (messenger == null) {
            HandlerThread thread = new HandlerThread("CoreService_WorkerThread");
            thread.start();
            GSLog.logDebug("handleThread created with id:" + thread.getId());
            mWorkerLooper = thread.getLooper();
            mWorkerHandler = new ServiceHandler(mWorkerLooper);
            messenger = new Messenger(mWorkerHandler);
        }
        return messenger.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning true makes the system call onRebind, rather than onBind, when clients bind
        // again after all have unbound.
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        GSLog.logDebug("rebind:" + intent.toString() + ", data:" + (intent.getExtras() == null ? "null" : intent.getExtras().toString()));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        GSLog.logExecute();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (mWorkerLooper != null) mWorkerLooper.quit();
        super.onDestroy();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GSLog.logDebug("CoreService created, main thread id:" + Thread.currentThread().getId());
        // Replaces the process-wide default handler, so a crash on any thread tears down every
        // service and sends code 3 to the proxy before the reply channel is dropped, then passes
        // the crash on to the previous default handler.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                stopSelf();
                int length = interfaces.size();
                for (int i = 0; i < length; i++) interfaces.get(interfaces.keyAt(i)).destroy();
                interfaces.clear();
                interfaceRefs.clear();
                serviceIdCounter = 0;
                // Codes sent to the proxy form their own set: 0 for a created service, 2 for a
                // bind acknowledgement, and 3 here.
                forwardToProxy(Message.obtain(null, 3));
                mProxyMessenger = null;
                if (previousHandler != null) previousHandler.uncaughtException(thread, ex);
            }
        });
    }

    public class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://新通讯连接命令
                    GSLog.logInfo("serviceInterface.init()---mProxyMessenger" + (mProxyMessenger != null));
                    if (mProxyMessenger != null) {
                        // For example, the first creation after a bind or release gets key 1 and
                        // the next gets key 2. The counter advances even if the class then fails
                        // to load.
                        int key = ++serviceIdCounter;
                        String className = msg.getData().getString("message_bundle_name_service_class");
                        GSLog.logInfo("serviceInterface.init()---serviceClassName" + (className != null));
                        if (className != null) {
                            try {
                                Class claxx = Class.forName(className);
                                ServiceInterface serviceInterface;
                                // A class that does not implement ServiceInterface is skipped
                                // without a reply. newInstance needs an accessible no-argument
                                // constructor, and its caught failures are only printed.
                                if (ServiceInterface.class.isAssignableFrom(claxx)) {//target class is implement from ServiceInterface.
                                    serviceInterface = (ServiceInterface) claxx.newInstance();
                                    GSLog.logInfo("serviceInterface.init()---serviceInterface" + ((serviceInterface != null)));
                                    if (serviceInterface != null) {
                                        // init runs before attachService and setServiceId, so at
                                        // that point the service has not yet been given the
                                        // CoreService or its id.
                                        serviceInterface.init();
                                        interfaces.put(key, serviceInterface);
                                        interfaceRefs.put(claxx, new WeakReference<ServiceInterface>(serviceInterface));

                                        serviceInterface.attachService(CoreService.this);
                                        serviceInterface.setServiceId(key);

                                        Message resp = Message.obtain(null, 0);
                                        resp.arg1 = key;
                                        // arg2 echoes the request's arg1, so the caller can match
                                        // this reply, which carries the new id in arg1, to its
                                        // request.
                                        resp.arg2 = msg.arg1;
                                        forwardToProxy(resp);
                                    }
                                }
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case 1://移除服务
                    int key = msg.arg1;
                    // Unlike release, this only removes the interfaces entry, without calling
                    // destroy or changing interfaceRefs.
                    if (interfaces.get(key) != null) interfaces.remove(key);
                    break;
                case 2://把消息交给对应的服务处理
                    int sessionId = msg.arg1;
                    // Id 0 is never issued, so it is skipped. obj must be a Message, which is
                    // passed unchanged to the service's handleMessage.
                    if (sessionId != 0) {
                        Object payload = msg.obj;
                        ServiceInterface service = interfaces.get(sessionId);
                        if (payload instanceof Message && service != null) {
                            service.handleMessage((Message) payload);
                        }
                    }
                    break;
                case 3://绑定请求,记录回复用的Messenger
                    Messenger messenger = msg.replyTo;
                    if (messenger != null) {
                        // A later what=3 replaces the previous reply channel, and the what=2 reply
                        // acknowledges the bind.
                        mProxyMessenger = messenger;
                        Message request = Message.obtain(null, 2);
                        forwardToProxy(request);
                    }
                    break;
                case 4://解绑
                    release();
                    break;
            }
        }
    }

}
