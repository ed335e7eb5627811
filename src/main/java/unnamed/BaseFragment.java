/*
 * Ties a fragment's lifecycle to two shared registries. onCreate adds its class to ActivityStack
 * and registers it with EventBus if it has handlers, onDestroy undoes both, and the page comes to
 * the stack's front whenever it is resumed and visible. Visibility changes from a pager or from
 * show/hide reach onUserVisibleChanged only while the page is resumed. API calls go through
 * subscribe, which runs them on the io scheduler and answers on the main thread, optionally
 * disposed with a lifecycle.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.fenmero.rice.android.api.service.FundService;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the app's Java fragments: inflates getLayoutId(), runs API calls off the main thread
 * with the answer on the main thread, and tells subclasses when the page is shown to or hidden
 * from the user (a pager's visible hint or show/hide) while resumed.
 */
public abstract class BaseFragment extends Fragment {

    /** The ButterKnife binding of a page that binds its own views. */
    public butterknife.Unbinder unbinder;

    public int getLayoutId() {
        return 0;
    }

    public int getPageType() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page is on ActivityStack while it exists, and comes to its front each time it is shown.
        ActivityStack.getInstance().add(getClass());
        // A page with @Subscribe handlers hears EventBus events while it exists.
        for (java.lang.reflect.Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                EventBus.getDefault().register(this);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        ActivityStack.getInstance().remove(getClass());
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // A layout id of 0 falls back to Fragment's own onCreateView.
        return layoutId != 0 ? inflater.inflate(layoutId, container, false)
                : super.onCreateView(inflater, container, savedInstanceState);
    }

    public FundService getApiService() {
        return ApiClient.getFundService();
    }

    public <T> void subscribe(Observable<T> observable, Observer<? super T> observer) {
        // Nothing ties this call to a lifecycle, so the answer still reaches the observer after
        // the page is gone.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Like subscribe, but the call is disposed when the owner's lifecycle ends. A null observer
     * sends the request and ignores the answer.
     */
    public <T> void subscribe(Observable<T> observable, Observer<? super T> observer, LifecycleOwner owner) {
        // AndroidLifecycleScopeProvider disposes at the event that matches the one current at
        // subscription. For example, a subscription made in onResume ends at onPause, and one made
        // in onCreate ends at onDestroy.
        ObservableSubscribeProxy<T> call = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.<T>autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
        if (observer != null) {
            call.subscribe(observer);
        } else {
            call.subscribe();
        }
    }

    /** Resumed, not hidden, and the current page of its pager. */
    public boolean isVisibleToUser() {
        // getUserVisibleHint is true unless a pager sets it false, so a page outside a pager
        // counts as visible whenever it is resumed and not hidden.
        return isResumed() && getUserVisibleHint() && !isHidden();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    /** Called while resumed when the page is shown to (true) or hidden from (false) the user. */
    public void onUserVisibleChanged(boolean visible) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume only the stack is updated and onUserVisibleChanged is not called, so a page
        // that needs its first show must handle onResume itself.
        showOnStack();
    }

    /** A page the user now sees comes to the front of ActivityStack. */
    public void showOnStack() {
        if (isVisibleToUser()) {
            ActivityStack.getInstance().show(getClass());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can set the hint before the page is resumed, and this guard keeps such early
        // calls from reaching onUserVisibleChanged.
        if (isResumed()) {
            showOnStack();
            onUserVisibleChanged(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            showOnStack();
            // The value is inverted because the callback is given visibility, not hiddenness.
            onUserVisibleChanged(!hidden);
        }
    }

    /** The string, or "" once the fragment is no longer attached. */
    public String getStringSafe(int resId) {
        // Fragment.getString throws once the fragment is detached from its host, hence the check.
        return isAdded() ? getString(resId) : "";
    }

    /** Set by a hosting screen (MainActivity's tabs): the host, the page's title, how to set up its title bar. */
    public Activity hostActivity;
    public String navTitle;
    public NavigationConfig.Callback navigationCallback;

    public void setHostActivity(Activity activity) {
        hostActivity = activity;
    }

    public void setNavTitle(String title) {
        navTitle = title;
    }

    public void setNavigationCallback(NavigationConfig.Callback callback) {
        navigationCallback = callback;
    }
}
