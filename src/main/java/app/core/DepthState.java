/*
 * Mutable holder for a depth function code and a write mask.
 */
package app.core;

public class DepthState
{
    public int depthFunc = 519;
    public int mask = -1;

    DepthState()
    {
    }
}
