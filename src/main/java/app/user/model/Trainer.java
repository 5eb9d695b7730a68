/*
 * Value type for a trainer with an optional id, a trainer flag and an optional Site. toString
 * shows only the id and the flag, while equals and hashCode also include the site.
 */
package app.user.model;

import kotlin.jvm.internal.Intrinsics;

public final class Trainer {
    public final String id;
    public final boolean trainer;
    public Site site;

    // Bit 2 of mask resets trainer to false; the site is always left empty
    public Trainer(String id, boolean trainer, Site site, int mask) {
        // Example: mask 2 or 6 forces trainer to false, while mask 0 or 4 keeps the passed value.
        boolean isTrainer = (mask & 2) != 0 ? false : trainer;
        int siteMask = mask & 4;
        this.id = id;
        this.trainer = isTrainer;
        this.site = null;
    }

    /**
     * Keeps all three arguments as given, including the site.
     */
    public Trainer(String id, boolean trainer, Site site) {
        this.id = id;
        this.trainer = trainer;
        this.site = site;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Trainer)) {
            return false;
        }
        Trainer trainer = (Trainer) obj;
        if (!Intrinsics.areEqual(this.id, trainer.id)) {
            return false;
        }
        if (this.trainer != trainer.trainer) {
            return false;
        }
        if (!Intrinsics.areEqual(this.site, trainer.site)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // A null id hashes as 0 and the flag as 1 or 0. For example, null id, trainer true and
        // null site give (0*31+1)*31+0 = 31.
        int hashCode = ((id == null ? 0 : id.hashCode()) * 31) + (this.trainer ? 1 : 0);
        Site site = this.site;
        return (hashCode * 31) + (site != null ? site.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("[id=");
        builder.append((Object) this.id);
        builder.append(", trainer=");
        return builder.append(this.trainer).append(']').toString();
    }
}
