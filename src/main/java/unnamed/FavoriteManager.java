/*
 * Keeps one process-wide watchlist of public funds. load fetches the user's favourites and
 * rebuilds the cached set of codes. addFavorite and cancelFavorite each send one change and add or
 * remove that code only when the server reports success. isFavorite reads the cache without a
 * request, so it matches the server only after a load has succeeded. Results reach the caller
 * through Callback, whose default methods let a caller implement onSuccess alone.
 */
package unnamed;

import android.content.Context;

import com.fenmero.rice.android.services.favorite.Favorite;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The signed-in user's public-fund watchlist, read from and changed on the server; isFavorite answers from the last load. */
public class FavoriteManager {
    private static FavoriteManager instance;
    /** Codes of the watchlist as the last load and the changes since left it. */
    private final Set<String> codes = new HashSet<>();

    /**
     * Creates the single instance on the first call; the context argument is not stored.
     */
    public static synchronized FavoriteManager getInstance(Context context) {
        if (instance == null) {
            instance = new FavoriteManager();
        }
        return instance;
    }

    public static FavoriteManager getInstance() {
        return getInstance(null);
    }

    public boolean isFavorite(String fundCode) {
        return codes.contains(fundCode);
    }

    /** The watchlist's funds; a signed-out user gets onFailure with the server's code. */
    public void load(final Callback<List<Favorite>> callback) {
        ApiClient.subscribe(ApiClient.getFundService().rxGetUserFavorites(), new ApiCallback<List<Favorite>>() {
            @Override
            public void onSuccess(ApiResponse<List<Favorite>> response) {
                // Clearing before refilling drops codes that are no longer on the server's list. A
                // null list leaves the cache empty and still passes null to onSuccess.
                codes.clear();
                if (response.data != null) {
                    for (Favorite f : response.data) {
                        codes.add(f.fundCode);
                    }
                }
                callback.onSuccess(response.data);
            }

            @Override
            public void onFailure(ApiResponse<List<Favorite>> response) {
                callback.onFailure(response.code, response.message);
            }

            @Override
            public void onError(Throwable e) {
                // Here a transport error is reported as onFailure with code -1, whereas change
                // routes the same kind of error to onError.
                callback.onFailure(-1, e.getMessage());
            }
        });
    }

    /** Puts the fund on the watchlist; the callback gets its code. */
    public void addFavorite(String fundName, String fundCode, Callback<String> callback) {
        change(ApiClient.getFundService().rxAddFavorite(fundCode, fundName), fundCode, true, callback);
    }

    /** Takes the fund off the watchlist; the callback gets its code. */
    public void cancelFavorite(String fundCode, Callback<String> callback) {
        change(ApiClient.getFundService().rxDeleteFavorite(fundCode), fundCode, false, callback);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void change(io.reactivex.Observable call, final String fundCode, final boolean add, final Callback<String> callback) {
        ApiClient.subscribe(call, new ApiCallback<Object>() {
            @Override
            public void onSuccess(ApiResponse<Object> response) {
                if (add) {
                    codes.add(fundCode);
                } else {
                    codes.remove(fundCode);
                }
                callback.onSuccess(fundCode);
            }

            @Override
            public void onFailure(ApiResponse<Object> response) {
                callback.onFailure(response.code, response.message);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(-1, e);
            }
        });
    }

    /** onFailure: the server's code and message; onError: the call itself failed. */
    public interface Callback<T> {
        void onSuccess(T data);

        /**
         * By default onFailure hands only the message to onFail, whose body is empty, so a failure
         * goes nowhere unless one of the two is overridden.
         */
        default void onFailure(int code, String message) {
            onFail(message);
        }

        default void onFail(String message) {
        }

        default void onError(int code, Throwable e) {
        }
    }
}
