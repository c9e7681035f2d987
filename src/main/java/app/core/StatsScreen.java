/*
 * Biome with stone as top and filler block, no creature spawns, treesPerChunk set to -999 and no
 * dead bushes, reeds or cacti.
 */
package app.core;

public class StatsScreen extends Biome {

	public StatsScreen(BiomeProperties properties) {
		super(properties);
		this.spawnableCreatureList.clear();
		this.topBlock = Blocks.STONE.getDefaultState();
		this.fillerBlock = Blocks.STONE.getDefaultState();
		this.decorator.treesPerChunk = -999;
		this.decorator.deadBushPerChunk = 0;
		this.decorator.reedsPerChunk = 0;
		this.decorator.cactiPerChunk = 0;
	}

}
