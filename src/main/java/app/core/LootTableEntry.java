package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.util.Collection;
import java.util.Random;

public class LootTableEntry extends RandomCountFunction {
	protected final ResourceLocation table;

	public LootTableEntry(ResourceLocation table, int weight, int quality,
			RandomPlacement[] conditions) {
		super(weight, quality, conditions);
		this.table = table;
	}

	@Override
	public void apply(Collection<ItemStack> stacks, Random random,
			LootContext context) {
		LootTable lootTable = context.getLootTable()
				.getTable(this.table);
		Collection<ItemStack> lootStacks = lootTable.generateLoot(random, context);
		stacks.addAll(lootStacks);
	}

	@Override
	protected void serializeExtra(JsonObject json,
			JsonSerializationContext context) {
		json.addProperty("name", this.table.toString());
	}

	public static LootTableEntry deserialize(JsonObject json,
			JsonDeserializationContext context, int weight, int quality,
			RandomPlacement[] conditions) {
		ResourceLocation rl = new ResourceLocation(
				JsonHelper.getRequiredString(json, "name"));
		return new LootTableEntry(rl, weight, quality, conditions);
	}
}
