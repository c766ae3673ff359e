/*
 * Shows one news article that arrives as JSON under the model extra. A share button sends the
 * title and link, and a second button opens the article's link.
 */
package activity;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.boxing.android.R;

import model.news.Article;

import util.StevenAndroidUtil;

public class ArticleActivity extends NorleMexActivity {

    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.pubDateText)
    TextView pubDateText;
    @BindView(R.id.descriptionText)
    TextView descriptionText;

    private Article newsArticle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before the shared setup runs, so its views exist when that setup runs.
        setContentView(R.layout.activity_article);
        super.createCommonNorleMexActivityElements(this);

        // Expects the intent to carry the article as JSON under model. The title appears both in
        // the toolbar and on the page.
        newsArticle = StevenAndroidUtil.jsonToObject(extras.getString("model"), Article.class);
        getSupportActionBar().setTitle(newsArticle.getTitle());
        descriptionText.setMovementMethod(LinkMovementMethod.getInstance());

        titleText.setText(newsArticle.getTitle());
        pubDateText.setText(newsArticle.getPubDate());
        // A null description shows empty text. Otherwise the HTML is converted, and the
        // LinkMovementMethod set above makes its links tappable.
        descriptionText.setText(newsArticle.getDescription() != null ? StevenAndroidUtil.fromHtmlToString(newsArticle.getDescription()) : "");
    }

    @OnClick(R.id.fab)
    void shareArticle() {
        // Shares the title and the link joined by a single space.
        StevenAndroidUtil.shareWithText(newsArticle.getTitle() + " " + newsArticle.getLink(), this);
    }

    @OnClick(R.id.btn_login)
    void openArticle() {
        StevenAndroidUtil.openURL(this, newsArticle.getLink());
    }
}
