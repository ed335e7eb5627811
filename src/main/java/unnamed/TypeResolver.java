/*
 * Interface that resolves a type parameter name to a Config.
 */
package unnamed;

public interface TypeResolver {

  Config resolveType(String typeParameterName);
}
