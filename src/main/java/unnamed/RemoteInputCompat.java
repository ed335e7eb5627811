/*
 * Static helpers between this class and the platform android.app.RemoteInput: an array converter,
 * plus a nested class that forwards reading and writing of Intent results to the platform's static
 * methods.
 */
package unnamed;

import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;

public final class RemoteInputCompat {

    public static RemoteInput[] toRemoteInputs(RemoteInputCompat[] remoteInputs) {
        // A null array gives null. Otherwise the result has the same length, and each slot is
        // filled in order by toRemoteInput.
        if (remoteInputs == null) {
            return null;
        } else {
            RemoteInput[] results = new RemoteInput[remoteInputs.length];

            for(int i = 0; i < remoteInputs.length; ++i) {
                results[i] = toRemoteInput(remoteInputs[i]);
            }

            return results;
        }
    }

    public static RemoteInput toRemoteInput(RemoteInputCompat remoteInput) {
        return Api20Impl.toRemoteInput(remoteInput);
    }

    public static class Api20Impl {

        public static RemoteInput toRemoteInput(RemoteInputCompat remoteInput) {
            throw null;
        }

        public static Bundle getResultsFromIntent(Intent intent) {
            return RemoteInput.getResultsFromIntent(intent);
        }

        public static void addResultsToIntent(Object remoteInputs, Intent intent,
                Bundle results) {
            // remoteInputs is typed as Object and cast to RemoteInput[], so an argument of any
            // other array type fails with ClassCastException.
            RemoteInput.addResultsToIntent((RemoteInput[]) remoteInputs, intent,
                    results);
        }
    }
}
