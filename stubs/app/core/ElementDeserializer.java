// Stand-in for the game's reader of one multipart condition object.
package app.core;

import com.google.common.base.Function;
import com.google.gson.JsonElement;

public class ElementDeserializer implements Function<JsonElement, BlockMatcher> {
   @Override
   public BlockMatcher apply(JsonElement element) {
      return element == null ? null : PredicateDeserializer.parseSelector(element.getAsJsonObject());
   }
}
