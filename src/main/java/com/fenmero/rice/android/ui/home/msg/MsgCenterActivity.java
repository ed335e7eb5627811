/*
 * Shows one row per tag from the rxSurvey response, and lets each row or the settings item open
 * another screen. onCreate builds the settings item, the adapter and its row click, then calls
 * loadData, which replaces the adapter's rows on success. The adapter's data is the shared state:
 * rows draw from it, clicks read from it, and the settings screen gets a copy of it. Any result
 * that returns to this screen triggers loadData again.
 */
package com.fenmero.rice.android.ui.home.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.api.entity.msg.center.BodyBean;
import com.fenmero.rice.android.api.entity.msg.center.MsgCenterBean;
import com.fenmero.rice.android.api.entity.msg.center.SurveyBean;
import com.fenmero.rice.android.ui.base.BaseNavigationActivity;
import com.solnotor.gslicai.R;

import java.util.ArrayList;

import unnamed.ApiResponse;
import unnamed.BaseQuickAdapter;
import unnamed.BaseViewHolder;
import unnamed.DateFormatter;
import unnamed.LayoutId;
import unnamed.RxObserver;
import unnamed.ToastUtils;

/**
 * 消息中心: the message tags (msg/survey), each with its unread count and latest message. A tag
 * opens its messages (MsgDetailActivity), the settings item the push settings (PushSettingActivity)
 * with the tags; coming back from either reloads the counts. Back answers RESULT_OK, and the
 * opener asks for its unread badge again.
 */
@LayoutId(R.layout.activity_msg_center)
public class MsgCenterActivity extends BaseNavigationActivity {

    public RecyclerView mRv;
    public BaseQuickAdapter<SurveyBean, BaseViewHolder> mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigationLayout.setTitle(R.string.msg_center_title);
        TextView setting = new TextView(this);
        setting.setText(R.string.msg_center_setting);
        navigationLayout.addRightItem(setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MsgCenterActivity.this, PushSettingActivity.class);
                // putParcelableArrayListExtra takes an ArrayList of Parcelable items, so the
                // current rows are copied into a new list of SurveyBean.
                intent.putParcelableArrayListExtra("push_setting_data", new ArrayList<>(mAdapter.getData()));
                startActivityForResult(intent, 1112);
            }
        });
        mRv = findViewById(R.id.rv_msg_center);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<SurveyBean, BaseViewHolder>(R.layout.item_msg_center, new ArrayList<SurveyBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, SurveyBean item) {
                BodyBean latest = item.getBody();
                helper.setText(R.id.tv_name, item.getName());
                // A missing body or message body gives empty text here and on the next line, so a
                // recycled row never shows another tag's content or time.
                helper.setText(R.id.tv_content, latest == null || latest.getMsg_body() == null ? "" : latest.getMsg_body().getContent());
                helper.setText(R.id.tv_time, latest == null ? "" : DateFormatter.formatTime(latest.getCreated()));
                // Counts above 99 are capped: 150 shows as 99+, and 7 shows as 7.
                helper.setText(R.id.tv_unread, item.getUnread_count() > 99 ? "99+" : String.valueOf(item.getUnread_count()));
                // The badge text is set even at zero; whether the badge shows is decided here from
                // the count being above zero.
                helper.setGone(R.id.tv_unread, item.getUnread_count() > 0);
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SurveyBean item = mAdapter.getItem(position);
                Intent intent = new Intent(MsgCenterActivity.this, MsgDetailActivity.class);
                intent.putExtra("title", item.getName());
                intent.putExtra("msg_tag", item.getType());
                // The message id and mime type are added only when the tag has a latest message,
                // and the mime type only when that message has a body. Otherwise the detail screen
                // gets just the title and the tag.
                if (item.getBody() != null) {
                    intent.putExtra("msg_id", item.getBody().getMsg_id());
                    if (item.getBody().getMsg_body() != null) {
                        intent.putExtra("mime_type", item.getBody().getMsg_body().getMime_type());
                    }
                }
                startActivityForResult(intent, 1003);
            }
        });
        mRv.setAdapter(mAdapter);
        loadData();
    }

    /**
     * A failed response, or one without data, only shows the server message and leaves the current
     * rows as they were.
     */
    public final void loadData() {
        requestData(getFundService().rxSurvey(), new RxObserver<ApiResponse<MsgCenterBean>>() {
            @Override
            public void onNext(ApiResponse<MsgCenterBean> response) {
                if (response.isSuccess() && response.data != null) {
                    mAdapter.setNewData(response.data.getSurvey());
                } else {
                    ToastUtils.show(response.message);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any request code and result, cancellation included, so the unread counts
        // are fresh after either the detail or the settings screen.
        loadData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the back key sets RESULT_OK. The event still goes on to super, so back behaves
            // as usual.
            setResult(RESULT_OK);
        }
        return super.onKeyDown(keyCode, event);
    }
}
