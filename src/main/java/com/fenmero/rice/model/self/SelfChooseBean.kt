/*
 * Holds a table of self-chosen funds: rows of Data, each with a list of FieldInfo values, a list
 * of Title headers, and an int widthArray. Every class writes its fields to a Parcel in one fixed
 * order, and both its Parcel constructor and readFromParcel read them back in that order, so the
 * three must change together. Only some fields are written, so the others come back at their
 * defaults after unparcelling. copy() builds a new bean with new lists that still hold the same
 * Data and Title objects.
 */
package com.fenmero.rice.model.self

import android.os.Parcel
import android.os.Parcelable

/**
 *  自选基金bean
 */
class SelfChooseBean() : Parcelable {

    var data: MutableList<Data>? = null
    var title: MutableList<Title>? = null
    var widthArray: IntArray? = null

    /**
     * total, totalWidth and isAllData are not written to the parcel, so a received bean has 0, 0
     * and true here.
     */
    var total = 0
    var totalWidth = 0
    var isAllData = true

    /**
     * 数据
     */
    class Data() : Parcelable {
        /**
         * 代码
         */
        var productCode: String? = null
        /**
         * 名称
         */
        var productAbbrName: String? = null
        var isOptimization = false
        var isTop = false
        var isHold = false

        var detailPrefix: String? = null
        /**
         * height, productType, optional, screen, investment_strategy_1 and is_show_nv are never
         * parcelled, so a received row has 0, null, false, -1, null and null.
         */
        var height = 0

        var productType: Int? = null
        var optional = false
        var screen = -1

        var fundyType: String? = null
        var sustain: String? = null

        var fieldList: MutableList<FieldInfo>? = null

        var investment_strategy_1: String? = null
        var is_show_nv: String? = null

        /**
         * Replaces fieldList with a fresh list before filling it, so any entries already there are
         * dropped.
         */
        fun readFromParcel(source: Parcel) {
            detailPrefix = source.readString()
            isHold = source.readByte().toInt() != 0
            isTop = source.readByte().toInt() != 0
            isOptimization = source.readByte().toInt() != 0
            productAbbrName = source.readString()
            productCode = source.readString()
            fieldList = ArrayList()
            // The class loader lets readList rebuild each element through FieldInfo's CREATOR.
            source.readList(fieldList, FieldInfo::class.java.classLoader)
            sustain = source.readString()
            fundyType = source.readString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(detailPrefix)
            dest.writeByte((if (isHold) 1 else 0).toByte())
            dest.writeByte((if (isTop) 1 else 0).toByte())
            dest.writeByte((if (isOptimization) 1 else 0).toByte())
            dest.writeString(productAbbrName)
            dest.writeString(productCode)
            // writeList writes each FieldInfo as a Parcelable; a null fieldList is written as
            // null, and reading it back still yields an empty list.
            dest.writeList(fieldList)
            dest.writeString(sustain)
            dest.writeString(fundyType)
        }

        override fun describeContents() = 0

        constructor(parcel: Parcel) : this() {
            detailPrefix = parcel.readString()
            isHold = parcel.readByte().toInt() != 0
            isTop = parcel.readByte().toInt() != 0
            isOptimization = parcel.readByte().toInt() != 0
            productAbbrName = parcel.readString()
            productCode = parcel.readString()
            fieldList = ArrayList()
            parcel.readList(fieldList, FieldInfo::class.java.classLoader)
            sustain = parcel.readString()
            fundyType = parcel.readString()
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(source: Parcel): Data {
                    return Data(source)
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * 数字的bean
         */
        class FieldInfo() : Parcelable {
            var primary: String? = null
            var time: Array<String>? = null
            var values: String? = null
            /**
             * values_2 is not parcelled and is null after unparcelling.
             */
            var values_2: String? = null

            fun readFromParcel(source: Parcel) {
                // createStringArray returns null when a null time array was written.
                time = source.createStringArray()
                values = source.readString()
                primary = source.readString()
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeStringArray(time)
                dest.writeString(values)
                dest.writeString(primary)
            }

            override fun describeContents() = 0

            constructor(parcel: Parcel) : this() {
                time = parcel.createStringArray()
                values = parcel.readString()
                primary = parcel.readString()
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<FieldInfo> = object : Parcelable.Creator<FieldInfo> {
                    override fun createFromParcel(source: Parcel): FieldInfo {
                        return FieldInfo(source)
                    }

                    override fun newArray(size: Int): Array<FieldInfo?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

    }

    /**
     * 标题
     */
    class Title : java.io.Serializable {
        var title: String? = null

        var time: String? = null

        var primary: String? = null
        /**
         * Title travels as Serializable, so width and the strings are carried by Java
         * serialization, not by field order.
         */
        var width = 0
    }

    /**
     * The lists are copied but their elements are not, so editing a Data or Title through the copy
     * also changes the original.
     */
    fun copy(): SelfChooseBean {
        val bean = SelfChooseBean()

        val dataList = ArrayList<Data>()
        // A null or empty source list still gives the copy an empty, non-null list.
        data?.let { if (it.size > 0) dataList.addAll(it) }
        bean.data = dataList

        val titleList = ArrayList<Title>()
        title?.let { if (it.size > 0) titleList.addAll(it) }
        bean.title = titleList

        // The same IntArray is shared, so writing into one bean's widthArray changes the other's.
        bean.widthArray = widthArray
        bean.total = total
        bean.totalWidth = totalWidth
        bean.isAllData = isAllData

        return bean
    }

    fun readFromParcel(source: Parcel) {
        // Each read replaces data and title with new lists, so nothing from before the read is
        // kept.
        data = ArrayList()
        source.readList(data, Data::class.java.classLoader)
        title = ArrayList()
        // Title is not Parcelable, so writeList and readList carry each element as Serializable.
        source.readList(title, Title::class.java.classLoader)
        // createIntArray gives null if a null array was written.
        widthArray = source.createIntArray()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(data)
        dest.writeList(title)
        dest.writeIntArray(widthArray)
    }

    override fun describeContents() = 0

    /**
     * Reads data, title and widthArray in the order writeToParcel writes them; the other fields
     * keep their initial values.
     */
    constructor(parcel: Parcel) : this() {
        data = ArrayList()
        parcel.readList(data, Data::class.java.classLoader)
        title = ArrayList()
        parcel.readList(title, Title::class.java.classLoader)
        widthArray = parcel.createIntArray()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelfChooseBean> = object : Parcelable.Creator<SelfChooseBean> {
            override fun createFromParcel(source: Parcel): SelfChooseBean {
                return SelfChooseBean(source)
            }

            override fun newArray(size: Int): Array<SelfChooseBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
