/*
 * Immutable pair of an id and a name whose equals, hashCode and differsFrom all look at both
 * fields. differsFrom also accepts null and reports it as different.
 */
package app.user.model;

/**
 * A workstation identified by id and name.
 */
public final class Workstation {

    public final long id;
    public final String name;

    public Workstation(long id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * For a non-null argument this is the negation of equals; null counts as a difference.
     */
    public boolean differsFrom(Workstation other) {
        if (other == null) {
            return true;
        }

        if (this.id != other.id) {
            return true;
        }

        if (!this.name.equals(other.name)) {
            return true;
        }

        return false;
    }

    @Override
    public String toString() {
        return "Workstation(id=" + id + ", name=" + name + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Workstation)) return false;

        Workstation that = (Workstation) other;

        if (this.id != that.id) return false;
        if (!this.name.equals(that.name)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its two halves, so id 5 gives 5 and id
        // 4294967297 gives 0. The result is then multiplied by 31 and the name's hash is added.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + name.hashCode();
        return result;
    }
}
