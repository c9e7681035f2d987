/*
 * Resource location whose getPath returns the label given at construction instead of the path
 * passed to the superclass.
 */
package app.core;

public class NamedResourceLocation extends ResourceLocation {
	final String label;
	final LangRedirectPack registry;

	NamedResourceLocation(LangRedirectPack registry, String namespace, String path,
						  String label) {
		super(namespace, path);
		this.registry = registry;
		this.label = label;
	}

	@Override
	public String getPath() {
		return this.label;
	}
}
