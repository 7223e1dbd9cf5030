/*
 * Exposes id, name, link and thumbnail url through getters only; no setter or constructor here
 * assigns them.
 */
package model;

/** A build or add-on from the remote database; the mapper fills its fields by key. */
public class BuildItem {
    private int id;
    private String name;
    private String link;
    private String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    /** The thumbnail; may be null. */
    public String getUrl() {
        return url;
    }
}
