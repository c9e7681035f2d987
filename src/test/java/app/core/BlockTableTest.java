package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import org.junit.Test;

public class BlockTableTest {
   /** The items are registered once, by the first look-up in the item table. */
   private static final Item NO_ITEM = Items.AIR;
   private final World world = new World() {
   };
   private final BlockPos pos = new BlockPos(0, 64, 0);

   @Test
   public void onlyABurningEntityInACauldronLowersTheWaterAndIsPutOut() {
      this.world.setBlockState(this.pos, Blocks.CAULDRON.getDefaultState().withValue(BlockCauldron.LEVEL, 3));
      Entity walker = new Entity(this.world) {
      };
      walker.setPosition(0.5D, 64.1D, 0.5D);
      Blocks.CAULDRON.onEntityCollidedWithBlock(this.world, this.pos, this.world.getBlockState(this.pos), walker);
      assertEquals(3, (int)this.world.getBlockState(this.pos).getValue(BlockCauldron.LEVEL));

      walker.setFire(5);
      Blocks.CAULDRON.onEntityCollidedWithBlock(this.world, this.pos, this.world.getBlockState(this.pos), walker);
      assertEquals(2, (int)this.world.getBlockState(this.pos).getValue(BlockCauldron.LEVEL));
      assertFalse(walker.isBurning());
   }

   @Test
   public void aPistonPushesNeitherObsidianNorBedrock() {
      assertFalse(PistonBlock.canPush(Blocks.OBSIDIAN.getDefaultState(), this.world, this.pos, Direction.EAST, false, Direction.EAST));
      assertFalse(PistonBlock.canPush(Blocks.BEDROCK.getDefaultState(), this.world, this.pos, Direction.EAST, false, Direction.EAST));
      assertTrue(PistonBlock.canPush(Blocks.STONE.getDefaultState(), this.world, this.pos, Direction.EAST, false, Direction.EAST));
   }

   @Test
   public void prismarineBricksAndDarkPrismarineShowOnMapsInTheDiamondColour() {
      BlockState prismarine = Blocks.PRISMARINE.getDefaultState();
      assertSame(MapColor.CYAN, prismarine.getMapColor(this.world, this.pos));
      assertSame(MapColor.AQUA, prismarine.withValue(StoneBlock.VARIANT, StoneVariant.BRICKS).getMapColor(this.world, this.pos));
      assertSame(MapColor.AQUA, prismarine.withValue(StoneBlock.VARIANT, StoneVariant.DARK).getMapColor(this.world, this.pos));
   }

   @Test
   public void anIdentityMapTakesAnIdOfTwiceItsSize() {
      IdentityIntMap<Object> map = new IdentityIntMap<Object>(8);
      Object key = new Object();
      map.put(key, 20);
      assertSame(key, map.get(20));
      assertEquals(20, map.getValueOf(key));
   }

   @Test
   public void aPistonHeadStaysWhileItsExtendedPistonIsBehindAndPicksAsThePiston() {
      BlockState head = Blocks.PISTON_HEAD.getDefaultState().withValue(PistonBaseBlock.FACING, Direction.EAST);
      this.world.setBlockState(this.pos.east(), head);
      head.neighborChanged(this.world, this.pos.east(), Blocks.AIR, this.pos.up());
      assertTrue(this.world.isAirBlock(this.pos.east()));

      this.world.setBlockState(this.pos.west(), Blocks.REDSTONE_WIRE.getDefaultState().withValue(RedstoneWire2.POWER, 15));
      this.world.setBlockState(this.pos, Blocks.PISTON.getDefaultState().withValue(PistonBlock.FACING, Direction.EAST).withValue(PistonBlock.EXTENDED, true));
      this.world.setBlockState(this.pos.east(), head);
      head.neighborChanged(this.world, this.pos.east(), Blocks.AIR, this.pos.up());
      assertSame(head, this.world.getBlockState(this.pos.east()));
      assertSame(Item.getItemFromBlock(Blocks.PISTON), Blocks.PISTON_HEAD.getPickBlock(this.world, this.pos.east(), head).getItem());
   }
}
