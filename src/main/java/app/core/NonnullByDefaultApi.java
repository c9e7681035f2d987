/*
 * Marker interface whose annotations make parameters and return values nonnull by default.
 */
package app.core;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public interface NonnullByDefaultApi
{
}
