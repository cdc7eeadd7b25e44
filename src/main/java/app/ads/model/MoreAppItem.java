/*
 * Holds one entry of the "ma" remote config list: its package name, title, description and cover
 * value, all set once by the constructor.
 */
package app.ads.model;

/**
 * @describe Thông tin của app con
 */
public class MoreAppItem {

  private String packageName;
    private String title;
    private String description;
    private String coverUrl;

    public MoreAppItem(String packageName, String title, String description, String coverUrl) {
        this.packageName = packageName;
        this.title = title;
        this.description = description;
        this.coverUrl = coverUrl;
    }
}
