/*
 * Wraps a node as a Runnable so an executor thread can process it.
 */
package com.vivo.push.restructure.monitor;

public final class NodeTask implements Runnable {
    public final MessageNode node;

    public NodeTask(MessageNode node) {
        this.node = node;
    }

    @Override
    public final void run() {
        MessageNode.runNode(node);
    }
}
