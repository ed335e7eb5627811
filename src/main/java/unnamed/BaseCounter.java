package unnamed;

/**
 * Base of CounterBase, which adds the counter itself.
 */
public class BaseCounter {
}
