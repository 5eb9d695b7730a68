package app.ui.contract;

import d.s.b.m_2;

/**
 * Exposes the {@link m_2} held by the implementing class.
 */
public interface ResultSource {
    /**
     * Callers get whatever instance the implementer holds; this contract sets no rule about null.
     */
    m_2 getResult();
}
