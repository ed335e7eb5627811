package unnamed;

/** A loading listener of the older home's list (FortuneAdapter); that adapter takes none. */
public interface LoadingListener {
}
