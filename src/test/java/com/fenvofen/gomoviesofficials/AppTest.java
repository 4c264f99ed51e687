/*
 * Robolectric tests that drive MainActivity through its spinner and search box, reading the
 * laid-out rows of the list. The tests check which adapter each category gets, the row titles, a
 * pixel of each poster, and the case-insensitive search. They also check the extras a poster tap
 * sends and what DetailsActivity shows and opens. Each helper that changes the screen ends with
 * settle(), so results from background threads appear before the asserts run.
 */
package com.fenvofen.gomoviesofficials;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvofen.gomoviesofficials.Activity.DetailsActivity;
import com.fenvofen.gomoviesofficials.Activity.MainActivity;
import com.fenvofen.gomoviesofficials.adapters.AllItemsAdapter;
import com.fenvofen.gomoviesofficials.adapters.BollywoodAdapter;
import com.fenvofen.gomoviesofficials.adapters.PopularMoviesAdapter;
import com.fenvofen.gomoviesofficials.adapters.PopularTVShowsAdapter;
import com.fenvofen.gomoviesofficials.adapters.TrailerAdapter;
import com.fenvofen.gomoviesofficials.adapters.TrendingVideosAdapter;
import com.fenvofen.gomoviesofficials.adapters.VideosAdapter;
import com.fenvofen.gomoviesofficials.adapters.WebSeriesAdapter;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void start() {
        // Picasso.get() takes its context from this provider, so the provider must exist before
        // the activity loads any image.
        Robolectric.buildContentProvider(PicassoProvider.class).create();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = main.findViewById(R.id.list);
        settle();
    }

    // The filter thread and Picasso both publish on the main looper.
    private static void settle() {
        // Twenty rounds of a real 50 ms sleep, during which the filter and image threads can
        // finish. Each round then advances the main looper by 100 ms, which runs what those
        // threads posted. In total that is about one second of wall time and two seconds of looper
        // time.
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * setSelection fires onItemSelected, which installs a new adapter and reapplies the typed
     * query. Selecting the position already chosen fires nothing.
     */
    private void pick(int category) {
        ((Spinner) main.findViewById(R.id.category)).setSelection(category);
        settle();
    }

    private void type(String query) {
        ((EditText) main.findViewById(R.id.search)).setText(query);
        settle();
    }

    private String[] titles() {
        // Counts laid-out child views rather than adapter items, so only rows that fit on screen
        // are read.
        String[] titles = new String[list.getChildCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((TextView) list.getChildAt(i).findViewById(R.id.hr_title)).getText().toString();
        }
        return titles;
    }

    @Test
    public void launcherListsTheFirstCategory() {
        assertTrue(list.getAdapter() instanceof AllItemsAdapter);
        assertArrayEquals(new String[] {"Star Rovers", "River Town"}, titles());
        assertEquals("War begins in a quiet valley.",
                ((TextView) list.getChildAt(1).findViewById(R.id.hr_desc)).getText().toString());
    }


    @Test
    public void eachCategoryShowsItsOwnItemsAndPosters() {
        Class<?>[] adapters = {AllItemsAdapter.class, TrendingVideosAdapter.class, PopularMoviesAdapter.class,
                PopularTVShowsAdapter.class, BollywoodAdapter.class, WebSeriesAdapter.class, TrailerAdapter.class,
                VideosAdapter.class};
        // Same order as the adapters array, so category index i pairs each adapter with its first
        // title and poster pixel.
        String[] firstTitles = {"Star Rovers", "Cooking in Ten Minutes", "Iron Harbour", "Station Nine",
                "Rain Wedding Song", "Dorm Life", "Mountain Rescue Trailer", "Guitar Basics"};
        int[] posterColours = {0xffc62828, 0xffef6c00, 0xfff9a825, 0xff2e7d32, 0xff00838f, 0xff1565c0, 0xff6a1b9a,
                0xff4e342e};
        // Runs from the last category down to 0. Because the launcher starts at 0, every pick is
        // then a change of selection and fires the listener; starting at 0 would fire nothing for
        // the first pick.
        for (int category = adapters.length - 1; category >= 0; category--) {
            pick(category);
            assertEquals(adapters[category], list.getAdapter().getClass());
            assertEquals(2, titles().length);
            assertEquals(firstTitles[category], titles()[0]);
            BitmapDrawable poster = (BitmapDrawable) ((ImageView) list.getChildAt(0).findViewById(R.id.hr_postImage)).getDrawable();
            // Reads the pixel at (1,1) of the first row's loaded bitmap, which shows that Picasso
            // replaced the placeholder with that category's own image.
            assertEquals(posterColours[category], poster.getBitmap().getPixel(1, 1));
        }
    }

    @Test
    public void searchFiltersTheShownListIgnoringCase() {
        // On a device the matches are worked out on a filter thread: the shown rows change only once published.
        for (int category = 0; category < 8; category++) {
            pick(category);
            // Calls performFiltering directly through reflection, so matches are computed without
            // being published. The item count staying at 2 shows that the adapter changes only
            // when results are published.
            ReflectionHelpers.callInstanceMethod(((Filterable) list.getAdapter()).getFilter(), "performFiltering",
                    ReflectionHelpers.ClassParameter.from(CharSequence.class, "no such film"));
            assertEquals(2, list.getAdapter().getItemCount());
        }
        pick(0);
        type("STAR");
        assertArrayEquals(new String[] {"Star Rovers"}, titles());
        // River Town has no match in its title but matches its description "War begins in a quiet
        // valley.", so the filter also searches descriptions.
        type("war BEGINS");
        assertArrayEquals(new String[] {"River Town"}, titles());
        type("");
        assertArrayEquals(new String[] {"Star Rovers", "River Town"}, titles());
        type("no such film");
        assertEquals(0, titles().length);
        // The query is typed while category 0 shows no match. Picking category 2 afterwards must
        // apply it at once, leaving only the popular movie "The Last Orchard".
        type("orchard");
        pick(2);
        assertArrayEquals(new String[] {"The Last Orchard"}, titles());
    }

    private Intent tapPoster(int category, int row) {
        pick(category);
        list.getChildAt(row).findViewById(R.id.hr_postImage).performClick();
        // Robolectric records the started Intent instead of launching it, so the test can inspect
        // it.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void tappingAPosterOpensItsDetails() {
        // Category 6 is trailers; row 1 is its second item, "Ocean Deep Trailer".
        Intent intent = tapPoster(6, 1);
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        String[] keys = {"id", "title", "image", "smallimage", "desc", "time", "company", "language", "genre", "views",
                "releaseDate"};
        String[] values = {"https://www.example.com/watch/trailers/2", "Ocean Deep Trailer",
                "file:///android_asset/trailers.png", "file:///android_asset/trailers.png", "Divers find a lost city.",
                "2h 30m", "Blue Water", "English", "Mystery", "2400", "2020-04-15"};
        for (int i = 0; i < keys.length; i++) {
            // The key is passed as the assert message, so a failure names the extra that differs.
            assertEquals(keys[i], values[i], intent.getStringExtra(keys[i]));
        }
    }

    @Test
    public void detailsShowEveryValueAndWatchOpensTheUrl() {
        // Starts DetailsActivity with the Intent from tapping the first popular show. The settle()
        // call then lets Picasso deliver both images.
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, tapPoster(3, 0)).setup().get();
        settle();
        int[] ids = {R.id.title, R.id.desc, R.id.time, R.id.company, R.id.language, R.id.genre, R.id.views,
                R.id.releaseDate};
        String[] values = {"Station Nine", "A crew keeps a space station alive.", "1h 20m", "Orbit TV", "English",
                "Science fiction", "1200", "2020-03-15"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(values[i], ((TextView) details.findViewById(ids[i])).getText().toString());
        }
        for (int id : new int[] {R.id.image, R.id.smallimage}) {
            BitmapDrawable poster = (BitmapDrawable) ((ImageView) details.findViewById(id)).getDrawable();
            // The same pixel that posterColours[3] expects for the popular shows list, so both
            // views got that poster.
            assertEquals(0xff2e7d32, poster.getBitmap().getPixel(1, 1));
        }
        details.findViewById(R.id.watch).performClick();
        Intent watch = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        // The url that came in the "id" extra becomes the data of the ACTION_VIEW intent.
        assertEquals(Uri.parse("https://www.example.com/watch/popularShows/1"), watch.getData());
    }
}
