// Stand-in for the game's movement input: strafe and forward amounts, jump and sneak, and the four keys, read from the
// movement keys of the game's settings.
package app.core;

import net.minecraft.client.Minecraft;

public class MouseState {
   public float mouseX;
   public float mouseY;
   public boolean forward;
   public boolean backward;
   public boolean left;
   public boolean right;
   public boolean jump;
   public boolean sneak;

   // Forward and left count 1, back and right -1; sneaking moves at 0.3 of the speed.
   public void reset() {
      GameSettings settings = Minecraft.gameSettings;
      this.forward = settings.keyBindForward.isKeyDown();
      this.backward = settings.keyBindBack.isKeyDown();
      this.left = settings.keyBindLeft.isKeyDown();
      this.right = settings.keyBindRight.isKeyDown();
      this.mouseY = (this.forward ? 1.0F : 0.0F) - (this.backward ? 1.0F : 0.0F);
      this.mouseX = (this.left ? 1.0F : 0.0F) - (this.right ? 1.0F : 0.0F);
      this.jump = settings.keyBindJump.isKeyDown();
      this.sneak = settings.keyBindSneak.isKeyDown();
      if (this.sneak) {
         this.mouseX = (float)((double)this.mouseX * 0.3D);
         this.mouseY = (float)((double)this.mouseY * 0.3D);
      }
   }

   public Vector2f getPosition() {
      return new Vector2f(this.mouseX, this.mouseY);
   }
}
