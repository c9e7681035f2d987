/*
 * Declares four outcome constants with no fields or behaviour.
 */
package app.core;

public enum LoadOutcome {
    SUCCESSFULLY_LOADED,
    DECLINED,
    FAILED_DOWNLOAD,
    ACCEPTED
}
