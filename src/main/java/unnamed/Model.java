package unnamed;

/**
 * The model that ModelHolder holds.
 */
public class Model {
}
