/*
 * Both callbacks carry the caller's request tag; onResult also passes the whole response, while
 * onStatus passes only a message.
 */
package unnamed;

/**
 * The older home (FortuneFragment) as HomeDataPresenter sees it: a result by request tag (kind 1 =
 * data, 2 = a non-success code) and a status by tag (4 = offline).
 */
public interface HomeView2 extends BaseView {
    void onResult(int kind, ApiResponse response, String tag);

    void onStatus(int status, String message, String tag);
}
