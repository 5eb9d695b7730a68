/*
 * Shows every configured backend environment as a card in a three-column grid and lets the user
 * switch the app to the one the adapter holds as current. onCreate builds the list and an
 * EnvironmentAdapter, which reads the current environment and the environment map from the
 * RetrofitClientApi module. The done menu item hands the adapter's currentEnvironment to
 * switchEnvironment, returns its boolean outcome as the activity result, and closes the screen.
 * Card clicks go through an EnvironmentClickListener on each view holder, and the
 * EnvironmentsCallback created here is passed down through the adapter.
 */
package anc.foundation.restclient.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelvivio.anetcheckin.R;

import app.environment.EnvironmentClickListener;
import app.environment.EnvironmentsCallback;
import app.environment.config.EnvironmentApi;
import app.environment.config.EnvironmentEntry;

import lib.core.module.registry.ModuleRegistry;
import net.ellazo.RetrofitApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EnvironmentsActivity extends AppCompatActivity {

    /**
     * Set in onCreate and read when the done item is chosen, to find the environment to switch to.
     */
    public EnvironmentAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_environments);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Tells RecyclerView that item changes do not alter its own size, so it can skip a full
        // layout pass.
        recyclerView.setHasFixedSize(true);
        // Three spans scrolling vertically, so cards of different heights are packed column by
        // column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        Drawable verticalDivider = ContextCompat.getDrawable(this, R.drawable.divider);
        // If the divider drawable cannot be loaded, the grid is shown without dividers.
        if(verticalDivider != null){
            // add vertical and horizontal dividers
            DividerItemDecoration verticalItemDecoration = new DividerItemDecoration(this, 1);
            DividerItemDecoration horizontalItemDecoration = new DividerItemDecoration(this, 0);
            verticalItemDecoration.setDrawable(verticalDivider);
            horizontalItemDecoration.setDrawable(verticalDivider);
            recyclerView.addItemDecoration(verticalItemDecoration);
            recyclerView.addItemDecoration(horizontalItemDecoration);
        }

        // The activity goes into EnvironmentsCallback, which the adapter hands to each holder it
        // creates.
        EnvironmentListener listener = new EnvironmentsCallback(this);
        adapter = new EnvironmentAdapter(listener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_environment_done){
            // The entry to switch to is the adapter's currentEnvironment, which the adapter took
            // from the config when it was built.
            final EnvironmentEntry env = adapter.currentEnvironment;

            // The module API is looked up by the key RetrofitClientApi and cast to RetrofitApi;
            // the boolean from switchEnvironment decides between RESULT_OK and RESULT_CANCELED for
            // the caller.
            final boolean result = ((RetrofitApi) ModuleRegistry.INSTANCE.getAppModule().getApi("RetrofitClientApi")).switchEnvironment(this, env.name);
            setResult(result ? RESULT_OK : RESULT_CANCELED);
            finish();

            return true;
        }else{
            // Any other item falls through to the default handling.
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_enviornments, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Holds one environment card's views. Each bind sets environment, so the click listener, which
     * receives this holder, sees the entry currently shown.
     */
    public static class EnvironmentViewHolder extends RecyclerView.ViewHolder {

        public final EnvironmentListener listener;

        public final CardView cardView;
        public final TextView nameView;
        public final TextView ancUrlView;
        public final TextView grantTypeView;
        public final TextView consumerKeyView;
        public final TextView consumerSecretView;

        public final TextView grantTypeLabelView;
        public final TextView consumerKeyLabelView;
        public final TextView consumerSecretLabelView;

        public EnvironmentEntry environment;

        public EnvironmentViewHolder(View v, EnvironmentListener listener){
            super(v);
            cardView = v.findViewById(R.id.env_card_view);
            nameView = v.findViewById(R.id.tv_env_name);
            ancUrlView = v.findViewById(R.id.tv_env_anc_url);
            grantTypeView = v.findViewById(R.id.tv_env_anc_consumer_grant_type);
            consumerKeyView = v.findViewById(R.id.tv_env_anc_consumer_key);
            consumerSecretView = v.findViewById(R.id.tv_env_anc_consumer_security);

            grantTypeLabelView = v.findViewById(R.id.tv_label_env_anc_consumer_grant_type);
            consumerKeyLabelView = v.findViewById(R.id.tv_label_env_anc_consumer_key);
            consumerSecretLabelView = v.findViewById(R.id.tv_label_env_anc_consumer_security);

            this.listener = listener;
            // Each holder gets one listener when it is created; on recycling, only environment is
            // rebound and the listener stays.
            cardView.setOnClickListener(new EnvironmentClickListener(this));
        }

        /**
         * Selected cards get white text on the selected background, all others black.
         */
        public final void setTextSelected(TextView v, boolean selected){
            int textColor;
            if(selected){
                textColor = Color.WHITE;
            }else{
                textColor = Color.BLACK;
            }

            v.setTextColor(textColor);
        }
    }

    /**
     * Marker type with no methods; EnvironmentsCallback is used as one.
     */
    public interface EnvironmentListener{
    }

    public static class EnvironmentAdapter extends RecyclerView.Adapter {

        /**
         * Read on each bind to decide which card is highlighted, and by the activity when
         * switching.
         */
        public EnvironmentEntry currentEnvironment;
        public List<EnvironmentEntry> environments;
        public EnvironmentListener listener;

        /**
         * Copies the values of the config's environment map into a list, so card positions follow
         * the map's iteration order.
         */
        public EnvironmentAdapter(EnvironmentListener listener) {
            final EnvironmentApi environmentApi = ((RetrofitApi) ModuleRegistry.INSTANCE.getAppModule().getApi("RetrofitClientApi"));
            currentEnvironment = environmentApi.getConfig().getCurrentEnvironment();
            final Map<String, EnvironmentEntry> all = environmentApi.getConfig().environments;
            this.environments = new ArrayList<>(all.values());
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            EnvironmentViewHolder myHolder = (EnvironmentViewHolder) holder;
            // Each bind writes the entry to the holder and repaints both colour states, because a
            // recycled holder keeps the colours of its previous entry.
            EnvironmentEntry environment = environments.get(position);
            EnvironmentEntry selected = currentEnvironment;
            myHolder.environment = environment;

            // The title shows the entry's id, and the four detail lines are read from its urls map
            // by key; a missing key leaves that line empty.
            myHolder.nameView.setText(environment.id);
            myHolder.ancUrlView.setText(environment.urls.get("app_anc_server"));
            myHolder.grantTypeView.setText(environment.urls.get("grant_type"));
            myHolder.consumerKeyView.setText(environment.urls.get("consumer_key"));
            myHolder.consumerSecretView.setText(environment.urls.get("consumer_secret"));

            String selectedId = selected.id;
            // Selection compares ids, not object identity; when this entry's id equals the current
            // id, the card gets the selected background and white text on all eight text views.
            boolean isSelected = environment.id.equals(selectedId);
            int backColor = isSelected ? R.color.environment_selected_background
                    : R.color.environment_normal_background;
            myHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(myHolder.itemView.getContext(), backColor));
            myHolder.setTextSelected(myHolder.nameView, isSelected);
            myHolder.setTextSelected(myHolder.ancUrlView, isSelected);
            myHolder.setTextSelected(myHolder.grantTypeView, isSelected);
            myHolder.setTextSelected(myHolder.consumerKeyView, isSelected);
            myHolder.setTextSelected(myHolder.consumerSecretView, isSelected);

            myHolder.setTextSelected(myHolder.grantTypeLabelView, isSelected);
            myHolder.setTextSelected(myHolder.consumerKeyLabelView, isSelected);
            myHolder.setTextSelected(myHolder.consumerSecretLabelView, isSelected);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_view_environment, parent, false);
            return new EnvironmentViewHolder(v, listener);
        }

        @Override
        public int getItemCount() {
            return environments.size();
        }
    }

}
