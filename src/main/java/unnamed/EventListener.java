/*
 * Callbacks for connect and disconnect events, each given a ya listener.
 */
package unnamed;

public interface EventListener {
    void onConnect(ya<j8> listener);

    void onDisconnect(ya<j8> listener);
}
