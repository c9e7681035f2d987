package app.core;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

/**
 * Carries non-null defaults for parameters and return values, and declares no members.
 * Parameters and return values in this type are non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public interface NonnullMarker {}
