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
import com.fenvofen.gomoviesofficials.PojoClass.PopularShows;
import com.fenvofen.gomoviesofficials.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists PopularShows rows with title, description and poster, filterable by a query. fullList
 * holds every show and mList the shows currently displayed.
 */
public class PopularTVShowsAdapter extends RecyclerView.Adapter<PopularTVShowsAdapter.MyHolder> implements Filterable {
    private Context mContext;
    private List<PopularShows> fullList;
    private  List<PopularShows> mList;

    /**
     * mList starts as the same reference as fullList, so all shows display before any search.
     */
    public PopularTVShowsAdapter(Context mContext, List<PopularShows> fullList) {
        this.mContext = mContext;
        this.fullList = fullList;
        mList = fullList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Requires a non-null query and a non-null title and description on every show, or
                // this throws.
                String charString = charSequence.toString();
                // mList changes only in publishResults, on the UI thread, so the list never sees it
                // change before it is told.
                List<PopularShows> resultList;
                // An empty query resets the display to every show.
                if (charString.isEmpty()){
                    resultList = fullList;
                }
                else {
                    List<PopularShows> filteredList = new ArrayList<>();
                    for (PopularShows item : fullList){
                        // Titles and descriptions both compare in lower case: "war" matches the
                        // title "Star Wars" and a description reading "War begins".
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
                // Executes on the UI thread after filtering. notifyDataSetChanged rebinds all rows
                // because no per-row change is calculated.
                mList = (ArrayList<PopularShows>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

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
        // The position refers to mList, the filtered rows, not fullList.
        final PopularShows popularShows = mList.get(i);


        final String title = popularShows.getTitle();
        final String image = popularShows.getImage();
        final String smallimage = popularShows.getSmallimage();
        final String desc = popularShows.getDesc();
        final String url = popularShows.getUrl();
        final String time = popularShows.getTime();
        final String company = popularShows.getCompany();
        final String language = popularShows.getLanguage();
        final String genre = popularShows.getGenre();
        final String views = popularShows.getViews();
        final String releaseDate = popularShows.getReleaseDate();
        myHolder.titleTv.setText(title);
        myHolder.descTv.setText(desc);
        try {
            // The placeholder shows until the poster loads. An exception here leaves the row its
            // text and the placeholder.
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
                // Captured values belong to the show bound when this listener was attached. It is
                // reattached every bind because holders are recycled. Only the poster opens
                // details.
                Intent intent = new Intent(mContext, DetailsActivity.class);
                // DetailsActivity gets the show's url under the key "id".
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
        // Returns the filtered count, so a search reduces it to the number of matches.
        return mList.size();
    }

}
