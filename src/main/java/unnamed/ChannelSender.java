/*
 * Flow collector that also exposes a send select clause and a boolean offer.
 */
package unnamed;

public interface ChannelSender<T> extends io3<T>, FlowCollector<T> {
    lo3<Integer> getOnSendSelect();
    @Override
    Object emit(T element, Continuation<? super Unit> continuation);
    boolean offerElement(T element);
}
