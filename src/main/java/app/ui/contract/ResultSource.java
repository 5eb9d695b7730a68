package app.ui.contract;

import androidx.fragment.app.Fragment;

/**
 * Exposes the {@link Fragment} held by the implementing class.
 */
public interface ResultSource {
    /**
     * Callers get whatever instance the implementer holds; this contract sets no rule about null.
     */
    Fragment getResult();
}
