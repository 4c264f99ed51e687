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
import com.fenvofen.gomoviesofficials.PojoClass.Movies;
import com.fenvofen.gomoviesofficials.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists Movies rows with title, description and poster, searchable through getFilter. fullList
 * keeps every movie and mList holds what the list shows.
 */
public class BollywoodAdapter extends RecyclerView.Adapter<BollywoodAdapter.MyHolder> implements Filterable {
    private Context mContext;
    private List<Movies> fullList;
    private  List<Movies> mList;

    /**
     * mList and fullList share one reference at first, so nothing is hidden before a query.
     */
    public BollywoodAdapter(Context mContext, List<Movies> fullList) {
        this.mContext = mContext;
        this.fullList = fullList;
        mList = fullList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Throws if the query is null or any movie lacks a title or description.
                String charString = charSequence.toString();
                // mList changes only in publishResults, on the UI thread, so the list never sees it
                // change before it is told.
                List<Movies> resultList;
                // Clearing the query brings back every movie.
                if (charString.isEmpty()){
                    resultList = fullList;
                }
                else {
                    List<Movies> filteredList = new ArrayList<>();
                    for (Movies item : fullList){
                        // Title and description checks are both case-insensitive: "war" keeps the
                        // title "Star Wars" and a description of "War begins".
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
                // Delivered on the UI thread. notifyDataSetChanged redraws all rows since no
                // per-row difference is known.
                mList = (ArrayList<Movies>) filterResults.values;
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
        // Positions index mList, the filtered rows, not fullList.
        final Movies movies = mList.get(i);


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
            // The placeholder stays until the poster arrives. An exception from the load leaves
            // the text and the placeholder.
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
                // Captured values belong to the movie bound last. The listener is replaced on
                // every bind because holders are reused. Only the poster is clickable.
                Intent intent = new Intent(mContext, DetailsActivity.class);
                // The url travels to DetailsActivity under the key "id".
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
        // Reports filtered rows, so a search shrinks this to the match count.
        return mList.size();
    }

}
