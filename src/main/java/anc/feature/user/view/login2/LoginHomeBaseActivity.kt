/*
 * Hosts the sign-in flow and reacts to LoginViewModel.step through two observers.
 * LoginStateObserver receives every step and adjusts the screen. A second observer starts
 * ChooseSiteActivity when the step reaches CHOOSE_SITE. The result of that activity comes back
 * through the launcher registered at construction. The view model is scoped to the activity and
 * shared with the layout binding, so the step survives recreation.
 */
package anc.feature.user.view.login2

import anc.feature.user.view.login.site.ChooseSiteActivity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.feature.ActivityFeature
import app.ui.binding.SettingsBinding
import com.pelvivio.anetcheckin.R
import lib.core.module.registry.ModuleRegistry

/**
 * Host of the sign-in screens (navigation graph user_nav_login in user_activity_login_home): the
 * header with back, the trainer switch in the footer. Once signed in it opens the site and
 * workstation choice, and on its result the dashboard.
 */
open class LoginHomeBaseActivity : AppCompatActivity() {

    /** Header (back button), footer (trainer switch) and header visibility, set per step by LoginStateObserver. */
    @JvmField val loadingFlag = MutableLiveData<Boolean>()
    @JvmField val errorFlag = MutableLiveData<Boolean>()
    @JvmField val resultFlag = MutableLiveData<Boolean>()

    private val loginViewModel: LoginViewModel by viewModels()
    lateinit var binding: SettingsBinding
    @Suppress("UNCHECKED_CAST")
    private val siteChoice = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultObserver(this) as ActivityResultCallback<ActivityResult>)

    fun getViewModel(): LoginViewModel = loginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = getViewModel()
        // Read on every creation, so the flag always follows the launching intent. A missing extra
        // means false.
        viewModel.isSwitchingUser = intent.getBooleanExtra("PARAM_SWITCH_USER", false)
        binding = SettingsBinding(null, layoutInflater.inflate(R.layout.user_activity_login_home, null))
        setContentView(binding.root)
        // Without a lifecycle owner, the layout's LiveData expressions would not update.
        binding.lifecycleOwner = this
        binding.setViewState(this)
        binding.setViewModel(viewModel)
        binding.backButton.setOnClickListener(NavigateBackListener(this))
        viewModel.step.observe(this, LoginStateObserver(this))
        // After recreation, the step LiveData replays CHOOSE_SITE to the newly added observer.
        // Skipping that first delivery keeps ChooseSiteActivity from being started a second time.
        var skipReplay = savedInstanceState != null && viewModel.step.value == LoginStep.CHOOSE_SITE
        viewModel.step.observe(this) { step ->
            if (step == LoginStep.CHOOSE_SITE && !skipReplay) siteChoice.launch(Intent(this, ChooseSiteActivity::class.java))
            // Reset after the first delivery, so every later CHOOSE_SITE launches site choice
            // again.
            skipReplay = false
        }
    }

    /** Hands the signed-in user over to the dashboard. */
    fun gotoDashboard2() {
        (ModuleRegistry.appModule.getApi("DashboardFeatureApi") as ActivityFeature).startDashboard(this)
        finish()
    }
}
