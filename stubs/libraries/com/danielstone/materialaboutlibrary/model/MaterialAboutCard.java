package com.danielstone.materialaboutlibrary.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for material-about-library's card: an optional title over a list of items. */
public class MaterialAboutCard {
    public final String title;
    public final List<MaterialAboutActionItem> items;

    private MaterialAboutCard(String title, List<MaterialAboutActionItem> items) {
        this.title = title;
        this.items = items;
    }

    public static class Builder {
        private String title;
        private final List<MaterialAboutActionItem> items = new ArrayList<>();

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder addItem(MaterialAboutActionItem item) {
            items.add(item);
            return this;
        }

        public MaterialAboutCard build() {
            return new MaterialAboutCard(title, items);
        }
    }
}
