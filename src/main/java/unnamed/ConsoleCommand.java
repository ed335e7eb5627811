/*
 * Base for debug console commands, with a shared lookup for options that have several spellings.
 */
package unnamed;

import java.io.Writer;
import java.util.Map;

/**
 * A command of the debug console: it says whether it takes a command name, then runs with the
 * parsed options ("--name"/"-n" to value) and a writer for its output.
 */
public abstract class ConsoleCommand {

    public abstract boolean accept(String cmd);

    public abstract int execute(String name, Map<String, String> args, Writer localWriter);

    /**
     * The value of the first of the given option names that is present, or null.
     */
    public String getArg(Map<String, String> args, String[] names) {
        if (args == null) {
            return null;
        }
        // Names are tried in array order, and presence wins even when the stored value is null.
        // With names {"--name", "-n"} and both options given, the --name value is returned.
        for (String name : names) {
            if (args.containsKey(name)) {
                return args.get(name);
            }
        }
        return null;
    }
}
