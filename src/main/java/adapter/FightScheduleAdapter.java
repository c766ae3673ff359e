/*
 * Feeds a RecyclerView of scheduled fights and turns taps on a row into actions. The caller's list
 * is shown directly and is also copied once at construction; filter empties the shown list and
 * refills it from that copy. Each holder records its bound position, so its click methods read the
 * current fight from the shown list. A row tap starts scoring, and an image tap fetches a fighter
 * summary from the Wikipedia API and shows it in a prompt. The buttons open a prediction by
 * position in the full set, an averaged scorecard, or a text share.
 */
package adapter;

import activity.PredictActivity;
import activity.ScoringActivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.norlemex.boxing.android.R;

import java.util.ArrayList;
import java.util.List;

import model.BoxingScorecard;
import model.Fight;

import org.json.JSONException;
import org.json.JSONObject;

import util.NorleMexUtils;
import util.StevenAndroidUtil;
import util.StringUtils;

public class FightScheduleAdapter extends RecyclerView.Adapter<FightScheduleAdapter.FightViewHolder> {

    private Context context;
    /**
     * The list passed in is shown as is; filter clears and refills it, so the caller's own list
     * changes too.
     */
    private List<Fight> fights;
    /**
     * Snapshot of every fight at construction; filter always rebuilds from it, and later changes
     * to the caller's list are not seen here.
     */
    private List<Fight> itemsCopy;
    /**
     * Static, so the queue outlives any one adapter and is shared by all of them.
     */
    private static RequestQueue queue;

    public FightScheduleAdapter(List<Fight> fights, Context context) {
        this.fights = fights;
        this.context = context;

        itemsCopy = new ArrayList<>();
        itemsCopy.addAll(this.fights);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public FightViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.scheduled_fight, viewGroup, false);
        return new FightViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FightViewHolder fightViewHolder, int position) {
        // The holder keeps this position because its click methods look the fight up by it.
        // notifyDataSetChanged in filter rebinds the rows, so positions follow the new list.
        fightViewHolder.setClickablePosition(position);
        // Builds one block of text with blank lines between the two names, the round count,
        // weight, date and location.
        fightViewHolder.fightName.setText(fights.get(position).getFighter1() + "\n\nVs\n\n" + fights.get(position).getFighter2()
                + "\n\n" + fights.get(position).getRounds() + " Rounds \n\n" + fights.get(position).getWeight()
                + "\n\n" + fights.get(position).getDate() + "\n\n" + fights.get(position).getLocation() + "\n");
        NorleMexUtils.loadFighterImageURLIntoImage(context, fightViewHolder.fighter1Photo,
                fights.get(position).getFighter1());
        NorleMexUtils.loadFighterImageURLIntoImage(context, fightViewHolder.fighter2Photo,
                fights.get(position).getFighter2());

    }

    @Override
    public int getItemCount() {
        return fights.size();
    }

    private void scoreFight(String fightRounds, String fighter1, String fighter2) {
        Intent intent = new Intent(context, ScoringActivity.class);
        // Rounds are stored as text on the fight, so a value that is not a whole number throws
        // NumberFormatException here.
        int rounds = Integer.parseInt(fightRounds);
        BoxingScorecard boxingScorecard = new BoxingScorecard();
        boxingScorecard.setFighter1(StringUtils.removeFirstWordCombineRest(fighter1));
        boxingScorecard.setFighter2(StringUtils.removeFirstWordCombineRest(fighter2));
        boxingScorecard.setRounds(rounds);
        // ScoringActivity receives the new scorecard as JSON under the "model" key.
        intent.putExtra("model", StevenAndroidUtil.objectToJSON(boxingScorecard));

        context.startActivity(intent);
    }

    private void popUpBoxer(final String fighterName) {
        // One queue serves every tap, so its worker threads are started only once.
        if (queue == null) {
            // Using the application context keeps the shared static queue from holding on to an
            // activity.
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        // Asks for the intro of the page with this title as plain text, following redirects and
        // including the list of page ids. Uri.encode escapes spaces and other characters in the
        // name.
        String url = "https://en.wikipedia.org/w/api.php?format=json&action=query&prop=extracts&redirects=1&exintro=&indexpageids=" +
                "&explaintext=&titles=" + Uri.encode(fighterName);

        final JsonObjectRequest fighterInfoJsonObjectRequest = new JsonObjectRequest
                (Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The first returned page id is the key into pages, whose extract
                            // holds the intro text; line breaks are dropped so the text shows as
                            // one paragraph.
                            String id = response.getJSONObject("query").getJSONArray("pageids").get(0).toString();
                            String description = response.getJSONObject("query").getJSONObject("pages").getJSONObject(id)
                                    .get("extract").toString().replace("\n", "").replace("\r","");

                            NorleMexUtils.displayFighterDescriptionPrompt(context, fighterName, description);

                        } catch (JSONException e) {
                            // A reply that lacks any of these keys still opens the prompt, with an
                            // empty description.
                            NorleMexUtils.displayFighterDescriptionPrompt(context, fighterName, "");
                        }
                    }
                }, new Response.ErrorListener() {
                    // Network or server errors show nothing, so the tap then has no visible
                    // effect.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        // The request runs on the queue's worker threads, and its listeners are called back on the
        // main thread.
        queue.add(fighterInfoJsonObjectRequest);
    }

    /**
     * Only a position is passed: the fight's place in the full set, which PredictActivity downloads
     * again, not in the possibly filtered list.
     */
    private void predictFight(int position) {
        Intent intent = new Intent(context, PredictActivity.class);
        // indexOf searches the full snapshot for the fight shown at this position. After
        // filtering, shown row 0 might send index 5; a fight that is not found there gives -1.
        intent.putExtra("listPos", itemsCopy.indexOf(fights.get(position)));

        context.startActivity(intent);
    }

    private void showAverage(String fighter1, String fighter2, int rounds) {
        Intent intent = new Intent(context, ScoringActivity.class);
        // The "average" extra is the two trimmed names joined by spaceBetweenTwoWords, sent next
        // to the same kind of scorecard that scoreFight sends.
        String average = StringUtils.spaceBetweenTwoWords(StringUtils.removeFirstWordCombineRest(fighter1),
                StringUtils.removeFirstWordCombineRest(fighter2));
        BoxingScorecard boxingScorecard = new BoxingScorecard();
        boxingScorecard.setFighter1(StringUtils.removeFirstWordCombineRest(fighter1));
        boxingScorecard.setFighter2(StringUtils.removeFirstWordCombineRest(fighter2));
        boxingScorecard.setRounds(rounds);

        intent.putExtra("model", StevenAndroidUtil.objectToJSON(boxingScorecard));
        intent.putExtra("average", average);

        context.startActivity(intent);
    }

    private void shareFight(String fighter1, String fighter2) {
        // The two trimmed names are run together as one tag, followed by a separate #Boxing tag;
        // the share text then puts a # in front of the combined tag.
        String hashtag = StringUtils.removeFirstWordCombineRest(fighter1) + StringUtils.removeFirstWordCombineRest(fighter2) + " #Boxing";
        String shareText = "I am scoring " + fighter1 + " Vs " + fighter2 + " with Fight Score \ud83e\udd4a\ud83d\udcf1" +
                "\n\n#" + hashtag + "\n\nDownload: app-download.example";
        StevenAndroidUtil.shareWithText(shareText, context);
    }

    public void filter(String text) {
        // Clearing first means each call starts from an empty shown list, so repeated filters
        // never stack duplicates.
        fights.clear();
        if(text.isEmpty()){
            fights.addAll(itemsCopy);
        } else{
            // Matching is a case-insensitive substring test on either name: "box" keeps a fight
            // whose fighter 1 is "Sample Boxer".
            text = text.toLowerCase();
            for(Fight fight : itemsCopy){
                if(fight.getFighter1().toLowerCase().contains(text) || fight.getFighter2().toLowerCase().contains(text)){
                    fights.add(fight);
                }
            }
        }
        // A full refresh rebinds every row, so each holder gets its new position.
        notifyDataSetChanged();
    }

    /**
     * Inner rather than static, so its click methods can read fights and call the adapter's
     * private actions.
     */
    public class FightViewHolder extends RecyclerView.ViewHolder {
        private int position;

        @BindView(R.id.fightInfo) TextView fightName;
        @BindView(R.id.fighter1Image) ImageView fighter1Photo;
        @BindView(R.id.fighter2Image) ImageView fighter2Photo;
        @BindView(R.id.predictButton) ImageButton predictButton;
        @BindView(R.id.avgButton) ImageButton averageButton;
        @BindView(R.id.shareButton) ImageButton shareButton;

        FightViewHolder(View itemView) {
            super(itemView);
            // Binds the six annotated views and the click methods, including one on the card view
            // itself, to this holder.
            ButterKnife.bind(this, itemView);
        }

        private void setClickablePosition(int position) {
            this.position = position;
        }

        @OnClick(R.id.fightScheduleCardView)
        void viewClicked() {
            scoreFight(fights.get(position).getRounds(), fights.get(position).getFighter1(), fights.get(position).getFighter2());
        }

        @OnClick(R.id.fighter1Image)
        void fighter1ImageClicked() {
            popUpBoxer(fights.get(position).getFighter1());
        }

        @OnClick(R.id.fighter2Image)
        void fighter2ImageClicked() {
            popUpBoxer(fights.get(position).getFighter2());
        }

        @OnClick(R.id.predictButton)
        void predictButtonClicked() {
            predictFight(position);
        }

        @OnClick(R.id.avgButton)
        void averageButtonClicked() {
            // Rounds are parsed here, before showAverage runs, so a non-numeric value throws
            // before any intent is built.
            showAverage(fights.get(position).getFighter1(), fights.get(position).getFighter2(),
                    Integer.parseInt(fights.get(position).getRounds()));
        }

        @OnClick(R.id.shareButton)
        void shareButtonClicked() {
            shareFight(fights.get(position).getFighter1(), fights.get(position).getFighter2());
        }
    }
}
