/*
 * Holds one product row and turns its raw column list into up to three display name/value pairs,
 * replacing some values with placeholder text depending on a caller-supplied code. dealCommon
 * reads column_info from the object it is given, passes each of the first three entries through
 * getName and getValue, and stores the results in the name0..vlaue2 slots of this object. The
 * placeholder strings are ordinary fields, so getValue uses whatever they hold at call time.
 * writeToParcel and the Parcel constructor move every field in one fixed order, and CREATOR
 * rebuilds instances from that stream.
 */
package com.fenmero.rice.android.api.entity.optional;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fenmero.rice.android.api.entity.search.AppointmentTime;
import com.fenmero.rice.android.api.entity.search.BaseVisibleObj;
import com.fenmero.rice.android.api.entity.search.ColumnInfoBean;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OptionalProductEnty extends BaseVisibleObj implements Parcelable {
    /**
     * Placeholder that getValue returns for blank, "0" or "--" values and for column 0 under code
     * 1004; it is public, mutable and written to the parcel, so a changed value survives a round
     * trip through a Parcel.
     */
    public String empty = "--";
    /**
     * Text that getValue puts in column 1 when the code is 1004, instead of the real value.
     */
    public String login_can_see = "登录可见";
    /**
     * Text that getValue puts in column 1 when the code is 7001, instead of the real value.
     */
    public String identification_can_see = "认证可见";
    private String product_class;
    private boolean is_app_product_term_remark;
    private boolean is_app_gain_desc;
    private String title;
    private boolean is_hotsell_tag;

    /**
     * Reads the same field as is_chosen_tag(); both getters return the same value.
     */
    public boolean isIs_chosen_tag() {
        return is_chosen_tag;
    }

    private boolean is_chosen_tag;
    private String product_id;
    private String index_name;
    private String product_type;
    private String detail_prefix;
    /**
     * The annotation names the same key as the field, so the JSON mapping stays the same even if
     * the field is renamed.
     */
    @SerializedName("contract_type")
    private String contract_type;

    public boolean isIs_hotsell_tag() {
        return is_hotsell_tag;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    @SerializedName("appointment_time")
    private AppointmentTime appointment_time;
    @SerializedName("is_appointment")
    private boolean is_appointment;
    private String time_limit;
    private boolean subscribed;
    @SerializedName("column_info")
    private List<ColumnInfoBean> column_info;

    public void setQuasi_fixed_type(String quasi_fixed_type) {
        this.quasi_fixed_type = quasi_fixed_type;
    }


    /**
     * Display slots written only by dealCommon, by their setters or by the Parcel constructor;
     * until then they are null.
     */
    private String name0;
    private String vlaue0;
    private String name1;
    private String vlaue1;
    private String name2;
    private String vlaue2;
    private String quasi_fixed_type;
    private int index;
    private boolean is_top;

    public void set_appointment(boolean is_appointment) {
        this.is_appointment = is_appointment;
    }

    public void setIs_chosen_tag(boolean is_chosen_tag) {
        this.is_chosen_tag = is_chosen_tag;
    }

    public String getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(String time_limit) {
        this.time_limit = time_limit;
    }

    public String getName0() {
        return name0;
    }

    public String getVlaue0() {
        return vlaue0;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }


    public String getProduct_class() {
        return product_class;
    }

    public void setProduct_class(String product_class) {
        this.product_class = product_class;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }

    public boolean isIs_top() {
        return is_top;
    }

    public void setIs_hotsell_tag(boolean is_hotsell_tag) {
        this.is_hotsell_tag = is_hotsell_tag;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    /**
     * Converts the argument, not the stored field, to "1" or "0"; passing true returns "1"
     * whatever is_hotsell_tag holds.
     */
    public String getIs_hotsell_tag(boolean is_hotsell_tag) {
        return is_hotsell_tag ? "1" : "0";
    }

    /**
     * Like the hotsell variant, this converts only the argument: false gives "0" regardless of
     * is_chosen_tag.
     */
    public String getIs_chosen_tag(boolean is_chosen_tag) {
        return is_chosen_tag ? "1" : "0";
    }

    public String getIndex_name() {

        return index_name;
    }

    public void setIndex_name(String index_name) {

        this.index_name = index_name;
    }

    public void setName0(String name0) {
        this.name0 = name0;
    }

    public void setVlaue0(String vlaue0) {
        this.vlaue0 = vlaue0;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getVlaue1() {
        return vlaue1;
    }

    public void setVlaue1(String vlaue1) {
        this.vlaue1 = vlaue1;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public String getVlaue2() {
        return vlaue2;
    }

    public void setVlaue2(String vlaue2) {
        this.vlaue2 = vlaue2;
    }

    public String getDetail_prefix() {
        return detail_prefix;
    }

    public void setDetail_prefix(String detail_prefix) {
        this.detail_prefix = detail_prefix;
    }

    public boolean is_appointment() {
        return is_appointment;
    }

    public void setContract_type(String contract_type) {
        this.contract_type = contract_type;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setAppointment_time(AppointmentTime appointment_time) {
        this.appointment_time = appointment_time;
    }

    public String getEmpty() {
        return empty;
    }

    public void setEmpty(String empty) {
        this.empty = empty;
    }

    public String getLogin_can_see() {
        return login_can_see;
    }

    public void setLogin_can_see(String login_can_see) {
        this.login_can_see = login_can_see;
    }

    public String getIdentification_can_see() {
        return identification_can_see;
    }

    public void setIdentification_can_see(String identification_can_see) {
        this.identification_can_see = identification_can_see;
    }

    public boolean is_app_product_term_remark() {
        return is_app_product_term_remark;
    }

    public boolean is_app_gain_desc() {
        return is_app_gain_desc;
    }

    public String getTitle() {
        return title;
    }

    public boolean is_hotsell_tag() {
        return is_hotsell_tag;
    }

    public boolean is_chosen_tag() {
        return is_chosen_tag;
    }


    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getContract_type() {
        return contract_type;
    }


    public AppointmentTime getAppointment_time() {
        return appointment_time;
    }


    public List<ColumnInfoBean> getColumn_info() {
        return column_info;
    }


    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public String getQuasi_fixed_type() {
        return quasi_fixed_type;
    }

    /**
     * Returns a boxed Boolean that is true only when quasi_fixed_type equals the literal exactly;
     * null, empty or any other text gives false.
     */
    public Boolean isJiaMingChoiceness() {
        if (!TextUtils.isEmpty(quasi_fixed_type) && "迦明精选".equals(quasi_fixed_type)) {
            return true;
        }
        return false;
    }

    public void setColumn_info(List<ColumnInfoBean> column_info) {
        this.column_info = column_info;
    }

    /**
     * Source list comes from the given object, which may be this one, while results go into this
     * object's slots. A null list changes nothing. A two-entry list sets slots 0 and 1 and leaves
     * slot 2 with its earlier content. Entries at index 3 and beyond are skipped.
     */
    public void dealCommon(int code, OptionalProductEnty optional) {
        List<ColumnInfoBean> columnInfoBeans = optional.getColumn_info();
        if (null != columnInfoBeans) {
            // The loop visits the whole list, but the switch acts only on indexes 0 to 2.
            for (int i = 0; i < columnInfoBeans.size(); i++) {
                switch (i) {
                    case 0:
                        name0 = getName(columnInfoBeans, i);
                        vlaue0 = getValue(code, columnInfoBeans, i);
                        break;
                    case 1:
                        name1 = getName(columnInfoBeans, i);
                        vlaue1 = getValue(code, columnInfoBeans, i);
                        break;
                    case 2:
                        name2 = getName(columnInfoBeans, i);
                        vlaue2 = getValue(code, columnInfoBeans, i);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    //按下标取 name
    private String getName(List<ColumnInfoBean> list, int index) {
        // The index comes from the loop bound, so get stays in range; a null entry or a null name
        // both yield "".
        ColumnInfoBean infoBean = list.get(index);
        if (null != infoBean) {
            if (null == infoBean.getName())
                return "";
            else
                return infoBean.getName();
        }
        return "";
    }

    //按下标取 value，code 为 1004、7001 时部分列显示提示文字
    private String getValue(int code, List<ColumnInfoBean> list, int index) {
        // The entry is fetched before the code checks, so even a masked column must exist in the
        // list.
        ColumnInfoBean infoBean = list.get(index);
        // Under code 1004 column 0 becomes the empty placeholder and column 1 the login text;
        // column 2 falls through to the normal rules below.
        if (code == 1004) {
            if (index == 0 || index == 1) {
                if (index == 1) {
                    return login_can_see;
                } else {
                    return empty;
                }
            }
        }
        // Code 7001 masks only column 1; columns 0 and 2 follow the normal rules.
        if (code == 7001 && index == 1)
            return identification_can_see;
        if (null != infoBean) {
            // Null, "", "0" and "--" all collapse to the placeholder, so a value of "0" is shown
            // as "--" with default fields, while "5.2%" is returned unchanged.
            if (null == infoBean.getValue() || "".equals(infoBean.getValue()) || "0".equals(infoBean.getValue()) || "--".equals(infoBean.getValue())) {
                return empty;
            } else {
                return infoBean.getValue();
            }
        }
        return empty;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly; a
        // field added in one place must be added at the same position in the other, or every later
        // field is read wrongly.
        dest.writeString(this.product_class);
        dest.writeString(this.empty);
        dest.writeString(this.login_can_see);
        dest.writeString(this.identification_can_see);
        // Booleans go out as one byte, 1 or 0, and are read back as true for any nonzero byte.
        dest.writeByte(this.is_app_product_term_remark ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_app_gain_desc ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeByte(this.is_hotsell_tag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_chosen_tag ? (byte) 1 : (byte) 0);
        dest.writeString(this.product_id);
        dest.writeString(this.index_name);
        dest.writeString(this.product_type);
        dest.writeString(this.detail_prefix);
        dest.writeString(this.contract_type);
        // The nested object is written with its own parcel format and rebuilt with
        // AppointmentTime's class loader.
        dest.writeParcelable(this.appointment_time, flags);
        dest.writeByte(this.is_appointment ? (byte) 1 : (byte) 0);
        dest.writeString(this.time_limit);
        dest.writeByte(this.subscribed ? (byte) 1 : (byte) 0);
        // Elements are written one by one with their runtime types, and the constructor reads them
        // back with ColumnInfoBean's class loader.
        dest.writeList(this.column_info);
        dest.writeString(this.name0);
        dest.writeString(this.vlaue0);
        dest.writeString(this.name1);
        dest.writeString(this.vlaue1);
        dest.writeString(this.name2);
        dest.writeString(this.vlaue2);
        dest.writeString(this.quasi_fixed_type);
        dest.writeInt(this.index);
        dest.writeByte(this.is_top ? (byte) 1 : (byte) 0);
    }

    public OptionalProductEnty() {
    }

    /**
     * Used only through CREATOR; it reads the fields in exactly the order writeToParcel wrote
     * them.
     */
    public OptionalProductEnty(Parcel in) {
        this.product_class = in.readString();
        this.empty = in.readString();
        this.login_can_see = in.readString();
        this.identification_can_see = in.readString();
        this.is_app_product_term_remark = in.readByte() != 0;
        this.is_app_gain_desc = in.readByte() != 0;
        this.title = in.readString();
        this.is_hotsell_tag = in.readByte() != 0;
        this.is_chosen_tag = in.readByte() != 0;
        this.product_id = in.readString();
        this.index_name = in.readString();
        this.product_type = in.readString();
        this.detail_prefix = in.readString();
        this.contract_type = in.readString();
        this.appointment_time = in.readParcelable(AppointmentTime.class.getClassLoader());
        this.is_appointment = in.readByte() != 0;
        this.time_limit = in.readString();
        this.subscribed = in.readByte() != 0;
        // A new list is assigned before readList fills it, so column_info is non-null after
        // unparceling.
        this.column_info = new ArrayList<ColumnInfoBean>();
        in.readList(this.column_info, ColumnInfoBean.class.getClassLoader());
        this.name0 = in.readString();
        this.vlaue0 = in.readString();
        this.name1 = in.readString();
        this.vlaue1 = in.readString();
        this.name2 = in.readString();
        this.vlaue2 = in.readString();
        this.quasi_fixed_type = in.readString();
        this.index = in.readInt();
        this.is_top = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<OptionalProductEnty> CREATOR = new Parcelable.Creator<OptionalProductEnty>() {
        @Override
        public OptionalProductEnty createFromParcel(Parcel source) {
            return new OptionalProductEnty(source);
        }

        @Override
        public OptionalProductEnty[] newArray(int size) {
            return new OptionalProductEnty[size];
        }
    };
}
