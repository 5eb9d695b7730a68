/*
 * Base page for the demo dashboard screens. onCreateView inflates one layout and wraps its root
 * and its page text view in a StatusBinding. Subclasses call setPageTitle from onViewCreated to
 * show a label both in that text view and in the host's action bar.
 */
package app.dashboard.demo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dashboard.binding.StatusBinding;

import com.pelvivio.anetcheckin.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class DemoPageFragment extends Fragment {
    /**
     * Null before onCreateView and again after onDestroyView.
     */
    public StatusBinding binding;

    /**
     * Must run while the view exists, because binding is read first. The host must be an
     * AppCompatActivity or the cast throws.
     */
    public final void setPageTitle(String page) {
        this.binding.statusText.setText(page);
        ActionBar actionBar = ((AppCompatActivity) this.requireActivity()).getSupportActionBar();
        // getSupportActionBar returns null when the activity has no support action bar, and then
        // only the text view is labelled.
        if (actionBar != null) {
            actionBar.setTitle(page);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here, because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.dashboard_demo_fragment, container, false);
        TextView page = (TextView) view.findViewById(R.id.page);
        if (page != null) {
            // The layout root must be a ConstraintLayout for this cast to succeed.
            StatusBinding binding = new StatusBinding((ConstraintLayout) view, page);
            this.binding = binding;
            this.setHasOptionsMenu(true);
            return this.binding.root;
        } else {
            String missingId = view.getResources().getResourceName(R.id.page);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone, so setPageTitle would throw after this
        // point.
        this.binding = null;
    }
}
