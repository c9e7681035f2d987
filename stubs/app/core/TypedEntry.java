// Stand-in for the game's criterion listener: one criterion of one advancement, granted when its trigger matches.
package app.core;

public class TypedEntry<T> {
   private final T value;
   private final ResourceLocation advancement;
   private final String criterionName;

   public TypedEntry(T value, ResourceLocation advancement, String criterionName) {
      this.value = value;
      this.advancement = advancement;
      this.criterionName = criterionName;
   }

   public T getValue() {
      return this.value;
   }

   public void grantCriterion(PlayerAdvancements advancements) {
      advancements.grantCriterion(this.advancement, this.criterionName);
   }

   public void notify(PlayerAdvancements advancements) {
      this.grantCriterion(advancements);
   }

   @Override
   public boolean equals(Object other) {
      if (!(other instanceof TypedEntry)) {
         return false;
      }
      TypedEntry<?> entry = (TypedEntry<?>)other;
      return this.value.equals(entry.value) && this.advancement.equals(entry.advancement) && this.criterionName.equals(entry.criterionName);
   }

   @Override
   public int hashCode() {
      return (this.value.hashCode() * 31 + this.advancement.hashCode()) * 31 + this.criterionName.hashCode();
   }
}
