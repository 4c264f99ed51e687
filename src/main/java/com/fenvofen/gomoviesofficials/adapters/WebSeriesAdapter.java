/*
 * Binds web series to rows of the search_movies layout, each with a title, a description and a
 * poster that Picasso loads. fullList keeps every series, and mList keeps those on screen.
 * getFilter's Filter builds a narrowed list from fullList, places it in mList, and asks the
 * RecyclerView to redraw. A tap on a poster starts DetailsActivity, carrying the series' fields as
 * extras.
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
import com.fenvofen.gomoviesofficials.PojoClass.WebSeries;
import com.fenvofen.gomoviesofficials.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows web series from fullList. mList is the subset on screen, and position, item count and
 * clicks all refer to it.
 */
public class WebSeriesAdapter extends RecyclerView.Adapter<WebSeriesAdapter.MyHolder>
        implements Filterable {

    /**
     * Used to create the details intent and to start it, so it has to be able to launch
     * activities.
     */
    private Context mContext;
    private List<WebSeries> fullList;
    /**
     * Only publishResults reassigns it; getItemCount and onBindViewHolder both read it.
     */
    private List<WebSeries> mList;



    /**
     * mList and fullList start as one shared instance, so the caller's later changes to that list
     * appear until a non-empty filter replaces mList.
     */
    public WebSeriesAdapter(Context mContext, List<WebSeries> fullList) {
        this.mContext = mContext;
        this.fullList = fullList;
        this.mList = fullList;




    }

    @Override
    public Filter getFilter()
    {
        // A new Filter comes back from every call; Filter.filter computes results on a worker
        // thread and publishes them on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                // mList changes only in publishResults, on the UI thread, so the list never sees it
                // change before it is told.
                List<WebSeries> resultList;

                if (charString.isEmpty()) {

                    // An empty query hands back fullList itself, which restores the unfiltered
                    // view.
                    resultList = fullList;
                }
                else
                {

                    // Every query gets its own new list, separate from fullList.
                    List<WebSeries> filteredList = new ArrayList<>();
                    for (WebSeries item : fullList)
                    {

                        // The title and the description are compared without case. For "Man", a
                        // title "Iron man" matches, and so does a description holding only "man".
                        // A null title or description throws.
                        if (item.getTitle().toLowerCase().contains(charString.toLowerCase()) || item.getDesc().toLowerCase().contains(charString.toLowerCase()) )
                        {

                            // Each series is added at most once, in the order of fullList.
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
                mList = (ArrayList<WebSeries>) results.values;
                // A full redraw is needed because the new list can differ from the old one in
                // length and order.
                notifyDataSetChanged();
            }
        };
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot stays false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_movies, parent, false);
        return new MyHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {


        // The position refers to the filtered list. If "drama" matches 2 of 8 series, positions 0
        // and 1 are those two.
        final WebSeries webSeries = mList.get(position);
        final String title = webSeries.getTitle();
        final String image = webSeries.getImage();
        final String smallimage = webSeries.getSmallimage();
        final String desc = webSeries.getDesc();
        final String url = webSeries.getUrl();
        final String time = webSeries.getTime();
        final String company = webSeries.getCompany();
        final String language = webSeries.getLanguage();
        final String genre = webSeries.getGenre();
        final String views = webSeries.getViews();
        final String releaseDate = webSeries.getReleaseDate();



        holder.titleTv.setText(title);
        holder.descTv.setText(desc);
        try
        {
            // The placeholder image stays in place until loading finishes.
            Picasso.get().load(image).placeholder(R.drawable.placeholder_image).into(holder.posterIv);
        }
        catch (Exception e)
        {
            // A recycled row must not keep the previous item's poster.
            Picasso.get().cancelRequest(holder.posterIv);
            holder.posterIv.setImageResource(R.drawable.placeholder_image);
        }


        // The listener is replaced on each bind, so a reused row launches the series currently
        // shown in it.
        holder.posterIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                Intent intent = new Intent(mContext, DetailsActivity.class);
                // The series' url is stored under the key "id".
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
                // From a non-Activity context Android demands FLAG_ACTIVITY_NEW_TASK, so mContext
                // should be an Activity.
                mContext.startActivity(intent);

            }
        });






    }

    @Override
    public int getItemCount() {
        // Returns the filtered count, 2 rather than 8 in the example above.
        return mList.size();
    }

    /**
     * Looks up the row's poster, title and description views once when the row is inflated, then
     * reuses them on later binds.
     */
    class MyHolder extends RecyclerView.ViewHolder
    {

        ImageView posterIv;
        TextView titleTv, descTv;

        public MyHolder(@NonNull View itemView)
        {
            super(itemView);

            // The ids belong to search_movies; a layout without one gives a null field here.
            posterIv = itemView.findViewById(R.id.hr_postImage);
            titleTv = itemView.findViewById(R.id.hr_title);
            descTv = itemView.findViewById(R.id.hr_desc);



        }
    }
}
