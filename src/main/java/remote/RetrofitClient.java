package remote;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Keeps one shared Retrofit instance and rebuilds it whenever a different base URL is requested,
 * comparing URLs case-insensitively. The converter factory is used only on a rebuild, so a second
 * call with the same URL but another factory gets back the instance built with the first factory.
 */
public class RetrofitClient
{
    private static Retrofit retrofit = null;
    private static String currentUrl = "";

    public static Retrofit getClient(String baseUrl, Converter.Factory factory)
    {
        if (retrofit == null || !currentUrl.equalsIgnoreCase(baseUrl))
        {
            currentUrl = baseUrl;
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(factory).build();
        }
        return retrofit;
    }
}
