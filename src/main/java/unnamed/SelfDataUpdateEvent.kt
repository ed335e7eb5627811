package unnamed

/** FlowBus event on "self_data_update_result": a watchlist (1 public, 5 private) has loaded, and whether it holds funds. */
data class SelfDataUpdateEvent(val type: Int, val hasData: Boolean = false)
