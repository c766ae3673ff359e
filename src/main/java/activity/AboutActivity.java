/*
 * Builds the about screen as three cards for the about-screen library to show: an app card with
 * the name, version and changelog, a developer card, and a card of support links.
 * getMaterialAboutList is the only place that assembles the content. It starts each row from one
 * of the createInfoCard overloads, then chains a sub-line and a click action before calling
 * build(). Each click action hands off to a StevenAndroidUtil helper that shows a dialog, opens a
 * mail composer or opens a web address, with this activity as the context.
 */
package activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.danielstone.materialaboutlibrary.MaterialAboutActivity;
import com.danielstone.materialaboutlibrary.model.MaterialAboutActionItem;
import com.danielstone.materialaboutlibrary.model.MaterialAboutCard;
import com.danielstone.materialaboutlibrary.model.MaterialAboutList;
import com.norlemex.boxing.android.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;

import util.Constants;
import util.IconUtils;
import util.StevenAndroidUtil;

public class AboutActivity extends MaterialAboutActivity {

    /**
     * Starts a row from a label and a ready-made drawable icon. The builder is returned unbuilt so
     * that callers can still add subText or a click listener before build().
     */
    private MaterialAboutActionItem.Builder createInfoCard(String name, Drawable icon) {
        return new MaterialAboutActionItem.Builder()
                .text(name)
                .icon(icon);
    }

    /**
     * Works like the Drawable overload but takes an icon resource id; here it is used for the
     * launcher-icon row.
     */
    private MaterialAboutActionItem.Builder createInfoCard(String name, int icon) {
        return new MaterialAboutActionItem.Builder()
                .text(name)
                .icon(icon);
    }

    /**
     * Adds nothing to the base behaviour; the screen's content comes from getMaterialAboutList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The order of cards in the returned list is their display order: app, then developer, then
     * support. Icons are drawn from the icon-font libraries through IconUtils, using the context
     * c.
     */
    @Override
    protected MaterialAboutList getMaterialAboutList(final Context c) {
        MaterialAboutCard.Builder appCardBuilder = new MaterialAboutCard.Builder();
        appCardBuilder.addItem(createInfoCard("Fight Score", R.mipmap.ic_launcher).build());

        // The version text is Constants.appVersion; nothing here reads it from the installed
        // package, so it has to be updated by hand.
        appCardBuilder.addItem(createInfoCard("Version", IconUtils.createIcon(c, GoogleMaterial.Icon.gmd_info_outline))
                .subText(Constants.appVersion)
                .build());

        // Tapping this row shows the changelog title and message from Constants in a dialog owned
        // by this activity.
        appCardBuilder.addItem(createInfoCard("Changelog", IconUtils.createIcon(c, CommunityMaterial.Icon.cmd_history))
                .setOnClickListener(new MaterialAboutActionItem.OnClickListener() {
                    @Override
                    public void onClick() {
                        StevenAndroidUtil.showAlertDialog(AboutActivity.this, Constants.changelogTitle, Constants.changeLogMessage);
                    }
                })
                .build());

        MaterialAboutCard.Builder authorCardBuilder = new MaterialAboutCard.Builder();
        authorCardBuilder.title("Developer");

        // The developer row only opens a mail composer; it has no web link.
        authorCardBuilder.addItem(createInfoCard("Sam Developer", IconUtils.createIcon(c, GoogleMaterial.Icon.gmd_person))
                .subText("Example Town, UK \uD83C\uDDEC\uD83C\uDDE7")
                .setOnClickListener(new MaterialAboutActionItem.OnClickListener() {
                    @Override
                    public void onClick() {
                        StevenAndroidUtil.mailToIntent(AboutActivity.this, "developer@website.example");
                    }
                })
                .build());

        MaterialAboutCard.Builder cardBuilderSocial = new MaterialAboutCard.Builder();
        cardBuilderSocial.title("Support Future Development");

        // Rows without subText, such as the social links further down, show only their label.
        cardBuilderSocial.addItem(createInfoCard("Website", IconUtils.createIcon(c, GoogleMaterial.Icon.gmd_web))
                .subText("website.example")
                .setOnClickListener(new MaterialAboutActionItem.OnClickListener() {
                    @Override
                    public void onClick() {
                        StevenAndroidUtil.openURL(AboutActivity.this, "https://website.example/");
                    }
                })
                .build());

        cardBuilderSocial.addItem(createInfoCard("Email", IconUtils.createIcon(c, GoogleMaterial.Icon.gmd_contact_mail))
                .subText("contact@website.example")
                .setOnClickListener(new MaterialAboutActionItem.OnClickListener() {
                    @Override
                    public void onClick() {
                        StevenAndroidUtil.mailToIntent(AboutActivity.this, "contact@website.example");
                    }
                })
                .build());

        cardBuilderSocial.addItem(createInfoCard("Like on Facebook",IconUtils.createIcon(c, CommunityMaterial.Icon.cmd_facebook))
                .setOnClickListener(new MaterialAboutActionItem.OnClickListener() {
                    @Override
                    public void onClick() {
                        StevenAndroidUtil.openURL(AboutActivity.this, "https://www.facebook.com/ExamplePage");
                    }
                })
                .build());


        cardBuilderSocial.addItem(createInfoCard("Follow on Twitter",IconUtils.createIcon(c, CommunityMaterial.Icon.cmd_twitter))
                .setOnClickListener(new MaterialAboutActionItem.OnClickListener() {
                    @Override
                    public void onClick() {
                        StevenAndroidUtil.openURL(AboutActivity.this,"https://twitter.com/ExamplePage");

                    }
                })
                .build());

        // Opens the store listing for the app's package id, which is the same id as the R class
        // package.
        cardBuilderSocial.addItem(createInfoCard("Rate Fight Score",IconUtils.createIcon(c, CommunityMaterial.Icon.cmd_star_outline))
                .setOnClickListener(new MaterialAboutActionItem.OnClickListener() {
                    @Override
                    public void onClick() {
                        StevenAndroidUtil.openURL(AboutActivity.this,"https://play.google.com/store/apps/details?id=com.norlemex.boxing.android");
                    }
                })
                .build());

        return new MaterialAboutList(appCardBuilder.build(), authorCardBuilder.build(), cardBuilderSocial.build());
    }

    /**
     * The empty title leaves the toolbar blank, so the app card acts as the screen's heading.
     */
    @Override
    protected CharSequence getActivityTitle() {
        return "";
    }
}
