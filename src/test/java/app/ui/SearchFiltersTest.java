/*
 * Checks that the Filter of each of the five list adapters works out its matches without touching
 * the rows on screen. filter calls performFiltering by reflection with the query "BET", checks by
 * identity that the adapter still holds the same list object, and counts the values it returned.
 * Each adapter gets two rows, Alpha and Beta, so exactly one match is expected every time.
 * Replacing the shown rows is left to publishResults, which this test never calls.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import model.BuildItem;
import model.Channel;
import model.ChannelItem;
import model.FavoriteItem;

/** The search filters of the five lists. */
@RunWith(RobolectricTestRunner.class)
public class SearchFiltersTest {

    /**
     * BuildItem has its name set through the field "name" by reflection, so the test depends on
     * that field keeping its name.
     */
    private static BuildItem build(String name) throws Exception {
        BuildItem item = new BuildItem();
        Field field = BuildItem.class.getDeclaredField("name");
        field.setAccessible(true);
        field.set(item, name);
        return item;
    }

    /**
     * Filter runs performFiltering on a worker thread (Robolectric's Filter runs it inline, so it
     * is called here as the worker would): it hands back the match for "BET" and leaves the shown
     * list as it was, for publishResults to replace on the main thread.
     */
    private static void filter(Filter filter, Supplier<List<?>> shown) {
        // The supplier reads the adapter's items field each time it is called, so a list swapped
        // in during filtering would show up as a different reference.
        List<?> before = shown.get();
        Object results = ReflectionHelpers.callInstanceMethod(filter, "performFiltering",
                ReflectionHelpers.ClassParameter.from(CharSequence.class, "BET"));
        assertSame(before, shown.get());
        // FilterResults.values carries the matches; only Beta contains "BET" when case is ignored,
        // so its size is 1.
        assertEquals(1, ((List<?>) ReflectionHelpers.getField(results, "values")).size());
    }

    @Test
    public void filteringLeavesTheShownRowsToPublishResults() throws Exception {
        // A set-up Activity gives the adapters a context; the bare RecyclerView is just the view
        // they are handed.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView view = new RecyclerView(activity);

        // Each adapter gets its own mutable copy, so one adapter's filtering cannot affect
        // another's rows.
        BuildAdapter builds = new BuildAdapter(activity, new ArrayList<>(Arrays.asList(build("Alpha"), build("Beta"))), view);
        filter(builds.getFilter(), () -> builds.items);
        PlaylistAdapter playlists = new PlaylistAdapter(activity, new ArrayList<>(Arrays.asList(build("Alpha"), build("Beta"))), view);
        filter(playlists.getFilter(), () -> playlists.items);

        List<FavoriteItem> favourites = new ArrayList<>();
        List<Channel> channels = new ArrayList<>();
        List<ChannelItem> channelItems = new ArrayList<>();
        // The same two names go into each model type, through setName or setTitle.
        for (String name : new String[]{"Alpha", "Beta"}) {
            FavoriteItem favourite = new FavoriteItem();
            favourite.setName(name);
            favourites.add(favourite);
            Channel channel = new Channel();
            channel.setTitle(name);
            channels.add(channel);
            ChannelItem item = new ChannelItem();
            item.setTitle(name);
            channelItems.add(item);
        }
        FavoriteAdapter favouriteAdapter = new FavoriteAdapter(activity, view, favourites);
        filter(favouriteAdapter.getFilter(), () -> favouriteAdapter.items);
        ChannelAdapter channelAdapter = new ChannelAdapter(activity, activity, channels, view, null);
        filter(channelAdapter.getFilter(), () -> channelAdapter.items);
        FavoriteChannelAdapter favoriteChannelAdapter = new FavoriteChannelAdapter(activity, activity, view, channelItems);
        filter(favoriteChannelAdapter.getFilter(), () -> favoriteChannelAdapter.items);
    }
}
