/*
 * Immutable record of one stored playlist (id, display name and path), built by
 * AppContextHelper.getChannels from a playlist row.
 */
package model;

/**
 * One stored playlist as PlaylistFragment lists it. The id is a String because it goes out as the
 * "pid" extra that SingleActivity reads with getStringExtra.
 */
public class ChannelEntry {
    /**
     * Holds ID_PLAYLIST as read with getString, for example "3" for row 3.
     */
    private final String id_playlist;
    private final String name;
    private final String path;

    public ChannelEntry(String id_playlist, String name, String path) {
        this.id_playlist = id_playlist;
        this.name = name;
        this.path = path;
    }

    public String getId_playlist() {
        return id_playlist;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
