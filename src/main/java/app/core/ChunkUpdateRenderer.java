/*
 * Debug overlay that counts how often each block position is updated in each game tick, then draws
 * a shrinking white outline and a count label at each recent position. recordBlockUpdate fills a
 * map keyed by game time. update runs each frame, walks that map newest first, drops entries older
 * than 200 ticks and draws each position only from its newest entry.
 */
package app.core;

import com.google.common.collect.Maps;
import com.google.common.collect.Ordering;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

public class ChunkUpdateRenderer implements TimedUpdater {
	private final Minecraft minecraft;
	/**
	 * Reverse natural ordering makes iteration start at the latest game time.
	 */
	private final Map<Long, Map<BlockPos, Integer>> positionCounts = Maps.newTreeMap(Ordering.natural().reverse());

	ChunkUpdateRenderer(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public void recordBlockUpdate(long time, BlockPos pos) {
		Map<BlockPos, Integer> counts = this.positionCounts.get(time);

		if (counts == null) {
			counts = Maps.newHashMap();
			this.positionCounts.put(time, counts);
		}

		Integer count = counts.get(pos);

		if (count == null) {
			count = 0;
		}

		// A position's first record in a given tick stores 1.
		counts.put(pos, count.intValue() + 1);
	}

	@Override
	public void update(float partialTicks, long timestamp) {
		long gameTime = this.minecraft.world.getGameTime();
		AbstractPlayer player = this.minecraft.player;
		// The camera is interpolated between the last and current tick positions so the boxes stay
		// steady between ticks.
		double camX = player.lastTickPosX + (player.posX - player.lastTickPosX) * partialTicks;
		double camY = player.lastTickPosY + (player.posY - player.lastTickPosY) * partialTicks;
		double camZ = player.lastTickPosZ + (player.posZ - player.lastTickPosZ) * partialTicks;
		World world = this.minecraft.player.world;
		GlStateCache.enableBlend();
		GlStateCache.blendFuncSeparateState(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA,
				SourceFactor.ONE, DestFactor.ZERO);
		GlStateCache.lineWidth(2.0F);
		GlStateCache.disableTexture2D();
		GlStateCache.depthMask(false);
		int maxAge = 200;
		double shrinkRate = 0.0025D;
		Set<BlockPos> drawn = Sets.newHashSet();
		Map<BlockPos, Integer> labels = Maps.newHashMap();
		Iterator<Map.Entry<Long, Map<BlockPos, Integer>>> iterator = this.positionCounts.entrySet().iterator();

		while (iterator.hasNext()) {
			Map.Entry<Long, Map<BlockPos, Integer>> entry = iterator.next();
			Long time = entry.getKey();
			Map<BlockPos, Integer> posCounts = entry.getValue();
			long age = gameTime - time;

			// entries older than 200 ticks are dropped, younger ones shrink with age
			if (age > 200L) {
				iterator.remove();
			} else {
				for (Map.Entry<BlockPos, Integer> posEntry : posCounts.entrySet()) {
					BlockPos pos = posEntry.getKey();
					Integer count = posEntry.getValue();

					// Set.add returns false on a repeat, so older entries for a position already
					// drawn are skipped.
					if (drawn.add(pos)) {
						// Each tick of age deflates every side by 0.0025; at age 100 the box,
						// about 1.004 wide, shrinks to about 0.504 wide.
						AxisAlignedBox box = (new AxisAlignedBox(BlockPos.ZERO)).inflate(0.002D)
								.deflate(0.0025D * age)
								.offset(pos.getX(), pos.getY(), pos.getZ())
								.offset(-camX, -camY, -camZ);
						RenderGlobal.drawOutlinedBoundingBox(box, 1.0F, 1.0F, 1.0F, 1.0F);
						labels.put(pos, count);
					}
				}
			}
		}

		// Labels are drawn after all the boxes, one per position, showing the newest count.
		for (Map.Entry<BlockPos, Integer> label : labels.entrySet()) {
			BlockPos labelPos = label.getKey();
			Integer labelCount = label.getValue();
			DebugRenderManager.drawTextAtBlock(String.valueOf(labelCount), labelPos.getX(), labelPos.getY(),
					labelPos.getZ(), partialTicks, -1);
		}

		// Undoes the depth, texture and blend changes made at the start of this method.
		GlStateCache.depthMask(true);
		GlStateCache.enableTexture2D();
		GlStateCache.disableBlend();
	}
}
