/*
 * Bound service that builds and hosts BackgroundService instances for one client over Messenger
 * IPC. Every message is handled on one worker thread, so the counter, the service table and the
 * client messenger are touched only from that thread in the code here. A client first registers
 * its reply messenger (what 3) and gets what 2 back. It then asks for a service by class name
 * (what 0), gets the new id in arg1, sends messages for it wrapped in obj (what 2), and releases
 * it (what 1) or disconnects (what 4).
 */
package com.solnotor.gezi.background.core;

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

import com.fenmero.lib_core.GSLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import unnamed.BackgroundService;

public class CoreService extends Service {
    /**
     * Live services keyed by the id sent back to the client.
     */
    private SparseArray<BackgroundService> services = new SparseArray<>();
    /**
     * Static, so it outlives any one CoreService instance; weak references let a service be
     * collected once nothing else holds it.
     */
    private static Map<Class, WeakReference<BackgroundService>> serviceClassRefs = new HashMap<>();
    private Messenger clientMessenger;
    private Messenger serviceMessenger;
    private MessageHandler handler;
    private Looper workerLooper;
    /**
     * Pre-incremented before use, so the first id is 1 and 0 never names a service.
     */
    private int serviceCounter = 0;

    @Override
    public IBinder onBind(Intent intent) {
        // The worker thread and messenger are made once; later binds reuse them. The thread is
        // quit in onDestroy.
        if (serviceMessenger == null) {
            HandlerThread thread = new HandlerThread("CoreService_WorkerThread");
            thread.start();
            workerLooper = thread.getLooper();
            handler = new MessageHandler(workerLooper);

            serviceMessenger = new Messenger(handler);
        }
        return serviceMessenger.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning false means onRebind is not called when a client binds again.
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (workerLooper != null) {
            workerLooper.quit();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    class MessageHandler extends Handler {
        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            GSLog.c("msg", msg.toString());
            switch (msg.what) {
                // client requests a background service instance
                case 0:
                    if (clientMessenger != null) {
                        // The id is taken before the class name is checked, so a failed request
                        // still uses up a number: after one failure the next success gets id 2,
                        // not 1.
                        int id = ++serviceCounter;
                        // PLZ pass absolute class name that extends BackgroundService in msg.data
                        String serviceClassName = msg.getData().getString("message_bundle_name_service_class");
                        if (serviceClassName != null) {
                            Class<? extends BackgroundService> impl = BackgroundService.class;
                            try {
                                Class<?> clazz = Class.forName(serviceClassName);
                                if (impl.isAssignableFrom(clazz)) {
                                    // newInstance needs an accessible no-arg constructor;
                                    // otherwise it throws one of the exceptions caught below and
                                    // no reply is sent.
                                    BackgroundService service = (BackgroundService) clazz.newInstance();
                                    if (service != null) {
                                        // The service is initialised and registered before its id
                                        // is set and before the client hears of it, so a message
                                        // for that id can find it at once.
                                        service.init();
                                        services.put(id, service);
                                        serviceClassRefs.put(clazz, new WeakReference<>(service));
                                        service.attach(CoreService.this);
                                        service.setServiceId(id);
                                        // reply with the new service id and the client's request tag
                                        Message callback = Message.obtain(null, 0);
                                        callback.arg1 = id;
                                        // Echoes the request's arg1, so a client with several
                                        // requests in flight can match each reply to its request.
                                        callback.arg2 = msg.arg1;
                                        try {
                                            clientMessenger.send(callback);
                                        } catch (RemoteException e) {
                                            e.printStackTrace();
                                        }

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

                // client releases a background service
                case 1:
                    int id = msg.arg1;
                    // An id that was never issued or was already released is ignored.
                    if (services.get(id) != null) {
                        services.remove(id);
                    }
                    break;

                // forward a client message to a background service
                case 2:
                    id = msg.arg1;
                    // Id 0 is skipped because no service ever gets it.
                    if (id != 0) {
                        Object clientMsg = msg.obj;
                        BackgroundService service = services.get(id);
                        if (clientMsg instanceof Message && service != null) {
                            // The service handles the message on this worker thread, not on the
                            // client's thread.
                            service.handleMessage((Message) clientMsg);
                        }
                    }
                    break;

                // client connects and registers its reply messenger
                case 3:
                    // Only one client messenger is kept; a second connect replaces the first, and
                    // later replies go to the newer client.
                    Messenger client = msg.replyTo;
                    if (client != null) {
                        clientMessenger = client;
                        Message success = Message.obtain(null, 2);
                        try {
                            clientMessenger.send(success);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                // client disconnects
                case 4:
                    // After this, service requests (what 0) are dropped until a client connects
                    // again.
                    clientMessenger = null;
                    break;

                default:
                    break;
            }
        }
    }
}
