/*
 * Places blocks the way play does, with an item used by a player or by clearing a cell, and checks
 * what follows: rails that link into a curve, and a furnace that drops its contents and loses its
 * block entity. Each test calls Bootstrap.register before any item is looked up.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.World;

import org.junit.Test;

// A block set in the server world is told it came in, and the block it replaced that it went.
public class BlockChangeTest {
   private final World world = new World() {
   };
   private final BlockPos pos = new BlockPos(0, 64, 0);

   @Test
   public void railsPlacedByAPlayerCurveToEachOther() {
      Bootstrap.register();
      Item rail = Item.getItemFromBlock(Blocks.RAIL);
      AbstractPlayer player = new RemotePlayer(this.world, new GameProfile(UUID.randomUUID(), "player"));
      player.setHeldItem(Hand.MAIN_HAND, new ItemStack(rail, 3));
      // Rails go south, then centre, then east; the centre rail, with neighbours to its south and
      // east, should end SOUTH_EAST. Each use is on the stone below with face UP, so the rail
      // lands in the cell above.
      BlockPos[] at = {this.pos.south(), this.pos, this.pos.east()};
      for (BlockPos railPos : at) {
         this.world.setBlockState(railPos.down(), Blocks.STONE.getDefaultState());
         rail.onItemUse(player, this.world, railPos.down(), Hand.MAIN_HAND, Direction.UP, 0.5F, 1.0F, 0.5F);
      }
      assertEquals(RailShape.SOUTH_EAST, this.world.getBlockState(this.pos).getValue(RailBlock.SHAPE));
   }

   @Test
   public void aFurnaceReplacedByAirDropsItsCoalAndLosesItsBlockEntity() {
      Bootstrap.register();
      this.world.setBlockState(this.pos, Blocks.FURNACE.getDefaultState());
      ((FuelRegistry)this.world.getTileEntity(this.pos)).setStack(1, new ItemStack(Items.COAL, 5));
      this.world.setBlockToAir(this.pos);
      assertEquals(5, ((ItemEntity)this.world.loadedEntityList.get(0)).getItem().getCount());
      assertNull(this.world.getTileEntity(this.pos));
   }
}
