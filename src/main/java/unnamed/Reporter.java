package unnamed;

/**
 * The reporter ThemeHolder hands out (ThemeHolder.getReporter); no caller asks anything of it.
 */
public class Reporter {
}
