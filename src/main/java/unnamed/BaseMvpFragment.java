/*
 * Runs a presenter alongside the fragment's lifecycle. onCreate builds it through createPresenter
 * and attaches it with the context and this fragment cast to V. onDestroy detaches it before the
 * fragment's own teardown, and onActivityCreated calls loadData once the host exists. Clicks on
 * views that use this fragment as their listener are passed to widgetClick.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * Fragment with a presenter: createPresenter() runs in onCreate and the presenter is attached to
 * this fragment as its view until onDestroy; clicks go to widgetClick.
 */
public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseAnnotatedFragment
        implements View.OnClickListener {
    public P presenter;

    public abstract P createPresenter();

    public abstract void widgetClick(View v);

    /** A title bar layout to show above the content; 0 for none. */
    public int getToolbarLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            // A null presenter is allowed; the fragment then runs without one and onDestroy skips
            // the detach. The cast to V needs the subclass to implement its view interface.
            presenter.attach(getContext(), (V) this);
        }
    }

    @Override
    public void onClick(View view) {
        widgetClick(view);
    }

    /** Shows the page title in the host screen's title. */
    public void setToolbarTitle(CharSequence title) {
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Detaching first lets the presenter drop its view before the fragment is torn down.
            presenter.detach();
        }
        super.onDestroy();
    }

    // The host context, a log tag and the ButterKnife binding, under the names subclasses use.
    public android.content.Context context;
    public final String tag = getClass().getSimpleName();
    public butterknife.Unbinder unbinder;

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /** The first data load (the Mine tab's), once the view and the host exist. */
    public void loadData() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }
}
