// Stand-in for the game's chat text style.
package app.core;

public class Style {
   /**
    * copy gives a blank style in this stub, dropping every setting, unlike the game's style, whose
    * copy keeps them.
    */
   public Style copy() {
      return new Style();
   }

   private Boolean bold;
   private ChatFormatting2 color;

   public Style setBold(Boolean bold) {
      this.bold = bold;
      return this;
   }

   public boolean getBold() {
      return this.bold != null && this.bold;
   }

   private Boolean italic;

   public Style setItalic(Boolean italic) {
      this.italic = italic;
      return this;
   }

   public boolean getItalic() {
      return this.italic != null && this.italic;
   }

   public Style setColor(ChatFormatting2 color) {
      this.color = color;
      return this;
   }

   public ChatFormatting2 getColor() {
      return this.color;
   }

   private HoverEvent hoverEvent;

   private String insertion;

   // Text put into the chat box when the part is shift-clicked.
   public Style setInsertion(String insertion) {
      this.insertion = insertion;
      return this;
   }

   public String getInsertion() {
      return this.insertion;
   }

   private ActionValue clickEvent;

   public Style setClickEvent(ActionValue event) {
      this.clickEvent = event;
      return this;
   }

   public ActionValue getClickEvent() {
      return this.clickEvent;
   }

   public Style setHoverEvent(HoverEvent event) {
      this.hoverEvent = event;
      return this;
   }

   public HoverEvent getHoverEvent() {
      return this.hoverEvent;
   }
}
