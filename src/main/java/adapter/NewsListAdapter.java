/*
 * Shows news articles as rows of title and publication date, and opens the tapped article in
 * ArticleActivity. Each holder records its bound position. A tap serializes the article at that
 * position to JSON under the "model" extra and starts the activity from the NewsActivity given to
 * the constructor.
 */
package adapter;

import activity.ArticleActivity;
import activity.NewsActivity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlemex.boxing.android.R;

import java.util.List;

import model.news.Article;

import util.StevenAndroidUtil;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.ArticleViewHolder> {

    private NewsActivity newsActivity;
    /**
     * The caller's list is used directly, not copied.
     */
    private List<Article> articles;

    public NewsListAdapter(List<Article> articles, NewsActivity newsActivity) {
        this.articles = articles;
        this.newsActivity = newsActivity;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.article_summary, viewGroup, false);
        return new ArticleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder articleViewHolder, int position) {
        // The holder keeps the position so viewClicked can find the article later.
        articleViewHolder.setClickablePosition(position);
        articleViewHolder.articleTitle.setText(articles.get(position).getTitle());
        articleViewHolder.articleTime.setText(articles.get(position).getPubDate());
    }

    /**
     * Inner so viewClicked can read articles and newsActivity.
     */
    public class ArticleViewHolder extends RecyclerView.ViewHolder{
        private int position;

        @BindView(R.id.articleTitle) TextView articleTitle;
        @BindView(R.id.pubDate) TextView articleTime;

        ArticleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setClickablePosition(int position) {
            this.position = position;
        }

        @OnClick(R.id.article_summary)
        void viewClicked() {
            // Any exception while serializing or starting the activity is caught and dropped, so a
            // tap that fails has no visible effect.
            try {
                Intent intent = new Intent(newsActivity, ArticleActivity.class);
                intent.putExtra("model", StevenAndroidUtil.objectToJSON(articles.get(position)));
                newsActivity.startActivity(intent);
            } catch (Exception ignored) {}
        }
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }
}
