/*
 * Uses annotations to declare parameters and method return values nonnull by default.
 */
package app.core;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public interface NonNullDefaults7 {}
