/*
 * Declares read-only queries for expanded, selected, read-only and content state.
 */
package unnamed;

public interface Toggleable2 {

  boolean isExpanded();

  boolean isSelected();

  boolean isReadOnly();

  boolean hasContent();
}
