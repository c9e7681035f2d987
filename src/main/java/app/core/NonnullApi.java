/*
 * Declares no members and only carries the default-nonnull annotations for parameters and return
 * values.
 */
package app.core;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public interface NonnullApi {
}
