/*
 * Tests the asset-proof flow under Robolectric. The setup signs in, verifies the identity and
 * answers the quiz through the UserCenterActivityTest helpers, grants the storage and camera
 * permissions and puts a picture in the album. The main test routes to the proof screen and opens
 * the upload screen for a result. It then adds and uploads one picture, submits, and hands the
 * upload's result back to the proof screen. The other tests open the upload screen directly and
 * check that a submit without a finished picture is refused. tapRow and statusOfFirst read the
 * list by creating and binding a holder for one position rather than using laid-out rows.
 */
package com.fenmero.rice.android.ui.mine.certification.assetproof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.sys.IdentificationRoute;
import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import com.fenmero.rice.android.ui.mine.UserCenterActivityTest;
import com.fenmero.rice.android.ui.mine.certification.bindident.BindIdentityActivityTest;
import com.solnotor.gslicai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import stubs.backend.BackendServer;
import unnamed.ApiClient;

/**
 * The asset proof, routed (as from a page, target "asset") once the earlier steps are done: the
 * kind of proof is chosen, pictures are added from the album and uploaded one by one, and the
 * submit sends them for review and closes both screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetProofActivityTest {
    @Before
    public void start() throws IOException {
        UserCenterActivityTest.signIn();
        UserCenterActivityTest.bindBankCard();
        UserCenterActivityTest.answerQuiz(2, 2);
        // Granted up front, so picking from the album runs without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        BindIdentityActivityTest.putPictureInAlbum();
    }

    @After
    public void stopBackend() {
        UserCenterActivityTest.idleMainLooper();
        BackendServer.stop();
    }

    /** Taps the first view of the list's row at position. */
    static void tapRow(AssetUploadActivity upload, int position) {
        RecyclerView.Adapter adapter = upload.uploadProofList.getAdapter();
        // A fresh holder is created and bound instead of finding a laid-out row, so this works
        // without layout; it relies on the click listener being attached at bind time.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(upload.uploadProofList, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        ((ViewGroup) holder.itemView).getChildAt(0).performClick();
    }

    @Test
    public void theChosenProofIsUploadedAndSubmitted() throws InterruptedException {
        // The route gets the same JSON a page would pass, with target asset and source index.
        IdentificationRoute.getInstance().routeFromUrl("{\"target\":\"asset\",\"source\":\"index\"}");
        HomeFragmentTest.settle();
        AssetProofActivity proof = Robolectric.buildActivity(AssetProofActivity.class, UserCenterActivityTest.nextRoutedScreen()).setup().get();
        proof.findViewById(R.id.asset_proof_assets).performClick();
        // The upload screen is started for a result, so its intent is taken here and reused below
        // to deliver that result.
        Intent uploadIntent = shadowOf(proof).getNextStartedActivityForResult().intent;
        AssetUploadActivity upload = Robolectric.buildActivity(AssetUploadActivity.class, uploadIntent).setup().get();
        // Choosing the assets proof titles the upload screen 资产证明, unlike the default 收入证明 seen
        // when it is built with no intent.
        assertEquals("资产证明", upload.iv_title.getText().toString());

        // Row 1 is the first picture slot, the same row that statusOfFirst reads.
        tapRow(upload, 1);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_photo_album).performClick();
        BindIdentityActivityTest.pickFromAlbum(upload);
        // Waits for the upload to finish, checking for 已上传 between up to ten settles.
        UserCenterActivityTest.settleUntil(() -> "已上传".equals(statusOfFirst(upload)));
        assertEquals("已上传", statusOfFirst(upload));

        // With one picture added the submit is row 3; with none it is row 2, as the other tests
        // tap.
        tapRow(upload, 3);
        // The submit's confirmation dialog only appears after a settle, so this waits for it.
        UserCenterActivityTest.settleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        UserCenterActivityTest.tapDialog(R.id.btn_confirm);
        // The upload screen finishes with result code 12, which the proof screen answers below by
        // finishing.
        assertEquals(12, shadowOf(upload).getResultCode());
        // Robolectric does not pass results between separately built activities, so the result is
        // delivered by hand with the original request intent.
        shadowOf(proof).receiveResult(uploadIntent, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        assertTrue(proof.isFinishing());
        // After the submit, the backend reports the asset proof as under review.
        assertEquals("正在审核", ApiClient.getFundService().rxCertStates().blockingFirst().data.getAssetStates().getState());
    }

    @Test
    public void aPictureDeletedWhileUploadingIsNotSubmitted() throws InterruptedException {
        // Built with no intent, so the upload screen keeps its default kind.
        AssetUploadActivity upload = Robolectric.buildActivity(AssetUploadActivity.class).setup().get();
        tapRow(upload, 1);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_photo_album).performClick();
        BindIdentityActivityTest.pickFromAlbum(upload);
        // One task at a time, so the upload's answer stays queued until the picture is deleted.
        for (int i = 0; i < 20 && !"上传中".equals(statusOfFirst(upload)); i++) {
            // runOneTask runs exactly one queued task, so the loop stops as soon as the row reads
            // 上传中; after 20 tasks it stops and the assertion fails.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals("上传中", statusOfFirst(upload));

        RecyclerView.Adapter adapter = upload.uploadProofList.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(upload.uploadProofList, adapter.getItemViewType(1));
        adapter.bindViewHolder(holder, 1);
        ((ViewGroup) holder.itemView).getChildAt(2).performClick();
        HomeFragmentTest.settle();

        // The deleted picture must not count: with nothing left, the submit row (back at 2)
        // refuses with the toast.
        tapRow(upload, 2);
        HomeFragmentTest.settle();
        assertEquals("您未上传任何图片", ShadowToast.getTextOfLatestToast());
    }

    static String statusOfFirst(AssetUploadActivity upload) {
        RecyclerView.Adapter adapter = upload.uploadProofList.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(upload.uploadProofList, adapter.getItemViewType(1));
        adapter.bindViewHolder(holder, 1);
        // Child 1 of the row is its status text; String.valueOf turns a null text into the string
        // null rather than throwing.
        return String.valueOf(((android.widget.TextView) ((ViewGroup) holder.itemView).getChildAt(1)).getText());
    }

    @Test
    public void withoutAKindOrPicturesNothingIsSent() throws InterruptedException {
        AssetUploadActivity upload = Robolectric.buildActivity(AssetUploadActivity.class).setup().get();
        assertEquals("收入证明", upload.iv_title.getText().toString());
        // Row 2 is the submit when no picture has been added.
        tapRow(upload, 2);
        HomeFragmentTest.settle();
        assertEquals("您未上传任何图片", ShadowToast.getTextOfLatestToast());
    }
}
