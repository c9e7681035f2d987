/*
 * Subclass of AffineTransform that adds nothing but an implicit no-argument constructor.
 */
package app.core;

import java.awt.geom.AffineTransform;

public class Transform2D extends AffineTransform {

}
