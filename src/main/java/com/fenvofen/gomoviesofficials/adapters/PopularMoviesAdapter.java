/*
 * Shows popular movies as a searchable list in which tapping a poster opens the details screen.
 * Construction points mList at fullList, so every row shows first. getFilter builds a filtered
 * copy from fullList, and publishResults swaps it into mList. onBindViewHolder and getItemCount
 * read only mList, so positions and counts follow the latest search.
 */
package com.fenvofen.gomoviesofficials.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvofen.gomoviesofficials.Activity.DetailsActivity;
import com.fenvofen.gomoviesofficials.PojoClass.PopularMovies;
import com.fenvofen.gomoviesofficials.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists PopularMovies rows with title, description and poster, and filters them by search text.
 * fullList is the complete set and mList is the visible subset.
 */
public class PopularMoviesAdapter extends RecyclerView.Adapter<PopularMoviesAdapter.MyHolder> implements Filterable {
    /**
     * Used only to start DetailsActivity when a poster is tapped.
     */
    private Context mContext;
    private List<PopularMovies> fullList;
    private  List<PopularMovies> mList;

    /**
     * The caller's list is kept by reference, not copied, and both fields point at it until the
     * first search result is published.
     */
    public PopularMoviesAdapter(Context mContext, List<PopularMovies> fullList) {
        this.mContext = mContext;
        this.fullList = fullList;
        mList = fullList;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. Android's Filter runs performFiltering on a worker
        // thread and publishResults on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // mList changes only in publishResults, on the UI thread, so the list never sees it
                // change before it is told.
                List<PopularMovies> resultList;
                // An empty query, such as a cleared search box, restores fullList itself rather
                // than a copy.
                if (charString.isEmpty()){
                    resultList = fullList;
                }
                else {
                    // A fresh list each time leaves fullList untouched, and matches keep their
                    // order from fullList.
                    List<PopularMovies> filteredList = new ArrayList<>();
                    for (PopularMovies item : fullList){
                        // Case is ignored for titles and descriptions: "war" matches the title
                        // "Star Wars" and a description saying "War begins".
                        if (item.getTitle().toLowerCase().contains(charString.toLowerCase()) || item.getDesc().toLowerCase().contains(charString.toLowerCase())){
                            filteredList.add(item);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // mList is replaced rather than edited. notifyDataSetChanged is needed because the
                // whole list changed, and without it the RecyclerView keeps its old item count and
                // rows.
                mList = (ArrayList<PopularMovies>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Looks up the three row views once per inflated row, so rebinding does not search the layout
     * again.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        ImageView posterIv;
        TextView titleTv, descTv;

        public MyHolder(@NonNull View itemView) {
            super(itemView);


            posterIv = itemView.findViewById(R.id.hr_postImage);
            titleTv = itemView.findViewById(R.id.hr_title);
            descTv = itemView.findViewById(R.id.hr_desc);


        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //inflate layout row for recyclerview
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_movies, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        // Positions index the filtered mList, not fullList.
        final PopularMovies movies = mList.get(i);


        final String title = movies.getTitle();
        final String image = movies.getImage();
        final String smallimage = movies.getSmallimage();
        final String desc = movies.getDesc();
        final String url = movies.getUrl();
        final String time = movies.getTime();
        final String company = movies.getCompany();
        final String language = movies.getLanguage();
        final String genre = movies.getGenre();
        final String views = movies.getViews();
        final String releaseDate = movies.getReleaseDate();
        myHolder.titleTv.setText(title);
        myHolder.descTv.setText(desc);
        try {
            // The placeholder stays until the poster loads. An exception from this call sends
            // control to the catch block.
            Picasso.get().load(image).placeholder(R.drawable.placeholder_image).into(myHolder.posterIv);
        } catch (Exception e) {
            // A recycled row must not keep the previous item's poster.
            Picasso.get().cancelRequest(myHolder.posterIv);
            myHolder.posterIv.setImageResource(R.drawable.placeholder_image);
        }
        //handle item click
        myHolder.posterIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DetailsActivity.class);
                // The item's url is sent under the "id" key.
                intent.putExtra("id", url);
                intent.putExtra("time", time);
                intent.putExtra("company", company);
                intent.putExtra("language", language);
                intent.putExtra("genre", genre);
                intent.putExtra("views", views);
                intent.putExtra("releaseDate", releaseDate);
                intent.putExtra("title", title);
                intent.putExtra("image", image);
                intent.putExtra("smallimage",smallimage);
                intent.putExtra("desc", desc);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // With 10 items of which 3 match the query, this returns 3 after publishResults, and 10
        // again once the query is cleared.
        return mList.size();
    }

}
