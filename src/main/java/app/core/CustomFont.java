package app.core;

import java.awt.Font;

public class CustomFont extends Font {

    public CustomFont(final String name, final int style, final int size) {
        super(name, style, size);
    }
}
