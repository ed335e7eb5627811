package unnamed;

/**
 * Configuration a TypeResolver maps a type parameter name to.
 */
public class Config {
}
