/*
 * Pairs a name with a long timestamp; the name comes only from the constructor, while the
 * timestamp can be replaced later.
 */
package app.model;

/**
 * 名+时间戳
 * <p>
 */

public class NamedTimestamp {
    private String name;
    private long timestamp;

    /**
     * Leaves name null and timestamp zero until setTimestamp is called.
     */
    public NamedTimestamp() {

    }

    public NamedTimestamp(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
