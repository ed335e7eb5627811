package unnamed;

public abstract class SubscriptionObserver<T> implements Observer<T> {

    public Disposable upstream;

    @Override public final void onSubscribe(Disposable s) {
        // onStart runs only when validate accepts s; otherwise upstream is left unchanged.
        if (SubscriptionChecks.validate(upstream, s, getClass())) {
            this.upstream = s;
            onStart();
        }
    }

    public void onStart() {
    }

}
