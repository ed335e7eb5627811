/*
 * Helpers over a list of UploadItem owned by the caller, plus two network calls whose outcome goes
 * out as numeric codes. uploadFile reports to the UploadCallback passed in, and submitProofs
 * reports to the attached view with the caller's action echoed back.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenmero.rice.android.api.body.identification.ProveSubmit;
import com.fenmero.rice.android.api.body.identification.UploadFile;
import com.fenmero.rice.android.api.entity.identification.UploadFileResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The asset-proof pictures: the list's bookkeeping, each picture's upload, and the submit. */
public class AssetUploadPresenter extends BasePresenter<AssetUploadView> {

    /**
     * Returns the first item whose id equals itemId, or null when none matches.
     */
    public UploadItem findItem(List<UploadItem> items, String itemId) {
        for (UploadItem item : items) {
            if (item.getId().equals(itemId)) {
                return item;
            }
        }
        return null;
    }

    public List<UploadItem> removeItem(List<UploadItem> items, String itemId) {
        // Builds a new list without any item of that id, and leaves the list passed in as it was.
        List<UploadItem> kept = new ArrayList<>();
        for (UploadItem item : items) {
            if (!item.getId().equals(itemId)) {
                kept.add(item);
            }
        }
        return kept;
    }

    public List<UploadItem> updateItemStatus(List<UploadItem> items, UploadItem item, String status) {
        // Unlike removeItem, this changes the item in place and returns the same list object, not
        // a copy.
        item.setStatus(status);
        return items;
    }

    /** Sends the picture scaled to 800 x 1280 at most, as Base64. */
    public void uploadFile(String itemId, final UploadItem item, final UploadCallback callback) {
        Bitmap bitmap = BitmapFactory.decodeFile(item.getPath());
        // decodeFile returns null for a missing or undecodable file. Code 8 is then reported at
        // once and nothing is sent.
        if (bitmap == null) {
            callback.onUploadFinished(8, null, item);
            return;
        }
        String name = new File(item.getPath()).getName();
        UploadFile file = new UploadFile();
        file.setFile_name(name);
        file.setData(CommonUtils.encodeBitmap(CommonUtils.scaleBitmap(bitmap, name, 800f, 1280f)));
        subscribe(getFundService().rxIdentityUploadFile(file), new RxObserver<ApiResponse<UploadFileResult>>() {
            @Override
            public void onNext(ApiResponse<UploadFileResult> response) {
                // An answer reports 1 with the envelope when its code is 0, and 2 otherwise. A
                // network or parse error reports 4 with no envelope.
                callback.onUploadFinished(response.isSuccess() ? 1 : 2, response, item);
            }

            @Override
            public void onError(Throwable e) {
                callback.onUploadFinished(4, null, item);
            }
        });
    }

    /** type "0" is the asset proof, "1" the income proof. */
    public void submitProofs(String type, List<UploadFileResult> files, final String action) {
        ProveSubmit submit = new ProveSubmit();
        submit.setType(type);
        submit.setResultList(files);
        subscribe(getFundService().rxProveSubmit(submit), new RxObserver<ApiResponse<UploadFileResult>>() {
            @Override
            public void onNext(ApiResponse<UploadFileResult> response) {
                // The view gets 1 or 0 with the envelope, or 4 and a fixed message on error,
                // always with the same action.
                getView().onSubmitResult(response.isSuccess() ? 1 : 0, response, action);
            }

            @Override
            public void onError(Throwable e) {
                getView().onSubmitError(4, "网络异常，请稍后重试", action);
            }
        });
    }
}
