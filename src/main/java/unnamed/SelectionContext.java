package unnamed;

/**
 * What a Selector is asked to select for.
 */
public class SelectionContext {
}
