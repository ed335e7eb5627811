package unnamed;

import android.content.Context;

import com.fenmero.rice.android.services.favorite.Favorite;

import java.util.List;

/** The signed-in user's public-fund watchlist, read from the server. */
public class FavoriteManager {
    private static FavoriteManager instance;

    public static synchronized FavoriteManager getInstance(Context context) {
        if (instance == null) {
            instance = new FavoriteManager();
        }
        return instance;
    }

    /** The watchlist's funds; a signed-out user gets onFailure with the server's code. */
    public void load(final Callback<List<Favorite>> callback) {
        ApiClient.subscribe(ApiClient.getFundService().rxGetUserFavorites(), new ApiCallback<List<Favorite>>() {
            @Override
            public void onSuccess(ApiResponse<List<Favorite>> response) {
                callback.onSuccess(response.data);
            }

            @Override
            public void onFailure(ApiResponse<List<Favorite>> response) {
                callback.onFailure(response.code, response.message);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFailure(-1, e.getMessage());
            }
        });
    }

    public interface Callback<T> {
        void onSuccess(T data);

        void onFailure(int code, String message);
    }
}
