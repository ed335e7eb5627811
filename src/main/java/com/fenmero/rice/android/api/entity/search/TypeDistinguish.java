/*
 * Turns a product entity into display text and drawable ids for a search-result row. Calling
 * isEmpty fills the signed-time text and up to three column name/value pairs, which the getters
 * then read, so isEmpty must run first. getValue replaces blank, zero and placeholder values with
 * "--" and masks some columns depending on show_login. getShowType and getTagDrawable map a type
 * id and tag flags to drawables, while tagDeal sets the visibility of the tag views itself.
 */
package com.fenmero.rice.android.api.entity.search;

import android.text.TextUtils;
import android.view.View;

import com.solnotor.gslicai.R;

import java.util.List;

import unnamed.DateFormatter;

public class TypeDistinguish {
    private String is_chosen_tag;
    private String is_hotsell_tag;
    private String signed_time;
    private String name0;
    private String name1;
    private String name2;
    private String vlaue0;
    private String vlaue1;
    private String vlaue2;
    private ProductEnty productEnty;
    /**
     * Placeholder shown for any missing, empty, zero or masked column value.
     */
    private String empty = "--";
    /**
     * Shown in column 1 instead of its value when show_login is 1004; the text reads "visible
     * after login".
     */
    private String login_can_see = "登录可见";
    /**
     * Shown in column 1 when show_login is 7001; the text reads "visible after verification".
     */
    private String identification_can_see = "认证可见";


    public TypeDistinguish() {
    }

    /**
     * Fills signed_time and the name/value fields. productEnty must be non-null, because common
     * dereferences it without a check.
     */
    public void isEmpty(int show_login, ProductEnty productEnty) {

        common(show_login, productEnty);

    }

    private void common(int show_login, ProductEnty productEnty) {
        // With no appointment time, signed_time keeps its previous value, which is null on a new
        // instance.
        if (productEnty.getAppointment_time() != null) {
            // This exact start and end pair is treated as an open-ended window and is shown as
            // "always bookable" instead of a formatted range.
            if ("1979-03-14 00:00:00".equals(productEnty.getAppointment_time().getStart_time())
                    && "2500-01-01 23:59:59".equals(productEnty.getAppointment_time().getEnd_time())) {
                signed_time = "一直可预约";
            } else {
                String start = DateFormatter.format(productEnty.getAppointment_time().getStart_time());
                String end = DateFormatter.format(productEnty.getAppointment_time().getEnd_time());
                StringBuffer temp = new StringBuffer();
                temp.append("签约时间：");
                // The "signing time:" prefix and a start-end range are used only when both bounds
                // format to non-empty text. A single bound is shown alone without the prefix, and
                // two empty bounds give an empty string.
                if (TextUtils.isEmpty(start)) {
                    if (TextUtils.isEmpty(end)) {
                        signed_time = "";
                    } else {
                        signed_time = end;
                    }
                } else {
                    if (TextUtils.isEmpty(end)) {
                        signed_time = start;
                    } else {
                        signed_time = temp.append(start).append("-").append(end).toString();
                    }
                }
            }
        }
        List<ColumnInfoBean> list = productEnty.getColumn_info();
        if (list != null) {
            // Only the first three columns are read. With a list of size 2, name2 and vlaue2 keep
            // their earlier values.
            for (int i = 0; i < list.size(); i++) {
                switch (i) {
                    case 0:
                        name0 = getName(list, i);
                        vlaue0 = getValue(show_login, list, i);
                        break;
                    case 1:
                        name1 = getName(list, i);
                        vlaue1 = getValue(show_login, list, i);
                        break;
                    case 2:
                        name2 = getName(list, i);
                        vlaue2 = getValue(show_login, list, i);
                        break;
                }
            }
        }
    }

    public String getName0() {
        return name0;
    }

    public String getName1() {
        return name1;
    }

    public String getName2() {
        return name2;
    }

    /**
     * Returns an empty string when the entry or its name is null; position must be inside the
     * list.
     */
    private String getName(List<ColumnInfoBean> list, int position) {
        ColumnInfoBean bean = list.get(position);
        if (bean != null) {
            if (bean.getName() != null) {
                return bean.getName();
            } else {
                return "";
            }
        }
        return "";
    }

    /**
     * Masking by show_login is checked before the bean's own value. With 1004, position 0 gives
     * "--" and position 1 gives the login text. With 7001, position 1 gives the verification text.
     * Every other case falls through to the stored value.
     */
    private String getValue(int show_login, List<ColumnInfoBean> list, int position) {
        ColumnInfoBean bean = list.get(position);
        if (show_login == 1004 && (position == 0 || position == 1)) {
            return position == 1 ? login_can_see : empty;
        } else if (show_login == 7001 && (position == 1)) {
            return identification_can_see;
        } else if (bean != null) {

            // A null, empty, "0" or "--" value yields the "--" placeholder, so a literal "0" is
            // never shown.
            if (bean.getValue() != null) {
                if ("".equals(bean.getValue()))
                    return empty;
                if ("0".equals(bean.getValue()))
                    return empty;
                if ("--".equals(bean.getValue()))
                    return empty;
                return bean.getValue();
            } else {
                return empty;
            }
        } else {
            return empty;
        }
    }

    public String getVlaue0() {
        return vlaue0;
    }

    public String getVlaue1() {
        return vlaue1;
    }

    public String getVlaue2() {
        return vlaue2;
    }

    public String getSigned_time() {
        return signed_time;
    }

    /**
     * Any other type id, including null, returns 0, so callers must treat 0 as no icon.
     */
    public int getShowType(String product_type_id) {
        //1:阳光私募基金，
        //4:股权投资，
        //5：定增
        if ("1".equals(product_type_id)) {
            return R.drawable.ic_sun_private_fund;
        } else if ("4".equals(product_type_id)) {
            return R.drawable.ic_private_equity;
        } else if ("5".equals(product_type_id)) {
            return R.drawable.ic_kind_solid_charge;
        } else {
            return 0;
        }
    }

    public void setName0(String name0) {
        this.name0 = name0;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public void setProductEnty(ProductEnty productEnty) {
        this.productEnty = productEnty;
    }

    public void setVlaue0(String vlaue0) {
        this.vlaue0 = vlaue0;
    }

    public void setVlaue1(String vlaue1) {
        this.vlaue1 = vlaue1;
    }

    public void setVlaue2(String vlaue2) {
        this.vlaue2 = vlaue2;
    }

    /**
     * When both flags are "1", the hot-sell tag wins. Only "1" counts here, unlike tagDeal, which
     * also accepts "true".
     */
    public int getTagDrawable(String is_hotsell_tag, String is_chosen_tag) {
        if ("1".equals(is_hotsell_tag)) {
            return R.drawable.ic_tag_hot;
        } else if ("1".equals(is_chosen_tag)) {
            return R.drawable.ic_tag_selection;
        } else {
            return 0;
        }
    }

    /**
     * view is the container for both tags. For example, hot-sell "true" with chosen "0" shows view
     * and ic_tag_hot and hides ic_tag_selection. When neither flag is "1" or "true", all three
     * views are hidden.
     */
    public void tagDeal(View ic_tag_hot, View ic_tag_selection, View view, String is_hotsell_tag, String is_chosen_tag) {
        if ("true".equals(is_hotsell_tag)) is_hotsell_tag = "1";
        if ("true".equals(is_chosen_tag)) is_chosen_tag = "1";
        view.setVisibility(View.VISIBLE);
        if ("1".equals(is_hotsell_tag)) {
            ic_tag_hot.setVisibility(View.VISIBLE);
        } else {
            ic_tag_hot.setVisibility(View.GONE);
        }
        if ("1".equals(is_chosen_tag)) {
            ic_tag_selection.setVisibility(View.VISIBLE);
        } else {
            ic_tag_selection.setVisibility(View.GONE);
        }
        if (!"1".equals(is_hotsell_tag) && !"1".equals(is_chosen_tag)) {

            ic_tag_hot.setVisibility(View.GONE);
            ic_tag_selection.setVisibility(View.GONE);
            view.setVisibility(View.GONE);

        }
    }
}
