/*
 * Exercises the news screen reached from the drawer. The first test makes the feed unusable and
 * checks two things. A failed load must show the snackbar and hide the loading view. A pull to
 * refresh answered with an error status must also stop both indicators. The second test lists two
 * articles and follows one into ArticleActivity, checking its fields, its share text and the link
 * it opens. The feed is read from a file under target whose path follows the feed's host and path,
 * so a test changes the response by replacing that file.
 */
package activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norlemex.boxing.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @After
    public void reset() throws Exception {
        AppRun.reset();
    }


    @Test
    public void aFailedLoadShowsTheSnackbarAndStopsLoading() throws Exception {
        File feed = new File("target/stub-data/www.rssmix.com/u/8275466/rss.xml");
        // The parent folders may not exist yet; plain text written there gives a response that is
        // not an RSS feed.
        feed.getParentFile().mkdirs();
        Files.write(feed.toPath(), "Service unavailable".getBytes("UTF-8"));
        try {
            ScheduleActivity schedule = AppRun.launch("fan@example.com", "Fan");
            schedule.<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(R.id.nav_news, 0);
            final NewsActivity news = AppRun.open(NewsActivity.class, AppRun.started());
            // news is final so that the polling lambdas can capture it.
            AppRun.waitFor("the snackbar", () -> AppRun.shows(news, "No news today it seems"));
            final SwipeRefreshLayout swipe = news.findViewById(R.id.swipe_refresh_layout);
            // Polls until news.avi is no longer shown, because the failure path must hide it as
            // well as show the snackbar.
            AppRun.waitFor("the loading to stop", () -> !news.avi.isShown());

            // a pull to refresh that the server answers with an error status (a folder hides the feed)
            feed.delete();
            feed.mkdir();
            // Setting refreshing first mimics the swipe gesture, so the wait can see onRefresh
            // turn it off again.
            swipe.setRefreshing(true);
            news.onRefresh();
            AppRun.waitFor("the refresh to stop", () -> !swipe.isRefreshing() && !news.avi.isShown());
        } finally {
            // Removes the file, or the empty folder left in its place, so later tests read the
            // normal feed.
            feed.delete();
        }
    }

    @Test
    public void theFeedIsListedAndAnArticleOpensSharesAndLinks() throws Exception {
        ScheduleActivity schedule = AppRun.launch("fan@example.com", "Fan");
        schedule.<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(R.id.nav_news, 0);
        NewsActivity news = AppRun.open(NewsActivity.class, AppRun.started());
        final RecyclerView articles = news.findViewById(R.id.newsArticleRecyclerView);
        // The feed loads after the activity opens, so the test waits until the adapter exists and
        // holds both articles.
        AppRun.waitFor("the articles", () -> articles.getAdapter() != null && articles.getAdapter().getItemCount() == 2);
        assertEquals("Costa defends her title in Copenhagen", AppRun.row(articles, 1).<TextView>findViewById(R.id.articleTitle).getText().toString());
        // Row 0 is the article tapped below, and its date must match the date the article screen
        // shows.
        assertEquals("Mon, 14 Dec 2026 10:00:00 GMT", AppRun.row(articles, 0).<TextView>findViewById(R.id.pubDate).getText().toString());

        AppRun.tap(AppRun.row(articles, 0));
        ArticleActivity article = AppRun.open(ArticleActivity.class, AppRun.started());
        assertEquals("Reyes and Silva sign for March", AppRun.text(article, R.id.titleText));
        assertEquals("Mon, 14 Dec 2026 10:00:00 GMT", AppRun.text(article, R.id.pubDateText));
        assertEquals("The middleweights meet over 12 rounds in New York.", AppRun.text(article, R.id.descriptionText).trim());

        AppRun.tap(article.findViewById(R.id.fab));
        // The shared text is the title, one space, then the article link.
        assertEquals("Reyes and Silva sign for March https://news.example/reyes-silva", AppRun.offered().getStringExtra(Intent.EXTRA_TEXT));
        AppRun.tap(article.findViewById(R.id.btn_login));
        // The btn_login view on the article screen opens the article link, as the data of the
        // started intent shows.
        assertEquals("https://news.example/reyes-silva", AppRun.started().getDataString());
    }
}
