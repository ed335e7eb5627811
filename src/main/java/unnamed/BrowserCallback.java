package unnamed;

/**
 * What the video controls report to the player's host: back, a live stream's status wanted, replay
 * after an error (with the error status), a line chosen, and floating play asked for.
 */
public interface BrowserCallback {
    void onRequestLivingStatus();

    void onBack();

    void onReplay(int status);

    void onLineChanged(String lineName);

    void onPipClick(String lineName);
}
