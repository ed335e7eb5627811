/*
 * Holds the public and private self-selected fund data taken from SelfChooseFragment's flows,
 * filters a fund type's list by screen categories, sorts it by a field rule and publishes the
 * result on mFinalShowDataList. executeFilter loads the bean through loadBeanForType and
 * findBeanInFund, narrows it in filterBeanByCondition, stores it as currentBean and, when a sort
 * rule is set, orders it through sortBeanByRule, sortAndGroupData and compareFieldValues. The
 * shared state is sortRule, currentBean and mFilterCheckedList. sort() emits nothing until
 * executeFilter has stored a bean and something has been published.
 */
package com.fenmero.rice.viewmodel.self.common

import android.text.TextUtils
import com.fenmero.rice.android.api.body.CodeSelfBody
import com.fenmero.rice.android.bean.self.FilterModelResult
import com.fenmero.rice.android.bean.self.SelfChooseFundModel
import com.fenmero.rice.data.net.SelfChooseRepository
import com.fenmero.rice.model.self.SelfChooseBean
import com.fenmero.rice.ui.fragment.self.SelfChooseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.BaseFundViewModel
import unnamed.DateUtils

/**
 * Self-select 系列 ViewModel 的公共基类。
 */
open class SelfBaseViewModel : BaseFundViewModel() {

    /**
     * The running filter job; a new executeFilter cancels it if unfinished, so only the latest
     * filter reaches mFinalShowDataList.
     */
    private var executeJob: Job? = null
    /**
     * Rule in the form "fieldIndex|order", kept so that each later filter applies it again.
     */
    private var sortRule: String? = null
    /**
     * Last filtered, unsorted bean; sort() skips while it is null, and a rule with order 0 returns
     * it as is.
     */
    private var currentBean: SelfChooseBean? = null

    internal val repository = SelfChooseRepository

    val mSelfPublicFund by lazy { SelfChooseFragment.selfPublicFundFlow() }
    val mSelfPrivateFund by lazy { SelfChooseFragment.selfPrivateFundFlow() }
    val mFinalShowDataList by lazy {
        // Replay 1, no extra buffer and DROP_OLDEST, so tryEmit never fails, new collectors get
        // only the newest list, and replayCache holds at most one bean.
        MutableSharedFlow<SelfChooseBean>(1, 0, BufferOverflow.DROP_OLDEST)
    }
    val mSyncFilterCondition by lazy { SelfChooseFragment.filterConditionFlow() }
    /**
     * -1 stands for "all data" and starts out selected.
     */
    val mFilterCheckedList: ArrayList<Int>  by lazy { arrayListOf(-1) }

    /**
     * 公私募 & fundType 的统一取值入口。
     * 公募 (fundType=1) 取 index[0]；私募 (fundType=2..) 先取 index[0]，
     * 再由 findBeanInFund 按 pe / quasi_fixed / simu 取对应数据。
     */
    open fun loadBeanForType(fundType: Int): SelfChooseBean? {
        // Type 1 reads the newest public bean; every other type is looked up in the newest private
        // model's map.
        return if (1 == fundType) {
            mSelfPublicFund.replayCache?.get(0)
        } else {
            findBeanInFund(fundType, mSelfPrivateFund.replayCache?.get(0))
        }
    }


    fun findBeanInFund(fundType: Int, parentBean: SelfChooseFundModel?): SelfChooseBean? {
        if (null == parentBean) {
            return null
        }
        // Types 2, 3 and 4 have their own keys; any other type maps to a key outside these three.
        val key = when (fundType) {
            2 -> "simu"
            3 -> "quasi_fixed" // 固收增强
            4 -> "pe"
            else -> {
                ""
            }
        }
        return parentBean.data?.get(key)
    }

    fun putBeanInFund(fundType: Int, bean: SelfChooseBean?): SelfChooseFundModel? {
        val parentBean = mSelfPrivateFund.replayCache?.get(0)
        // A null bean leaves the private model untouched and returns it.
        bean ?: return parentBean
        val key = when (fundType) {
            2 -> "simu"
            3 -> "quasi_fixed" // 固收增强
            4 -> "pe"
            else -> {
                ""
            }
        }
        // Writes into the map of the model held in the replay cache; no new value is emitted on
        // the flow.
        parentBean?.data?.put(key, bean)
        return parentBean
    }


    fun buildCodeBody(type: Int, code: String): CodeSelfBody {
        val codeBody = CodeSelfBody()
        // Type 1 puts the code in publicP, any other type in product, each as a one-item list.
        if (1 == type) {
            codeBody.publicP = arrayListOf(code)
        } else {
            codeBody.product = arrayListOf(code)
        }

        return codeBody
    }

    fun sort(fundType: Int, sortRuleStr: String?) {
        this.sortRule = sortRuleStr
        launch {
            flow<SelfChooseBean> {
                val originalList = mFinalShowDataList.replayCache
                // Nothing is emitted if nothing has been published yet or no filter has run.
                if (originalList.isEmpty() || null == currentBean) {
                    return@flow
                }
                val bean = originalList[0]
                // A rule such as "3|1" sorts by field 3 ascending; a rule without "|" republishes
                // the current bean unchanged.
                val realBean = if (null != sortRuleStr && sortRuleStr.contains("|")) {
                    sortBeanByRule(sortRuleStr, fundType, bean)
                } else {
                    bean
                }
                emit(realBean)
            }.flowOn(Dispatchers.Default)
                .collect { value ->
                    mFinalShowDataList.tryEmit(value)
                }
        }
    }


    /**
     * Sort the data based on the given parameters.
     *
     * @param sortOrder 1 sorts ascending, any other value sorts descending.
     * @param fieldIndex The index of the field whose value is compared.
     * @return A sorted list of SelfChooseBean.Data.
     */
    fun sortAndGroupData(
        sourceList: List<SelfChooseBean.Data>,
        sortOrder: Int,
        fieldIndex: Int,
        type: Int
    ): List<SelfChooseBean.Data> {
        // Output order is: sorted values, then dimmed items, then "--" values, then empty values.
        // For example, the values "2", "--", "", "1" come out as "1", "2", "--", "".
        val emptyList = ArrayList<SelfChooseBean.Data>() //为空的 或者 -- 的  都放在最后面
        val dataList = ArrayList<SelfChooseBean.Data>()
        val blankList = ArrayList<SelfChooseBean.Data>()
        val lastList = ArrayList<SelfChooseBean.Data>()

        // 淡化搜藏
        val collectorList = ArrayList<SelfChooseBean.Data>()

        // An empty source gives an empty list.
        if (sourceList.isEmpty()) {
            return dataList
        }

        sourceList.forEach { item ->
            val value = item.fieldList?.get(fieldIndex)?.values
            // 淡化搜藏
            if ((2 == type || 8 == type) && "1" != item.is_show_nv) {
                // The dimmed check comes first, so for types 2 and 8 an item whose is_show_nv is
                // not "1" goes to this group whatever its value.
                collectorList.add(item)
                return@forEach
            }
            if (TextUtils.isEmpty(value)) {
                lastList.add(item)
                return@forEach
            }
            if ("--" == value) {
                emptyList.add(item)
                return@forEach
            }
            dataList.add(item)
        }

        // Only the real values are compared; the other groups keep their input order.
        dataList.sortWith { data1, data2 ->
            return@sortWith compareFieldValues(data1, data2, fieldIndex, sortOrder)
        }
        // 淡化搜藏
        dataList.addAll(collectorList)
        dataList.addAll(emptyList)
        dataList.addAll(lastList)
        return dataList
    }

    fun compareFieldValues(
        data1: SelfChooseBean.Data,
        data2: SelfChooseBean.Data,
        fieldIndex: Int,
        sortOrder: Int
    ): Int {
        // A null value is compared as an empty string.
        var s1 = data1.fieldList!![fieldIndex].values ?: ""
        var s2 = data2.fieldList!![fieldIndex].values ?: ""

        /**
         * 从第二个字符开始, 因为第一个都是-1.234
         */
        if (!TextUtils.isEmpty(s1)) {
            // A "~" marks a range, and only the part after it is kept, so "1.2~3.4" compares
            // as "3.4". Without one, the search for "-" starts at index 1 so a leading minus sign
            // is not taken as a separator.
            var endIndex = s1.indexOf("~", 0)
            if (endIndex < 0) {
                endIndex = s1.indexOf("-", 1)
            }
            if (endIndex > 0 && endIndex < s1.length) {
                s1 = s1.substring(endIndex + 1)
            }

        }

        // The same range and separator trimming as for s1.
        if (!TextUtils.isEmpty(s2)) {
            var endIndex = s2.indexOf("~", 0)
            if (endIndex < 0) {
                endIndex = s2.indexOf("-", 1)
            }
            if (endIndex > 0 && endIndex < s2.length) {
                s2 = s2.substring(endIndex + 1)
            }
        }

        // 末位为单位的数值排序
        if (DateUtils.isNumberWithSuffix(s1) && DateUtils.isNumberWithSuffix(s2)) {
            var number2 = if (sortOrder == 1) {
                Float.MAX_VALUE
            } else {
                -Float.MAX_VALUE
            }
            var number1 = if (sortOrder == 1) {
                Float.MAX_VALUE
            } else {
                -Float.MAX_VALUE
            }
            if (DateUtils.isNumberWithSuffix(s1)) {
                val substring = s1.substring(0, s1.length - 1)
                number1 = substring.toFloat()
            }
            if (DateUtils.isNumberWithSuffix(s2)) {
                val substring = s2.substring(0, s2.length - 1)
                number2 = substring.toFloat()
            }
            // Order 1 compares number1 to number2, giving ascending order; any other order swaps
            // them, giving descending order.
            return if (sortOrder == 1) {
                compareFloats(number1, number2)
            } else {
                compareFloats(number2, number1)
            }
        }

        //数字排序
        if (DateUtils.isNumber(s1) && DateUtils.isNumber(s2)) {
            var number2 = if (sortOrder == 1) {
                Float.MAX_VALUE
            } else {
                -Float.MAX_VALUE
            }
            var number1 = if (sortOrder == 1) {
                Float.MAX_VALUE
            } else {
                -Float.MAX_VALUE
            }
            if (DateUtils.isNumber(s1)) {
                number1 = s1.toFloat()
            }
            if (DateUtils.isNumber(s2)) {
                number2 = s2.toFloat()
            }
            return if (sortOrder == 1) {
                compareFloats(number1, number2)
            } else {
                compareFloats(number2, number1)
            }
        }

        //字符串排序
        return if (sortOrder == 1) {
            s1.compareTo(s2)
        } else {
            s2.compareTo(s1)
        }


    }


    /**
     * Applies filterCondition to the fund type's data and publishes the result, sorted if a rule
     * is stored.
     */
    fun executeFilter(
        fundType: Int,
        filterCondition: List<Int> = mFilterCheckedList
    ) {
        // The previous job is cancelled so that an older, slower filter cannot emit after a newer
        // one.
        if (null != executeJob && executeJob?.isCompleted == false) {
            executeJob?.cancel()
        }
        // The copy is taken first because the default argument is mFilterCheckedList itself, and
        // clearing it would otherwise lose the condition.
        val executeCondition = filterCondition.toMutableList()
        mFilterCheckedList.clear()
        mFilterCheckedList.addAll(executeCondition)
        executeJob = launch {
            flow<SelfChooseBean> {
                val bean = filterBeanByCondition(fundType, filterCondition)
                if (null == bean || null == bean.data) {
                    return@flow
                }
                currentBean = bean
                // The stored rule is used only when it contains "|"; otherwise the filtered bean
                // is published unsorted.
                if (sortRule.isNullOrEmpty() || sortRule?.contains("|") != true) {
                    emit(bean)
                } else {
                    val realBean = sortBeanByRule(sortRule!!, fundType, currentBean!!)
                    emit(realBean)
                }
            }.flowOn(Dispatchers.Default).collect { value ->
                mFinalShowDataList.emit(value)
            }
        }
    }

    /**
     * args[0] is the field index and args[1] the order, and both must parse as Int or toInt
     * throws. The sorted list is set on a copy, while currentBean keeps its own list. For type 1,
     * items with productType 1109 or a fundyType containing "货币" are sorted apart and placed after
     * all the others.
     */
    private fun sortBeanByRule(
        rule: String,
        fundType: Int,
        currentBean: SelfChooseBean
    ): SelfChooseBean {
        val args = rule.split("|")
        val fieldIndex = args[0].toInt()
        val descending = args[1].toInt()
        if (descending == 0) {
            // Order 0 returns the stored currentBean and not the parameter.
            return this.currentBean!!
        }

        val newBean = currentBean.copy()
        val data = newBean.data ?: return newBean
        val resultData = if (fundType == 1) {
            val localData = ArrayList<SelfChooseBean.Data>()
            val globalData = ArrayList<SelfChooseBean.Data>()
            data.forEach {
                val fundyType = it.fundyType ?: ""
                val productType = it.productType

                if (1109 == productType || fundyType.contains("货币")) {
                    localData.add(it)
                } else {
                    globalData.add(it)
                }
            }
            val localDataList = sortAndGroupData(localData, descending, fieldIndex, fundType)
            val gobalDataList = sortAndGroupData(globalData, descending, fieldIndex, fundType)
            val finalData = gobalDataList.toMutableList()
            finalData.addAll(localDataList)
            finalData
        } else {
            sortAndGroupData(data, descending, fieldIndex, fundType)
        }
        newBean.data = resultData.toMutableList()
        return newBean
    }

    /**
     * A condition containing -1 keeps all data and sets isAllData. Otherwise only items whose
     * screen is listed are kept.
     */
    private fun filterBeanByCondition(
        fundType: Int,
        filterCondition: List<Int>
    ): SelfChooseBean? {
        val outsideBean = loadBeanForType(fundType) ?: return null
        val newBean = outsideBean.copy()
        if (filterCondition.contains(-1)) {
            newBean.isAllData = true
        } else {
            val newDataList = ArrayList<SelfChooseBean.Data>()
            val dataList = newBean.data
            if (null == dataList) {
                return null
            }
            for (item in dataList) {
                val screen = item.screen
                if (filterCondition.contains(screen)) {
                    newDataList.add(item)
                }
            }
            // If nothing matches, the full data is shown, and the checked list is reset to [-1] so
            // it agrees with what is shown.
            if (newDataList.isEmpty()) {
                newBean.isAllData = true
                mFilterCheckedList.clear()
                mFilterCheckedList.add(-1)
            } else {
                newBean.data = newDataList
                newBean.isAllData = false
            }
        }
        return newBean
    }

    /**
     * Only edits mFilterCheckedList; executeFilter must be called to apply it. Example: from [-1],
     * tapping 3 gives [3], then tapping 5 gives [3, 5], then tapping 3 gives [5], and tapping 5
     * again leaves [5], because the last single selection cannot be removed. A negative key
     * replaces everything with that key.
     */
    fun toggleFilterKey(params: FilterModelResult.FilterModel) {
        val index = params.key

        val filterList = mFilterCheckedList.toMutableList()
        //只选中了当前这一项时不处理
        if (filterList.size == 1 && filterList[0] == index) {
            return
        } else {
            //点击全部数据
            if (index < 0) {
                filterList.clear()
                filterList.add(index)
            } else {
                if (filterList.contains(-1)) {
                    filterList.clear()
                }
                if (filterList.contains(index)) {
                    filterList.remove(index)
                } else {
                    filterList.add(index)
                }
            }
        }

        mFilterCheckedList.clear()
        mFilterCheckedList.addAll(filterList)
    }

    fun compareFloats(f1: Float, f2: Float): Int {
        // Returns 0 for equal values and otherwise the sign of f1 - f2; if either value is NaN the
        // result is -1.
        return if (f1 == f2) 0 else if ((f1 - f2) > 0) 1 else -1
    }



    // The flows and lists under the names the pages read them by.
    val selfPublicFund get() = mSelfPublicFund
    val selfPrivateFund get() = mSelfPrivateFund
    val finalShowDataList get() = mFinalShowDataList
    val syncFilterCondition get() = mSyncFilterCondition
    val filterCheckedList get() = mFilterCheckedList
}
