/*
 * Holds the data of one home feed row. Every list starts empty rather than null, so a row of one
 * type leaves the other lists alone and code reading them gets size 0. The setters replace a list
 * wholesale, and the getters return the stored list itself, so adding to a returned list changes
 * this item.
 */
package com.zalbevik.app.model.general;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the home feed. type picks the row layout (see HomeItemAdapter) and decides which of
 * the lists is shown; the others stay empty. For the ideas row, selected means collapsed.
 */
public class HomeItem {
    /**
     * Set only in the constructor, with no setter, so a row keeps its layout type.
     */
    private int type;
    private List<Slider> sliders = new ArrayList<>();
    private List<Brand> brands = new ArrayList<>();
    private List<Category> categories = new ArrayList<>();
    private List<TagGroupItem> tagGroups = new ArrayList<>();
    private List<Product> products = new ArrayList<>();
    private List<IdeaGroupItem> ideaGroups = new ArrayList<>();
    /**
     * The default false means the ideas row starts expanded.
     */
    private boolean selected = false;

    public HomeItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public List<Slider> getSliders() {
        return sliders;
    }

    /**
     * Passing null here replaces the empty default, and later calls to getSliders return null.
     */
    public void setSliders(List<Slider> sliders) {
        this.sliders = sliders;
    }

    public List<Brand> getBrands() {
        return brands;
    }

    public void setBrands(List<Brand> brands) {
        this.brands = brands;
    }

    /**
     * categories has no setter, so it can only be filled by adding to the list this returns.
     */
    public List<Category> getCategories() {
        return categories;
    }

    public List<TagGroupItem> getTagGroups() {
        return tagGroups;
    }

    public void setTagGroups(List<TagGroupItem> tagGroups) {
        this.tagGroups = tagGroups;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public List<IdeaGroupItem> getIdeaGroups() {
        return ideaGroups;
    }

    public void setIdeaGroups(List<IdeaGroupItem> ideaGroups) {
        this.ideaGroups = ideaGroups;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
