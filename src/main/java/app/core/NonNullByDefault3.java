/*
 * Marker that makes parameters and return values non-null by default.
 */
package app.core;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public interface NonNullByDefault3 {
}
