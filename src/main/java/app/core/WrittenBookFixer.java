/*
 * Rewrites every page of a written_book stack into serialized text-component form. Plain pages
 * become text components, while pages wrapped in quotes or braces are tried against up to three
 * JSON parsers in turn. If every parser fails, the raw text is kept as plain text.
 */
package app.core;

import com.google.gson.JsonParseException;

public class WrittenBookFixer implements StackTransformer {
	@Override
	public int getSlotCount() {
		return 165;
	}

	@Override
	public CompoundTag transformStack(CompoundTag compound) {
		if ("minecraft:written_book".equals(compound.getString("id"))) {
			CompoundTag tag = compound.getCompound("tag");

			if (tag.hasTagOfType("pages", 9)) {
				NbtList list = tag.getList("pages", 8);

				for (int pageIdx = 0; pageIdx < list.size(); ++pageIdx) {
					String text = list.getString(pageIdx);
					ConfigNode component = null;

					// A page reading null, or an empty page, becomes an empty component.
					if (!"null".equals(text) && !FormatUtil.isEmpty(text)) {
						// A one-character page holding only a quote passes both end checks, goes
						// to the parse path, and falls back to plain text when parsing fails.
						if ((text.charAt(0) != '"' || text
							.charAt(text.length() - 1) != '"') && (text.charAt(0) != '{' || text
								.charAt(text.length() - 1) != '}')) {
							component = new TextComponent(text);
						} else {
							try {
								component = JsonHelper.fromString(SignTextFixer.GSON, text,
									ConfigNode.class, true);

								// A null result from the first parser becomes an empty component,
								// so the later parsers are skipped.
								if (component == null) {
									component = new TextComponent("");
								}
							} catch (JsonParseException e) {
							}

							if (component == null) {
								try {
									component = ComponentSerializer.fromJson(text);
								} catch (JsonParseException e) {
								}
							}

							if (component == null) {
								try {
									component = ComponentSerializer.fromLenientJson(text);
								} catch (JsonParseException e) {
								}
							}

							if (component == null) {
								component = new TextComponent(text);
							}
						}
					} else {
						component = new TextComponent("");
					}

					// Each page is replaced by its serialized form; for example, Hello becomes the
					// serialized form of a TextComponent holding Hello.
					list.set(pageIdx, new StringTag(ComponentSerializer.serialize(component)));
				}

				tag.put("pages", list);
			}
		}

		return compound;
	}
}
