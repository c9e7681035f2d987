/*
 * Empty interface carrying package-style non-null defaults for parameters and returns.
 */
package app.core;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public interface NullnessDefaults
{
}
