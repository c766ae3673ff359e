package remote;

import model.news.RssFeed;

import retrofit2.Call;
import retrofit2.http.GET;

import util.Constants;

/**
 * Retrofit GET for the news RSS feed, with the path resolved against the base URL the client was
 * built with.
 */
public interface NorleMexNewsService
{
    @GET(Constants.norleMexNewsEndpointSubUrl)
    Call<RssFeed> getNorleMexNews();
}
