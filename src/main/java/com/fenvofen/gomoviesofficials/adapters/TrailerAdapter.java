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
import com.fenvofen.gomoviesofficials.PojoClass.Trailer;
import com.fenvofen.gomoviesofficials.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows trailers from fullList. mList is the subset on screen, and position, item count and
 * clicks all refer to it.
 */
public class TrailerAdapter extends RecyclerView.Adapter<TrailerAdapter.MyHolder>
        implements Filterable {

    private Context mContext;
    private List<Trailer> fullList;
    private List<Trailer> mList;


    /**
     * mList starts as the same list instance as fullList, not a copy, so caller changes to that
     * list show here until a non-empty filter replaces mList.
     */
    public TrailerAdapter(Context mContext, ArrayList<Trailer> fullList) {
        this.mContext = mContext;
        this.fullList = fullList;
        this.mList = fullList;




    }

    @Override
    public Filter getFilter()
    {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The constraint must be non-null, since it is converted without a check.
                String charString = constraint.toString();
                // mList changes only in publishResults, on the UI thread, so the list never sees it
                // change before it is told.
                List<Trailer> resultList;

                // An empty query restores the full list.
                if (charString.isEmpty()) {

                    resultList = fullList;
                }
                else
                {

                    List<Trailer> filteredList = new ArrayList<>();
                    for (Trailer item : fullList)
                    {

                        // Title and description matching both ignore case. For "Man", a title
                        // "Iron man" matches, and so does a description holding only "man".
                        // Every item needs a non-null title and description.
                        if (item.getTitle().toLowerCase().contains(charString.toLowerCase()) || item.getDesc().toLowerCase().contains(charString.toLowerCase()) )
                        {

                            // Each item is added at most once and keeps its order from fullList.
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
                // Runs on the main thread after filtering. Both branches yield an ArrayList,
                // because the constructor only accepts one.
                mList = (ArrayList<Trailer>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_movies, parent, false);
        return new MyHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {


        final Trailer trailer = mList.get(position);
        final String title = trailer.getTitle();
        final String image = trailer.getImage();
        final String smallimage = trailer.getSmallimage();
        final String desc = trailer.getDesc();
        final String url = trailer.getUrl();
        final String time = trailer.getTime();
        final String company = trailer.getCompany();
        final String language = trailer.getLanguage();
        final String genre = trailer.getGenre();
        final String views = trailer.getViews();
        final String releaseDate = trailer.getReleaseDate();



        holder.titleTv.setText(title);
        holder.descTv.setText(desc);
        // Picasso rejects an empty path, and the catch keeps one bad image from failing the whole
        // bind.
        try
        {
            Picasso.get().load(image).placeholder(R.drawable.placeholder_image).into(holder.posterIv);
        }
        catch (Exception e)
        {
            // A recycled row must not keep the previous item's poster.
            Picasso.get().cancelRequest(holder.posterIv);
            holder.posterIv.setImageResource(R.drawable.placeholder_image);
        }


        // The listener is set again on every bind because holders are recycled. The captured
        // finals tie it to the item bound now.
        holder.posterIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                Intent intent = new Intent(mContext, DetailsActivity.class);
                // The item's url travels under the key "id". DetailsActivity must read these same
                // keys.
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
                // mContext must be an Activity, because starting from another context without
                // FLAG_ACTIVITY_NEW_TASK throws.
                mContext.startActivity(intent);

            }
        });






    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder
    {

        ImageView posterIv;
        TextView titleTv, descTv;

        public MyHolder(@NonNull View itemView)
        {
            super(itemView);

            // search_movies must contain these three ids, or the fields are null and binding
            // throws.
            posterIv = itemView.findViewById(R.id.hr_postImage);
            titleTv = itemView.findViewById(R.id.hr_title);
            descTv = itemView.findViewById(R.id.hr_desc);



        }
    }
}
