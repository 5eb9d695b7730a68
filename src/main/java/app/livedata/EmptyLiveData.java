package app.livedata;

import d.v.c0;

/**
 * Adds no members to c0.
 */
public final class EmptyLiveData extends c0 {
}
