// Stand-in for the game's debug overlay renderer interface: draws its overlay for a frame.
package app.core;

public interface RenderListener {
   void update(float partialTicks, long finishTimeNano);
}
