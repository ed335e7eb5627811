package unnamed;

/** A screen that loads its content and can show a retry state (SelfChooseFragment). */
public interface LoadableView {
}
