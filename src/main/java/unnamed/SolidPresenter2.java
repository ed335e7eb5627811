/*
 * Pages through a fixed, filtered product list 20 items at a time and collects the pages in items.
 * loadData resets to the first page on pull-to-refresh and sends a body built from the current
 * page index. On success it advances the index, replaces or extends the list, and passes the
 * response to the view. buildRequestBody fixes the filters: mix and foreign are set, while chosen
 * and hot-sell are cleared.
 */
package unnamed;

import com.fenmero.rice.android.api.body.SolidBody;
import com.fenmero.rice.android.api.body.SolidFilter;
import com.fenmero.rice.android.api.body.SolidFilterIsChosen;
import com.fenmero.rice.android.api.body.SolidFilterIsForegin;
import com.fenmero.rice.android.api.body.SolidFilterIsMix;
import com.fenmero.rice.android.api.entity.SolidEnty;
import com.fenmero.rice.android.api.entity.SolidResult;

import java.util.ArrayList;
import java.util.List;

public class SolidPresenter2
extends BasePresenter<SolidListView> {
    /**
     * Zero-based index of the next page to request; it advances only after a successful response.
     */
    public int pageIndex = 0;
    public List<SolidEnty> items;

    public void loadData(boolean isPullRefresh) {
        if (isPullRefresh) {
            this.pageIndex = 0;
        }
        SolidBody solidBody = this.buildRequestBody();
        this.subscribe(this.getFundService().rxSolidCharge(solidBody), new ApiSubscriber<SolidResult>(this.getView()){

            @Override
            public void onNext(ResponseWrapper<SolidResult> responseWrapper) {
                SolidPresenter2.this.pageIndex++;
                List<SolidEnty> nextPageItems = responseWrapper.data.getItems();
                // After a refresh, pageIndex has just become 1, so the first page replaces the
                // list instead of being appended.
                if (SolidPresenter2.this.items == null || SolidPresenter2.this.pageIndex == 1) {
                    SolidPresenter2.this.items = nextPageItems;
                } else {
                    // Appends into the list object taken from the first response, so that list
                    // must accept addAll.
                    SolidPresenter2.this.items.addAll(nextPageItems);
                }
                ((SolidListView)SolidPresenter2.this.getView()).showSolidResult(responseWrapper);
            }
        });
    }

    public final SolidBody buildRequestBody() {
        SolidBody solidBody = new SolidBody();
        solidBody.setNum(20);
        solidBody.setIs_hotsell(false);
        // Example: pageIndex 3 requests items starting at offset 60.
        int offset = this.pageIndex * 20;
        solidBody.setOffset(offset);
        ArrayList<SolidFilter> filterList = new ArrayList<SolidFilter>();
        SolidFilterIsMix solidFilterIsMix = new SolidFilterIsMix();
        solidFilterIsMix.setIs_mix(true);
        SolidFilterIsChosen solidFilterIsChosen = new SolidFilterIsChosen();
        solidFilterIsChosen.setIs_chosen(false);
        filterList.add(solidFilterIsMix);
        filterList.add(solidFilterIsChosen);
        SolidFilterIsForegin solidFilterIsForegin = new SolidFilterIsForegin();
        solidFilterIsForegin.setIs_foregin(true);
        filterList.add(solidFilterIsForegin);
        solidBody.setFilter_arr(filterList);
        return solidBody;
    }

}
