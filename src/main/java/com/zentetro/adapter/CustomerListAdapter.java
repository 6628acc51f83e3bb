/*
 * Shows route customers as "customer--route" rows and narrows them through a text filter whose
 * query carries a marker saying which field to match. The full list stays in mDataset, and only
 * the filter's published result replaces the list the rows are drawn from. Tapping a row stores
 * the route and customer on the ObservationApp instance before the photo fragment is shown in the
 * hosting activity. The info icon reads that customer's shop record from the database and shows it
 * in a dialog.
 */
package com.zentetro.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetro.R;
import com.zentetro.activity.fragments.baseLevel.NavZoneBaseActivity;
import com.zentetro.activity.fragments.baseLevel.walkthrough.CaptureImageFragment;
import com.zentetro.base.ObservationApp;
import com.zentetro.bean.RouteCustomerModel;
import com.zentetro.database.masterTables.CustomerTable;
import com.zentetro.databinding.ItemCustomerNameBinding;
import com.zentetro.retrofit.loginResponse.dbModel.ShopModel;
import com.zentetro.utils.Utility;

import java.util.ArrayList;

/**
 * Lists route customers and can filter them. Tapping a row selects that customer and opens the
 * defect photo screen. The info icon shows the stored shop details.
 */
public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.ViewHolder> implements Filterable {

    /**
     * Full, unfiltered list; filtering reads from it and never changes it.
     */
    public ArrayList<RouteCustomerModel> mDataset;
    /**
     * List the rows are drawn from; it starts as the same object as mDataset and is replaced by
     * each filter result.
     */
    private ArrayList<RouteCustomerModel> mFilteredDataset;

    private Context mContext;

    public CustomerListAdapter(Context context, ArrayList<RouteCustomerModel> dataset) {
        this.mContext = context;
        this.mDataset = dataset;

        mFilteredDataset = mDataset;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // The query is prefixed with "CUST" to filter by customer/route name, or "CITY" to filter by city
                String shopName = "";
                String city = "";

                // The "CUST" marker is checked first and can sit anywhere in the query; for
                // example, "CUSTram" gives shopName "ram" and leaves city empty.
                if(charSequence.toString().contains("CUST")) {
                    shopName = charSequence.toString().replace("CUST", "");
                }
                else if(charSequence.toString().contains("CITY")) {
                    // For example, "CITYpune" gives city "pune", which keeps customers whose city
                    // contains "pune" in any letter case.
                    city = charSequence.toString().replace("CITY", "");
                }

                // A query with neither marker, or a bare marker with nothing after it, brings back
                // the full list.
                // The result is built here, off the main thread, and becomes the visible list only
                // in publishResults.
                ArrayList<RouteCustomerModel> results;
                if (shopName.isEmpty() && city.isEmpty()) {
                    results = mDataset;
                } else {
                    ArrayList<RouteCustomerModel> filteredList = new ArrayList<>();

                    // Matching is a case-insensitive substring test, and a name query keeps a
                    // customer when either the customer name or the route name contains it.
                    for (RouteCustomerModel model : mDataset) {
                        if (shopName.equals("")) {
                            if (model.getCustomer_city().toLowerCase().contains(city.toLowerCase())) {
                                filteredList.add(model);
                            }
                        } else if (city.equals("")) {
                            if (model.getCustomerName().toLowerCase().contains(shopName.toLowerCase())
                            || model.getRouteName().toLowerCase().contains(shopName.toLowerCase())) {
                                filteredList.add(model);
                            }
                        } else if (shopName.equals("") && city.equals("")) {

                        } else if ((model.getCustomerName().toLowerCase().contains(shopName.toLowerCase())
                                || model.getRouteName().toLowerCase().contains(shopName.toLowerCase()))
                                && model.getCustomer_city().toLowerCase().contains(city.toLowerCase())) {
                            filteredList.add(model);
                        }
                    }

                    results = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = results;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread; the cast holds because performFiltering always stores
                // an ArrayList in values.
                mFilteredDataset = (ArrayList<RouteCustomerModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        int count;
        // Falls back to zero rows if the list is null.
        try {
            count = mFilteredDataset.size();
        } catch (Exception e) {
            count = 0;
        }

        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final RouteCustomerModel model = mFilteredDataset.get(position);

        // The customer and route names are shown joined by "--", for example "Ram Stores--North".
        holder.binding.tvName.setText(model.getCustomerName() + "--" + model.getRouteName());

        // Only a type containing "R" gets black text; other rows keep the colour set in the
        // layout, since nothing here changes it for them.
        if (model.getCType().contains("R")) {
            holder.binding.tvName.setTextColor(mContext.getResources().getColor(R.color.colorTextBlack));
        }

        holder.setIsRecyclable(false);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen route and customer are stored on the app-wide instance before the
                // defect photo screen is created and shown.
                ObservationApp.getInstance().setRouteId(model.getRouteId());
                ObservationApp.getInstance().setRouteName(model.getRouteName());

                ObservationApp.getInstance().setCustomerId(model.getCustomerId());
                ObservationApp.getInstance().setCustomerName(model.getCustomerName());

                // The fragment is added to the back stack under its class name, so pressing back
                // returns to this list.
                CaptureImageFragment fragment = CaptureImageFragment.newInstance();
                String backstackName = fragment.getClass().getName();

                ((NavZoneBaseActivity) mContext).getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left, R.anim.anim_slide_out_right, R.anim.anim_slide_in_right)
                        .replace(R.id.base_frame, fragment)
                        .addToBackStack(backstackName)
                        .commit();

            }
        });

        holder.binding.imgInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The customer id is passed as the code used for the shop lookup.
                showDialog(mContext, model.getCustomerId());
            }
        });

        holder.setIsRecyclable(false);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_customer_name, parent, false);

        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemCustomerNameBinding binding;

        private ViewHolder(View view) {
            super(view);

            binding = ItemCustomerNameBinding.bind(view);
        }
    }

    /**
     * Builds a cancellable dialog without a title, loads the shop for the given code through
     * CustomerTable, and fills seven text fields with its route, shop, owner, address, city, state
     * and contact number before showing it.
     */
    public void showDialog(Context context, String customerCode) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_customer_info);
        // A transparent window background leaves only the dialog layout's own background visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ObservationApp observationApp = ObservationApp.getInstance();
        CustomerTable customerTable = new CustomerTable();
        // The lookup runs on the calling thread, which is the main thread when the info icon is
        // tapped.
        ShopModel shopModel = customerTable.customerInformation(observationApp.readDB(), customerCode);

        TextView tvRouteName    = dialog.findViewById(R.id.tvRouteName);
        TextView tvShopName     = dialog.findViewById(R.id.tvShopName);
        TextView tvOwnerName    = dialog.findViewById(R.id.tvOwnerName);
        TextView tvAddress      = dialog.findViewById(R.id.tvAddress);
        TextView tvCity         = dialog.findViewById(R.id.tvCity);
        TextView tvState        = dialog.findViewById(R.id.tvState);
        TextView tvContactNo    = dialog.findViewById(R.id.tvContactNo);

        tvRouteName.setText(Utility.getString(shopModel.getRouteName()));
        tvShopName.setText(Utility.getString(shopModel.getShopName()));
        tvOwnerName.setText(Utility.getString(shopModel.getOwnerName()));
        tvAddress.setText(Utility.getString(shopModel.getAddress()));
        tvCity.setText(Utility.getString(shopModel.getCity()));
        tvState.setText(Utility.getString(shopModel.getState()));
        tvContactNo.setText(Utility.getString(shopModel.getContactNo()));

        dialog.show();
    }
}
