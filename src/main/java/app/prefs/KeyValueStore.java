package app.prefs;

import java.util.List;

/**
 * Key-Value Store Abstraction for saving values in SharedPreferences
 *
 * @see [SharedPreferences]
 */
public interface KeyValueStore {

    /**
     * Retrieve a List of items of class [T] from SharedPreferences by given key.
     * @param [key] String key.
     * @param [typeClass] Class of list items.
     *
     * @return List of items of class [T].
     */
    <T> List<T> getList(String key, Class<T> typeClass);

    /**
     * Retrieve an item of class [T] from SharedPreferences by given key.
     * @param [key] String key.
     * @param [typeClass] Class of item.
     */
    <T> T get(String key, Class<T> typeClass);

    /**
     * Put data into SharedPreferences by given key.
     * @param [key] String key.
     * @param [data] Object data.
     */
    void put(String key, Object data);

    /**
     * Remove data in SharedPreferences by given key.
     * @param [key] String key.
     */
    void remove(String key);
}
