/*
 * Abstract template loader that keeps a TemplateConfiguration, null until assigned, and leaves
 * loading a named template for a request to subclasses.
 */
package unnamed;

import freemarker.cache.TemplateConfigurationFactoryException;

import java.io.IOException;

public abstract class TemplateConfigHolder {
    public TemplateConfiguration configuration;

    public abstract TemplateHandle loadTemplate(String name, Object request) throws IOException, TemplateConfigurationFactoryException;

    public TemplateConfiguration getConfiguration() {
        return this.configuration;
    }

}
