/*
 * Binds each private-product search hit into item_search_private_p_fund as rows scroll into view.
 * The product class picks the type badge through TypeDistinguish.getShowType, and the short name
 * goes through LinkUtils.highlight. TypeDistinguish.tagDeal receives the hot tag view, the chosen
 * tag view, the spacer between them and both tag flags.
 */
package unnamed;

import com.fenmero.rice.android.api.entity.fuxin.FuXinPrivatePEntity;
import com.fenmero.rice.android.api.entity.search.TypeDistinguish;
import com.solnotor.gslicai.R;

import java.util.List;

/** Product rows of the fuxin search: product type, name (keyword marked) and tags. */
public class FuxinSearchAdapter extends BaseQuickAdapter<FuXinPrivatePEntity, BaseViewHolder> {
    /**
     * Created once and reused for every row that convert binds.
     */
    private final TypeDistinguish distinguish = new TypeDistinguish();
    private int resultCode;

    public FuxinSearchAdapter(List<FuXinPrivatePEntity> data) {
        super(R.layout.item_search_private_p_fund, data);
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    protected void convert(BaseViewHolder helper, FuXinPrivatePEntity item) {
        helper.setBackgroundRes(R.id.iv_pro_type, distinguish.getShowType(item.getProduct_class()));
        helper.setText(R.id.tv_pro_name, LinkUtils.highlight(item.getProduct_abbr_name()));
        distinguish.tagDeal(helper.getView(R.id.iv_tag_hot), helper.getView(R.id.iv_tag_select),
                helper.getView(R.id.view_interval), item.getIs_hotsell_tag(), item.getIs_chosen_tag());
    }
}
