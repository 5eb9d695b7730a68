/*
 * Binds a list-item layout (a container, an icon and a label) to three variables: click listener,
 * title and visibility. Each setter stores its value, sets one dirty bit under the object's lock
 * and requests a rebind. executeBindings later takes and clears the bits and touches only the
 * views whose bits are set. The constructor calls invalidateAll, so the first pass sets all three
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemBinding extends BaseItemBinding {

    /**
     * Bits are 0x1 click listener, 0x2 title, 0x4 visible and 0x8 everything; the constructor's
     * invalidateAll replaces the starting -1.
     */
    public long dirtyFlags = -1;

    public final LinearLayout container;

    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        // The layout maps to three views: index 0 is the container, 1 the icon and 2 the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped once from the layout
    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2]
        );
        this.icon.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Marks all bits so the first bind pushes every variable, even those never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The 0x8 bit is in every mask that executeBindings tests (0xc, 0x9, 0xa), so all
            // three views are updated.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 17, 20 and 22 are the binding ids of visible, title and clickListener; any other id is
        // not a variable of this layout.
        if (17 == variableId) {
            setVisible((Boolean) variable);
        } else if (20 == variableId) {
            setTitle((String) variable);
        } else if (22 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int index) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass sets its bit again and gets another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        View.OnClickListener clickListener = this.clickListener;
        String title = this.title;
        Boolean visible = this.visible;

        int visibleInt = 0;

        // Example: after only setTitle, the flags are 0x2, and only the 0xa test matches, so the
        // label is set and the icon and listener are left alone.
        if ((dirtyFlags & 0xcL) != 0) {

            boolean visibleUnboxed = ViewDataBinding.safeUnbox(visible);

            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags = visibleUnboxed ? (dirtyFlags | 0x20L) : (dirtyFlags | 0x10L);
            }

            // A null visible unboxes to false, so the icon becomes INVISIBLE and keeps its space
            // rather than being removed from layout.
            visibleInt = visibleUnboxed ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            this.icon.setVisibility(visibleInt);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.label, title);
        }
    }

    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // The id passed here is the same one setVariable maps to this setter.
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }
}
