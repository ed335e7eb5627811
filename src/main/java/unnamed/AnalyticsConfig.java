package unnamed;

/**
 * Settings handed to an AnalyticsPlatform's configure (no platform reads any yet).
 */
public class AnalyticsConfig {
}
