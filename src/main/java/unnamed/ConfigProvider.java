package unnamed;

/**
 * ConfigProvider provides a {@link Config}.
 */
public interface ConfigProvider {
  /** Returns the {@link Config}. */
  Config getConfig();
}
