/*
 * Adapts one Provider into a ProviderSelector that returns it for any request context.
 */
package unnamed;

public final class ProviderWrapper implements Provider.ProviderSelector {

	public Provider provider;

	public ProviderWrapper(final Provider provider) {
		this.provider = provider;
	}

	@Override
	public final Provider select(final RequestContext2 requestContext) {
		return this.provider;
	}

}
