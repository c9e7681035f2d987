/*
 * Empty interface carrying default non-null annotations for parameters and returns.
 */
package app.core;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public interface NonNullDefaults3 {
  
}
