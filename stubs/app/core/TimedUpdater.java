// Stand-in: the debug overlay renderer interface under another name (joined to RenderListener).
package app.core;

public interface TimedUpdater extends RenderListener {
}
