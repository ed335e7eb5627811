/*
 * Swaps the held VerifyRequest for another one. It stops the held request and starts the new one
 * from the old one's onStopped callback. When the new request signals onStarted, completion is
 * reported on the main thread. detectFacing separately sets the stored facing value to the BACK or
 * FRONT constant and returns it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class CameraSwitcher {
    public com.tencent.cloud.huiyansdkface.a.a.a.a facing;
    public VerifyRequest camera;
    /**
     * Bound to the main Looper, so callback.onComplete runs on the main thread whichever thread
     * delivers onStarted.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public CameraSwitcher(com.tencent.cloud.huiyansdkface.a.a.a.a facing, VerifyRequest camera) {
        this.facing = facing;
        this.camera = camera;
    }

    public com.tencent.cloud.huiyansdkface.a.a.a.a detectFacing() {
        if (this.facing.b()) {
            this.facing = com.tencent.cloud.huiyansdkface.a.a.a.a.BACK;
        } else {
            this.facing = com.tencent.cloud.huiyansdkface.a.a.a.a.FRONT;
        }
        return this.facing;
    }

    /**
     * A null request does nothing, and callback is never called.
     */
    public void switchCamera(final VerifyRequest request, final Callback callback) {
        if (request != null) {
            final VerifyRequest previousCamera = this.camera;
            request.registerListener(new SimpleObserver() {
                @Override
                public void onStarted(Signal signal) {
                    super.onStarted(signal);
                    // The observer removes itself on the first onStarted, so a later start of the
                    // same request does not call callback again.
                    request.unregisterListener(this);
                    CameraSwitcher.this.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete();
                        }
                    });
                }
            });
            // the new camera is started only after the previous one has stopped
            if (previousCamera != null) {
                previousCamera.registerListener(new Action() {
                    @Override
                    public void onStopped() {
                        // camera is replaced only here, once the previous request has stopped, and
                        // before request.start is called.
                        CameraSwitcher.this.camera = request;
                        previousCamera.unregisterListener(this);
                        request.start();
                    }
                });
                previousCamera.stop();
            }
        }
    }

    public interface Callback {
        void onComplete();
    }
}
