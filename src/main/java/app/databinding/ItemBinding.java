package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelvivio.anetcheckin.R;

import d.o.d_2;

public class ItemBinding extends BaseItemBinding {

    /**
     * Dirty bits: 0x1 click listener, 0x2 title, 0x4 visible, 0x8 initial full bind.
     */
    public long dirtyFlags = -1;

    public final LinearLayout container;

    public ItemBinding(d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 3, null));
    }

    // Receives the views mapped once from the layout
    private ItemBinding(d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2]
        );
        this.icon.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Only 0x8 is set, so the first pass matches every mask and applies all three values.
            dirtyFlags = 0x8L;
        }
        p();
    }

    @Override
    public boolean h() {
        // True while any change is still waiting to be applied.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean m(int localFieldId, Object variable, int index) {
        return false;
    }

    @Override
    public void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass is kept for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        View.OnClickListener clickListener = this.clickListener;
        String title = this.title;
        Boolean visible = this.visible;

        int visibleInt = 0;

        // 0xc is visible or initial; 0x9 is listener or initial; 0xa is title or initial.
        if ((dirtyFlags & 0xcL) != 0) {

            boolean visibleUnboxed = ViewDataBinding.r(visible);

            if ((dirtyFlags & 0xcL) != 0) {
                // The 0x20 and 0x10 bits change only the local copy, never the stored flags.
                dirtyFlags = visibleUnboxed ? (dirtyFlags | 0x20L) : (dirtyFlags | 0x10L);
            }

            // A hidden icon uses INVISIBLE, so it still takes up its space in the layout.
            visibleInt = visibleUnboxed ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            this.icon.setVisibility(visibleInt);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            d.l.b.e.T(this.label, title);
        }
    }

    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            // Marks only the visibility bit, so the next pass leaves title and listener alone.
            dirtyFlags |= 0x4L;
        }
        b(17);
        p();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        b(20);
        p();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        b(22);
        p();
    }
}
