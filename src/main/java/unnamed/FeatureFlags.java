package unnamed;

/**
 * Interface for the Feature Flags
 */
public interface FeatureFlags {

  /**
   * @return the state of a feature flag
   */
  boolean isFlagOne();

  /**
   * @return the state of a feature flag
   */
  boolean isFlagTwo();
}
