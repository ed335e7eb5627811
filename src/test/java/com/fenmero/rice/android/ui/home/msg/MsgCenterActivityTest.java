/*
 * Robolectric tests of the message centre and its per-tag detail list, run against BackendServer.
 * The first test follows the home badge to the centre, then to the news tag's detail, then back.
 * Along the way it hands each started-for-result intent back with receiveResult, so that each
 * screen recounts its unread messages. The second test opens the trade tag directly and checks
 * where each row leads, and the third checks a centre with no user. settle() is also used by
 * PushSettingActivityTest, so changing its timing affects both.
 */
package com.fenmero.rice.android.ui.home.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.fenmero.rice.android.api.entity.msg.center.SurveyBean;
import com.fenmero.rice.android.api.entity.mine.TradeRecordBean;
import com.fenmero.rice.android.ui.activities.MainActivity;
import com.fenmero.rice.android.ui.activities.traderecord.RecordDetailActivity;
import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragment;
import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import com.solnotor.gslicai.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MsgCenterActivityTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void homeMessageButtonListsTagsAndReadingATagLowersTheBadge() throws Exception {
        // The badge and the tags need a signed-in user; signIn takes the address returned by
        // start().
        HomeFragmentTest.signIn(BackendServer.start());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment's requests must finish before the badge is read.
        settle();
        // The first tab's fragment is looked up under the tag "0".
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("0");
        TextView badge = home.mTvMessageNum;
        // 3 trade, 22 news, 2 disclosure and 1 system message, none read yet
        assertEquals("28", badge.getText().toString());

        home.getView().findViewById(R.id.fl_message).performClick();
        // The click must start the centre for a result with request code 1005, and the centre is
        // built from the recorded intent, so it gets exactly the extras the home screen sent.
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1005, opened.requestCode);
        MsgCenterActivity center = Robolectric.buildActivity(MsgCenterActivity.class, opened.intent).setup().get();
        settle();
        assertEquals("消息中心", center.navigationLayout.getTitle());
        List<String> names = new ArrayList<>();
        for (SurveyBean tag : center.mAdapter.getData()) {
            // Name and count are joined, so one ordered comparison checks both values for every
            // tag.
            names.add(tag.getName() + tag.getUnread_count());
        }
        assertEquals(List.of("交易秘书3", "资讯22", "信息披露2", "系统通知1", "活动通知0"), names);

        // the news tag: 20 messages a page, the rest on the next one
        center.mRv.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity.IntentForResult news = shadowOf(center).getNextStartedActivityForResult();
        MsgDetailActivity detail = Robolectric.buildActivity(MsgDetailActivity.class, news.intent).setup().visible().get();
        settle();
        assertEquals("资讯", detail.navigationLayout.getTitle());
        // Only the first page is loaded at first: 20 of the 22 news messages.
        assertEquals(20, detail.mAdapter.getData().size());
        assertEquals("市场快讯1 资讯", detail.mAdapter.getData().get(0).getMsg_body().getTitle() + " "
                + detail.mAdapter.getData().get(0).getMsg_body().getTitle_type());
        // Scrolling to the last row triggers the next-page request, and settle lets the remaining
        // 2 arrive: 20 + 2 = 22.
        detail.mRv.scrollToPosition(detail.mAdapter.getItemCount() - 1);
        settle();
        assertEquals(22, detail.mAdapter.getData().size());

        // back: the centre shows the tag read, the home badge counts the rest
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Activities built separately here don't pass results to each other, so the result is
        // delivered by hand with the intent the centre started.
        shadowOf(center).receiveResult(news.intent, Activity.RESULT_OK, null);
        settle();
        assertEquals(0, center.mAdapter.getData().get(1).getUnread_count());
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, null);
        settle();
        // 28 unread minus the 22 news messages now read leaves 6.
        assertEquals("6", badge.getText().toString());
    }

    @Test
    public void tradeSecretaryRowsOpenTheRecordOrTheBookingsAndMarkTheVerifiedOne() throws Exception {
        HomeFragmentTest.signIn(BackendServer.start());
        // The extras match what the centre sends: a title and the server tag for trade messages.
        Intent trade = new Intent().putExtra("title", "交易秘书").putExtra("msg_tag", "simu_trade");
        MsgDetailActivity detail = Robolectric.buildActivity(MsgDetailActivity.class, trade).setup().visible().get();
        settle();
        // Row 0 is a confirmed share, row 1 a failed booking and row 2 the verified message.
        assertEquals(3, detail.mAdapter.getData().size());
        // only in the trade list does a verified message carry the mark
        View verified = detail.mRv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_transaction);
        assertEquals(View.VISIBLE, verified.getVisibility());

        // a confirmed share opens that trade record
        detail.mRv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent record = shadowOf(detail).getNextStartedActivity();
        assertEquals(RecordDetailActivity.class.getName(), record.getComponent().getClassName());
        // "R1" is the id of the record the backend ties to the confirmed message; the record
        // arrives serialized under "RecordsBean".
        assertEquals("R1", ((TradeRecordBean.RecordsBean) record.getSerializableExtra("RecordsBean")).getId());
        // a failed booking goes back to the main screen's third tab and closes the list
        detail.mRv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent tab = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        // Tabs count from 0, so 2 is the third tab; the default of 0 would mean the first tab.
        assertEquals(2, tab.getIntExtra("change-tab", 0));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void signedOutCentreListsNothingAndAsksToSignIn() throws InterruptedException {
        // No signIn call, so the centre runs without a user.
        MsgCenterActivity center = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        settle();
        assertEquals(0, center.mAdapter.getData().size());
        // Both checks come after settle, so a late response would have had time to fill the list.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The real sleep lets the backend and network threads answer, and the idle runs the callbacks
     * they post. Later rounds catch the follow-up requests made inside those callbacks.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
