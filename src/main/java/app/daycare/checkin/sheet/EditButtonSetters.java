/*
 * Reuses the avatar's size and offset setters for the edit button, so both views resize and move
 * the same way, and adds an alpha setter.
 */
package app.daycare.checkin.sheet;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Change listeners of the kid sheet's edit button trackers: size and offset as the avatar's, and its alpha.
 */
public final class EditButtonSetters {
    public static final Function2<View, Float, Unit> SIZE = AvatarSetters.SIZE;
    public static final Function2<View, Float, Unit> OFFSET = AvatarSetters.OFFSET;
    public static final Function2 ALPHA = AlphaSetter.INSTANCE;
}
