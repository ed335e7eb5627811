package unnamed;

/** AssetActivity's presenter: the screen asks nothing of it. */
public class AssetPresenter2 extends BasePresenter<AssetView2> {
}
