/*
 * Fixer that calls RegistryBootstrap.applyEnchantments once per configured path, in order, passing
 * each call the tag returned by the previous one.
 */
package app.core;

public class NbtPathChain extends EntityTypeFixer {

	private final String[] paths;

	public NbtPathChain(Class<?> clazz, String... paths) {
		super(clazz);
		this.paths = paths;
	}

	@Override
	CompoundTag fixMatching(RecipeTransformer transformer, CompoundTag tag, int version) {
		for (String path : paths) {
			tag = RegistryBootstrap.applyEnchantments(transformer, tag, version, path);
		}
		return tag;
	}
}
