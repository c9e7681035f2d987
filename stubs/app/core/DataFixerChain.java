// Stand-in for the game's data fixer: the walkers of each kind of data, run over a compound in the order registered.
package app.core;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class DataFixerChain implements RecipeTransformer {
   private final int version;
   private final Map<DataFixTypes, List<JvmArgumentCheck>> walkers = new EnumMap<>(DataFixTypes.class);

   public DataFixerChain(int version) {
      this.version = version;
   }

   public void registerWalker(DataFixTypes type, JvmArgumentCheck walker) {
      this.walkers.computeIfAbsent(type, t -> new ArrayList<>()).add(walker);
   }

   @Override
   public CompoundTag transformStack(DataFixTypes type, CompoundTag compound, int version) {
      List<JvmArgumentCheck> list = this.walkers.get(type);
      if (list != null) {
         for (JvmArgumentCheck walker : list) {
            compound = walker.createSource(this, compound, version);
         }
      }
      return compound;
   }

   // The saved version is read from the compound; data with none counts as from before versions were kept.
   public CompoundTag updateToCurrentVersion(DataFixTypes type, CompoundTag compound) {
      int saved = compound.hasTagOfType("DataVersion", 99) ? compound.getInt("DataVersion") : -1;
      return saved >= this.version ? compound : this.transformStack(type, compound, saved);
   }
}
