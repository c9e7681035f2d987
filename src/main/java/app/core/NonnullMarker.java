package app.core;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

/**
 * Carries non-null defaults for parameters and return values, and declares no members.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public interface NonnullMarker {}
