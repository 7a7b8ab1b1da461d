package com.Lorlarix.org.models;

/**
 * One dashboard category: its ID and the name that picks the screen it opens.
 */
public class CategoryModels {

    private int ID;
    private String Category;

    public CategoryModels(int ID, String Category) {
        this.ID = ID;
        this.Category = Category;
    }

    public int getID() {
        return ID;
    }

    public String getCategory() {
        return Category;
    }
}
