// Stand-in for the game's attribute modifier: an id, a name, an amount and how the amount applies.
package app.core;

import java.util.UUID;

public class AttributeModifier {
   private final UUID id;
   private final String name;
   private final double amount;
   private final int operation;
   private boolean serialize = true;

   public AttributeModifier(String name, double amount, int operation) {
      this(UUID.randomUUID(), name, amount, operation);
   }

   /**
    * Takes any input, while the game's modifier rejects an empty name and an operation outside 0
    * to 2.
    */
   public AttributeModifier(UUID id, String name, double amount, int operation) {
      this.id = id;
      this.name = name;
      this.amount = amount;
      this.operation = operation;
   }

   public UUID getId() {
      return this.id;
   }

   public String getName() {
      return this.name;
   }

   public double getAmount() {
      return this.amount;
   }

   public int getOperation() {
      return this.operation;
   }

   public boolean isSerialize() {
      return this.serialize;
   }

   public AttributeModifier setSerialize(boolean serialize) {
      this.serialize = serialize;
      return this;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof AttributeModifier && this.id.equals(((AttributeModifier)other).id);
   }

   @Override
   public int hashCode() {
      return this.id.hashCode();
   }

   @Override
   public String toString() {
      return "AttributeModifier{amount=" + this.amount + ", operation=" + this.operation + ", name='" + this.name + "', id=" + this.id + "}";
   }
}
