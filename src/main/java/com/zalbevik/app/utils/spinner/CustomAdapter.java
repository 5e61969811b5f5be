/*
 * Builds the spinner views for a list of country items, each showing a flag image that Glide loads
 * from a fixed base address joined with the item's image path. The closed spinner shows the flag
 * and code, and the open drop-down list uses a second layout that also adds the country name. Both
 * methods reuse a recycled view when one is given and inflate a new one only when it is null.
 */
package com.zalbevik.app.utils.spinner;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalbevik.app.R;

import java.util.ArrayList;

public class CustomAdapter extends ArrayAdapter<CustomItem> {
    /**
     * Used only for its application context, so Glide loads follow the application's lifetime
     * rather than this activity's.
     */
    Activity activity;

    public CustomAdapter(Context context, ArrayList<CustomItem> customList, Activity act) {
        // The resource id is 0 because both methods inflate their own layouts, so the default
        // layout is never used.
        super(context, 0, customList);
        activity = act;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null) {
            convertView= LayoutInflater.from(getContext()).inflate(R.layout.new_spinner_view,parent, false);
        }
        CustomItem currentItem = getItem(position);

        ImageView flagImage = convertView.findViewById(R.id.country_image);
        TextView codeText = convertView.findViewById(R.id.country_code);

        // A null item leaves the recycled view's earlier image and text unchanged.
        if(currentItem != null) {
            String imageUrl = "https://store.example" + currentItem.getCountryImage();

            // The same placeholder drawable shows while loading and stays if the load fails.
            Glide
                .with(activity.getApplicationContext())
                .load(imageUrl)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(flagImage);

            codeText.setText(currentItem.getCountryCode());
        }

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if(convertView==null) {
            convertView= LayoutInflater.from(getContext()).inflate(R.layout.new_spinner_drop_item,parent, false);
        }
        CustomItem currentItem = getItem(position);

        ImageView flagImage = convertView.findViewById(R.id.country_image);
        TextView codeText = convertView.findViewById(R.id.country_code);
        TextView nameText = convertView.findViewById(R.id.country_name);

        if(currentItem != null) {
            String imageUrl = "https://store.example" + currentItem.getCountryImage();

            Glide
                .with(activity.getApplicationContext())
                .load(imageUrl)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(flagImage);

            codeText.setText(currentItem.getCountryCode());
            // Only the drop-down row sets the name, since the closed view has no name field.
            nameText.setText(currentItem.getCountryName());
        }
        return convertView;
    }
}
