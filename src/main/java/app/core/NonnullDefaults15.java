/*
 * Marker interface that carries non-null defaults for parameters and return values and declares no
 * members.
 */
package app.core;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public interface NonnullDefaults15 {
}
