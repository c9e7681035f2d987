// Stand-in for the game's flower pot block: its CONTENTS property.
package app.core;

/**
 * Metadata holds the contents here; the game's pot keeps them in its block entity.
 */
public class FlowerPotBlock extends Block {
   public static final PropertyEnum<PotContents> CONTENTS = PropertyEnum.<PotContents>create("contents", PotContents.class);

   public FlowerPotBlock() {
      super(Material.CIRCUITS);
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, CONTENTS);
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      PotContents[] contents = PotContents.values();
      return this.getDefaultState().withValue(CONTENTS, contents[meta >= 0 && meta < contents.length ? meta : 0]);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(CONTENTS).ordinal();
   }
}
