// Stand-in for the game's one-line text field: text, cursor, selection, limits and focus; typing
// edits the text, drawing draws nothing.
package app.core;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

public class TextInputField extends GuiDrawer {
   private final int id;
   private final FontRenderer fontRenderer;
   public int x;
   public int y;
   public int width;
   public int height;
   private String text = "";
   private int maxStringLength = 32;
   private int cursorPosition;
   private int selectionEnd;
   private boolean focused;
   private boolean canLoseFocus = true;
   private boolean visible = true;
   private boolean enableBackgroundDrawing = true;
   private int enabledColor = 14737632;
   private ValueSink responder;
   private Predicate<String> validator = Predicates.alwaysTrue();

   public TextInputField(int id, FontRenderer fontRenderer, int x, int y, int width, int height) {
      this.id = id;
      this.fontRenderer = fontRenderer;
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   public int getId() {
      return this.id;
   }

   public void setResponder(ValueSink responder) {
      this.responder = responder;
   }

   public void setValidator(Predicate<String> validator) {
      this.validator = validator;
   }

   public void notifyListener(int id, String value) {
      if (this.responder != null) {
         this.responder.setEntryValue(id, value);
      }
   }

   public void setText(String text) {
      if (this.validator.apply(text)) {
         this.text = text.length() > this.maxStringLength ? text.substring(0, this.maxStringLength) : text;
         this.setCursorPosition(this.text.length());
      }
   }

   public String getText() {
      return this.text;
   }

   public String getSelectedText() {
      int start = Math.min(this.cursorPosition, this.selectionEnd);
      int end = Math.max(this.cursorPosition, this.selectionEnd);
      return this.text.substring(start, end);
   }

   public void writeText(String textToWrite) {
      int start = Math.min(this.cursorPosition, this.selectionEnd);
      int end = Math.max(this.cursorPosition, this.selectionEnd);
      int room = this.maxStringLength - this.text.length() + (end - start);
      StringBuilder allowed = new StringBuilder();
      for (char c : textToWrite.toCharArray()) {
         if (TextUtil2.isAllowedCharacter(c)) {
            allowed.append(c);
         }
      }
      String insert = allowed.toString();
      if (insert.length() > room) {
         insert = insert.substring(0, room);
      }
      String result = this.text.substring(0, start) + insert + this.text.substring(end);
      if (this.validator.apply(result)) {
         this.text = result;
         this.setCursorPosition(start + insert.length());
         this.notifyListener(this.id, this.text);
      }
   }

   /**
    * Deletes num characters from the cursor, backwards when num is negative; a selection is
    * deleted instead when there is one.
    */
   public void deleteFromCursor(int num) {
      if (this.text.isEmpty()) {
         return;
      }
      if (this.selectionEnd != this.cursorPosition) {
         this.writeText("");
         return;
      }
      int from = Math.max(0, Math.min(this.cursorPosition, this.cursorPosition + num));
      int to = Math.min(this.text.length(), Math.max(this.cursorPosition, this.cursorPosition + num));
      String result = this.text.substring(0, from) + this.text.substring(to);
      if (this.validator.apply(result)) {
         this.text = result;
         this.setCursorPosition(from);
         this.notifyListener(this.id, this.text);
      }
   }

   public void deleteWords(int num) {
      this.deleteFromCursor(this.findWordPosition(num, this.cursorPosition, true) - this.cursorPosition);
   }

   /**
    * The position n words away from pos (backwards when n is negative); with skipSpaces, runs of
    * spaces next to a word count as part of it.
    */
   public int findWordPosition(int n, int pos, boolean skipSpaces) {
      int i = pos;
      boolean backwards = n < 0;
      for (int k = 0; k < Math.abs(n); ++k) {
         if (!backwards) {
            int space = this.text.indexOf(' ', i);
            i = space == -1 ? this.text.length() : space;
            while (skipSpaces && i < this.text.length() && this.text.charAt(i) == ' ') {
               ++i;
            }
         } else {
            while (skipSpaces && i > 0 && this.text.charAt(i - 1) == ' ') {
               --i;
            }
            while (i > 0 && this.text.charAt(i - 1) != ' ') {
               --i;
            }
         }
      }
      return i;
   }

   public int getCursorPosition() {
      return this.cursorPosition;
   }

   public void setCursorPosition(int pos) {
      this.cursorPosition = Math.max(0, Math.min(pos, this.text.length()));
      this.selectionEnd = this.cursorPosition;
   }

   public void setSelectionPos(int pos) {
      this.selectionEnd = Math.max(0, Math.min(pos, this.text.length()));
   }

   /**
    * Handles one key while focused: clipboard keys, Backspace, Delete, arrows, Home and End, and
    * allowed characters. Returns whether the key was used.
    */
   public boolean keyTyped(char typedChar, int keyCode) {
      if (!this.focused) {
         return false;
      }
      if (BaseScreen.isCtrlKeyDown() && keyCode == 30) {
         this.setCursorPosition(this.text.length());
         this.setSelectionPos(0);
         return true;
      }
      if (BaseScreen.isCtrlKeyDown() && (keyCode == 46 || keyCode == 45)) {
         BaseScreen.setClipboardString(this.getSelectedText());
         if (keyCode == 45) {
            this.writeText("");
         }
         return true;
      }
      if (BaseScreen.isPasteKey(keyCode)) {
         this.writeText(BaseScreen.getClipboardString());
         return true;
      }
      // Shift does not extend the selection and Ctrl does not work by word here, unlike the game's
      // field, where Ctrl with Backspace, Delete or the arrows moves or deletes whole words.
      switch (keyCode) {
         case 14:
            this.deleteFromCursor(-1);
            return true;
         case 211:
            this.deleteFromCursor(1);
            return true;
         case 199:
            this.setCursorPosition(0);
            return true;
         case 203:
            this.setCursorPosition(this.cursorPosition - 1);
            return true;
         case 205:
            this.setCursorPosition(this.cursorPosition + 1);
            return true;
         case 207:
            this.setCursorPosition(this.text.length());
            return true;
         default:
            if (TextUtil2.isAllowedCharacter(typedChar)) {
               this.writeText(Character.toString(typedChar));
               return true;
            }
            return false;
      }
   }

   /**
    * Draws nothing in this stub; the game's field draws its border, text, cursor and selection
    * when visible.
    */
   public void drawTextBox() {
   }

   public void setMaxStringLength(int length) {
      this.maxStringLength = length;
      if (this.text.length() > length) {
         this.text = this.text.substring(0, length);
      }
   }

   public int getMaxStringLength() {
      return this.maxStringLength;
   }

   public void setFocused(boolean focused) {
      this.focused = focused;
   }

   public boolean isFocused() {
      return this.focused;
   }

   public void setCanLoseFocus(boolean canLoseFocus) {
      this.canLoseFocus = canLoseFocus;
   }

   public void setVisible(boolean visible) {
      this.visible = visible;
   }

   public boolean getVisible() {
      return this.visible;
   }

   public void setEnableBackgroundDrawing(boolean enable) {
      this.enableBackgroundDrawing = enable;
   }

   public void setEnabledColor(int color) {
      this.enabledColor = color;
   }
}
