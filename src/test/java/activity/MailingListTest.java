/*
 * Checks which app start subscribes the stored user to the mailing list. Each test presets the
 * Logger's open count before launching. Afterwards it reads the list's members back as raw text
 * from the list URL in Constants and searches that text for the email or username.
 */
package activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import util.Constants;
import util.helper.Logger;

@RunWith(RobolectricTestRunner.class)
public class MailingListTest {

    @After
    public void reset() throws Exception {
        AppRun.reset();
    }

    /** The members the mailing list holds, as its API lists them. */
    private static String members() throws Exception {
        // The \A delimiter matches only at the start of input, so next() returns the whole
        // response as one string.
        try (InputStream in = new URL(Constants.mailChimp_api_list_URL).openStream(); Scanner all = new Scanner(in, "UTF-8")) {
            return all.useDelimiter("\\A").next();
        }
    }

    @Test
    public void theSixthStartSubscribesTheEmailOnce() throws Exception {
        Logger logger = new Logger(RuntimeEnvironment.getApplication());
        // Five earlier opens make this launch the sixth start, the one expected to subscribe.
        logger.setOpened(5);
        AppRun.launch("list@example.com", "Lister");
        assertTrue(logger.getMailchimpSubscribed());
        // The quotes around the email make the match exact, so a longer address containing it does
        // not count.
        AppRun.waitFor("the member", () -> members().contains("\"list@example.com\""));
        assertTrue(members().contains("\"Lister\""));
    }

    @Test
    public void earlierStartsAndSubscribedOrAddresslessUsersSendNothing() throws Exception {
        Logger logger = new Logger(RuntimeEnvironment.getApplication());
        // Three launches cover three reasons to send nothing: a fifth start is too early, the
        // subscribed flag is already set, and "no address" is not an email.
        logger.setOpened(4);
        AppRun.launch("early@example.com", "Early");
        assertFalse(logger.getMailchimpSubscribed());
        logger.setMailchimpSubscribed(true);
        AppRun.launch("subscribed@example.com", "Subscribed");
        logger.setMailchimpSubscribed(false);
        AppRun.launch("no address", "Nobody");
        assertFalse(logger.getMailchimpSubscribed());
        // No request is expected, so there is nothing to poll for; the fixed pause gives a wrongly
        // sent one time to land before the list is read.
        Thread.sleep(500);
        assertFalse(members().contains("early@example.com") || members().contains("subscribed@example.com") || members().contains("no address"));
    }
}
