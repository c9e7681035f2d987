package app.core;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

/**
 * Marker type carrying non-null defaults for parameters and return values.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public interface NonNullByDefault7
{
}
