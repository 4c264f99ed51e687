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
import com.fenvofen.gomoviesofficials.PojoClass.AllItems;
import com.fenvofen.gomoviesofficials.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists AllItems rows with title, description and poster, filterable by a search query. fullList
 * holds the full set and mList the rows currently shown.
 */
public class AllItemsAdapter extends RecyclerView.Adapter<AllItemsAdapter.MyHolder> implements Filterable {
    private Context mContext;
    private List<AllItems> fullList;
    private  List<AllItems> mList;

    /**
     * Both fields start as the same list reference, so every item shows until a filter runs.
     */
    public AllItemsAdapter(Context mContext, List<AllItems> fullList) {
        this.mContext = mContext;
        this.fullList = fullList;
        mList = fullList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // charSequence must be non-null, and every item needs a non-null title and
                // description, or this loop throws.
                String charString = charSequence.toString();
                // mList changes only in publishResults, on the UI thread, so the list never sees it
                // change before it is told.
                List<AllItems> resultList;
                // An empty query restores the full list instead of filtering it.
                if (charString.isEmpty()){
                    resultList = fullList;
                }
                else {
                    List<AllItems> filteredList = new ArrayList<>();
                    for (AllItems item : fullList){
                        // Title and description matching both ignore case: "war" matches the title
                        // "Star Wars" and a description reading "War begins".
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
                // Runs on the UI thread after filtering. notifyDataSetChanged rebinds every row
                // because no per-row change is worked out.
                mList = (ArrayList<AllItems>) filterResults.values;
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
        // Reads from mList, so positions index the filtered rows, not fullList.
        final AllItems allItems = mList.get(i);


        final String title = allItems.getTitle();
        final String image = allItems.getImage();
        final String smallimage = allItems.getSmallimage();
        final String desc = allItems.getDesc();
        final String url = allItems.getUrl();
        final String time = allItems.getTime();
        final String company = allItems.getCompany();
        final String language = allItems.getLanguage();
        final String genre = allItems.getGenre();
        final String views = allItems.getViews();
        final String releaseDate = allItems.getReleaseDate();
        myHolder.titleTv.setText(title);
        myHolder.descTv.setText(desc);
        try {
            // Shows the placeholder until the poster loads. An exception from the load
            // leaves the row its text and the placeholder.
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
                // Values come from the bind that set this listener. It is set again on each bind
                // because holders are recycled. Only the poster opens details, not the whole row.
                Intent intent = new Intent(mContext, DetailsActivity.class);
                // DetailsActivity receives the item's url under the key "id".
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
        // Counts shown rows, so after a search this is the number of matches.
        return mList.size();
    }

}
