/*
 * Fills a list view with one row per pharmacy, showing name, city, a shortened distance and an
 * open or closed label, plus buttons to dial the pharmacy or find its address in a map app.
 * getView inflates the row layout only when no recycled row is passed in, and keeps the child
 * views in a holder stored as the row's tag. bindPharmacy then copies the item's data into those
 * views and attaches click handlers that log an analytics event before starting an intent through
 * the stored context.
 */
package fr.elrarel.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gc.materialdesign.views.ButtonFlat;

import fr.elrarel.analytics.AnalyticsHelper;
import fr.elrarel.model.Pharmacy;

import java.util.List;
import java.util.Locale;

import elrarel.fr.elrarel.R;

public class PharmacyAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Held by reference, so the row count and contents follow whatever this list holds when the
     * list view asks.
     */
    private List<Pharmacy> pharmacies;
    final Context context;

    public PharmacyAdapter(Context context, List<Pharmacy> pharmacies) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.pharmacies = pharmacies;
    }

    @Override
    public int getCount() {
        return pharmacies.size();
    }

    @Override
    public Object getItem(int position) {
        return pharmacies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so it does not follow an item if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PharmacyViewHolder holder = null;

        // findViewById runs only for new rows; a reused row gets its holder back from the tag set
        // below.
        if (convertView == null) {

            holder = new PharmacyViewHolder(this);
            convertView = inflater.inflate(R.layout.pharmacy, parent, false);

            holder.nameText = (TextView) convertView.findViewById(R.id.pharmacy_name);
            holder.cityText = (TextView) convertView.findViewById(R.id.pharmacy_city);
            holder.distanceText = (TextView) convertView.findViewById(R.id.pharmacy_distance);
            holder.openText = (TextView) convertView.findViewById(R.id.pharmacy_open);
            holder.callButton = (ButtonFlat) convertView.findViewById(R.id.pharmacy_buttonflatCall);
            holder.goButton = (ButtonFlat) convertView.findViewById(R.id.pharmacy_buttonflatGo);


            convertView.setTag(holder);

        } else {

            holder = (PharmacyViewHolder) convertView.getTag();
        }

        if(!pharmacies.isEmpty()) {

            bindPharmacy(position, holder);
        }

        return convertView;
    }

    private void bindPharmacy(final int position, PharmacyViewHolder holder) {

        final Pharmacy pharmacy = pharmacies.get(position);

        holder.nameText.setText(pharmacy.getNom());
        holder.cityText.setText(pharmacy.getVille());

        // Keeps at most the first four characters of the distance text, so "12.3456" becomes "12.3
        // km" and "2.5" becomes "2.5 km".
        String dist = pharmacy.getDistance().substring(0, Math.min(4, pharmacy.getDistance().length())) + " km";
        holder.distanceText.setText(dist);

        String open_close = "";

        // "1" means open, "0" means closed
        switch (pharmacy.getOpenOrClose()) {
            case "1":
                open_close = "Ouvert";
                break;
            case "0":
                open_close = "Fermé";
                break;
        }

        // Any value other than "1" or "0" leaves the label empty and hides it; INVISIBLE still
        // reserves its space in the row.
        if (open_close.isEmpty())
            holder.openText.setVisibility(View.INVISIBLE);
        else {
            holder.openText.setVisibility(View.VISIBLE);
            holder.openText.setText(open_close);
        }

        // Listeners are set again on every bind, because a recycled row's buttons would otherwise
        // still act on the pharmacy that row showed before.
        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.sendEvent("pharmacies", "call_" + position);

                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + pharmacy.getTelephone()));
                context.startActivity(intent);
            }
        });

        holder.goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.sendEvent("pharmacies", "map_" + position);

                // A geo URI with 0,0 coordinates and a q query asks a map app to search for the
                // street, postal code and city.
                String uri = String.format(Locale.FRENCH, "geo:0,0?q=%s",
                        pharmacy.getRue() + ", " + pharmacy.getCodePostal() + " " + pharmacy.getVille());
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(uri));

                context.startActivity(intent);
            }
        });
    }
}
