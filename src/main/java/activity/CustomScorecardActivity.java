/*
 * Setup screen for a scorecard. The user types two fighter names and picks a round count, and a
 * valid entry starts ScoringActivity with a new BoxingScorecard passed as JSON. The round count
 * lives in rounds: the segmented picker's listener writes it and startScorecard reads it. Once
 * scoring starts, this screen finishes itself.
 */
package activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.boxing.android.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import model.BoxingScorecard;

import util.StevenAndroidUtil;
import util.StringUtils;

public class CustomScorecardActivity extends NorleMexActivity {

    /**
     * The fighter-name fields use the input_email and input_password ids from the layout.
     */
    @BindView(R.id.input_email) EditText f1Name;
    @BindView(R.id.input_password) EditText f2Name;
    @BindView(R.id.numRoundsPicker) SegmentedGroup roundSegment;

    /**
     * A scorecard started without touching the picker gets twelve rounds.
     */
    private int rounds = 12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_scorecard);
        super.createCommonNorleMexActivityElements(this);

        // Tints the segments with the app's primary colour.
        roundSegment.setTintColor(getResources().getColor(R.color.colorPrimary));
        roundSegment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each segment id to its round count; an id that is not listed leaves rounds
                // unchanged.
                switch(checkedId) {
                    case R.id.rounds10: {
                        rounds = 10;
                        break;
                    }
                    case R.id.rounds12: {
                        rounds = 12;
                        break;
                    }
                    case R.id.rounds15: {
                        rounds = 15;
                        break;
                    }
                    case R.id.rounds3: {
                        rounds = 3;
                        break;
                    }
                    case R.id.rounds4: {
                        rounds = 4;
                        break;
                    }
                    case R.id.rounds5: {
                        rounds = 5;
                        break;
                    }
                    case R.id.rounds6: {
                        rounds = 6;
                        break;
                    }
                    case R.id.rounds8: {
                        rounds = 8;
                        break;
                    }
                }
            }
        });
    }

    @OnClick(R.id.btn_login)
    void startScorecard() {
        // Both names must contain a non-space character; otherwise a toast asks for them and
        // nothing starts.
        if (f1Name.getText().toString().trim().length() > 0 && f2Name.getText().toString().trim().length() > 0) {
            Intent startScorecard = new Intent(getApplicationContext(), ScoringActivity.class);
            BoxingScorecard scorecard = new BoxingScorecard();
            // Each name goes through StringUtils.removeFirstWordCombineRest and then has its first
            // letter capitalized.
            scorecard.setFighter1(capitalizeFirstLetter(StringUtils.removeFirstWordCombineRest(f1Name.getText().toString())));
            scorecard.setFighter2(capitalizeFirstLetter(StringUtils.removeFirstWordCombineRest(f2Name.getText().toString())));
            scorecard.setRounds(rounds);

            // The scorecard travels as JSON under model. finish() removes this screen, so going
            // back from scoring skips it.
            startScorecard.putExtra("model", StevenAndroidUtil.objectToJSON(scorecard));
            startActivity(startScorecard);
            finish();
        } else {
            StevenAndroidUtil.showToastMessage("Please enter fighter names", getApplicationContext(), this);
        }
    }

    /**
     * Only delegates to the parent.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uppercases only the first character and keeps the rest as typed: smith becomes Smith, and
     * mcDonald becomes McDonald.
     */
    private String capitalizeFirstLetter(String str) {
        return str.substring(0,1).toUpperCase() + str.substring(1);
    }
}
