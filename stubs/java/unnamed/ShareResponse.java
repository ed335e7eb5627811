package unnamed;

/** Stand-in for the QQ open SDK's answer to a share: QQ's message. */
public class ShareResponse {
    public final String message;

    public ShareResponse(String message) {
        this.message = message;
    }
}
