/*
 * Lets the user book an SMS reminder for a live room. Each option button sends its minutes string
 * to smsSubscribe, together with the content id of the first video item. The dialog closes only
 * after the server accepts the booking. A refusal or a network error leaves the dialog open, so
 * the user can pick again or cancel.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fenmero.rice.android.api.body.SmsSubscribeBody;
import com.fenmero.rice.android.api.entity.tab_video.VideoResult;
import com.fenmero.rice.android.bean.CommonTipsResult;
import com.solnotor.gslicai.R;

/**
 * Live-room reminder: the user picks how many minutes before the start to get the SMS (0 = at
 * the start); the choice is sent to the server, and on success the callback gets the minutes.
 */
public class ReservationDialog extends Dialog {
    public final VideoResult videoResult;
    /**
     * Optional; when it is null, a successful booking just closes the dialog.
     */
    public ResultCallback<String> resultCallback;

    public ReservationDialog(Context context, VideoResult videoResult) {
        super(context, R.style.GZDialog);
        this.videoResult = videoResult;
    }

    public void setResultCallback(ResultCallback<String> resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reservation);
        // The minutes are kept as strings, so the exact text sent to the server is what
        // resultCallback later receives.
        bind(R.id.tv_reserve_start, "0");
        bind(R.id.tv_reserve_5, "5");
        bind(R.id.tv_reserve_15, "15");
        bind(R.id.tv_reserve_30, "30");
        findViewById(R.id.tv_reserve_cancel).setOnClickListener(v -> dismiss());
    }

    private void bind(int id, String minutes) {
        findViewById(id).setOnClickListener((View v) -> reserve(minutes));
    }

    public void reserve(String minutes) {
        // The id of the first item is used, so videoResult must hold at least one item, or get(0)
        // throws.
        String contentId = String.valueOf(videoResult.getItems().get(0).getContent_id());
        ApiClient.request(ApiClient.getFundService().smsSubscribe(new SmsSubscribeBody(contentId, minutes)),
                new ApiCallback<CommonTipsResult>() {
                    @Override
                    public void onSuccess(ApiResponse<CommonTipsResult> response) {
                        // A refused booking shows the server's message and returns before dismiss,
                        // so the dialog stays open.
                        if (!response.isSuccess()) {
                            ToastUtils.show(response.message);
                            return;
                        }
                        if (resultCallback != null) {
                            resultCallback.onResult(minutes);
                        }
                        // The callback runs before dismiss, so it sees the chosen minutes while
                        // the dialog is still showing.
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows a fixed retry message and keeps the dialog open.
                        ToastUtils.show("预约失败，请稍后重试");
                    }
                });
    }
}
