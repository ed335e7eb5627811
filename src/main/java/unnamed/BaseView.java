package unnamed;

/**
 * The view side of a presenter (BasePresenter, BaseMvpActivity, BaseMvpFragment); each screen's
 * view interface extends it.
 */
public interface BaseView {
}
