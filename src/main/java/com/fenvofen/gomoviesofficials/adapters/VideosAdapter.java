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
import com.fenvofen.gomoviesofficials.PojoClass.Videos;
import com.fenvofen.gomoviesofficials.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows videos from fullList. mList is the subset on screen, and position, count and clicks all
 * refer to it.
 */
public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.MyHolder>
        implements Filterable {

    private Context mContext;
    private List<Videos> fullList;
    private List<Videos> mList;


    /**
     * mList begins as the same instance as fullList, not a copy, until a non-empty filter gives
     * it a new list.
     */
    public VideosAdapter(Context mContext, List<Videos> fullList) {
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
                // A null constraint throws here, since it is not checked.
                String charString = constraint.toString();
                // mList changes only in publishResults, on the UI thread, so the list never sees it
                // change before it is told.
                List<Videos> resultList;

                // An empty query shows every video again.
                if (charString.isEmpty()) {

                    resultList = fullList;
                }
                else
                {

                    List<Videos> filteredList = new ArrayList<>();
                    for (Videos item : fullList)
                    {

                        // Title and description matching ignore case. For "Man", the title
                        // "Iron man" matches, and so does a description with only "man". Titles
                        // and descriptions must be non-null.
                        if (item.getTitle().toLowerCase().contains(charString.toLowerCase()) || item.getDesc().toLowerCase().contains(charString.toLowerCase()) )
                        {

                            // A video is added at most once and keeps its position order from
                            // fullList.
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
                // Runs on the main thread after filtering. The full list is redrawn, not single
                // rows.
                mList = (ArrayList<Videos>) results.values;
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


        final Videos videos = mList.get(position);
        final String title = videos.getTitle();
        final String image = videos.getImage();
        final String smallimage = videos.getSmallimage();
        final String desc = videos.getDesc();
        final String url = videos.getUrl();
        final String time = videos.getTime();
        final String company = videos.getCompany();
        final String language = videos.getLanguage();
        final String genre = videos.getGenre();
        final String views = videos.getViews();
        final String releaseDate = videos.getReleaseDate();



        holder.titleTv.setText(title);
        holder.descTv.setText(desc);
        // Picasso throws on an empty path. The catch stops it from failing the bind.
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


        // Set on every bind because holders are reused. The finals capture the video bound now.
        holder.posterIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                Intent intent = new Intent(mContext, DetailsActivity.class);
                // The url goes under the key "id". DetailsActivity must use these same keys.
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
                // mContext must be an Activity, because other contexts throw here without
                // FLAG_ACTIVITY_NEW_TASK.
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
