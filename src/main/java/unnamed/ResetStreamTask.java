/*
 * When executed, delivers one chunk of pushed stream data to the controller's push observer. If
 * the observer asks to cancel, the stream is reset with CANCEL; on cancel or on the final chunk,
 * the stream id is removed from the pending push requests under the controller's lock.
 */
package unnamed;

import com.tencent.cloud.huiyansdkface.okhttp3.internal.http2.ErrorCode;
import com.tencent.cloud.huiyansdkface.okio.Buffer;

import java.io.IOException;

public class ResetStreamTask extends FormattedMessage {
    public int streamId;
    public Buffer source;
    public int byteCount;
    public boolean finished;
    public DialogController controller;

    public ResetStreamTask(DialogController controller,String name, Object[] content, int streamId, Buffer source, int byteCount, boolean finished) {
        super(name, content);
        this.controller=controller;
        this.streamId=streamId;
        this.source=source;
        this.byteCount=byteCount;
        this.finished=finished;
    }

    @Override public void execute() {
        boolean cancel;
        try {
            // An IOException here or in the reset is swallowed and skips the removal, leaving the
            // id pending.
            cancel=controller.pushObserver.onData(this.streamId, this.source, this.byteCount, this.finished);
            if (cancel) {
                controller.writer.resetStream(this.streamId, ErrorCode.CANCEL);
            }
            if (cancel || this.finished) {
                synchronized (controller) {
                    controller.pendingPushRequests.remove(this.streamId);
                }
            }
        } catch (IOException ignored) { }
    }
}
