/*
 * VariantBlock subtype whose isDouble answers false in every case.
 */
package app.core;

public class DisabledFlagEntry extends VariantBlock {

    @Override
    public boolean isDouble() {
        return false;
    }

}
