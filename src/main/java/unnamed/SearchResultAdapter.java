/*
 * Binds mixed search results into a multi-type list. Each entity reports an item type, the
 * constructor maps every type to a layout, and convert fills the matching layout's views from the
 * entity's sub-object. Product rows go through bindProduct, which first passes the product and the
 * current resultCode to the shared TypeDistinguish and then reads its labels and values back.
 * Company logo loads are checked against a tag stored on the image view, so a recycled row ignores
 * results meant for an earlier item. Product, company and manager rows also report their data
 * index to onItemVisibleListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmero.rice.android.api.entity.search.CompanyEnty;
import com.fenmero.rice.android.api.entity.search.ManagerEnty;
import com.fenmero.rice.android.api.entity.search.ProductEnty;
import com.fenmero.rice.android.api.entity.search.PublicFundEntity;
import com.fenmero.rice.android.api.entity.search.SearchVideoEntity;
import com.fenmero.rice.android.api.entity.search.SynthesisEnty;
import com.fenmero.rice.android.api.entity.search.TypeDistinguish;
import com.solnotor.gslicai.R;

import java.math.BigDecimal;
import java.util.List;

public class SearchResultAdapter extends BaseMultiTypeAdapter<SynthesisEnty, BaseViewHolder> {


    /**
     * Passed to distinguish.isEmpty for each product row. A new value only affects rows bound
     * after it is set.
     */
    public int resultCode;
    /**
     * One instance is reused for every product row, so each bindProduct call sets it up and reads
     * it back within that same call.
     */
    public TypeDistinguish distinguish;

    public SearchResultAdapter(List<SynthesisEnty> data) {
        super(data);
        // The delegate takes the view type straight from the entity, so an entity's getItemType
        // has to match one of the registrations below.
        setMultiTypeDelegate(new MultiTypeDelegate<SynthesisEnty>() {
            @Override
            public int getItemType(SynthesisEnty synthesisEnty) {
                return synthesisEnty.getItemType();
            }
        });
        getMultiTypeDelegate().registerItemType(1, R.layout.item_search_private_p_fund);
        getMultiTypeDelegate().registerItemType(106, R.layout.item_search_public_p_fund);
        getMultiTypeDelegate().registerItemType(2, R.layout.item_rv_company);
        getMultiTypeDelegate().registerItemType(3, R.layout.item_rv_manager);
        getMultiTypeDelegate().registerItemType(104, R.layout.item_search_video);
        getMultiTypeDelegate().registerItemType(105, R.layout.item_search_news);

        getMultiTypeDelegate().registerItemType(4, R.layout.item_more_rv_fund);
        getMultiTypeDelegate().registerItemType(209, R.layout.item_more_rv_public_fund);
        getMultiTypeDelegate().registerItemType(5, R.layout.item_more_rv_company);
        getMultiTypeDelegate().registerItemType(6, R.layout.item_more_rv_manager);
        getMultiTypeDelegate().registerItemType(207, R.layout.item_more_rv_video);
        getMultiTypeDelegate().registerItemType(208, R.layout.item_more_rv_news);

        // Six different types share the single title layout. convert handles them with one case
        // that only sets the title text.
        getMultiTypeDelegate().registerItemType(7, R.layout.item_rv_fund_title);
        getMultiTypeDelegate().registerItemType(302, R.layout.item_rv_fund_title);
        getMultiTypeDelegate().registerItemType(8, R.layout.item_rv_fund_title);
        getMultiTypeDelegate().registerItemType(9, R.layout.item_rv_fund_title);
        getMultiTypeDelegate().registerItemType(300, R.layout.item_rv_fund_title);
        getMultiTypeDelegate().registerItemType(301, R.layout.item_rv_fund_title);

        distinguish = new TypeDistinguish();
    }

    /**
     * Static accessor that returns the adapter's mContext field.
     */
    public static Context getContextOf(SearchResultAdapter adapter) {
        return adapter.mContext;
    }


    @Override
    public void convert(BaseViewHolder helper, SynthesisEnty searchEnty) {
        // Null entries are skipped without binding, leaving whatever the recycled holder last
        // showed.
        if (searchEnty == null) {
            return;
        }
        switch (helper.getItemViewType()) {
            case 1:
                if (searchEnty.getProduct() != null) {
                    // Subtracting the header count turns the adapter position into a data-list
                    // index. For example, with 2 headers, position 5 reports item 3. It is only
                    // called when a product is present.
                    onItemVisibleListener.onItemVisible(helper.getAdapterPosition() - getHeaderLayoutCount());
                    bindProduct(helper, searchEnty);
                }
                break;
            case 106:
                PublicFundEntity fund = searchEnty.getPublicPFund();
                if (fund != null) {
                    helper.setText(R.id.tv_name, LinkUtils.highlight(ResourceUtils.removeSpaces(fund.getFund_name())));
                    helper.setText(R.id.tv_code, LinkUtils.highlight(ResourceUtils.removeSpaces(fund.getFund_code())));
                    String risk = ResourceUtils.removeSpaces(fund.getRisk_tag());
                    helper.setGone(R.id.tv_risk_level, !TextUtils.isEmpty(risk));
                    helper.setText(R.id.tv_risk_level, risk);

                    String type = ResourceUtils.removeSpaces(fund.getCategory_tag());
                    helper.setGone(R.id.tv_type, !TextUtils.isEmpty(type));
                    helper.setText(R.id.tv_type, type);
                    List<PublicFundEntity.ColumnsInfoProductInfo> list = fund.getColumns_info();
                    String title = "--";
                    String value = "--";
                    // Only the first column entry is shown. A null or empty list, or a null first
                    // entry, leaves both title and value at "--".
                    if (list != null && list.size() > 0) {
                        PublicFundEntity.ColumnsInfoProductInfo info = list.get(0);
                        if (info != null) {
                            title = info.getKey();
                            value = info.getV();
                        }
                    }
                    // The color is chosen from the same string that is displayed, including the
                    // "--" default.
                    helper.setTextColor(R.id.tv_increase, ColorUtils.riseFallColor(value));
                    helper.setText(R.id.tv_increase, value);
                    helper.setText(R.id.tv_increase_title, title);

                }
                break;

            case 2:
                CompanyEnty company = searchEnty.getCompany();
                if (company != null) {
                    helper.setText(R.id.tv_name, LinkUtils.highlight(company.getCompany_abbr_name()));
                    helper.setText(R.id.tv_product_name, LinkUtils.getCompanyProducts(company));
                    final String trademark = company.getTrademark();
                    // The trademark URL is stored as a tag on the image view before loading.
                    // Callbacks can then tell whether this view still belongs to the same company
                    // after recycling.
                    helper.getView(R.id.iv_pic).setTag(R.id.iv_pic, trademark);
                    ImageLoader2.getInstance().load(trademark, new BitmapLoadCallback() {
                        @Override
                        public void onLoadStarted(String loadId) {

                        }

                        @Override
                        public void onLoadFailed(String loadId) {
                            // On failure the image is cleared to transparent, but only if the view
                            // is still tagged with this trademark.
                            if (isCurrent(helper.getView(R.id.iv_pic), trademark)) {
                                helper.setImageResource(R.id.iv_pic, R.color.transparent);
                            }
                        }

                        @Override
                        public void onImageLoaded(String loadId, Bitmap bitmap) {
                            Matrix matrix = new Matrix();
                            int width = bitmap.getWidth();
                            // Scale is the 40dp target width in pixels over the bitmap width,
                            // divided to two decimals with rounding mode 4 (half up). If 40dp is
                            // 120px and the bitmap is 300px wide, scale is 0.40 and the bitmap is
                            // shrunk. A 100px-wide bitmap gives 1.20 and is used as is, never
                            // enlarged.
                            float scale = BigDecimal.valueOf(DensityUtils.dpToPx(40.0f)).divide(BigDecimal.valueOf(width), 2, 4).floatValue();
                            final View view = helper.getView(R.id.iv_pic);
                            if (scale < 1.0f) {
                                matrix.postScale(scale, scale);
                                final Bitmap bit = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                // view.post runs the update through the view's UI message queue.
                                // The tag check is repeated there because the row may be rebound
                                // between scaling and the posted run.
                                view.post(() -> {
                                    if (isCurrent(view, trademark)) {
                                        helper.setImageBitmap(R.id.iv_pic, bit);
                                    }
                                });
                            } else {
                                view.post(() -> {
                                    if (isCurrent(view, trademark)) {
                                        helper.setImageBitmap(R.id.iv_pic, bitmap);
                                    }
                                });
                            }

                        }
                    });

                    helper.setImageResource(R.id.iv_tag, company.isPE() ? R.drawable.ic_company_pe : R.drawable.ic_company_simu);
                    // Reported after the logo load is started and the tag icon is set.
                    onItemVisibleListener.onItemVisible(helper.getLayoutPosition() - getHeaderLayoutCount());
                }
                break;
            case 3:
                ManagerEnty manager = searchEnty.getManager();
                if (manager != null) {
                    helper.setText(R.id.tv_name, LinkUtils.highlight(manager.getManager_name()));
                    helper.setText(R.id.tv_product_name, LinkUtils.getManagerProducts(manager));
                    ImageLoader2.getInstance().load((ImageView) helper.getView(R.id.iv_pic), searchEnty.getManager().getManager_pic(), R.drawable.ic_manager_search);
                    helper.setImageResource(R.id.iv_tag, manager.isPE() ? R.drawable.ic_manager_pe : R.drawable.ic_manager_simu);
                    onItemVisibleListener.onItemVisible(helper.getLayoutPosition() - getHeaderLayoutCount());
                }
                break;
            case 7:
            case 8:
            case 302:
            case 9:
            case 300:
            case 301:
                // Title rows only show the entity's tag text.
                helper.setText(R.id.tv_title_name, searchEnty.getTag());
                break;

            case 104:
                SearchVideoEntity video = searchEnty.getVideoEntity();
                ImageLoader2.getInstance().load(helper.getView(R.id.iv_video_img), video.getPoster());
                helper.setText(R.id.tv_video_title, LinkUtils.highlight(video.getTitle()));
                helper.setText(R.id.tv_video_type, video.getSubCategory());
                helper.setText(R.id.tv_video_time, video.getMediaDuration());

                // -1 marks an unknown count. It stays negative when the count string is missing or
                // not a whole number; for example, "1.2k" fails parsing, so the count label and
                // divider are hidden.
                int views = -1;

                // When the road show type equals the search_lubo string, page views are used. Any
                // other type, including null, uses the register number.
                if (mContext.getString(R.string.search_lubo).equals(video.getRoadShowType())) {
                    // 录播
                    try {
                        views = Integer.parseInt(video.getPageViews());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    // The raw string is displayed, not the parsed number; parsing only decides
                    // visibility below.
                    helper.setText(R.id.tv_video_start, video.getPageViews());
                } else {
                    // 直播
                    try {
                        views = Integer.parseInt(video.getRegisterNumber());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    helper.setText(R.id.tv_video_start, video.getRegisterNumber());
                }
                helper.getView(R.id.tv_video_time).setVisibility(TextUtils.isEmpty(video.getMediaDuration()) ? View.GONE : View.VISIBLE);
                helper.getView(R.id.tv_video_start).setVisibility(views < 0 ? View.GONE : View.VISIBLE);
                // The divider shows only when both the duration and the count are visible.
                helper.getView(R.id.v_line).setVisibility((TextUtils.isEmpty(video.getMediaDuration()) || views < 0) ? View.GONE : View.VISIBLE);
                break;
            case 105:
                // The search_news format string receives the category, then the title, and the
                // whole formatted line is highlighted.
                String str = mContext.getString(R.string.search_news, searchEnty.getNewsEntity().getCategory(), searchEnty.getNewsEntity().getTitle());
                helper.setText(R.id.tv_news, LinkUtils.highlight(str));
                break;
        }
    }

    public final void bindProduct(BaseViewHolder helper, SynthesisEnty searchEnty) {
        ProductEnty product = searchEnty.getProduct();
        // Runs before the getName and getVlaue reads below on the same shared instance, with
        // resultCode and the product as input.
        distinguish.isEmpty(resultCode, product);
        // The type badge background is chosen from the product class.
        helper.setBackgroundRes(R.id.iv_pro_type, distinguish.getShowType(product.getProduct_class()));
        TextView productName = helper.getView(R.id.tv_pro_name);
        productName.setText(LinkUtils.highlight(product.getProduct_abbr_name()));
        // Caps the name width at 200dp converted to pixels.
        productName.setMaxWidth(DensityUtils.dpToPx(200.0f));

        View ivElectronicContract = helper.getView(R.id.iv_electronic_contract);
        // Calling equals on the literal keeps a null contract type on the hidden branch instead of
        // throwing.
        if ("hide_electronic".equals(product.getContract_type())) {
            ivElectronicContract.setVisibility(View.VISIBLE);
        } else {
            ivElectronicContract.setVisibility(View.GONE);
        }

        // 爆款 精选
        ImageView heopDotIv = helper.getView(R.id.iv_tag_hot);
        ImageView heopImg = helper.getView(R.id.iv_tag_select);
        View view = helper.getView(R.id.view_interval);
        // tagDeal receives both tag image views, the spacer view, and the hot-sell and chosen
        // flags.
        distinguish.tagDeal(heopDotIv, heopImg, view, product.getIs_hotsell_tag(), product.getIs_chosen_tag());

        // Product class "5" goes through bindProductValues with the product's remark and gain
        // flags. Other classes set the NAV text directly and color the yearly income by rise or
        // fall.
        if ("5".equals(product.getProduct_class())) {
            bindProductValues(helper, searchEnty.getProduct(), distinguish);
        } else {
            helper.setText(R.id.tv_value_NAV, distinguish.getVlaue0());
            String increase = distinguish.getVlaue1();
            helper.setTextColor(R.id.tv_value_year_income, ColorUtils.riseFallColor(increase));
            helper.setText(R.id.tv_value_year_income, increase);

        }

        // The remaining value and the three label texts are set for every product class.
        helper.setText(R.id.tv_value_greatest_reward, distinguish.getVlaue2());

        helper.setText(R.id.tv_txt_NAV, distinguish.getName0());
        helper.setText(R.id.tv_txt_year_income, distinguish.getName1());
        helper.setText(R.id.tv_txt_greatest_reward, distinguish.getName2());

    }

    /**
     * Sets NAV and expected yearly income through StringUtils2.setValueText, pairing each product
     * flag with the matching value from distinguish. No rise/fall color is applied on this path.
     */
    public final void bindProductValues(BaseViewHolder helper, ProductEnty product, TypeDistinguish distinguish) {
        // 净值
        StringUtils2.setValueText(helper.getView(R.id.tv_value_NAV), product.is_app_product_term_remark(), distinguish.getVlaue0());
        // 预期年化
        StringUtils2.setValueText(helper.getView(R.id.tv_value_year_income), product.is_app_gain_desc(), distinguish.getVlaue1());
    }

    private static boolean isCurrent(View view, String trademark) {
        // TextUtils.equals treats two nulls as equal, so a null trademark still matches a view
        // tagged with null.
        return TextUtils.equals(trademark, (String) view.getTag(R.id.iv_pic));
    }

    /**
     * Rows already bound keep their text until they are rebound.
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
