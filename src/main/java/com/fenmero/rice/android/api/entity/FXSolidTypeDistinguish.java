/*
 * Turns the column info of a FuXinPrivatePEntity into up to three name and value label pairs, and
 * picks icons and tag visibility for a product row. A caller first calls isEmpty with a tag and an
 * entity, which fills the name and value fields, then reads them through the getters. The fields
 * keep their values between calls, so one instance carries state from its last fill. getShowType,
 * getTagDrawable and tagDeal use no shared state.
 */
package com.fenmero.rice.android.api.entity;

import android.view.View;

import com.fenmero.rice.android.api.entity.fuxin.FuXinPrivatePEntity;
import com.solnotor.gslicai.R;

import java.util.List;

/**
 * 专供于识别fx_solid响应数据
 */
public class FXSolidTypeDistinguish {
    /**
     * Placeholder shown whenever a value is missing, zero or hidden by tag.
     */
    private String empty = "--";
    private String name0,name1,name2;
    private String vlaue0,vlaue1,vlaue2;
    private String signed_time;
    private String login_can_see = "登录可见";
    private String identification_can_see = "认证可见";


    /**
     * Only the first three columns are read; later ones fall through the switch. If the list is
     * null or has fewer than three entries, the slots not reached keep their earlier values, which
     * are null on a new instance.
     */
    private void common(int tag,FuXinPrivatePEntity entity){
        List<FuXinPrivatePEntity.ColumnInfoProducInfo> columnInfoList = entity.getColumn_info();
        if (columnInfoList == null) return;
        for (int i=0;i<columnInfoList.size();i++){
            switch (i){
                case 0:
                    name0 = getName(columnInfoList,i);
                    vlaue0 = getValue(tag,columnInfoList,i);
                    break;
                case 1:
                    name1 = getName(columnInfoList,i);
                    vlaue1 = getValue(tag,columnInfoList,i);
                    break;
                case 2:
                    name2 = getName(columnInfoList,i);
                    vlaue2 = getValue(tag,columnInfoList,i);
                    break;
            }

        }
    }

    private String getName(List<FuXinPrivatePEntity.ColumnInfoProducInfo> list, int position){
        FuXinPrivatePEntity.ColumnInfoProducInfo info = list.get(position);
        if (info != null){
            // A null entry and a null name both give "", so a name slot filled here is never null.
            return info.getName()== null?"":info.getName();
        }
        return "";
    }
    private String getValue(int tag,List<FuXinPrivatePEntity.ColumnInfoProducInfo> list, int position){
        FuXinPrivatePEntity.ColumnInfoProducInfo info = list.get(position);
        // Tags 1004 and 7001 hide the real values: position 1 gets the login or identification
        // notice, and every other position gets "--", whatever the column holds.
        switch (tag){
            case 1004:
                if (position == 1){return login_can_see;}
                else { return empty;}
            case 7001:
                if (position == 1){ return identification_can_see;}
                else { return empty;}
            default:
                if (info != null){
                    // Any other tag shows the value itself unless it is null, "", "0" or "--", or
                    // the entry is null; for example "0" becomes "--" while "5.2%" passes through.
                    return info.getValue()==null||"".equals(info.getValue())||"0".equals(info.getValue())||"--".equals(info.getValue())?empty:info.getValue();
                }
        }
        return empty;
    }


    /**
     * Returns nothing; it only runs common, and the results are read from the getters afterwards.
     */
    public void isEmpty(int tag,FuXinPrivatePEntity entity){
        common(tag,entity);
    }
    /**
     * @param prodtype 资管类型
     * @return 类型图标资源，无匹配时为 0
     */
    public int getShowType(String prodtype){
        //0新股 1、证券 2、公开 3、贵金属 4、私募 5、固收
        if ("1".equals(prodtype)){
            return R.drawable.ic_sun_private_fund;
        }else if ("4".equals(prodtype)){
            return R.drawable.ic_private_equity;
        }else if ("5".equals(prodtype)){
            return R.drawable.ic_kind_solid_charge;
        }
        return 0;
    }

    /**
     * highLight wins: if both are "是", only the hot tag is returned, and 0 means no tag.
     */
    public int getTagDrawable(String highLight,String deHight){
        if ("是".equals(highLight)){
            return R.drawable.ic_tag_hot;
        }
        if ("是".equals(deHight)){
            return R.drawable.ic_tag_selection;
        }

        return 0;
    }

    public void tagDeal(View viewHighLight,View viewDeHight,View viewBack,Object highLight,Object deHight){
        String Dehight = null;
        String hight = null;
        // Each flag is reduced to "1" or something else: the string "是" or "1" and Boolean true
        // count as set, while any other string, false, null or another type does not.
        if (highLight instanceof String){
            hight = highLight.toString();
            if ("是".equals(hight)){
                hight = "1";
            }
        } else if (highLight instanceof Boolean){
            hight = (Boolean) highLight?"1":null;
        }
        if (deHight instanceof String){
            Dehight = deHight.toString();
            if ("是".equals(Dehight)){
                Dehight = "1";
            }
        }else if (deHight instanceof Boolean){
            Dehight = (Boolean) deHight?"1":null;
        }
        viewBack.setVisibility(View.VISIBLE);
        if ("1".equals(hight)){
            viewHighLight.setVisibility(View.VISIBLE);
        }else {
            viewHighLight.setVisibility(View.GONE);
        }
        if ("1".equals(Dehight)){
            viewDeHight.setVisibility(View.VISIBLE);
        }else {
            viewDeHight.setVisibility(View.GONE);
        }

        // When neither flag is set, the container is hidden as well, undoing the VISIBLE set
        // above; when at least one is set it stays shown. For example, highLight true and deHight
        // "否" show only the highlight and the container.
        if (!"1".equals(hight)&&!"1".equals(Dehight)){
            viewHighLight.setVisibility(View.GONE);
            viewDeHight.setVisibility(View.GONE);
            viewBack.setVisibility(View.GONE);
        }

    }

    public String getName0() {
        return name0;
    }

    public void setName0(String name0) {
        this.name0 = name0;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public String getVlaue0() {
        return vlaue0;
    }

    public void setVlaue0(String vlaue0) {
        this.vlaue0 = vlaue0;
    }

    public String getVlaue1() {
        return vlaue1;
    }

    public void setVlaue1(String vlaue1) {
        this.vlaue1 = vlaue1;
    }

    public String getVlaue2() {
        return vlaue2;
    }

    public void setVlaue2(String vlaue2) {
        this.vlaue2 = vlaue2;
    }

    public String getSigned_time() {
        return signed_time;
    }

}
