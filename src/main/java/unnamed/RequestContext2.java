package unnamed;

/**
 * The request a Provider.ProviderSelector selects for.
 */
public class RequestContext2 {
}
