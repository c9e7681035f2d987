// Stand-in for the game's world border listener: told of each change to a border.
package app.core;

public interface PoseVisitor {
   void setOffsetX(IRenderHandler border, double size);

   void setBoxBounds(IRenderHandler border, double oldSize, double newSize, long time);

   void setOrigin(IRenderHandler border, double x, double z);

   void setMode(IRenderHandler border, int warningTime);

   void setLayer(IRenderHandler border, int warningDistance);

   void setAlpha(IRenderHandler border, double damageAmount);

   void setDepth(IRenderHandler border, double damageBuffer);
}
