/*
 * Declares a history setter, a position getter, a launch call and an active flag.
 */
package app.core;

public interface ItemUseAccess {

    void setHistory(StateHistory history);

    ConfigNode getPosition();

    void launch(float strength, int duration);

    boolean isActive();
}
