package com.zalbevik.app.model.general;

/**
 * A row of a selectable list, e.g. one price range: an id, the text shown and a selected flag.
 */
public class ListItem {
    private String id;
    private String name;
    private boolean selected;

    public ListItem(String id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
