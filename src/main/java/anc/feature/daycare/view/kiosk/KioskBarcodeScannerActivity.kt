/*
 * Runs the kiosk's camera barcode scanner: it reads a scanned code, validates it as a customer id
 * for the current organization and hands it to the view model. onCreate continues only when the
 * program id list extra is present; it inflates the preview and then starts scanning, or first
 * requests camera permission. startScanning attaches observers for the registration and check-in
 * results and starts the scanner once the activity is started. A countdown timer opens the program
 * list after inactivity; it restarts on resume, pauses on stop and is reset after every scan.
 */
package anc.feature.daycare.view.kiosk

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import anc.feature.daycare.view.internal.ActiveCountdownTimer
import app.user.auth.UserManager
import anc.foundation.scanner.BarcodeScannerImpl
import app.camera.CameraLifecycleObserver
import app.camera.ObserverCallback
import app.core.enableEdgeToEdge
import app.core.getCurrentOrgId
import lib.core.module.registry.ModuleRegistry
import app.daycare.kiosk.filter.KioskBarcodeScannerViewModel
import app.daycare.kiosk.ui.BarcodeErrorObserver
import app.daycare.kiosk.ui.BarcodeScanObserver
import app.daycare.kiosk.ui.BarcodeScanPostAction
import app.daycare.kiosk.ui.CheckInRequestObserver
import app.daycare.kiosk.ui.ScanResultObserver
import app.daycare.kiosk.ui.ScannerTouchListener
import app.daycare.kiosk.ui.ScannerWakeRunnable
import app.dialog.DialogHelper
import app.error.ErrorInfo
import app.error.ResourceErrorInfo
import app.resource.viewmodel.ResourceActivity
import app.ui.ErrorToast
import com.pelvivio.anetcheckin.R
import app.daycare.binding.ScannerPreviewBinding

class KioskBarcodeScannerActivity : ResourceActivity() {

    /**
     * The lazy view model delegate is added to pendingResources from ResourceActivity as it is
     * created.
     */
    val viewModel by viewModels<KioskBarcodeScannerViewModel>().also { pendingResources.add(it) }
    lateinit var binding: ScannerPreviewBinding
    /**
     * This is assigned in the init block, because its delay comes from preferences read at
     * construction.
     */
    @JvmField val sleepTimer : ActiveCountdownTimer

    /**
     * It is registered as a field initializer, because activity result launchers must be
     * registered before the activity reaches STARTED.
     */
    @JvmField val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            BarcodeErrorObserver(this)
        )
    @JvmField var barcodeScanner: CameraLifecycleObserver? = null

    init {
        // The application context from ModuleRegistry is used because the activity's own context
        // is not attached yet during construction. The stored value is multiplied by 1000, so the
        // default of 600 gives a duration of 600000, with 1000 as the tick argument.
        val sleepDelay = ModuleRegistry.appModule.context
            .getSharedPreferences("app.daycare", Context.MODE_PRIVATE)
            .getLong("KEY_AUTO_SWITCH_TO_SLEEP_AND_REFRESH_PROGRAM_LIST_TIME", 600L)
        sleepTimer = ActiveCountdownTimer(this, sleepDelay * 1000, 1000) {
            // When the timer finishes, it opens the program list with every extra of this activity
            // copied. Nothing happens if there are no extras.
            intent.extras?.run {
                startActivity(Intent(this@KioskBarcodeScannerActivity, KioskProgramListActivity::class.java).apply {
                    putExtras(this@run)//copy all extras
                })
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * Show error messages for scanning results, with a kiosk message for the "no programs" error codes
         */
        @JvmStatic
        fun showScanError(activity: KioskBarcodeScannerActivity, error: ErrorInfo) {
            // Error codes 4009 and 4014 keep their code but get the kiosk "no programs found
            // today" text. Every other error is shown unchanged.
            val realError = if (error is ResourceErrorInfo && (error.errorRes == 4009
                        || error.errorRes == 4014)) {
                ResourceErrorInfo(error.errorRes, activity.getString(R.string.daycare_kiosk_no_programs_found_today))
            } else {
                error
            }
            ErrorToast(realError,
                activity,
                BarcodeScanPostAction(activity)).show()
        }
    }
    /**
     * Observes the view model results and starts the barcode scanner
     */
    fun startScanning() {
        // The result observers are attached only when scanning begins, not in onCreate, so they
        // exist only after permission is available.
        viewModel.registrationList.observe(
            this,
            CheckInRequestObserver(this)
        )
        viewModel.checkInResult.observe(
            this,
            ScanResultObserver(this)
        )
        // The block waits until the lifecycle is at least STARTED before building and starting the
        // scanner.
        lifecycleScope.launchWhenStarted {
            barcodeScanner = BarcodeScannerImpl(applicationContext, binding.overlay, binding.previewView, this@KioskBarcodeScannerActivity).apply barcodeScanner@ {
                startScanner()
                analysisConfig!!.resultLiveData.observe(this@KioskBarcodeScannerActivity, ObserverCallback { results ->
                    barcodeScanner?.pause()
                    val scanCode = results.first()
                    // a valid code is "<customer id>,<current org id>"
                    val customerId = scanCode.takeIf { it.isNotBlank() && it.contains(",") }?.let { code ->
                        val split = code.split(",")
                        if (split.isNotEmpty() && split.size == 2 && TextUtils.isDigitsOnly(
                                split[0]
                            ) && split[1] == getCurrentOrgId()) {
                            split[0].toLongOrNull()?.takeIf { it > 0}
                        } else {
                            null
                        }
                    }
                    if (customerId != null) {
                        with(viewModel) {
                            // In fast mode the id triggers check-in directly. Otherwise it goes to
                            // the customer id trigger.
                            if (fastModeOpen) {
                                checkInTrigger.value = customerId
                            } else {
                                customerIdTrigger.value = customerId
                            }
                        }
                    } else {
                        // Dismissing this alert posts ScannerWakeRunnable through showMsgAlert.
                        showMsgAlert(R.string.daycare_kiosk_invalid_barcode)
                    }
                    // The inactivity timer is reset after every scan, whether the code is valid or
                    // not.
                    sleepTimer.resetFinishTime()
                })
                // The scanner is resumed and then added as a lifecycle observer, so it follows
                // this activity's later lifecycle events.
                resume()
                lifecycle.addObserver(this@barcodeScanner)
            }
        }
    }
    override fun onBackPressed() {
        // Back presses go through the dispatcher, so registered callbacks handle them first.
        onBackPressedDispatcher.onBackPressed()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the PARAM_PROGRAM_ID_LIST extra, no layout is set and binding stays
        // uninitialized.
        intent.extras?.run {
            getString("PARAM_PROGRAM_ID_LIST")?.let {
                shouldRetry = true
                binding = ScannerPreviewBinding.inflate(layoutInflater)
                setContentView(binding.root)
                binding.root.setOnTouchListener(
                    ScannerTouchListener(
                        this@KioskBarcodeScannerActivity
                    )
                )
                viewModel.programIds = it
                if (ContextCompat.checkSelfPermission(
                        this@KioskBarcodeScannerActivity,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    startScanning()
                } else {
                    // Registering here is allowed because onCreate runs before STARTED.
                    // BarcodeScanObserver receives the permission result.
                    registerForActivityResult(
                        ActivityResultContracts.RequestPermission(),
                        BarcodeScanObserver(
                            this@KioskBarcodeScannerActivity
                        )
                    ).launch(
                        Manifest.permission.CAMERA,
                        null
                    )
                }
            }
        }
    }

    /**
     * This opens the program list manually, copying all extras just as the sleep timer does.
     */
    fun onShowProgramListClicked(view: View) {
        intent.extras?.run {
            startActivity(Intent(this@KioskBarcodeScannerActivity, KioskProgramListActivity::class.java).apply {
                putExtras(this@run)//copy all extras
            })
        }
    }

    /**
     * Signs out the current user through UserManager.
     */
    fun onStaffLoginClicked(view: View) {
        (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).signOut(this)
    }
    fun showMsgAlert(@StringRes id: Int) {
        val dialogHelper: DialogHelper.Companion = DialogHelper.Companion
        // The final callback posts ScannerWakeRunnable on the root view when the alert is handled.
        dialogHelper.showAlert(this, null, getString(id), true, false, getString(R.string.ok), null, null, null, {
            binding.root.post(ScannerWakeRunnable(this))
        })
    }

    override fun onResume() {
        window.enableEdgeToEdge()
        // The timer restarts on every resume, so returning to the screen gives the full inactivity
        // delay again.
        sleepTimer.restart()
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // The timer is paused on stop, so it does not open the program list while this screen is
        // hidden.
        sleepTimer.pause()
    }
}
