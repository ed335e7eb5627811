package unnamed

/** FlowBus event on "jump_page" (the watchlist page in front) and "switch_page" (go to another main tab). */
data class JumpPageEvent(val index: Int = -1)
