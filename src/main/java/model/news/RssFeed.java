package model.news;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.List;

/**
 * The news RSS document: the items of its channel, in feed order (none when it has none). Other
 * tags are skipped.
 */
@Root(name = "rss", strict = false)
public class RssFeed {

    @Path("channel")
    @ElementList(entry = "item", inline = true, required = false)
    private List<Article> articleList = new ArrayList<>();

    public List<Article> getArticleList() {
        return articleList;
    }
}
