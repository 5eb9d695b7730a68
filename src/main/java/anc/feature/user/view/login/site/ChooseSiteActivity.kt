/*
 * Hosts the site and workstation steps. The activity-scoped ChooseSiteActViewModel's site result
 * and organization-modules result are observed here, and the title follows the navigation
 * destination.
 */
package anc.feature.user.view.login.site

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.user.login.site.ActivityFinishObserver
import app.user.login.site.BackClickListener
import app.user.login.site.SiteStateObserver
import com.pelvivio.anetcheckin.R

/**
 * Site and workstation choice after sign-in (navigation graph user_nav_choose_site): loads the
 * user's sites, shows ChooseSiteFragment then ChooseWorkstationFragment, and finishes with
 * RESULT_OK once the chosen workstation's organization data is loaded and the location kept.
 */
class ChooseSiteActivity : AppCompatActivity() {

    /**
     * Created by viewModels on first access and kept across configuration changes.
     */
    private val siteViewModel: ChooseSiteActViewModel by viewModels()

    fun getViewModel(): ChooseSiteActViewModel = siteViewModel

    /**
     * Looks up the nav host on each call, so it needs the layout set by onCreate.
     */
    fun getNavController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.choose_site_nav_host) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_choose_site)
        findViewById<View>(R.id.choose_site_back)!!.setOnClickListener(BackClickListener(this))
        val title = findViewById<TextView>(R.id.choose_site_title)!!
        // Only the choose_workstation destination shows the workstation title; every other
        // destination shows the site title.
        getNavController().addOnDestinationChangedListener { _, destination, _ ->
            title.setText(if (destination.id == R.id.choose_workstation) R.string.user_choose_workstation else R.string.user_choose_site)
        }
        siteViewModel.siteResult.observe(this, SiteStateObserver(this))
        // These observers use this activity as owner and stop when it is destroyed.
        siteViewModel.organizationModulesResults.observe(this, ActivityFinishObserver(this))
    }
}
