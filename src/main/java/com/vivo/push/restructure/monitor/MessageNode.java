/*
 * Chains processing steps. Each node computes a status code for its value and times that
 * computation. A zero code passes control to the next node, while a nonzero code stops the chain
 * and reports the failure through the node's callback. The last node reports success with its own
 * value. The name, code and cost of each node can be walked along the chain into JSON.
 */
package com.vivo.push.restructure.monitor;

import com.vivo.push.util.ConcurrentUtils;
import com.vivo.push.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消息处理节点，可通过 next 串联成处理链
 */
 public abstract class MessageNode<T> {

    private String name;
    private MessageNode next;
    public T value;
    /**
     * A value of -1 for cost and code means the node has not run, and toJson reports it as-is.
     */
    private long cost = -1L;
    private int code = -1;
    private NodeCallback callback;
    private boolean async = false;

    public MessageNode(String name, T value, NodeCallback callback) {
        this.name = name;
        this.value = value;
        this.callback = callback;
    }

    public static void runNode(MessageNode node) {
        node.process();
    }

    private void process(){
        // Timing uses wall-clock milliseconds, so a fast computeCode gives a cost of 0.
        long cost = System.currentTimeMillis();
        code = computeCode(value);
        this.cost = System.currentTimeMillis() - cost;

        // Any nonzero code ends the chain here, and later nodes keep code -1.
        if (code != 0) {
            if (callback != null) {
                callback.onFailed(this, value, code);
            }
            return;
        }

        if (this.next != null) {
            // Only a node without next calls onSuccess, so earlier nodes' callbacks see failures
            // only.
            next.execute();
        } else {
            if (callback != null) {
                callback.onSuccess(value);
            }

        }
    }

    public final void setNext(MessageNode next) {
        // Only a direct self-link is refused; longer loops are not checked.
        if (this!=next){
            this.next = next;
        }

    }
    public final JSONArray toJsonArray() {
        MessageNode<T> node = this;
        JSONArray array = new JSONArray();
        while (node != null) {
            try {
                // Each element is the node's JSON text as a string, not a nested object.
                array.put(node.toJson());
                node = node.next;

            } catch (Exception e) {
                LogUtil.logError("AbstractMessageNodeMoni", e);
                // Stopping here leaves only the nodes serialized before the failure.
                break;
            }
        }
        return array;
    }
    public final void setCost(long cost) {
        this.cost = cost;
    }
    public synchronized String toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("name", name);
            obj.put("code", code);
            obj.put("cost", cost);
        } catch (Exception e) {
            LogUtil.logError("AbstractMessageNodeMoni", e);
        }
        return obj.toString();
    }

    public abstract int computeCode(T value);

    public final void execute() {
        if (async) {
            // When async, processing runs on the shared executor through NodeTask, so callbacks
            // may fire on another thread.
            ConcurrentUtils.getExecutor().execute(new NodeTask(this));
        } else {
            process();
        }
    }
}
