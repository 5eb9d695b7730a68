/*
 * Opens the check-in profile screen for a tapped kid row. It passes along the kid and the date the
 * host activity was started with, and launches through the activity's result launcher.
 */
package app.daycare.detail.callbacks

import anc.feature.daycare.repository.service.resp.KidVO
import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivity
import anc.feature.daycare.view.kid.ProfileCheckInActivity
import android.content.Intent
import app.recycler.ItemCallback
import java.util.Date

class KidClickListener(
  private val activity: ProgramDetailActivity
) : ItemCallback {
  override fun onItemAction(position: Int, item: Any, extra: Int) {
    val kidVO = item as KidVO

    val launcher = activity.profileLauncher
    // The cast throws if the host intent has no Date under this key.
    val date =
      activity.intent.getSerializableExtra("param_date") as Date
    val intent = Intent(activity, ProfileCheckInActivity::class.java)
    intent.putExtra("kid", kidVO)
    intent.putExtra("date", date)
    launcher.launch(intent, null)
  }
}
