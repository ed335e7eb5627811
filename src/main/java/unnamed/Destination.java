package unnamed;

/**
 * Where a NavBackStackEntry leads.
 */
public class Destination {
}
