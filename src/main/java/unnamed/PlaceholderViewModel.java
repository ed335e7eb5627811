/*
 * Concrete subclass of BasePresenter that declares no members of its own.
 */
package unnamed;

public class PlaceholderViewModel extends BasePresenter {
}
