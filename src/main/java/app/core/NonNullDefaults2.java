/*
 * Marker interface whose annotations make parameters and return values non-null by default.
 */
package app.core;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public interface NonNullDefaults2 {
}
