/*
 * Unchecked exception that carries a message together with the TextureHolder2 it concerns.
 */
package app.core;

public class ModelLoadException extends RuntimeException {
    private final TextureHolder2 model;

    public ModelLoadException(TextureHolder2 model, String message) {
        super(message);
        this.model = model;
    }
}
