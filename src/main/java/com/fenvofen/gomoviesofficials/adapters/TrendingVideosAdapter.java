/*
 * Binds trending videos to rows of the search_movies layout, each showing a title, a description
 * and a poster loaded by Picasso. fullList holds every video, and mList holds the ones on screen.
 * The Filter from getFilter builds a new list from fullList and swaps it into mList, then tells
 * the RecyclerView to redraw. Tapping a poster opens DetailsActivity, with that video's fields
 * passed as intent extras.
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
import com.fenvofen.gomoviesofficials.PojoClass.TrendingVideo;
import com.fenvofen.gomoviesofficials.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows trending videos from fullList. mList is the subset on screen, and position, item count
 * and clicks all refer to it.
 */
public class TrendingVideosAdapter extends RecyclerView.Adapter<TrendingVideosAdapter.MyHolder>
        implements Filterable {

    /**
     * Builds and starts the details intent, so it must be a context that can start activities.
     */
    private Context mContext;
    private List<TrendingVideo> fullList;
    /**
     * Read by getItemCount and onBindViewHolder, and reassigned only in publishResults.
     */
    private List<TrendingVideo> mList;



    /**
     * mList begins as the very instance passed in, not a copy, so the unfiltered view shows
     * whatever the caller later puts in that list.
     */
    public TrendingVideosAdapter(Context mContext, List<TrendingVideo> fullList) {
        this.mContext = mContext;
        this.fullList = fullList;
        this.mList = fullList;




    }

    @Override
    public Filter getFilter()
    {
        // Each call returns a fresh Filter; Android's Filter.filter runs performFiltering on a
        // worker thread and then publishResults on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                // mList changes only in publishResults, on the UI thread, so the list never sees it
                // change before it is told.
                List<TrendingVideo> resultList;

                if (charString.isEmpty()) {

                    // An empty query returns fullList itself, which undoes any earlier narrowing.
                    resultList = fullList;
                }
                else
                {

                    // A new list is built for each query, so a filtered result never shares
                    // storage with fullList.
                    List<TrendingVideo> filteredList = new ArrayList<>();
                    for (TrendingVideo item : fullList)
                    {

                        // Titles and descriptions match regardless of case. For "Man", a title
                        // "Iron man" matches, and so does a description holding only "man". A
                        // null title or description throws here.
                        if (item.getTitle().toLowerCase().contains(charString.toLowerCase()) || item.getDesc().toLowerCase().contains(charString.toLowerCase()) )
                        {

                            // Each video is added once at most, in the same order as fullList.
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
            protected void publishResults(CharSequence constraint, FilterResults results)
            {
                mList = (ArrayList<TrendingVideo>) results.values;
                // The whole list is redrawn because the new list may differ from the old in both
                // size and order.
                notifyDataSetChanged();
            }
        };
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_movies, parent, false);
        return new MyHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {


        // The position indexes the filtered list. With the query "man" matching 3 of 10 videos,
        // positions 0 to 2 map to those three.
        final TrendingVideo trendingVideo = mList.get(position);
        final String title = trendingVideo.getTitle();
        final String image = trendingVideo.getImage();
        final String smallimage = trendingVideo.getSmallimage();
        final String desc = trendingVideo.getDesc();
        final String url = trendingVideo.getUrl();
        final String time = trendingVideo.getTime();
        final String company = trendingVideo.getCompany();
        final String language = trendingVideo.getLanguage();
        final String genre = trendingVideo.getGenre();
        final String views = trendingVideo.getViews();
        final String releaseDate = trendingVideo.getReleaseDate();



        holder.titleTv.setText(title);
        holder.descTv.setText(desc);
        try
        {
            // The placeholder shows until the image arrives.
            Picasso.get().load(image).placeholder(R.drawable.placeholder_image).into(holder.posterIv);
        }
        catch (Exception e)
        {
            // A recycled row must not keep the previous item's poster.
            Picasso.get().cancelRequest(holder.posterIv);
            holder.posterIv.setImageResource(R.drawable.placeholder_image);
        }


        // A new listener is set on every bind, so a recycled row opens the video now bound to it
        // rather than an earlier one.
        holder.posterIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                Intent intent = new Intent(mContext, DetailsActivity.class);
                // The video's url travels under the key "id", not "url".
                intent.putExtra("id",url);
                intent.putExtra("time",time);
                intent.putExtra("company",company);
                intent.putExtra("language",language);
                intent.putExtra("genre",genre);
                intent.putExtra("views",views);
                intent.putExtra("releaseDate",releaseDate);
                intent.putExtra("title",title);
                intent.putExtra("image",image);
                intent.putExtra("smallimage",smallimage);
                intent.putExtra("desc",desc);
                // Android requires FLAG_ACTIVITY_NEW_TASK when starting from a non-Activity
                // context, so mContext is expected to be an Activity.
                mContext.startActivity(intent);

            }
        });






    }

    @Override
    public int getItemCount() {
        // Counts only what is on screen, so in the example above it returns 3, not 10.
        return mList.size();
    }

    /**
     * Keeps the row's three views, which are looked up once for each inflated row and reused on
     * every bind.
     */
    class MyHolder extends RecyclerView.ViewHolder
    {

        ImageView posterIv;
        TextView titleTv, descTv;

        public MyHolder(@NonNull View itemView)
        {
            super(itemView);

            // These ids come from search_movies; if a layout lacks one, findViewById returns null
            // for that field.
            posterIv = itemView.findViewById(R.id.hr_postImage);
            titleTv = itemView.findViewById(R.id.hr_title);
            descTv = itemView.findViewById(R.id.hr_desc);



        }
    }
}
