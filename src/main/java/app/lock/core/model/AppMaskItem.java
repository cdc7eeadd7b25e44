package app.lock.core.model;

/**
 * One app mask: the name and icon the running service's notification shows. The id is also the
 * mask's index in Constants.APP_MASKS.
 */
public class AppMaskItem {

    private int id;
    private String name;
    private int icon;

    public AppMaskItem(int id, String name, int icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** A drawable resource id. */
    public int getIcon() {
        return icon;
    }
}
