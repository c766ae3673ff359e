package util;

import remote.NorleMexAverageService;
import remote.NorleMexNewsService;
import remote.RetrofitClient;

import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Creates the app's two Retrofit services: the average service uses a Jackson JSON converter and
 * the news service uses a SimpleXML converter. Both go through RetrofitClient's single cached
 * instance, so asking for one service after the other rebuilds that instance for the new base URL.
 */
public class ApiUtils
{
    /**
     * Retrofit Services
     */
    public static NorleMexAverageService getNorleMexAverageService() { return RetrofitClient.getClient(Constants.averageFunctionUrl, JacksonConverterFactory.create()).create(NorleMexAverageService.class); }
    public static NorleMexNewsService getNorleMexNewsService() { return RetrofitClient.getClient(Constants.norleMexNewsEndpoint, SimpleXmlConverterFactory.create()).create(NorleMexNewsService.class); }

}
