/*
 * A base for named routers. A subclass maps page names to activities through registerActivity and
 * opens RouteRequests in route; initRoutes does nothing unless a subclass overrides it.
 */
package unnamed;

/**
 * A named router that opens pages for RouteRequests; initRoutes is where a router registers its
 * pages when it is made.
 */
public abstract class Router2 {
    public void initRoutes() {
    }

    public abstract boolean route(RouteRequest request);

    public abstract void registerActivity(String name, Class<?> cls);

    public abstract String getRouteName();
}
