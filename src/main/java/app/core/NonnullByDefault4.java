/*
 * Empty interface carrying nonnull-by-default annotations for parameters and return values.
 */
package app.core;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public interface NonnullByDefault4 {
}
