/*
 * Shows the check-in actions for one status. updateButtons picks which of the four buttons are
 * visible and enabled from status, signed, hasAuthorizedPerson, connectivity and the current
 * session's org settings. Callers set these fields, register a listener and call updateButtons,
 * while setConnectivity refreshes the buttons itself. Every click is forwarded to the registered
 * ActionListener.
 */
package anc.feature.daycare.view.kid.checkin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.user.auth.UserManager
import lib.core.module.registry.ModuleRegistry
import com.pelvivio.anetcheckin.R

/**
 * Shows the absent, check-in and check-out actions for the current status.
 */
class ActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs, 0) {
    private lateinit var viewActionAbsent : View
    private lateinit var viewActionAbsentSingle : View
    private lateinit var viewActionCheckOut : View
    private lateinit var viewActionCheckIn : View

    /**
     * setActionViewListener must be called before any button is clicked, because every click
     * handler reads this field and an unset lateinit throws.
     */
    private lateinit var actionListener : ActionListener

    /**
     * Becomes true after the first setConnectivity call, whatever value is passed, so it only
     * records that connectivity has been reported once.
     */
    private var wasOnline = false

    /**
     * Changing signed, hasAuthorizedPerson or status redraws nothing, so updateButtons must be
     * called afterwards.
     */
    var signed = false
    var hasAuthorizedPerson = false
    var status = 1
    private var isOnline = true

    init {
        View.inflate(context, R.layout.daycare_layout_check_action, this)
        viewActionAbsent = findViewById<View>(R.id.action_absent)!!
        viewActionAbsentSingle = findViewById<View>(R.id.action_absent_single)!!
        viewActionCheckIn = findViewById<View>(R.id.action_check_in)!!
        viewActionCheckOut = findViewById<View>(R.id.action_check_out)!!

        viewActionAbsent.setOnClickListener { actionListener.onAbsent() }
        viewActionAbsentSingle.setOnClickListener { actionListener.onAbsent() }
        viewActionCheckIn.setOnClickListener { actionListener.onCheckIn() }
        viewActionCheckOut.setOnClickListener { actionListener.onCheckOut() }
    }

    /**
     * All three conditions must hold. For example, requireCheckInSignature false,
     * requireDropOffPerson true and hasAuthorizedPerson false gives false, even when signed and
     * online.
     */
    fun canCheckIn() : Boolean{
        // Missing org settings count as requiring the signature / drop-off person
        return (!((ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).session?.user?.orgSettings?.requireCheckInSignature ?: true) || signed)
                && (!((ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).session?.user?.orgSettings?.requireDropOffPerson ?: true) || hasAuthorizedPerson)
                && isOnline
    }

    // Status 1 shows check-in, 2 check-out, 4 single absent, 6 absent and check-in; any other hides all
    fun updateButtons() {
        when {
            status == 2 -> {
                viewActionCheckOut.visibility = View.VISIBLE
                viewActionAbsent.visibility = View.GONE
                viewActionAbsentSingle.visibility = View.GONE
                viewActionCheckIn.visibility = View.GONE
                // Check-out uses its own settings: requireCheckOutSignature pairs with signed and
                // requireAuthorizedPickups with hasAuthorizedPerson. Each setting counts as
                // required when missing, and the device must also be online.
                viewActionCheckOut.isEnabled = (!((ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).session?.user?.orgSettings?.requireCheckOutSignature ?: true) || signed)
                        && (!((ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).session?.user?.orgSettings?.requireAuthorizedPickups ?: true) || hasAuthorizedPerson) && isOnline
            }
            status == 4 -> {
                viewActionAbsentSingle.visibility = View.VISIBLE
                viewActionAbsent.visibility = View.GONE
                viewActionCheckIn.visibility = View.GONE
                viewActionCheckOut.visibility = View.GONE
                viewActionAbsentSingle.isEnabled = isOnline
            }
            status == 6 -> {
                viewActionAbsent.visibility = View.VISIBLE
                viewActionCheckIn.visibility = View.VISIBLE
                viewActionAbsentSingle.visibility = View.GONE
                viewActionCheckOut.visibility = View.GONE
                viewActionAbsent.isEnabled = isOnline
                viewActionCheckIn.isEnabled = canCheckIn()
            }
            // This branch is tested after 2, 4 and 6, so it catches every status except 1, and it
            // leaves the enabled states unchanged.
            status != 1 -> {
                viewActionAbsent.visibility = View.GONE
                viewActionAbsentSingle.visibility = View.GONE
                viewActionCheckIn.visibility = View.GONE
                viewActionCheckOut.visibility = View.GONE
            }
            else -> {
                viewActionCheckIn.visibility = View.VISIBLE
                viewActionAbsent.visibility = View.GONE
                viewActionAbsentSingle.visibility = View.GONE
                viewActionCheckOut.visibility = View.GONE
                viewActionCheckIn.isEnabled = canCheckIn()
            }
        }
    }

    fun setActionViewListener(actionListener: ActionListener){
        this.actionListener = actionListener
    }

    fun setConnectivity(connectivity: Boolean) {
        // The first report of being online needs no refresh, the buttons start enabled
        val change = !(!wasOnline && (wasOnline || connectivity))
        isOnline = connectivity
        wasOnline = true
        if(change) {
            updateButtons()
        }
    }

    /**
     * Receives the click of the matching button, and both absent buttons call onAbsent.
     */
    interface ActionListener{
        fun onAbsent()
        fun onCheckIn()
        fun onCheckOut()
    }
}
