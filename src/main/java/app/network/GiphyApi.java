/*
 * Describes GIF search and trending requests as plain Retrofit Calls, which the caller executes or
 * enqueues. Each request passes the API key as a query parameter.
 */
package app.network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import com.talnofen.vanillapp.model.giphy.GiphyResponse;

public interface GiphyApi {
    @GET("v1/gifs/search")
    Call<GiphyResponse> searchGifs(@Query("api_key") String apiKey, @Query("q") String query);

    @GET("v1/gifs/trending")
    Call<GiphyResponse> getTrendingGifs(@Query("api_key") String apiKey);
}
