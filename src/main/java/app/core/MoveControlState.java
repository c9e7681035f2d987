/*
 * Lists four movement-control modes; the enum itself carries no behavior.
 */
package app.core;

public enum MoveControlState {
	WAIT,
	MOVE_TO,
	STRAFE,
	JUMPING
}
