/*
 * Shows a horizontal list of people to choose from when a kid is checked in (drop-off) or checked
 * out (pick-up), and tracks which one is selected. A caller loads the list with setDropOffPersons
 * or setPickupPersons. Each of these resets the selection, fills the shared adapter, sets the
 * header texts and shows a warning when the list is empty and the organization requires such a
 * person. Selection changes go through the static selectPosition, which updates selectedIndex and
 * reports to the listener whether a valid person is now selected.
 */
package anc.feature.daycare.view.kid.checkin.person

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import anc.feature.daycare.repository.service.resp.PickUpPerson
import app.user.auth.UserManager
import lib.core.module.registry.ModuleRegistry
import app.daycare.dropoff.person.PersonAdapterFactory
import app.recycler.MultiTypeAdapter
import app.ui.search.SpacingItemDecoration
import com.pelvivio.anetcheckin.R
import java.util.Locale

class PersonView(context: Context, set: AttributeSet?) :
    LinearLayoutCompat(context, set, 0) {

    /**
     * The adapter is built lazily by the factory, which receives this view, and is cast to a
     * PickUpPerson adapter. The first access happens in init, when the adapter is attached to the
     * RecyclerView.
     */
    private val dropOffAdapterHolder = lazy { PersonAdapterFactory(this).invoke() as MultiTypeAdapter<PickUpPerson> }

    fun interface PersonSelectListener {
        fun onSelectionChanged(selected: Boolean)
    }

    private val dropOffPersonAdapter: MultiTypeAdapter<PickUpPerson>
        get() = dropOffAdapterHolder.value

    private var recyclerView: RecyclerView? = null
    private var descText: TextView? = null
    private var typeText: TextView? = null
    private var titleText: TextView? = null

    companion object{
        private const val BASE_INDEX = 0

        /**
         * Handle position select action from list item view
         */
        @JvmStatic
        fun selectPosition(view: PersonView, position: Int): Unit = with(view){
            // The previously selected row is refreshed before the index moves, so it can redraw
            // without its selected state. This method does not notify the newly selected position.
            dropOffPersonAdapter.notifyItemChanged(selectedIndex)
            selectedIndex = position
            // The listener gets hasSelection rather than the raw position, so an out-of-range
            // position reports false. For example, position 5 in a 3-item list gives a null
            // selectedPerson, so the listener receives false.
            selectListener?.onSelectionChanged(hasSelection())
        }
    }

    /**
     * -1 means nothing is selected. Loading a new list resets it, so an old index never points
     * into the new list.
     */
    @JvmField
    var selectedIndex: Int = -1

    /**
     * The index is checked against the adapter's current itemCount. With 3 items, an index of 3 or
     * -1 yields null instead of reading past the list.
     */
    val selectedPerson: PickUpPerson?
        get() =  dropOffPersonAdapter.run { if (selectedIndex >= 0 && selectedIndex < itemCount)
            items[selectedIndex] else null }

    private var selectListener: PersonSelectListener? = null

    init {
        inflate(context, R.layout.daycare_layout_check_dropoff_persons, this)
        orientation = VERTICAL
        recyclerView = findViewById(R.id.guardian_person_recyclerview)
        descText = findViewById(R.id.guardian_person_desc_tv)
        typeText = findViewById(R.id.guardian_person_type_tv)
        titleText = findViewById(R.id.guardian_person_title_tv)
        recyclerView?.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.daycare_drop_off_person_padding))
            )
            // With no item animator, notifyItemChanged redraws rows without the default change
            // animation.
            itemAnimator = null
            adapter = dropOffPersonAdapter
        }
    }

    /**
     * Set drop off persons to check in request and monitor visibility of desc
     *
     * @param persons persons to choose from
     */
    fun setDropOffPersons(persons: List<PickUpPerson>) {
        // Reads the organization's drop-off requirement. If there is no session, user or settings,
        // it falls back to true, so an empty list then shows the warning.
        val requireDropOffPerson =
            (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager)
                .session?.user?.orgSettings?.requireDropOffPerson
                ?: true
        selectedIndex = -1
        dropOffPersonAdapter.setItems(persons)
        typeText?.text = context.getString(R.string.daycare_action_check_in).uppercase(Locale.getDefault())
        titleText?.text = context.getString(R.string.daycare_choose_a_drop_off_person)
        descText?.text =
            context.getString(R.string.daycare_at_least_one_drop_off_person_is_required_to_check_in_the_kid)
        // The warning is visible only for an empty list when the setting is required. An empty
        // list with the setting off, or any non-empty list, hides it.
        descText?.visibility = if (persons.isEmpty() && requireDropOffPerson) View.VISIBLE else View.GONE
    }

    /**
     * Set pick up persons to check out request and monitor visibility of desc
     *
     * @param persons persons to choose from
     */
    fun setPickupPersons(persons: List<PickUpPerson>) {
        // Uses the same fallback as drop-off, but reads the authorized-pickups setting.
        val requirePickupPerson =
            (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager)
                .session?.user?.orgSettings?.requireAuthorizedPickups
                ?: true
        selectedIndex = -1
        dropOffPersonAdapter.setItems(persons)
        typeText?.text = context.getString(R.string.daycare_action_check_out).uppercase(Locale.getDefault())
        titleText?.text = context.getString(R.string.daycare_choose_a_pick_up_person)
        descText?.text =
            context.getString(R.string.daycare_at_least_one_pickup_person_is_required_to_check_out_the_kid)
        descText?.visibility = if (persons.isEmpty() && requirePickupPerson) View.VISIBLE else View.GONE
    }

    /**
     * This is true only when selectedIndex points inside the current adapter items.
     */
    fun hasSelection(): Boolean = selectedPerson != null

    fun setPersonSelectListener(listener: PersonSelectListener) {
        selectListener = listener
    }
}
