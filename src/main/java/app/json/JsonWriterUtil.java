/*
 * Writes i through the given adapter, then emits name as the next key, so the writer must be
 * inside an object.
 */
package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class JsonWriterUtil {
    public static void writeValueAndName(int i, JsonAdapter jsonAdapter, JsonWriter jsonWriter, String name) throws IOException {
        jsonAdapter.toJson(jsonWriter, i);
        jsonWriter.name(name);
    }
}
