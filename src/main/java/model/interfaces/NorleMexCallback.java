package model.interfaces;

/**
 * Callback a screen implements so the NorleMexUtils dialogs can hand back a chosen continent
 * filter or typed text.
 */
public interface NorleMexCallback
{
    void setTodaysMessage(String message);
    void showReaderContent();
    void getAverageByContinent(String filter);
    void dialogCallback(String name);
}
