/*
 * One back-stack entry: a fixed integer id plus a destination and argument bundle that setters may
 * replace; the given references are stored as they are, without copying.
 */
package unnamed;

import android.os.Bundle;

public final class NavBackStackEntry {

    public final int id;
    public Destination destination;
    public Bundle args;

    public final Bundle getArgs() {
        return args;
    }

    public final int getId() {
        return id;
    }

    public final Destination getDestination() {
        return destination;
    }

    public final void setArgs(Bundle args) {
        this.args = args;
    }

    public final void setDestination(Destination destination) {
        this.destination = destination;
    }

    public NavBackStackEntry(int id, Destination destination, Bundle args) {
        this.id = id;
        this.destination = destination;
        this.args = args;
    }
}
