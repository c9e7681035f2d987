/*
 * A checked exception whose message ends with up to 35 characters of input before the failure
 * position, then "<--[HERE]".
 */
package app.core;

public class ParseException2 extends Exception
{
    public ParseException2(String message, String text, int position)
    {
        super(message + " at: " + excerpt(text, position));
    }

    private static String excerpt(String text, int position)
    {
        StringBuilder stringbuilder = new StringBuilder();
        // The position is clamped to the text length. For example, a 50-character text at position
        // 40 gives "..." followed by characters 5 to 39 and the marker.
        int i = Math.min(text.length(), position);

        if (i > 35)
        {
            stringbuilder.append("...");
        }

        stringbuilder.append(text.substring(Math.max(0, i - 35), i));
        stringbuilder.append("<--[HERE]");
        return stringbuilder.toString();
    }
}
