/*
 * Failure callback for a kid's avatar load. It recognises a missing avatar file for this kid, logs
 * it, flags the kid and asks the adapter to redraw that row. On the next bind, KidCardViewHolder
 * sees the flag, skips loading and shows the pass number instead.
 */
package daycare.ui.kidcard;

import anc.feature.daycare.repository.service.resp.KidVO;

import app.logging.api.LoggerFactory;
import app.logging.api.LoggerSink;
import app.recycler.MultiTypeAdapter;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class AvatarLoadFailure extends Lambda implements Function1 {
    public final KidVO kid;
    public final KidCardViewHolder holder;
    public final MultiTypeAdapter<KidVO> adapter;

    public AvatarLoadFailure(KidVO kidVO, KidCardViewHolder kidCardViewHolder, MultiTypeAdapter<KidVO> multiTypeAdapter) {
        super(1);
        this.kid = kidVO;
        this.holder = kidCardViewHolder;
        this.adapter = multiTypeAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        Intrinsics.checkNotNullParameter(exc, "it");
        // Both texts are matched against the exception's string form, and any other failure, such
        // as a different kid's path or a network error, is ignored.
        if (StringsKt.contains(exc.toString(), "FileNotFoundException", false) && StringsKt.contains(exc.toString(), "/customers/" + this.kid.getId() + "/avatar", false)) {
            LoggerSink loggerSink = LoggerFactory.getInstance();
            StringBuilder message = new StringBuilder();
            message.append(this.kid.getFirstName());
            message.append(' ');
            message.append(this.kid.getLastName());
            message.append(" no avatar set, at ");
            message.append(this.holder.getAdapterPosition());
            message.append(", show pass : ");
            // The log records whether a pass number exists and so will replace the avatar.
            message.append(this.kid.getPassNumber().length() > 0);
            loggerSink.log(message.toString());
            // The flag is kept on the kid object, so it persists across rebinds of this item.
            this.kid.setAvatarFileNotFoundException(true);
            // Uses the holder's current adapter position, which may differ from the position at
            // bind time if the list shifted.
            this.adapter.notifyItemChanged(this.holder.getAdapterPosition());
        }
        return Unit.INSTANCE;
    }
}
