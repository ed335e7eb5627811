/*
 * Carries one content entry, whose value decides whether RequestDispatchTask inserts or updates
 * it.
 */
package unnamed;

import java.util.Map;

/**
 * A request RequestDispatchTask hands on: content without a value is inserted, other content
 * updated.
 */
public class PendingRequest {
    public Map.Entry<String, Object> content;
}
