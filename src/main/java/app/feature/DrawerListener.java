/*
 * Callback through which a caller enables or disables the navigation drawer.
 */
package app.feature;

public interface DrawerListener {

    public void setDrawerEnabled(boolean enabled);

}
