/*
 * Lists one category of a JSON catalogue from the assets and narrows it by the search box.
 * onCreate parses catalogue.json once into a JsonObject. Each spinner pick builds a fresh adapter
 * from one top-level array of that object. Every spinner pick and every edit of the search box
 * then run filter(), which hands the current query to the shown adapter's Filter. So a new
 * category starts out already narrowed by whatever text is typed, and each adapter must implement
 * Filterable.
 */
package com.fenvofen.gomoviesofficials.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvofen.gomoviesofficials.PojoClass.AllItems;
import com.fenvofen.gomoviesofficials.PojoClass.Movies;
import com.fenvofen.gomoviesofficials.PojoClass.PopularMovies;
import com.fenvofen.gomoviesofficials.PojoClass.PopularShows;
import com.fenvofen.gomoviesofficials.PojoClass.Trailer;
import com.fenvofen.gomoviesofficials.PojoClass.TrendingVideo;
import com.fenvofen.gomoviesofficials.PojoClass.Videos;
import com.fenvofen.gomoviesofficials.PojoClass.WebSeries;
import com.fenvofen.gomoviesofficials.R;
import com.fenvofen.gomoviesofficials.adapters.AllItemsAdapter;
import com.fenvofen.gomoviesofficials.adapters.BollywoodAdapter;
import com.fenvofen.gomoviesofficials.adapters.PopularMoviesAdapter;
import com.fenvofen.gomoviesofficials.adapters.PopularTVShowsAdapter;
import com.fenvofen.gomoviesofficials.adapters.TrailerAdapter;
import com.fenvofen.gomoviesofficials.adapters.TrendingVideosAdapter;
import com.fenvofen.gomoviesofficials.adapters.VideosAdapter;
import com.fenvofen.gomoviesofficials.adapters.WebSeriesAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Launcher: lists the category picked in the spinner from the catalogue in the assets, filtered
 * by the search box.
 */
public class MainActivity extends Activity {
    /**
     * A single Gson instance serves both the parse in onCreate and each later items() call.
     */
    private final Gson gson = new Gson();
    /**
     * The whole parsed catalogue stays in memory. Each category switch re-reads its list from here
     * instead of from the asset.
     */
    private JsonObject catalogue;
    private RecyclerView recyclerView;
    /**
     * filter() reads this box's text on each call, so the query survives a category change.
     */
    private EditText search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Try-with-resources closes the asset stream whether the parse succeeds or fails.
        try (InputStreamReader reader = new InputStreamReader(getAssets().open("catalogue.json"))) {
            catalogue = gson.fromJson(reader, JsonObject.class);
        } catch (IOException e) {
            // A missing asset stops the activity from starting, rather than leaving an empty list.
            throw new IllegalStateException("catalogue.json is missing from the assets", e);
        }

        recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        search = findViewById(R.id.search);

        Spinner category = findViewById(R.id.category);
        category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // On Android, the listener receives the spinner's initial selection when the
                // spinner is laid out. That first call is what puts the first adapter in place, at
                // position 0.
                recyclerView.setAdapter(adapterFor(position));
                // A newly picked category gets the query already typed.
                filter();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, with no delay, so each keystroke starts a new filter pass.
                filter();
            }
        });
    }

    // Positions follow the categories array in strings.xml.
    private RecyclerView.Adapter<?> adapterFor(int position) {
        // Each position maps to one catalogue key and one element type. For example, position 3
        // gives a PopularTVShowsAdapter over the "popularShows" array, parsed as PopularShows.
        // Position 0 and any position with no case fall to the default, which uses the "all"
        // array.
        switch (position) {
            case 1:
                return new TrendingVideosAdapter(this, items("trendingVideos", TrendingVideo.class));
            case 2:
                return new PopularMoviesAdapter(this, items("popularMovies", PopularMovies.class));
            case 3:
                return new PopularTVShowsAdapter(this, items("popularShows", PopularShows.class));
            case 4:
                return new BollywoodAdapter(this, items("bollywood", Movies.class));
            case 5:
                return new WebSeriesAdapter(this, items("webSeries", WebSeries.class));
            case 6:
                return new TrailerAdapter(this, items("trailers", Trailer.class));
            case 7:
                return new VideosAdapter(this, items("videos", Videos.class));
            default:
                return new AllItemsAdapter(this, items("all", AllItems.class));
        }
    }

    private <T> ArrayList<T> items(String key, Class<T> type) {
        // A Class<T> alone cannot describe ArrayList<T> after erasure, so TypeToken builds the
        // parameterized type at run time. This lets Gson create elements of the requested
        // subclass. If the key is absent, catalogue.get returns null and Gson returns null for it.
        return gson.fromJson(catalogue.get(key), TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    private void filter() {
        ((Filterable) recyclerView.getAdapter()).getFilter().filter(search.getText().toString());
    }
}
