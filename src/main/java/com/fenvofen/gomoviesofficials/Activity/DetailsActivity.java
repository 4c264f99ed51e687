/*
 * Fills a details screen from the extras of the Intent that started it: Picasso loads two images
 * and eight TextViews get the extra whose key matches their id. The Watch button sends the url
 * from the "id" extra to whatever app handles ACTION_VIEW for it. Both helpers look views up by
 * id, so they only work after setContentView.
 */
package com.fenvofen.gomoviesofficials.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvofen.gomoviesofficials.R;
import com.squareup.picasso.Picasso;

/**
 * Shows every value an adapter sends for one item; Watch opens the url that came as "id".
 */
public class DetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // Final so that the click listener can read this same Intent when Watch is tapped, long
        // after onCreate has returned.
        final Intent intent = getIntent();

        // An absent extra arrives as null; TextView treats null text as empty, and Picasso leaves
        // the placeholder in place.
        showImage(R.id.image, intent.getStringExtra("image"));
        showImage(R.id.smallimage, intent.getStringExtra("smallimage"));
        showText(R.id.title, intent.getStringExtra("title"));
        showText(R.id.desc, intent.getStringExtra("desc"));
        showText(R.id.time, intent.getStringExtra("time"));
        showText(R.id.company, intent.getStringExtra("company"));
        showText(R.id.language, intent.getStringExtra("language"));
        showText(R.id.genre, intent.getStringExtra("genre"));
        showText(R.id.views, intent.getStringExtra("views"));
        showText(R.id.releaseDate, intent.getStringExtra("releaseDate"));

        findViewById(R.id.watch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("id"))));
            }
        });
    }

    private void showText(int id, String value) {
        ((TextView) findViewById(id)).setText(value);
    }

    private void showImage(int id, String image) {
        try {
            // Picasso loads asynchronously and shows placeholder_image until the bitmap arrives.
            // An exception thrown while the request is being set up is caught here, and the view
            // keeps what the layout gave it.
            Picasso.get().load(image).placeholder(R.drawable.placeholder_image).into((ImageView) findViewById(id));
        } catch (Exception e) {
        }
    }
}
