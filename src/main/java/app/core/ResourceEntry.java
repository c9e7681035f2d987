/*
 * Mutable holder pairing a name with a resource location and a WorldGenSettings value.
 */
package app.core;

public class ResourceEntry
{
	public String name;
	public ResourceLocation location;
	public WorldGenSettings format;

	public ResourceEntry(String name, ResourceLocation location, WorldGenSettings format) 
	{
		this.name = name;
		this.location = location;
		this.format = format;
	}
}
