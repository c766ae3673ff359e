/*
 * Main screen. It loads a fight schedule into a list off the UI thread and switches between the
 * upcoming, recent and essential schedules from a bottom bar. Drawer taps go to other screens, the
 * purchase flow, dark mode or logout. Setup is split into public steps
 * (createCommonNorleMexActivityElements, setUpFightTypeChooser, setUpDrawerAndNavigation,
 * loadUpcoming) that rely on the bound views and on logger and avi from the parent class. Each
 * load builds a fresh ScheduleReader, which reports back only through the callback it is given.
 * Dark mode needs logger.getHasPurchased(); without a purchase those taps open purchase() instead.
 */
package activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.norlemex.boxing.android.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;

import model.interfaces.NorleMexCallback;

import util.ColorUtils;
import util.Constants;
import util.IconUtils;
import util.StevenAndroidUtil;
import util.helper.MailChimpComms;
import util.helper.ParseHelper;
import util.readers.ScheduleReader;

/**
 * Opening screen of the app. It holds the schedule tabs, the navigation drawer and the dark-mode
 * switch, and it is also the NorleMexCallback handed to ScheduleReader. The empty callback
 * overrides below leave those events unhandled here.
 */
public class AppOpenActivity extends MonetizedActivity  implements NavigationView.OnNavigationItemSelectedListener, NorleMexCallback{

   /**
    * Replaced on each loadUpcoming call.
    */
   public ScheduleReader scheduleReader;
   /**
    * Static, so every instance shares it. It starts on the upcoming schedule and each bottom-bar
    * tab overwrites it.
    */
   public static String fightsURL = "https://raw.githubusercontent.com/example-user/FingerCarRace/gh-pages/UpcomingFights";
   public TextView todaysMessageTextView;
   public TextView usernameTextView;

   @BindView(R.id.navigation)
   BottomNavigationView fightTypeChooser;
   @BindView(R.id.fightScheduleRecyclerView)
   RecyclerView fightScheduleRecyclerView;

   public ParseHelper parseHelper = new ParseHelper();

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   /**
    * Runs the parent's shared setup first, because linearLayoutManager and logger are used right
    * after it.
    */
   @Override
   public void createCommonNorleMexActivityElements(NorleMexActivity activity) {
      super.createCommonNorleMexActivityElements(activity);

      fightScheduleRecyclerView.setLayoutManager(linearLayoutManager);
      fightScheduleRecyclerView.setHasFixedSize(true);

      // The event carries the open count from before this launch is added. For example, a stored
      // count of 3 is logged as 3 and then saved as 4. checkAndSubscribeToMailchimp reads the same
      // count.
      parseHelper.logEvent(Constants.appOpenEvent, logger.getEmail(), logger.getUsername(), logger.getOpened());
      logger.setOpened(logger.getOpened() + 1);
   }

   public void askForAppPermissions() {
      // Sends the user to LoginActivity when logger reports that its info is not set; otherwise it
      // does nothing.
      if (!logger.getIsSet())
         StevenAndroidUtil.startNewPlainActivity(this, LoginActivity.class);
   }

   /**
    * Icons are set by position, so the menu needs at least three items in the order calendar,
    * timeline, crown, while the listener below matches by id. Each tab stores its address in the
    * static fightsURL and reloads through the given callback.
    */
   public void setUpFightTypeChooser(final NorleMexCallback norleMexCallback) {
      fightTypeChooser.getMenu().getItem(0).setIcon(IconUtils.createIcon(this, CommunityMaterial.Icon.cmd_calendar));
      fightTypeChooser.getMenu().getItem(1).setIcon(IconUtils.createIcon(this, GoogleMaterial.Icon.gmd_timeline));
      fightTypeChooser.getMenu().getItem(2).setIcon(IconUtils.createIcon(this, CommunityMaterial.Icon.cmd_crown));
      fightTypeChooser.setOnNavigationItemSelectedListener(
         new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
               switch (item.getItemId()) {
                  case R.id.upcoming_fights:
                     fightsURL = "https://raw.githubusercontent.com/example-user/FingerCarRace/gh-pages/UpcomingFights";
                     loadUpcoming(fightsURL, norleMexCallback);
                     return true;
                  case R.id.recent_fights:
                     fightsURL = "https://raw.githubusercontent.com/example-user/FingerCarRace/gh-pages/RecentFights";
                     loadUpcoming(fightsURL, norleMexCallback);
                     return true;
                  case R.id.essential_fights:
                     fightsURL = "https://raw.githubusercontent.com/example-user/FingerCarRace/gh-pages/EssentialFights";
                     loadUpcoming(fightsURL, norleMexCallback);
                     return true;
               }
               // An unlisted id returns false, so the bar does not mark that item as selected.
               return false;
            }
         });
   }

   /**
    * The parameter shadows the static field, so the address passed in is the one fetched.
    * getSchedule runs on a new plain thread, which keeps the fetch off the UI thread. A tap during
    * a fetch starts a second reader and thread without stopping the first one.
    */
   public void loadUpcoming(final String fightsURL, NorleMexCallback norleMexCallback) {
      scheduleReader = new ScheduleReader(norleMexCallback);
      avi.show();
      Thread thread = new Thread() {
         @Override
         public void run() {
            scheduleReader.getSchedule(fightsURL);
         }
      };
      thread.start();
   }

   public void setUpDrawerAndNavigation() {
      DrawerLayout drawer = findViewById(R.id.drawer_layout);
      // Links the drawer to the toolbar's menu button; syncState makes the button icon match the
      // drawer's open or closed state.
      ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
      drawer.setDrawerListener(toggle);
      toggle.syncState();

      NavigationView navigationView = findViewById(R.id.nav_view);
      navigationView.setNavigationItemSelectedListener(this);
      // The header view holds the username line and today's message.
      View headerView = navigationView.getHeaderView(0);
      usernameTextView = headerView.findViewById(R.id.usernameView);
      usernameTextView.setText(logger.getUsername());

      todaysMessageTextView = headerView.findViewById(R.id.todaysMessage);

      final MenuItem item = navigationView.getMenu().findItem(R.id.dark_mode);
      final Switch darkSwitch = (Switch) MenuItemCompat.getActionView(item);
      // Without a purchase, the dark-mode item and its switch are disabled and the icon is dimmed
      // to alpha 130 out of 255, about half opacity. Owners get full opacity.
      if (logger.getHasPurchased()) {
         item.setEnabled(true);
         darkSwitch.setEnabled(true);
         item.getIcon().setAlpha(255);
      } else {
         item.setEnabled(false);
         darkSwitch.setEnabled(false);
         item.getIcon().setAlpha(130);
      }

      CompoundButton.OnCheckedChangeListener darkModeListener = new CompoundButton.OnCheckedChangeListener() {

         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // For an owner, the toggle applies the colours, saves the choice and restarts the app
            // so that every screen picks up the theme. A non-owner who toggles the switch gets the
            // purchase flow instead.
            if (logger.getHasPurchased()) {
               ColorUtils.setDarkMode(AppOpenActivity.this, isChecked);
               darkSwitch.setChecked(isChecked);
               logger.setDarkTheme(isChecked);
               StevenAndroidUtil.restartApp(AppOpenActivity.this);
            } else {
               AppOpenActivity.super.purchase();
            }
         }
      };
      // Set the initial state without triggering the listener
      darkSwitch.setOnCheckedChangeListener(null);
      // When the stored theme is dark and the listener is still attached, this setChecked would
      // fire darkModeListener, which restarts the app, on every setup.
      darkSwitch.setChecked(logger.isDarkTheme());
      darkSwitch.setOnCheckedChangeListener(darkModeListener);
   }

   /**
    * Every branch ends by closing the drawer, and true is returned even for ids not listed here.
    */
   @Override
   public boolean onNavigationItemSelected(@NonNull MenuItem item) {
      int id = item.getItemId();

      if (id == R.id.nav_news) {
         StevenAndroidUtil.startNewPlainActivity(this, NewsActivity.class);
      } else if (id == R.id.nav_my_scorecards) {
         // The recent extra is true for this list and false for the other scorecard list.
         Intent myScorecards = new Intent(this, ScorecardListActivity.class);
         myScorecards.putExtra("recent", true);
         startActivity(myScorecards);
      } else if (id == R.id.nav_recent_scorecards) {
         Intent allScorecards = new Intent(this, ScorecardListActivity.class);
         allScorecards.putExtra("recent", false);
         startActivity(allScorecards);
      } else if (id == R.id.dark_mode) {
         // This branch flips the stored theme instead of reading the switch, and it ends in the
         // same save-and-restart as the switch listener.
         if (logger.getHasPurchased()) {
            ColorUtils.setDarkMode(AppOpenActivity.this, !logger.isDarkTheme());
            logger.setDarkTheme(!logger.isDarkTheme());
            StevenAndroidUtil.restartApp(AppOpenActivity.this);
         } else {
            AppOpenActivity.super.purchase();
         }
      } else if (id == R.id.nav_rate) {
         // The rate entry opens the about screen, whose last row links to the store listing.
         StevenAndroidUtil.startNewPlainActivity(this, AboutActivity.class);
      } else if (id == R.id.nav_remove_ads) {
         AppOpenActivity.super.purchase();
      } else if (id == R.id.nav_logout) {
         // Clears the stored info with setInfo(false) and then restarts the app.
         logger.setInfo(false);
         StevenAndroidUtil.restartApp(this);
      }

      DrawerLayout drawer = findViewById(R.id.drawer_layout);
      drawer.closeDrawer(GravityCompat.START);
      return true;
   }

   @Override
   public void setTodaysMessage(String today) {

   }

   @Override
   public void showReaderContent() {

   }

   @Override
   public void getAverageByContinent(String continent) {

   }

   @Override
   public void dialogCallback(String value) {

   }

   public void checkAndSubscribeToMailchimp() {
      // Subscribes only when the app has been opened more than five times (a count of 6 or more),
      // the user is not yet marked as subscribed and the stored email contains an @. The flag is
      // set as soon as the request starts, not when it finishes, so later calls skip it.
      if (logger.getOpened() > 5 && !logger.getMailchimpSubscribed() && logger.getEmail().contains("@")) {
         new MailChimpComms().execute(logger.getEmail(), logger.getUsername());
         logger.setMailchimpSubscribed(true);
      }
   }
}
