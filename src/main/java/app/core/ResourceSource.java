/*
 * Contract for a resource provider that reports its domain names and looks up one or several
 * resources by location.
 */
package app.core;

import java.io.IOException;
import java.util.List;
import java.util.Set;

public interface ResourceSource
{
    Set<String> getDomains();

    Resource getResource(ResourceLocation location) throws IOException;

    List<Resource> getResources(ResourceLocation location) throws IOException;
}
