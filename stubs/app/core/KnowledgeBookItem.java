// Stand-in for the game's knowledge book.
package app.core;

public class KnowledgeBookItem extends Item {
   public KnowledgeBookItem() {
   }
}
