package app.prefs;

import android.content.SharedPreferences;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.List;

import m.d.d.Gson;
import m.d.d.GsonBuilder;
import m.d.d.JsonIOException;

/**
 * Implementation of KeyValueStore interface that accept to translate data between SharedPreferences and JSON-format.
 *
 * @param [sharedPreferences] - instance of SharedPreferences interface
 */
public final class PrefsKeyValueStore implements KeyValueStore {

    /**
     * Values are stored as JSON strings; get, getList and put convert through this Gson instance.
     */
    public final SharedPreferences prefs;

    public final Gson gson;

    public PrefsKeyValueStore(SharedPreferences sharedPreferences) {
        prefs = sharedPreferences;
        gson = new GsonBuilder().a();
    }

    /**
     * The list type is built from typeClass at runtime, so the element class reaches Gson despite
     * erasure.
     */
    @Override
    public <T> List<T> getList(String key, Class<T> typeClass) {
        // Canonical List<typeClass> type used for deserialization
        Type typeToken = m.d.d.e0.a.a(new m.d.d.e0.a.b(null, List.class, new Type[]{typeClass}));
        m.d.d.e0.a.e(typeToken);
        typeToken.hashCode();
        // A missing key yields null here, which is passed on as the JSON input.
        String json = prefs.getString(key, null);
        return gson.c(json, typeToken);
    }

    @Override
    public <T> T get(String key, Class<T> typeClass) {
        String json = prefs.getString(key, null);
        return gson.b(json, typeClass);
    }

    @Override
    public void put(String key, Object data) {
        // Serialize data to JSON using its runtime class
        StringWriter writer = new StringWriter();
        try {
            // A null data throws NullPointerException at getClass before anything is written.
            gson.g(data, data.getClass(), gson.f(writer));
        } catch (IOException e) {
            // Wrapped unchecked so put needs no throws clause.
            throw new JsonIOException(e);
        }
        String json = writer.toString();
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        prefs.edit().putString(key, json).apply();
    }

    @Override
    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
