/*
 * Serializable pair of an integer id and a text label, both set in the constructor and read
 * through getters only.
 */
package app.model;

public class AppItem implements java.io.Serializable {

    private int id;
    private String label;

    public AppItem(int id, String label) {
        this.id = id;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

}
