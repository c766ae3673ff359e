package model.interfaces;

import java.util.Date;

/**
 * Accessors for an item's id, message, date, username and share text; nothing here checks the
 * values.
 */
public interface NorleMexDecorator
{
    String getId();
    String getMessage();
    Date getDate();

    void setUsername(String username);
    void setMessage(String message);
    void setDate(Date date);
    void setId(String id);

    String getUsername();
    void setShareString(String shareString);

    String getShareString();
}
