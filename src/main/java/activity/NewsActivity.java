/*
 * Shows a news feed in a list that can be refreshed with a swipe. onCreate inflates the layout,
 * binds the shared views through the base class and starts the first load; each swipe calls
 * loadNews again. loadNews shows the loading indicator, fetches the feed asynchronously and
 * replaces the list adapter when the response succeeds.
 */
package activity;

import adapter.NewsListAdapter;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.norlemex.boxing.android.R;

import model.news.RssFeed;

import remote.NorleMexNewsService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.ApiUtils;
import util.StevenAndroidUtil;

public class NewsActivity extends NorleMexActivity implements SwipeRefreshLayout.OnRefreshListener {

    private NorleMexNewsService newsService;
    private NewsListAdapter newsListAdapter;

    @BindView(R.id.newsArticleRecyclerView)
    RecyclerView newsArticleRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        // Must follow setContentView, because binding searches the inflated layout; the recycler
        // view, swipe layout and indicator used below come from this call.
        super.createCommonNorleMexActivityElements(this);

        // Reuses the layout manager created in the base class's onCreate.
        newsArticleRecyclerView.setLayoutManager(linearLayoutManager);
        newsArticleRecyclerView.setHasFixedSize(true);

        swipeRefreshLayout.setOnRefreshListener(this);

        newsService = ApiUtils.getNorleMexNewsService();

        loadNews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        loadNews();
    }

    public void loadNews() {

        avi.setVisibility(View.VISIBLE);

        // A new Call is made each time because a Retrofit Call can be enqueued only once.
        final Call<RssFeed> call = newsService.getNorleMexNews();

        call.enqueue(new Callback<RssFeed>() {
            @Override
            public void onResponse(final Call<RssFeed> call, final Response<RssFeed> response) {
                // Retrofit delivers this callback on the main thread, so views are updated
                // directly. The loading indicator and refresh spinner are cleared on every
                // response; only a successful one replaces the list.
                if (response.isSuccessful()) {
                    RssFeed rssFeed = response.body();
                    // A fresh adapter is built for each successful response instead of updating
                    // the old one.
                    newsListAdapter = new NewsListAdapter(rssFeed.getArticleList(), NewsActivity.this);
                    newsArticleRecyclerView.setAdapter(newsListAdapter);
                }
                avi.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(final Call<RssFeed> call, final Throwable t) {
                // On failure the current list stays as it is; only the indicators are cleared and
                // a message is shown.
                StevenAndroidUtil.showSnackbarMessage("No news today it seems", NewsActivity.this);
                avi.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

}
