/*
 * Sends the identity screen's four backend calls through one shared helper that turns every
 * outcome into a tagged view callback. Each public method only builds its Observable from the fund
 * service and passes the caller's tag on. request subscribes through the base presenter and
 * reports success as 1, refusal as 0 and any error as 4.
 */
package unnamed;

import com.fenmero.rice.android.api.body.identification.IdentitySubmit;
import com.fenmero.rice.android.api.body.identification.UploadFile;

import io.reactivex.Observable;

/** Identity documents: the user's states and details, each picture's upload, and the submit. */
public class BindIdentityPresenter extends BasePresenter<BindIdentityView> {

    public void loadCertStates(String tag) {
        request(getFundService().rxCertStates(), tag);
    }

    public void loadAccountInfo(String tag) {
        request(getFundService().rxGetUserInfo(), tag);
    }

    /**
     * Wraps the name and data in an UploadFile body; the data string is sent exactly as given.
     */
    public void uploadPhoto(String fileName, String data, String tag) {
        UploadFile file = new UploadFile();
        file.setFile_name(fileName);
        file.setData(data);
        request(getFundService().rxIdentityUploadFile(file), tag);
    }

    public void submitIdentityInfo(IdentitySubmit identity, String tag) {
        request(getFundService().rxIdentitySubmit(identity), tag);
    }

    /**
     * Generic over the payload so every call shares one observer; the tag is captured per call, so
     * overlapping requests each report their own tag.
     */
    private <T> void request(Observable<ApiResponse<T>> call, final String tag) {
        subscribe(call, new RxObserver<ApiResponse<T>>() {
            @Override
            public void onNext(ApiResponse<T> response) {
                getView().onRequestResult(response.isSuccess() ? 1 : 0, response, tag);
            }

            @Override
            public void onError(Throwable e) {
                getView().onRequestError(4, e.getMessage(), tag);
            }
        });
    }
}
