/*
 * Holds an id, title, count and path, each set once in the constructor; the class has getters for
 * all four fields and no setters.
 */
package app.model;

public class AppRecord {

    private int id;
    private String title;
    private int count;
    private String path;

    public AppRecord(int id, String title, int count, String path) {
        this.id = id;
        this.title = title;
        this.count = count;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
