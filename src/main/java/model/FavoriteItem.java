/*
 * Mutable holder for one saved build favourite; fields stay at their defaults (0 or null) until
 * set, and no value is checked.
 */
package model;

/** A saved build favourite: a row of favModel (id, prname, link, url). */
public class FavoriteItem {
    private int id;
    private String name;
    private String link;
    /**
     * Unlike the other fields, url is public, so code can change it without going through setUrl.
     */
    public String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
