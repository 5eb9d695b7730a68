/*
 * Stores objects in SharedPreferences as JSON strings through Gson. put serializes a value by its
 * runtime class and saves it with apply, so the disk write happens asynchronously. get and getList
 * read the string back and parse it into the requested class or a List of it.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

/**
 * Implementation of KeyValueStore interface that accept to translate data between SharedPreferences and JSON-format.
 *
 * @param [sharedPreferences] - instance of SharedPreferences interface
 */
public final class PrefsKeyValueStore implements KeyValueStore {

    public final SharedPreferences prefs;

    public final Gson gson;

    public PrefsKeyValueStore(SharedPreferences sharedPreferences) {
        prefs = sharedPreferences;
        // Gson with default settings; the same instance serves every read and write.
        gson = new GsonBuilder().create();
    }

    @Override
    public <T> List<T> getList(String key, Class<T> typeClass) {
        // Canonical List<typeClass> type used for deserialization
        Type typeToken = TypeToken.getParameterized(List.class, typeClass).getType();
        // A missing key gives a null string, and Gson returns null for null input, so an absent
        // entry reads as null rather than an empty list.
        String json = prefs.getString(key, null);
        // The parameterized type makes items come back as typeClass instances; a stored "[]" gives
        // an empty list.
        return gson.fromJson(json, typeToken);
    }

    @Override
    public <T> T get(String key, Class<T> typeClass) {
        String json = prefs.getString(key, null);
        return gson.fromJson(json, typeClass);
    }

    @Override
    public void put(String key, Object data) {
        // Serialize data to JSON using its runtime class
        StringWriter writer = new StringWriter();
        try {
            // data.getClass() means a null data throws NullPointerException before anything is
            // written.
            gson.toJson(data, data.getClass(), gson.newJsonWriter(writer));
        } catch (IOException e) {
            // The writer calls declare IOException; it is rethrown unchecked so put keeps a plain
            // signature.
            throw new JsonIOException(e);
        }
        String json = writer.toString();
        // apply updates the in-memory prefs at once, so a get right after put already sees the new
        // JSON.
        prefs.edit().putString(key, json).apply();
    }

    @Override
    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
