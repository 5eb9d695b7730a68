/*
 * Two fixed arrays of integer identifiers, exposed as public static constants with no logic of
 * their own.
 */
package app.core;

public final class AttrIds {
    public static final int[] attrsPrimary = {2130968776, 2130968854, 2130968855, 2130968856, 2130969260};
    public static final int[] attrsSecondary = {16842901, 16842904, 16842906, 16843296, 16843364, 16843692, 2130969047, 2130969048,
            2130969049, 2130969050};
}
