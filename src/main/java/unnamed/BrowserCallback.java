package unnamed;

/**
 * Events reported by a browser view to its host.
 */
public interface BrowserCallback {
    void onFinished();

    void onBack();

    void onProgressChanged(int progress);

    void onTitleChanged(String title);

    void onUrlChanged(String url);
}
