// Stand-in for the game's attribute kind with a default value kept between a minimum and a maximum.
package app.core;

public class RangedAttribute implements NamedExpression {
   private final Expression parent;
   private final String name;
   private final double defaultValue;
   private final double minimum;
   private final double maximum;
   private String description;
   private boolean serialize;

   public RangedAttribute(Expression parent, String name, double defaultValue, double minimum, double maximum) {
      // The game checks these three bounds one by one, with a message for each; this stub throws
      // one shared message for any of them.
      if (minimum > maximum || defaultValue < minimum || defaultValue > maximum) {
         throw new IllegalArgumentException("Default value, minimum and maximum do not fit for " + name);
      }
      this.parent = parent;
      this.name = name;
      this.defaultValue = defaultValue;
      this.minimum = minimum;
      this.maximum = maximum;
   }

   public RangedAttribute setName(String description) {
      this.description = description;
      return this;
   }

   public RangedAttribute setDisplayName(String description) {
      return this.setName(description);
   }

   public RangedAttribute setSynced(boolean synced) {
      return this.setSerialize(synced);
   }

   public RangedAttribute setDescription(String description) {
      return this.setName(description);
   }

   public String getDescription() {
      return this.description;
   }

   public RangedAttribute setSerialize(boolean serialize) {
      this.serialize = serialize;
      return this;
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public double getDefaultValue() {
      return this.defaultValue;
   }

   @Override
   public double clampValue(double value) {
      return MathHelper.clamp(value, this.minimum, this.maximum);
   }

   @Override
   public boolean isRoot() {
      return this.serialize;
   }

   @Override
   public Expression getParent() {
      return this.parent;
   }

   @Override
   public int hashCode() {
      return this.name.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof Expression && this.name.equals(((Expression)other).getName());
   }
}
