// Stand-in for the game's strict JSON reader of sign and book text: text components, with empty text for JSON null.
package app.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class SignTextFixer {
   public static final Gson GSON = new GsonBuilder().registerTypeHierarchyAdapter(ConfigNode.class, new ComponentSerializer()).create();
}
