/*
 * Three-argument function that binds an icon to an item view by loading the drawable resource id
 * in the second argument through AppCompatResources into the view's image_view child. It returns
 * Unit.
 */
package app.ui.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class IconBinder extends Lambda implements Function3 {
    public final Context context;

    @Override
    public Object invoke(Object item, Object icon, Object position) {
        View view = (View) item;
        // Arguments arrive boxed as Object, so the icon must be a Number or this cast throws
        // ClassCastException.
        int intValue = ((Number) icon).intValue();
        ((Number) position).intValue();
        ((ImageView) view.findViewById(com.pelvivio.anetcheckin.R.id.image_view)).setImageDrawable(AppCompatResources.getDrawable(this.context, intValue));
        return Unit.INSTANCE;
    }

    public IconBinder(Context context) {
        // The value passed to the Lambda base class is the function's arity.
        super(3);
        this.context = context;
    }
}
