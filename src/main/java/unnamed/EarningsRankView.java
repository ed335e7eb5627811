/*
 * Driven by EarningsRankPresenter: favourite changes arrive as the fund code, and errors carry a
 * code with two messages that may be the same text.
 */
package unnamed;

import com.fenmero.rice.android.api.entity.public_placement.PublicPFiltrateEntity;

import java.util.List;

/** The public-fund performance ranking: its filter groups, favourite changes and load errors. */
public interface EarningsRankView extends BaseView {
    void onFiltersLoaded(List<PublicPFiltrateEntity> data);

    void onFavoriteAdded(String fundcode);

    void onFavoriteRemoved(String fundcode);

    void onLoadError(int errorCode, String friendlyMessage, String conciseMessage);
}
