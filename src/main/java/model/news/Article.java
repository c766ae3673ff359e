package model.news;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One RSS item. It is read from the feed by Simple XML and handed to ArticleActivity as JSON.
 */
@Root(name = "item", strict = false)
public class Article {

    @Element(name = "title", required = false)
    private String title;
    @Element(name = "link", required = false)
    private String link;
    @Element(name = "pubDate", required = false)
    private String pubDate;
    @Element(name = "description", required = false, data = true)
    private String description;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getPubDate() {
        return pubDate;
    }

    public String getDescription() {
        return description;
    }
}
