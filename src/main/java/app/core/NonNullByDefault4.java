/*
 * Marker interface carrying default non-null annotations for parameters and return values.
 */
package app.core;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public interface NonNullByDefault4 {}
