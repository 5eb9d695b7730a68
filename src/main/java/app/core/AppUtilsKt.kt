/*
 * Kotlin top-level helpers shared across the app, gathered under the JVM class AppUtilsKt. They
 * resolve the current organisation's key by stripping a "us-" or "ca-" region prefix, which only
 * happens when the API client reports the "Production" environment. They also retry suspending
 * calls that throw IOException with capped backoff, build a list dialog and run a single-choice
 * selection flow on top of it, and answer date questions (today, before today, age). Each function
 * is independent; the shared state they read is the environment name and the trainer held by the
 * registered user manager.
 */
@file:JvmName("AppUtilsKt")

package app.core

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.annotation.Px
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BindSelectableItem
import app.dialog.CheckableItem
import app.dialog.ConfirmSelectionAction
import app.dialog.DismissAndCallbackClickListener
import app.dialog.DismissClickListener
import app.dialog.TitledItem
import app.dialog.ValueHolder
import app.resources.scroll.DividerDecoration
import app.resources.scroll.FragmentViewProperty
import app.restclient.ApiFactory
import app.ui.list.BaseListAdapter
import app.ui.list.BindingAdapter
import app.ui.list.BindingViewHolder
import app.user.auth.UserManager
import app.user.model.Trainer
import com.pelvivio.anetcheckin.R
import com.pelvivio.anetcheckin.databinding.DialogListLayoutBinding
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import lib.core.module.registry.ModuleRegistry
import java.io.IOException
import java.util.Calendar
import java.util.Date

/**
 * Returns null for an empty id. In Production, "US-42" becomes "42", and an id with no recognised
 * prefix also gives null, so callers get a value only for region-tagged ids.
 */
public fun stripRegionPrefix(orgId: String): String? {
        if (TextUtils.isEmpty(orgId)) return null
        // Outside production, org ids are used unchanged.
        if(ApiFactory.client().getCurrentEnvironmentName() != "Production") return orgId
        // The prefix checks ignore case, and both prefixes are three characters long, so cutting
        // at index 3 removes exactly the prefix.
        return when {
               orgId.hasUsPrefix() -> orgId.substring(3)
               orgId.hasCaPrefix() -> orgId.substring(3)
               else -> null
           }
}

/**
 * Builds the key from the stripped id and adds a "trainer" suffix for trainer organisations. For
 * example, "ca-7" with trainer set gives "7trainer" in Production. The id must be non-null or the
 * first line throws.
 */
public fun getOrgKey(org: Trainer): String {
    var key = stripRegionPrefix(org.id!!)
    if (org.trainer) {
        key += "trainer"
    }
    return key!!
}

/**
 * Mirrors stripRegionPrefix but returns the lowercase prefix itself. Outside Production it returns
 * null rather than an empty string, so callers can't tell "no prefix" from "not production".
 */
public fun getRegionPrefix(orgId: String): String? {
    if (TextUtils.isEmpty(orgId)) return null
    if(ApiFactory.client().getCurrentEnvironmentName() != "Production") return null
    return when {
        orgId.hasUsPrefix() -> "us-"
        orgId.hasCaPrefix() -> "ca-"
        else -> null
    }
}

public fun getCurrentUserOrg(): Trainer? {
    // The cast throws if the registered "UserFeatureApi" is not a UserManager.
    return (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).getTrainer()
}

public fun getCurrentOrgId(): String {
    // Throws if no trainer is currently set.
    return getOrgKey(getCurrentUserOrg()!!)
}

/**
 * Lays the window out behind the system bars, then hides the status and navigation bars. A swipe
 * reveals them briefly and they hide again.
 */
public fun Window.enableEdgeToEdge() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        setDecorFitsSystemWindows(false) // Modern API replacement for setting flags
    } else {
        val decorView = this.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or 0x700 // Flags to extend behind bars
    }
    val uiController = WindowInsetsControllerCompat(this, this.decorView)
    uiController.hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
    uiController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}

/**
 * Only IOException is retried; any other exception escapes at once. With the defaults, the waits
 * between attempts go 100, 200, 400, 800, 1000, 1000… ms. A maxAttempts of 1 or less skips the
 * loop and makes a single attempt.
 */
public suspend inline fun <T> retryWithBackoff(
    maxAttempts: Int = Int.MAX_VALUE,
    delayMillis: Long = 100L,
    maxDelayMillis: Long = 1000L,
    backoffFactor: Double = 2.0,
    crossinline operation: suspend () -> T
): T {
    var currentDelay = delayMillis
    repeat(maxAttempts - 1) {
        try {
            return operation()
        } catch (e: IOException) {
            delay(currentDelay)
        }
        // The delay grows only after a failed attempt, because a success returns from the whole
        // function.
        currentDelay = (currentDelay * backoffFactor).toLong().coerceAtMost(maxDelayMillis)
    }
    // Last attempt, if it fails, the exception is propagated
    return operation()
}

/**
 * If the current destination has no such action, or there is no current destination, the call does
 * nothing and throws nothing.
 */
public inline fun NavController.navigateToDestination(
    @IdRes destinationId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    // Navigate only if the current destination has an action with this id
    if (this.currentDestination?.getAction(destinationId) != null) {
        this.navigate(destinationId, args, null, null)
    }
}

/**
 * The dialog can't be cancelled by back or an outside tap, so only Cancel or Done closes it. Done
 * dismisses the dialog and then runs whenOkClicked.
 */
internal fun <T : TitledItem, D : ViewDataBinding> Context.showListDialog(adapter: BindingAdapter<CheckableItem<T>, D>, whenOkClicked: () -> Unit) {
    val layoutInflater = LayoutInflater.from(this)
    val binding = DialogListLayoutBinding.inflate(layoutInflater, null, false)
    binding.list.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    val builder = AlertDialog.Builder(this, R.style.ActiveDialog)
    builder.setView(binding.root)
    builder.setCancelable(false)
    binding.list.setAdapter(adapter)
    val dialog = builder.create()
    binding.btnCancel.setOnClickListener(DismissClickListener(dialog))
    binding.btnDone.setOnClickListener(DismissAndCallbackClickListener(dialog, whenOkClicked))
    dialog.show()
}

/**
 * Bounds given in either order are accepted. For example, 5.coerceInRange(10, 0) uses 0..10 and
 * returns 5, and 12 gives 10.
 */
public fun <T : Comparable<T>> T.coerceInRange(min: T, max: T): T {

    val minVal = minOf(min, max)
    val maxVal = maxOf(min, max)
    return if (this <= minVal) minVal else if (this >= maxVal) maxVal else this
}

public fun <V : View> Fragment.viewBindingDelegate(id: Int): Lazy<V> {
    return FragmentViewProperty<V>(this, id) as Lazy<V>
}

/**
 * peekDecorView does not force the decor view to be created. With no decor view or no window
 * token, there is nothing to hide and the call is skipped.
 */
public fun Activity.hideKeyboard() {
    val view = this.window?.peekDecorView()
    if (view != null) {
        val windowToken = view.windowToken
        if (windowToken != null) {
            val inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE)
            if (inputMethodManager is InputMethodManager){
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }
}



public fun RecyclerView.addSpacingDecoration(@Px spacing: Int) {
    this.addItemDecoration(DividerDecoration(this.context, spacing, 0, 4))
}

/**
 * Today never counts as before today, even for an earlier time on the same day. Any earlier day
 * does count, and so does a future date's comparison against now, which is false.
 */
public fun Date.isBeforeToday(): Boolean {
    val date1 = Calendar.getInstance()
    date1.time = this
    return !isToday() && date1.before(Calendar.getInstance())
}

/**
 * A date can still be changed (e.g. a check-in or absence undone) unless it lies before today.
 */
public fun Date.isEditableDate(): Boolean {
    return !isBeforeToday()
}

public fun String.hasCaPrefix(): Boolean {
    return this.lowercase().startsWith("ca-")
}

public fun String.hasUsPrefix(): Boolean {
    return this.lowercase().startsWith("us-")
}

public fun Date.isToday(): Boolean {
    return DateUtils.isToday(this.time)
}

public fun Date.getAgeInYears(): Int {


    // Age is the year difference, less one if this year's birthday hasn't come yet by day of year.
    // For example, born 10 Jun 2000 and today 1 Mar 2024: 2024 − 2000 = 24, and 61 < 162, so the
    // result is 23.
    val today = Calendar.getInstance()
    val dateOfBirth = Calendar.getInstance()
    dateOfBirth.time = this
    dateOfBirth.set(
        dateOfBirth.get(Calendar.YEAR), dateOfBirth.get(
            Calendar.MONTH
        ), dateOfBirth.get(Calendar.DAY_OF_MONTH)
    )

    var age = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR)
    if (today.get(Calendar.DAY_OF_YEAR) < dateOfBirth.get(Calendar.DAY_OF_YEAR)) {
        age--
    }

    return age
}

/**
 * Returns the requested view by id with the Kotlin generic type if it can be found in this [View].
 *
 * @return A reference to the view if it is found, `null` otherwise.
 * @param id [Int] Resource id for the desired view
 */
public fun <V : View> View.findTypedView(@IdRes id: Int): V? {
    return this.findViewById(id)
}

/**
 * Shows a single-choice list dialog over [list], with the current value of [dataSource] checked.
 */
public fun <T : TitledItem> showSelectionDialog(activity: AppCompatActivity, dataSource: ValueHolder<T>, list: List<T>) {
    // The current value is wrapped once as a checked item. If it equals (by ==) an entry in list,
    // that same instance is placed in the list, so objectRef initially points at a list item. If
    // no entry matches, preselectIndex stays null.
    val preSelect = dataSource.value
    val objectRef = Ref.ObjectRef<CheckableItem<TitledItem>>()
    val preselectIndex = Ref.ObjectRef<Int?>()
    val checked: CheckableItem<TitledItem> = CheckableItem(preSelect, true)
    //setting this to a fancy checked one
    objectRef.element = checked


    val checkableList: MutableList<CheckableItem<TitledItem>> = ArrayList<CheckableItem<TitledItem>>(list.size)


    list.forEachIndexed { index, titledItem ->
        val item: CheckableItem<TitledItem> = if (titledItem == preSelect) {
            preselectIndex.element = index
            checked

        } else {
            CheckableItem<TitledItem>(titledItem, false)
        }
        checkableList.add(item)
    }

    // objectRef and preselectIndex are shared mutable holders. BindSelectableItem and
    // ConfirmSelectionAction receive the same instances, so what the binder stores there is what
    // the confirm action reads when Done is pressed.
    val binding = BindSelectableItem(objectRef, preselectIndex)
    val adapter = BindingAdapter<CheckableItem<TitledItem>, ViewDataBinding>(activity, checkableList, R.layout.dialog_list_choice_item_view,
        binding as (ViewDataBinding, Int, CheckableItem<TitledItem>, BaseListAdapter<CheckableItem<TitledItem>, BindingViewHolder<ViewDataBinding>>) -> Unit)



    activity.showListDialog(adapter, ConfirmSelectionAction(dataSource, objectRef) as () -> Unit)

}
