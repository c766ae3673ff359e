package remote;

import java.util.Map;

import model.average.NorleMexAverage;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface NorleMexAverageService
{
    @POST
    Call<NorleMexAverage> getNorleMexAverageScorecard(@HeaderMap Map<String, String> headers, @Url String url, @Body Object details);
}
