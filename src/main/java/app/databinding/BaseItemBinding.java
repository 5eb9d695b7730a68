/*
 * Declares the data-binding base for a list item, holding the icon and label views passed in by a
 * subclass plus three bindable variables. The abstract setters leave storing each value and
 * refreshing the views to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView label;

    /**
     * Read by the subclass each time bindings execute; a null here is unboxed to false there.
     */
    public Boolean visible;

    public String title;

    public View.OnClickListener clickListener;

    public BaseItemBinding(Object bindingComponent, View view, int rId, ImageView icon, TextView label) {
        super(bindingComponent, view, rId);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setVisible(Boolean visible);

    public abstract void setTitle(String title);

    public abstract void setClickListener(View.OnClickListener listener);
}
