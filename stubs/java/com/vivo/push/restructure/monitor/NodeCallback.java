package com.vivo.push.restructure.monitor;

/** Stand-in for the vivo push SDK's node-chain callback, beside MessageNode/NodeTask. */
public interface NodeCallback<T> {
    void onSuccess(T value);

    void onFailed(MessageNode node, T value, int code);
}
