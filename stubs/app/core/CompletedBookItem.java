// Stand-in for the game's written book.
package app.core;

public class CompletedBookItem extends Item {
   public CompletedBookItem() {
   }
}
