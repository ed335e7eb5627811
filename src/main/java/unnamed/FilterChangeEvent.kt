package unnamed

/** FlowBus event on "self_data_filter_public"/"self_data_filter_private": the filter keys checked for a list (-1 = all). */
data class FilterChangeEvent(val type: Int, val checkedList: List<Int>)
