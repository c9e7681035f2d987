/*
 * Three outcomes an action can report: SUCCESS, PASS or FAIL.
 */
package app.core;

public enum ActionResultType
{
    SUCCESS,
    PASS,
    FAIL;
}
