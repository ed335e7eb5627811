package unnamed;

/** Stand-in for the QQ open SDK's share listener. */
public interface ShareListener {
    void onCancel();

    void onSuccess(ShareResponse response);

    void onError(Object responseWrapper);
}
