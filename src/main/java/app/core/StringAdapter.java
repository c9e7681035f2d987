/*
 * Gson adapter storing an EntityTarget as its name string and reading it back through
 * EntityTarget.byName.
 */
package app.core;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class StringAdapter extends TypeAdapter<EntityTarget> {
	@Override
	public void write(JsonWriter writer, EntityTarget target) throws IOException {
		writer.value(target.name);
	}

	@Override
	public EntityTarget read(JsonReader reader) throws IOException {
		return EntityTarget.byName(reader.nextString());
	}
}
