package unnamed

/**
 * FlowBus event on "self_data_update" / "self_hot_update": which watchlist to reload (1 public,
 * 5 private, else both) and whether the hot page reloads too.
 */
data class SelfHotUpdateEvent(val type: Int = -1, val refreshHot: Boolean = false)
