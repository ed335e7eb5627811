package unnamed

/** FlowBus event on "login_status": the login state may have changed; receivers read it from the stores. */
class LoginStatusEvent
