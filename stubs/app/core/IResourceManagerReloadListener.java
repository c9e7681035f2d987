// Stand-in for the game's resource reload listener: called when resources are (re)loaded.
package app.core;

public interface IResourceManagerReloadListener {
   void onResourceManagerReload(ResourceSource resourceManager);
}
