/*
 * Plain mutable holder: both fields start null and change only through the setters, so readers
 * must allow for an entry whose name or path was never set.
 */
package model;

/**
 * A playlist offered by the remote database (node "English"): its display name and URL. A bean,
 * so that the database mapper can fill it.
 */
public class ChannelInfo {
    private String name;
    private String path;

    public ChannelInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
