/*
 * Serializable wrapper that stores the list reference it is given and returns that same reference.
 */
package app.model;

import java.util.List;

public class ItemList implements java.io.Serializable{

    private List<String> items;

    public ItemList(List<String> items) {
        this.items = items;
    }

    public List<String> getItems() {
        return this.items;
    }

}
