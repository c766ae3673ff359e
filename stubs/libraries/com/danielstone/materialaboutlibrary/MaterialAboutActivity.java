package com.danielstone.materialaboutlibrary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.danielstone.materialaboutlibrary.model.MaterialAboutActionItem;
import com.danielstone.materialaboutlibrary.model.MaterialAboutCard;
import com.danielstone.materialaboutlibrary.model.MaterialAboutList;

/**
 * Stand-in for material-about-library's screen (not served by any registry): each card is a
 * CardView with its title and one row of text a item; tapping a row runs the item's listener.
 */
public abstract class MaterialAboutActivity extends AppCompatActivity {

    protected abstract MaterialAboutList getMaterialAboutList(Context context);

    protected abstract CharSequence getActivityTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getActivityTitle());
        LinearLayout cards = new LinearLayout(this);
        cards.setOrientation(LinearLayout.VERTICAL);
        for (MaterialAboutCard card : getMaterialAboutList(this).cards) {
            LinearLayout rows = new LinearLayout(this);
            rows.setOrientation(LinearLayout.VERTICAL);
            if (card.title != null) rows.addView(row(card.title, null));
            for (final MaterialAboutActionItem item : card.items) {
                // Text and sub-text share one TextView, split by a line break, with the icon drawn
                // at its left; the library lays these out in separate views inside a RecyclerView.
                TextView row = row(item.subText == null ? item.text : item.text + "\n" + item.subText,
                        item.icon != null ? item.icon : item.iconRes != 0 ? ContextCompat.getDrawable(this, item.iconRes) : null);
                if (item.onClickListener != null) {
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            item.onClickListener.onClick();
                        }
                    });
                }
                rows.addView(row);
            }
            CardView cardView = new CardView(this);
            cardView.setUseCompatPadding(true);
            cardView.addView(rows);
            cards.addView(cardView);
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(cards);
        setContentView(scrollView);
    }

    private TextView row(String text, Drawable icon) {
        TextView row = new TextView(this);
        row.setText(text);
        row.setPadding(32, 24, 32, 24);
        row.setCompoundDrawablePadding(32);
        if (icon != null) {
            icon.setBounds(0, 0, 64, 64);
            row.setCompoundDrawables(icon, null, null, null);
        }
        return row;
    }
}
