/*
 * Only declares ProviderSelector, which maps a RequestContext2 to the Provider to use.
 */
package unnamed;

/**
 * A provider, picked for a request by a ProviderSelector such as ProviderWrapper.
 */
public class Provider {
    public interface ProviderSelector {
        Provider select(RequestContext2 requestContext);
    }
}
