/*
 * Mutable holder for one channel, filled through setters by the M3U parser and by
 * AppContextHelper.getAllChannels.
 */
package model;

/**
 * One channel of a stored playlist: a row of the `chaine` table (id, title, logo URL, stream path).
 * The logo URL is "" when the playlist gives none.
 */
public class Channel {
    /**
     * Either the chaine row id or, in PlayListActvity, the hashCode of the stream path, so it can
     * be negative.
     */
    private int idChaine;
    private String title;
    private String logoUrl = "";
    private String path;

    public int getIdChaine() {
        return idChaine;
    }

    public void setIdChaine(int idChaine) {
        this.idChaine = idChaine;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
