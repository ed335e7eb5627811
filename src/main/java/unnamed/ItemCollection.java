/*
 * Collection of wi3 elements that also takes on the eh3 contract, declaring no members of its own.
 */
package unnamed;

import java.util.Collection;

public interface ItemCollection extends Collection<wi3>, eh3 {

}
