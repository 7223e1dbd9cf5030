/*
 * Mutable record for one favourite channel row. Every field starts at its default (id 0, strings
 * null) until a setter runs, and nothing here checks the values or ties them to each other.
 */
package model;

/** A saved channel favourite: a row of Player_FavModel (id_chaine, logoUrl, path, title). */
public class ChannelItem {
    private int id_chaine;
    private String logoUrl;
    private String path;
    private String title;

    public int getId_chaine() {
        return id_chaine;
    }

    public void setId_chaine(int id_chaine) {
        this.id_chaine = id_chaine;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
