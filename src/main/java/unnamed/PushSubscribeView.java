/*
 * Callbacks for the push settings screen: the loaded subscription model, one tag's switch result,
 * and request errors.
 */
package unnamed;

import com.fenmero.rice.android.ui.home.msg.model.PushSubscribeModel;

/**
 * The push settings screen as PushSubscribePresenter reports to it.
 */
public interface PushSubscribeView {
    void onSubscribeLoaded(PushSubscribeModel model);

    void onTagSwitched(String tag, boolean switchOn);

    void onRequestError(int method, String errorMessage, String errorCode);
}
