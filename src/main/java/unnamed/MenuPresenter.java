package unnamed;

import android.content.Context;
import android.os.Parcelable;

/**
 * Presents a menu and is notified about changes to it.
 */
public interface MenuPresenter {
    /**
     * Lets the owner react to menus closing and to sub-menu requests.
     */
    interface MenuCallback {
        void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);
        boolean onOpenSubMenu(MenuModel subMenu);
    }

    /**
     * Initializes this presenter for the given context and menu.
     * @param context Context to use for the menu.
     * @param menu The menu.
     */
    void initialize(Context context, MenuModel menu);

    /**
     * Sets the callback.
     */
    void setCallback(MenuCallback cb);

    void updateMenu(MenuModel menu, boolean cleared);

    /**
     * Gets the ID for the menu presenter.
     * @return The ID of the menu presenter.
     */
    int getId();

    /**
     * Saves the state of this presenter.
     */
    Parcelable saveState();

    /**
     * Restores a state that was previously returned by {@link #saveState()}.
     * @param state The saved state.
     */
    void restoreState(Parcelable state);

    boolean onItemSelected(MenuModel menu, MenuItemModel item);
    boolean onItemPerformed(MenuModel menu, MenuItemModel item);

    boolean onSubMenuSelected(SubMenuModel subMenu);

    /**
     * The parameter name is kept as declared; implementations receive the visibility flag here.
     */
    void setMenuVisible(boolean allMenusAreClosing);
    boolean isExpanded();
}
