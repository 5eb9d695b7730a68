/*
 * Hosts the dashboard behind a navigation drawer. onCreate first checks the view model for a
 * selected menu; when there is none it starts sign-in and finishes. Otherwise it inflates the
 * binding, wires the drawer toggle and the item listener, fills the drawer header from the session
 * and shows LoadingFragment. The drawer menu comes from viewModel.drawerMenus, which MenuObserver
 * watches. findDestination looks up item ids in that menu, and the chosen id is saved through
 * menuStore. Intents passed to launchActivity go through a result launcher, and
 * SettingsResultCallback handles what comes back.
 */
package anc.dashboard.view.dashboard

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import app.image.ImageLoader
import app.dashboard.binding.DashboardBinding
import app.dashboard2.DashboardMenuClickListener
import app.dashboard2.DashboardMenuItem
import app.dashboard2.DashboardActivityViewModel
import app.dashboard2.LoadingFragment
import app.dashboard2.MenuFlattener
import app.dashboard2.MenuObserver
import app.dashboard2.NavDrawerActivity
import app.dashboard2.SettingsResultCallback
import app.user.auth.UserManager
import com.pelvivio.anetcheckin.R
import app.logging.api.LoggerFactory
import lib.core.module.registry.ModuleRegistry

class DashboardActivity : NavDrawerActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }
    /**
     * Each top-level item is expanded by MenuFlattener, so nested items are searched as well. The
     * result is null when drawerMenus has no value, its data is null, or no item's itemId equals
     * id.
     */
    override fun findDestination(id: Int): DashboardMenuItem? = viewModel.drawerMenus.value?.data?.asSequence()?.flatMap(MenuFlattener.INSTANCE as (DashboardMenuItem) -> Iterable<DashboardMenuItem>)?.firstOrNull { it.itemId == id }

    override fun onNavigationItemChanged(id: Int) {
        viewModel.menuStore.setSelectedId(id)
    }

    /**
     * @param intent the new intent which need to be started.
     */
    override fun launchActivity(intent: Intent) {
        LoggerFactory.getInstance()
            .info(DashboardActivity::class.java, "startNewActivity, we assume that is Settings.")
        // The launch is made with no launch options. The result is delivered to the
        // SettingsResultCallback registered below.
        settingsLauncher.launch(intent,null)
    }
    /**
     * Registration happens in a property initializer, so it runs while the activity is
     * constructed, before it reaches the started state that registerForActivityResult requires.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),SettingsResultCallback(this))
    /**
     * Assigned only in onCreate after the session check. setupListeners and
     * refreshHeaderViewWithSession read it, so they must be called only after that assignment.
     */
    lateinit var binding: DashboardBinding

    val viewModel by viewModels<DashboardActivityViewModel>()

    fun setupListeners() {
        binding.titleView.setOnClickListener(DashboardMenuClickListener(this))
        refreshHeaderViewWithSession()
    }
    fun loadMenuResources() {
        LoggerFactory.getInstance()
            .debug(DashboardActivity::class.java, "start LoadingFragment to loading menu resources(org modules).")
        showFragment(LoadingFragment())

    }
    /**
     *  current layout just show session's user information in the drawer header.
     */
    fun refreshHeaderViewWithSession() {
        LoggerFactory.getInstance().debug(DashboardActivity::class.java, "refreshHeaderViewWithSession")

        // When no menu is selected, the header views are left unchanged.
        val selectedSession = viewModel.selectedMenu
        if (selectedSession != null) {
            val headerView = binding.homeNav.getHeaderView(0)
            val userName = headerView.findViewById<TextView>(R.id.user_name)!!
            val userGroup = headerView.findViewById<TextView>(R.id.user_group)!!
            val userAvatar = headerView.findViewById<ImageView>(R.id.user_avatar)!!
            val logo = headerView.findViewById<ImageView>(R.id.logo)!!

            // The organization's trainer flag decides between the two active logos.
            val logoResId = if (selectedSession.user.organization.trainer) R.drawable.logo_active_trainer else R.drawable.logo_active
            logo.setImageDrawable(ContextCompat.getDrawable(this, logoResId))

            val sessionUser = selectedSession.user
            userName.text = sessionUser.getDisplayName(headerView.context)
            val group = sessionUser.organization.site
            // The center's name is preferred over the site's name. For example, a site named
            // "North" with center "Main" shows "Main". A site with no center shows "North", and no
            // site at all shows an empty string.
            userGroup.text = if (group == null) {
                ""
            } else {
                val center = group.center
                if (center == null) group.name else center.name
            }
            ImageLoader.loadUserAvatar(
                headerView.context,
                userAvatar,
                sessionUser,
                R.drawable.user_img_default_avatar
            )
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoggerFactory.getInstance().debug(DashboardActivity::class.java, "onCreate()")
        // if the session is null finish Dashboard and start Login activity.
        if (viewModel.selectedMenu == null) {
            LoggerFactory.getInstance()
                .info(DashboardActivity::class.java, "session is null, finish self and start activity to login.")
            (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).signIn(this)
            finish()
            return
        }

        binding = DashboardBinding.inflate(layoutInflater)

        setContentView(binding.drawer)
        setSupportActionBar(binding.toolbarBinding.toolbar)
        val sideDrawer = binding.sideDrawer
        val navigationView = binding.homeNav
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // These are properties inherited from NavDrawerActivity. Both are set here, before the
        // listener and the lock are applied.
        drawerLayout = sideDrawer
        drawerToggle = ActionBarDrawerToggle(
            this, sideDrawer,
            R.string.dashboard_drawer_open, R.string.dashboard_drawer_close
        )
        sideDrawer.addDrawerListener(drawerToggle)
        // Aligns the toggle's indicator with the drawer's current open or closed state.
        drawerToggle.syncState()
        navigationView.setNavigationItemSelectedListener(this)
        setDrawerLocked(true)
        setupListeners()
        loadMenuResources()
        // The observer is registered last, after the views and listeners exist, and it is scoped
        // to this activity's lifecycle.
        viewModel.drawerMenus.observe(this, MenuObserver(this))
    }
}
