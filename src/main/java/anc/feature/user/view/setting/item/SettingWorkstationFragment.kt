/*
 * Shows the workstations of the site passed in the "site" argument, or a message naming the site
 * when it has none. Rows come from site.allWorkstations and are drawn by two view holder factories
 * chosen by WorkstationTypeResolver, and the list scrolls to the session's current workstation.
 * Taps go to WorkstationSelectListener, and siteViewModel.organizationModulesResults is passed to
 * WorkstationListObserver. resetSelection shows the touch blocker and clears organizationTrigger.
 */
package anc.feature.user.view.setting.item

import app.user.auth.UserManager
import app.ui.binding.OverlayListBinding
import anc.feature.user.repository.service.resp.RespCenter
import anc.feature.user.repository.service.resp.RespSite
import anc.feature.user.repository.service.resp.RespWorkstation
import anc.feature.user.view.login.site.ChooseSiteActViewModel
import app.user.site.adapter.CategoryViewHolderFactory
import app.user.login.site.WorkstationTypeResolver
import app.ui.workstation.adapter.WorkstationViewHolderFactory
import app.core.addSpacingDecoration
import app.setting.listener.NavigateUpClickListener
import app.setting.listener.SettingViewModelFragment
import app.setting.listener.WorkstationListObserver
import app.setting.listener.WorkstationSelectListener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import app.logging.api.LoggerFactory
import lib.core.module.registry.ModuleRegistry
import app.recycler.MultiTypeAdapter
import app.recycler.ViewHolderFactory

import com.pelvivio.anetcheckin.R

/**
 * 工作站列表
 */
class SettingWorkstationFragment : SettingViewModelFragment() {

    companion object {

        const val NO_SELECTION = 0

    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the non-null assertions on it hold only
     * while the view exists.
     */
    @JvmField
    var binding: OverlayListBinding? = null

    // 在中心中的場域及工作站
    @JvmField
    var site: RespSite? = null

    @JvmField
    var center: RespCenter? = null

    @JvmField
    var workstation: RespWorkstation? = null

    lateinit var workstationAdapter: MultiTypeAdapter<Any>

    val siteViewModel by viewModels<ChooseSiteActViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OverlayListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, while the fragment itself may live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This local shadows the site field, so the field is not assigned here.
        val site: RespSite? = arguments?.getParcelable("site")

        LoggerFactory.getInstance().log(SettingWorkstationFragment::class.java, "Receive $site")

        val navController = findNavController()

        binding!!.actionButton.setOnClickListener(NavigateUpClickListener(navController))

        // 更新資料
        val workstationList = site!!.allWorkstations
        // A null or empty list takes the else branch and shows the empty message instead of the
        // list.
        if (!workstationList.isNullOrEmpty()) {

            // 排除第一筆是空字串
            val data = if (workstationList.first() is String && (workstationList.first() as String).isBlank())
                // For example, a list of a blank string, ws1 and ws2 becomes just ws1 and ws2.
                workstationList.subList(1, workstationList.size)
            else
                workstationList

            // 隱藏空字串書面
            binding!!.messageText.visibility = View.GONE

            // 建立 Adapter
            val factories = mutableMapOf<Int, ViewHolderFactory<Any>>()
            // The keys 1 and 2 must match the view types the resolver returns for each item.
            factories[1] = WorkstationViewHolderFactory()
            factories[2] = CategoryViewHolderFactory()

            this.workstationAdapter = MultiTypeAdapter(
                data,
                WorkstationSelectListener(this),
                factories,
                @Suppress("UNCHECKED_CAST") (WorkstationTypeResolver.INSTANCE as (Any, Int) -> Int)
            )

            // 預選目前的工作站
            val indexToSelect = data.indexOfFirst {
                // Requires a user session with a workstation; when no row matches its id,
                // indexOfFirst gives -1.
                it is RespWorkstation && it.id == (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).session!!.workstation!!.id
            }

            // The list only scrolls when a matching workstation was found; otherwise it stays at
            // the top.
            binding!!.recyclerView.apply {
                addSpacingDecoration(R.drawable.list_divider)
                adapter = workstationAdapter

                // 捲動至已選取的 Item
                if (indexToSelect > -1) scrollToPosition(indexToSelect)
            }

        } else {
            binding!!.messageText.visibility = View.VISIBLE
            binding!!.messageText.text = requireActivity().getString(R.string.user_choose_workstation_empty, site!!.name)
        }

        // Bound to viewLifecycleOwner, so results stop arriving after onDestroyView.
        siteViewModel.organizationModulesResults.observe(viewLifecycleOwner, WorkstationListObserver(this))

    }

    /**
     * Shows the touch blocker and sets organizationTrigger to null.
     */
    fun resetSelection() {
        binding!!.touchBlocker.visibility = View.VISIBLE
        siteViewModel.organizationTrigger.value = null
    }

}
