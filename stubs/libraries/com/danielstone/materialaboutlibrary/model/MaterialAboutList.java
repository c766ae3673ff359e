package com.danielstone.materialaboutlibrary.model;

import java.util.Arrays;
import java.util.List;

/** Stand-in for material-about-library's list of cards, in the order given. */
public class MaterialAboutList {
    public final List<MaterialAboutCard> cards;

    public MaterialAboutList(MaterialAboutCard... cards) {
        this.cards = Arrays.asList(cards);
    }
}
