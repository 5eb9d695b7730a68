/*
 * Shows a kiosk list of programs whose ids arrive in the launching intent, and keeps that list
 * fresh with WorkManager jobs. onCreate binds the layout to KioskProgramListViewModel and feeds
 * programList into a BindingAdapter through ProgramListObserver. It then schedules a periodic
 * worker and a one-time worker due at local midnight, and starts loading by writing a loading
 * state and the id string into programRequest. Retry and the midnight refresh write programRequest
 * again with the id string it already holds. EventBus events with id 100, and every resume after
 * the first, call reapplyFilter instead.
 */
package anc.feature.daycare.view.kiosk

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.resource.viewmodel.ResourceActivity
import app.core.enableEdgeToEdge
import app.event.EventBus
import app.state.LoadingState
import app.ui.list.BindingAdapter
import app.daycare.binding.ListScreenBinding
import app.daycare.binding.ProgramItemBinding
import anc.feature.daycare.repository.service.resp.ProgramVO
import app.daycare.kiosk.ui.ProgramItemBinder
import app.daycare.kiosk.ui.ProgramListObserver
import app.daycare.kiosk.filter.KioskProgramListViewModel
import app.kiosk.worker.OneTimeWorkObserver
import app.kiosk.worker.RunningWorkObserver
import anc.feature.daycare.view.internal.KioskOneTimeWorker
import anc.feature.daycare.view.internal.KioskPeriodicWorker
import anc.feature.daycare.view.internal.`KioskWorkManager$setupOneTimeWorker$doOnLifecycleOnDestroy$1`
import anc.feature.daycare.view.internal.`KioskWorkManager$setupPeriodicRefreshProgramListWorker$2`
import app.user.auth.UserManager
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.pelvivio.anetcheckin.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import lib.core.module.registry.ModuleRegistry
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

/**
 * Kiosk mode activity that displays a list of program items.
 */
class KioskProgramListActivity : ResourceActivity() {

    private lateinit var binding: ListScreenBinding

    private val viewModel by viewModels<KioskProgramListViewModel>()
    /**
     * Set to false by the first onResume, so the resume that directly follows onCreate does not
     * reapply the filter to a list that has only just been requested.
     */
    private var isFirstResume = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.enableEdgeToEdge()
        // Without this extra the method returns before inflating, binding or scheduling anything,
        // so the screen stays empty.
        val params =
            intent.extras?.getString("PARAM_PROGRAM_ID_LIST")
                ?: return
        binding = ListScreenBinding.inflate(layoutInflater)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        // Adapter for the program list
        val adapter = BindingAdapter<ProgramVO, ProgramItemBinding>(
            this,
            emptyList(),
            R.layout.daycare_kiosk_program_list_item,
            ProgramItemBinder.INSTANCE as (Any?, Any?, Any?, Any?) -> Unit,
        )

        binding.itemList.adapter = adapter

        viewModel.programList.observe(
            this,
            ProgramListObserver(adapter)
        )
        setupPeriodicRefreshWork()

        setupDailyRefreshWorker()

        // Writing this pair starts the first load with CONTENT_LOADING, whereas the midnight
        // refresh reuses the same ids with SWIPE_LOADING.
        viewModel.programRequest.value = Pair(LoadingState.CONTENT_LOADING, params)

        lifecycleScope.launchWhenCreated {
            // Only events with id 100 trigger reapplyFilter; collectLatest cancels a still-running
            // block when a newer matching event arrives.
            EventBus.getInstance().eventFlow.filter { it.id == 100 }
                .collectLatest {
                    viewModel.reapplyFilter()
                }
        }
    }

    private fun setupPeriodicRefreshWork() {
        val registry = ModuleRegistry.appModule
        val application = registry.context
        if (application != null) {
            val context: Context = registry.context
            val preferences = context.getSharedPreferences("app.daycare", Context.MODE_PRIVATE)
            // The interval is in seconds and defaults to 1800, one run every 30 minutes;
            // WorkManager raises any interval below its 15-minute minimum.
            val repeatInterval =
                preferences.getLong("KEY_AUTO_SWITCH_TO_SLEEP_AND_REFRESH_PROGRAM_LIST_TIME", 1800L)
            val workManager = WorkManager.getInstance(application)
            val keyRefreshProgramWorkRequest = PeriodicWorkRequestBuilder<KioskPeriodicWorker>(
                repeatInterval, TimeUnit.SECONDS
            ).addTag("PROGRAM_LIST_PERIODIC_WORKER_TAG")
                .build()

            // With KEEP, an already enqueued worker of this name stays in place, so recreating the
            // activity does not restart the periodic schedule.
            workManager.enqueueUniquePeriodicWork(
                "PROGRAM_LIST_PERIODIC_WORKER_NAME",
                ExistingPeriodicWorkPolicy.KEEP,
                keyRefreshProgramWorkRequest
            )

            workManager.getWorkInfoByIdLiveData(keyRefreshProgramWorkRequest.id).observe(
                this, RunningWorkObserver(null)
            )
            val lifecycleWork = `KioskWorkManager$setupPeriodicRefreshProgramListWorker$2`(workManager)
            lifecycle.addObserver(lifecycleWork)
        }
    }

    private fun setupDailyRefreshWorker() {
        val instant = Instant.now()
        val zoneId = ZoneId.of(viewModel.formatter.timezoneId)
        val current = ZonedDateTime.ofInstant(instant, zoneId)
        // Seconds until the next local midnight in the formatter's zone: at 22:30 this is 24:00
        // minus 22:30, or 5400 seconds. Taking the start of the next date, rather than adding 24
        // hours, still lands on midnight on days that are not 24 hours long.
        val timeOffsetInSeconds =
            current.toLocalDate().atStartOfDay(zoneId).plusDays(1).toEpochSecond() - current.toEpochSecond()
        // When the delay ends, the list reloads with the ids already in programRequest, marked
        // SWIPE_LOADING, and this method is called again to schedule the next midnight; if no
        // request was ever set, nothing reloads but the rescheduling still happens.
        val doOnTimeUp: () -> Unit = {
            viewModel.programRequest.value?.second?.let {
                viewModel.programRequest.value = Pair(LoadingState.SWIPE_LOADING, it)
            }
            setupDailyRefreshWorker()
        }

        Log.i(
            "KioskWorkManager",
            "OneTimeWorker setup : $timeOffsetInSeconds"
        )
        val application = ModuleRegistry.appModule.context
        if (application != null) {
            val workManager = WorkManager.getInstance(application)
            val keyRefreshProgramWorkRequest =
                OneTimeWorkRequestBuilder<KioskOneTimeWorker>()
                    .addTag("DAILY_WORKER_TAG")
                    .setInitialDelay(timeOffsetInSeconds, TimeUnit.SECONDS)
                    .build()

            // With KEEP, a pending daily job under this name is left in place and this new request
            // is not enqueued.
            workManager.beginUniqueWork(
                "DAILY_WORKER_NAME",
                ExistingWorkPolicy.KEEP,
                keyRefreshProgramWorkRequest
            ).enqueue()
            val lifecycleWork = `KioskWorkManager$setupOneTimeWorker$doOnLifecycleOnDestroy$1`(workManager)
            // The observer gets doOnTimeUp, this activity and lifecycleWork, which is also added
            // to this activity's lifecycle below.
            workManager.getWorkInfoByIdLiveData(keyRefreshProgramWorkRequest.id).observe(
                this, OneTimeWorkObserver(doOnTimeUp, this, lifecycleWork)
            )
            lifecycle.addObserver(lifecycleWork)
        }
    }

    // region onClick
    fun onRetryClicked(view: View) {
        // Retry needs the id string of the last request; before any request has been made it does
        // nothing.
        val request = viewModel.programRequest.value?.second ?: return
        viewModel.programRequest.value = LoadingState.CONTENT_LOADING to request
    }

    fun onScanBarcodeClicked(view: View) {
        // The scanner that opened this list is still below it: closing the list resumes scanning.
        finish()
    }

    fun onStaffLoginClicked(view: View) {
        (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).getUserManager(this)
    }

    // region onResume
    override fun onResume() {
        super.onResume()
        window.enableEdgeToEdge()
        // Skipped on the first resume because onCreate has just requested the list; on every later
        // resume the current filter is reapplied to the loaded list.
        if (!isFirstResume) {
            viewModel.reapplyFilter()
        } else {
            isFirstResume = false
        }
    }
}
