/*
 * Lets a list adapter ask its host to reload the list, either from the start or not.
 */
package unnamed;

/** Told by a list adapter that its host should load the list again (isInit: from the start). */
public interface ItemClickListener {
    void onClick(boolean isInit);
}
