/*
 * Mutable holder for a name and three transform parts, rotation, translation and scale, with a
 * getter and setter for each; every field is null until set.
 */
package app.core;

public class TransformData
{
	private ConfigNode rotation;
	private ProfileList translation;
	private NamedValue scale;
	private String name;
	
	public ConfigNode getRotation() { return rotation; }
	public void setRotation(ConfigNode rotation) { this.rotation = rotation; }
	public ProfileList getTranslation() { return translation; }
	public void setTranslation(ProfileList translate) { this.translation = translate; }
	public NamedValue getScale() { return scale; }
	public void setScale(NamedValue scale) { this.scale = scale; }
	
	public void setName(String n) { name = n; }
	public String getName() {return name;}
}
