/*
 * Binds a workstation into a customer card row: its name goes in the status text, its entry point
 * name in the name text, and avatar and email are hidden. The row is shown selected and bold when
 * its id equals the session's workstation id.
 */
package app.ui.workstation.adapter

import android.graphics.Typeface
import android.view.View
import anc.feature.user.repository.service.resp.RespWorkstation
import app.recycler.BaseViewHolder
import app.recycler.ItemCallback
import app.recycler.MultiTypeAdapter
import app.ui.binding.CustomerCardBinding
import app.user.auth.UserManager
import com.pelvivio.anetcheckin.R
import lib.core.module.registry.ModuleRegistry

class WorkstationViewHolder(private val binding: CustomerCardBinding, callback: ItemCallback)
    : BaseViewHolder<Any>(binding.root, callback) {
    override fun bind(adapter: MultiTypeAdapter<Any>, item: Any) {
        // Items of any other type leave the row untouched.
        if (item is RespWorkstation) {
            binding.statusText.text = item.name
            binding.avatar.visibility = View.GONE
            binding.emailText.visibility = View.GONE
            // A null or blank entry point name shows the empty-name string resource instead.
            binding.nameText.text = item.entryPoint?.entryPointName
                ?.takeIf { it.isNotBlank() }
                ?: itemView.context.getString(R.string.user_point_name_empty)
            // Requires a session with a workstation; if either is null, binding throws.
            val session = (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).getSession()!!
            val checked = session.workstation!!.id == item.id
            binding.badge.isSelected = checked
            binding.statusText.isSelected = checked
            if (checked) {
                binding.statusText.setTypeface(binding.statusText.typeface, Typeface.BOLD)
            }
            else {
                // Recycled holders keep their last typeface, so an unselected row must be reset to
                // normal.
                binding.statusText.typeface = Typeface.create(binding.statusText.typeface, Typeface.NORMAL)
            }
            itemView.setOnClickListener(ItemClickListener(this, item))
        }
    }
}
