package unnamed;

/** The investor-information form's presenter; the form sends no request of its own. */
public class GatherInvestorPresenter extends BasePresenter<GatherInvestorView> {
}
