package unnamed;

/**
 * Configuration that GlobalConfigHolder keeps for the whole process.
 */
public class ConfigData {
}
