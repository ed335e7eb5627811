/*
 * Holds a user's tax-residency answer: a type code, a RegionAndIdBean with regions, id numbers and
 * a reason, and name and birth details. setType(1) resets every other field, so data entered under
 * another type is discarded when switching back. The class and both nested beans implement
 * Parcelable by hand. Each writes its fields in a fixed order that its Parcel constructor reads
 * back in the same order, and each exposes a CREATOR that Android uses to rebuild instances.
 */
package com.fenmero.rice.android.api.entity.identification;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

//税籍
public class TaxResidentStatusBean implements Parcelable {
    /**
     * 1:中国大陆
     * 2：美国
     * 3：其他
     */
    private int type = 1;
    /**
     * region:国家（地区名称），detail[{}]:{国家证件号}，reason：非中国大陆原因
     */
    private RegionAndIdBean region_and_id = new RegionAndIdBean();

    /**
     * 出生日期
     */
    private String birthday;

    /**
     * 出生地
     */
    private String birth_address;

    /**
     * 姓
     */
    private String family_name;

    /**
     * 名
     */
    private String first_name;

    /**
     * The field initializer sets type to 1 directly, without calling setType, so nothing is
     * cleared here. The other fields start null and region_and_id starts as an empty bean.
     */
    public TaxResidentStatusBean() {
    }

    public String getBirth_address() {
        return birth_address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getFamily_name() {
        return family_name;
    }

    public String getFirst_name() {
        return first_name;
    }

    public RegionAndIdBean getRegion_and_id() {
        return region_and_id;
    }

    public int getType() {
        return type;
    }

    public void setBirth_address(String birth_address) {
        this.birth_address = birth_address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setFamily_name(String family_name) {
        this.family_name = family_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setRegion_and_id(RegionAndIdBean region_and_id) {
        this.region_and_id = region_and_id;
    }

    public void setType(int type) {
        this.type = type;
        if (type == 1) {//如果是中国大陆，那么清空其他的东西。
            // Example: take a bean at type 2 with family_name "X" and two detail entries. After
            // setType(1), the names and birth data are null and region_and_id is a fresh bean with
            // type 0 and no details. Setting type 2 or 3 leaves every other field as it was.
            family_name = null;
            first_name = null;
            birth_address = null;
            birthday = null;
            // Uses a fresh bean rather than null, so getRegion_and_id stays non-null after the
            // reset.
            region_and_id = new RegionAndIdBean();
        }
    }

    public static class RegionAndIdBean implements Parcelable {
        private int type;

        private String reason;

        /**
         * Starts empty. If setDetail stores null, writeTypedList writes a -1 length, which
         * createTypedArrayList reads back as null.
         */
        private List<DetailBean> detail = new ArrayList<>();

        public RegionAndIdBean() {
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public String getReason() {
            return reason;
        }

        public int getType() {
            return type;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setType(int type) {
            this.type = type;
        }

        public static class DetailBean implements Parcelable {
            private String region;
            private String id_num;

            public DetailBean() {
            }

            public String getId_num() {
                return id_num;
            }

            public String getRegion() {
                return region;
            }

            public void setId_num(String id_num) {
                this.id_num = id_num;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Written in the order the Parcel constructor reads them; swapping only these two
                // lines would exchange region and id_num on restore.
                dest.writeString(this.region);
                dest.writeString(this.id_num);
            }

            public DetailBean(Parcel in) {
                this.region = in.readString();
                this.id_num = in.readString();
            }

            public static final Creator<DetailBean> CREATOR = new Creator<DetailBean>() {
                @Override
                public DetailBean createFromParcel(Parcel source) {
                    return new DetailBean(source);
                }

                @Override
                public DetailBean[] newArray(int size) {
                    return new DetailBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order matches the Parcel constructor: int type, then reason, then the typed list.
            dest.writeInt(this.type);
            dest.writeString(this.reason);
            dest.writeTypedList(this.detail);
        }

        public RegionAndIdBean(Parcel in) {
            this.type = in.readInt();
            this.reason = in.readString();
            // Rebuilds each list element through DetailBean.CREATOR.
            this.detail = in.createTypedArrayList(DetailBean.CREATOR);
        }

        public static final Parcelable.Creator<RegionAndIdBean> CREATOR = new Parcelable.Creator<RegionAndIdBean>() {
            @Override
            public RegionAndIdBean createFromParcel(Parcel source) {
                return new RegionAndIdBean(source);
            }

            @Override
            public RegionAndIdBean[] newArray(int size) {
                return new RegionAndIdBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in this exact order: the four strings, then
        // region_and_id, then type last.
        dest.writeString(this.family_name);
        dest.writeString(this.first_name);
        dest.writeString(this.birth_address);
        dest.writeString(this.birthday);
        // A null region_and_id is written as a null marker and read back as null.
        dest.writeParcelable(this.region_and_id, flags);
        dest.writeInt(this.type);
    }

    public TaxResidentStatusBean(Parcel in) {
        this.family_name = in.readString();
        this.first_name = in.readString();
        this.birth_address = in.readString();
        this.birthday = in.readString();
        // Passes RegionAndIdBean's class loader so the nested type can be resolved when the Parcel
        // is read.
        this.region_and_id = in.readParcelable(RegionAndIdBean.class.getClassLoader());
        // Assigned directly rather than through setType, so a restored bean of type 1 keeps
        // whatever other fields were written.
        this.type = in.readInt();
    }

    public static final Creator<TaxResidentStatusBean> CREATOR = new Creator<TaxResidentStatusBean>() {
        @Override
        public TaxResidentStatusBean createFromParcel(Parcel source) {
            return new TaxResidentStatusBean(source);
        }

        @Override
        public TaxResidentStatusBean[] newArray(int size) {
            return new TaxResidentStatusBean[size];
        }
    };
}
