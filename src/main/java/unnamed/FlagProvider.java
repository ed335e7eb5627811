package unnamed;

/**
 * A single yes/no predicate; each implementation defines what counts as a match.
 */
public interface FlagProvider {

    boolean matches();
}
