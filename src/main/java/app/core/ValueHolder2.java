package app.core;

import com.google.gson.JsonObject;

public class ValueHolder2<T> {
    private final T value;

    public ValueHolder2(T value) {
        this.value = value;
    }

    protected ValueHolder2(T value, JsonObject json) {
        this.value = value;
    }

    T getValue() {
        return this.value;
    }

    boolean isResolved() {
        return false;
    }

    protected void readFromJson(JsonObject json) {
    }
}
