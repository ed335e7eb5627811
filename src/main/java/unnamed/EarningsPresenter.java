/*
 * Builds earnings product list requests from the filter selections held in the option lists and
 * pages through the results 20 at a time. loadPage turns the selections into a FilterBean with
 * buildFilter, wraps that with paging fields in buildEarningsBody, subscribes to the fund service
 * and forwards the response or the error to the view. pageIndex is shared state: a refresh resets
 * it to 0 and each successful response advances it, so the next call requests the following page.
 */
package unnamed;

import com.fenmero.rice.android.api.body.earnings.EarningsBody;
import com.fenmero.rice.android.api.body.earnings.FilterBean;
import com.fenmero.rice.android.api.entity.homepage.earnings.FilterMultiEnty;
import com.fenmero.rice.android.api.entity.search.ProductResult;

import java.util.ArrayList;

public class EarningsPresenter extends BasePresenter<EarningsView> {

    /**
     * 当前页码
     */
    public int pageIndex = 0;

    /**
     * Filter option lists; buildFilter reads the selected entry of each list into one field of the
     * FilterBean.
     */
    public ArrayList<FilterMultiEnty> investStrategy = new ArrayList<>();
    public ArrayList<FilterMultiEnty> dateEntryList = new ArrayList<>();

    public ArrayList<FilterMultiEnty> productStatusList = new ArrayList<>();
    public ArrayList<FilterMultiEnty> isAppointmentList = new ArrayList<>();

    public ArrayList<FilterMultiEnty> collectStatusList = new ArrayList<>();
    public ArrayList<FilterMultiEnty> collectIncomeList = new ArrayList<>();
    public ArrayList<FilterMultiEnty> collectLossList = new ArrayList<>();

    /**
     * 构建筛选BODY
     */
    public FilterBean buildFilter() {
        // 投资策略key临时存放
        String investStrategyType = null;
        int isCommonInvestStrategy = 1;
        // 业绩区间临时存放
        String dateType = null;
        int isCommonDate = 1;
        // 产品状态key临时存放
        String productStatusType = null;
        int isCommonProductStatus = 1;
        //是否预约key临时存放
        String isAppointment = null;
        int isCommonAppointment = 1;
        //收藏状态key临时存放
        String collectStatusType = null;
        int isCommonCollectStatus = 1;

        // If several entries are selected, the last one's key wins. A selected key of "-1" clears
        // the flag, and the field is then left unset even if a later entry is selected. For
        // example, the keys "3" then "-1" leave investment_strategy_1 unset. The four loops below
        // follow the same rule.
        for (FilterMultiEnty filterMultiEnty : investStrategy) {
            if (filterMultiEnty.isSelected()) {
                //获取子标签待选的key
                investStrategyType = filterMultiEnty.getKey();
                if (filterMultiEnty.getKey() != null && "-1".equals(filterMultiEnty.getKey().toString())) {
                    isCommonInvestStrategy = 0;
                }
            }
        }

        for (FilterMultiEnty dateEntry : dateEntryList) {
            if (dateEntry.isSelected()) {
                dateType = dateEntry.getKey();
                if (dateEntry.getKey() != null && "-1".equals(dateEntry.getKey().toString())) {
                    isCommonDate = 0;
                }
            }
        }

        for (FilterMultiEnty filterMultiEnty : productStatusList) {
            if (filterMultiEnty.isSelected()) {
                //获取子标签待选的key
                productStatusType = filterMultiEnty.getKey();
                if (filterMultiEnty.getKey() != null && "-1".equals(filterMultiEnty.getKey().toString())) {
                    isCommonProductStatus = 0;
                }
            }
        }

        for (FilterMultiEnty filterMultiEnty : isAppointmentList) {
            if (filterMultiEnty.isSelected()) {
                //获取子标签待选的key
                isAppointment = filterMultiEnty.getKey();
                if (filterMultiEnty.getKey() != null && "-1".equals(filterMultiEnty.getKey().toString())) {
                    isCommonAppointment = 0;
                }
            }
        }
        for (FilterMultiEnty filterMultiEnty : collectStatusList) {
            if (filterMultiEnty.isSelected()) {
                //获取子标签待选的key
                collectStatusType = filterMultiEnty.getKey();
                if (filterMultiEnty.getKey() != null && "-1".equals(filterMultiEnty.getKey().toString())) {
                    isCommonCollectStatus = 0;
                }
            }
        }

        FilterBean filter = new FilterBean();

        if (isCommonInvestStrategy != 0) {
            filter.setInvestment_strategy_1(investStrategyType);
        }

        if (isCommonDate != 0) {
            filter.setDate(dateType);
        }

        if (isCommonProductStatus != 0) {
            filter.setProduct_status(productStatusType);
        }

        // Keys "true" and "false" are sent as booleans. Any other key goes to the String setter,
        // including null, which String.valueOf turns into "null". A failure here is only logged,
        // so the rest of the filter is still returned.
        if (isCommonAppointment != 0) {
            try {
                if (String.valueOf(isAppointment).equals("true") || String.valueOf(isAppointment).equals("false")) {
                    filter.setIs_appointment(Boolean.parseBoolean(String.valueOf(isAppointment)));
                } else {
                    filter.setIs_appointment(isAppointment);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (isCommonCollectStatus != 0) {
            filter.setCollect_status_sale(collectStatusType);
        }

        return filter;
    }

    /**
     * 获取BODY
     */
    public final EarningsBody buildEarningsBody(
            FilterBean filterBean, boolean recommend, boolean hot_sale, int nums, int offset) {
        EarningsBody body = new EarningsBody();
        body.setNum(nums);
        // offset arrives as a page number and becomes an item offset: page 2 with 20 per page
        // gives 40.
        body.setOffset(offset * nums);
        body.setFilter(filterBean);
        body.setIs_chosen(recommend);
        body.setIs_hotsell(hot_sale);
        body.setIs_foregin(true);
        return body;
    }

    /**
     * 加载数据
     *
     * @param refresh 是否为重新请求
     */
    public void loadPage(boolean refresh) {
        if (refresh)
            pageIndex = 0;
        // Requests 20 items for the current page, with recommend and hot-sale turned off.
        EarningsBody body = buildEarningsBody(buildFilter(), false, false, 20, pageIndex);
        subscribe(getFundService().rxSunPrivate(body), new ApiCallback<ProductResult>() {
            @Override
            public void onNext(ApiResponse<ProductResult> response) {
                // The page advances only on success, so after an error the next loadPage asks for
                // the same page again.
                pageIndex++;
                EarningsPresenter.this.getView().onProductResult(response);
            }

            @Override
            public void onError(Throwable e) {
                // The error message is passed as both text arguments, with code 0.
                EarningsPresenter.this.getView().onLoadError(0, e.getMessage(), e.getMessage());
            }
        });
    }

}
