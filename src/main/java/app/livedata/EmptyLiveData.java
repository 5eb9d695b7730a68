package app.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * Adds no members to MutableLiveData.
 */
public final class EmptyLiveData extends MutableLiveData {
}
