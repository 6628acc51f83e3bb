/*
 * Shows the customer list for the chosen depot and com id, with two spinners to choose them and
 * two search views that filter the rows. initViews loads the spinner choices from RouteTable,
 * wires the listeners and the RecyclerView, then calls onResume. onResume reloads arrCustomers
 * from RouteTable using the current depotId and comId and toggles the empty view. Each spinner
 * selection stores its id and calls onResume again, and the toolbar sync action reloads the same
 * list after starting a sync.
 */
package com.zentetro.activity.fragments.baseLevel;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetro.R;
import com.zentetro.activity.fragments.customerLevel.customerForm.CheckContactAvailableActivity;
import com.zentetro.adapter.CustomerListAdapter;
import com.zentetro.base.BaseFragment;
import com.zentetro.base.sync.SynchronizeDataBase;
import com.zentetro.bean.DepotModel;
import com.zentetro.bean.RouteCustomerModel;
import com.zentetro.database.masterTables.RouteTable;
import com.zentetro.databinding.FragmentCustomerListBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CustomerListFragment extends BaseFragment {

    private FragmentCustomerListBinding binding;
    private CustomerListAdapter customerListAdapter;
    private ArrayAdapter<DepotModel> depotAdapter;
    private ArrayAdapter<String> comAdapter;
    private Context mContext;
    private RouteTable routeTable;
    /**
     * Current filters passed to depotCustomerList; each is replaced by the id of the entry picked
     * in its spinner.
     */
    private String depotId="";
    private String comId="";
    private List<DepotModel> arrDepots = new ArrayList<>();
    /**
     * Com ids are kept in a set so repeated ids from customerComIds give a single spinner entry.
     */
    private Set<String> arrCom = new HashSet<>();
    /**
     * Passed to customerListAdapter and refilled in place rather than replaced, with
     * notifyDataSetChanged after each refill.
     */
    private ArrayList<RouteCustomerModel> arrCustomers = new ArrayList<>();

    public static CustomerListFragment newInstance() {
        return new CustomerListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_list;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.str_customer_list);
    }

    @Override
    protected void initViews() {

        binding = (FragmentCustomerListBinding) getBinding();
        mContext = getContext();
        binding.setFragment(this);
        showSyncButton();
        // Cleared first so depots do not pile up if initViews runs again; arrCom needs no clear
        // because the set ignores repeats.
        arrDepots.clear();
        arrDepots.addAll(new RouteTable().customerDepots(readDb));
        arrCom.addAll(new RouteTable().customerComIds(readDb));
        // The set is copied to a list to give it positions, and this order is what the com spinner
        // shows.
        comAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item,new ArrayList<>(arrCom));
        depotAdapter = new ArrayAdapter<DepotModel>(mContext, android.R.layout.simple_spinner_item, arrDepots);
        depotAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        comAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerDepot.setAdapter(depotAdapter);
        binding.spinnerCom.setAdapter(comAdapter);
        binding.spinnerDepot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                depotId = arrDepots.get(position).getDepotId();
                // Reloads the list for the new depot through onResume, which also empties both
                // search queries.
                onResume();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.spinnerCom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Rebuilds a list from the same set to turn the position back into an id; this
                // lines up with the spinner only while arrCom stays unchanged after its adapter
                // was built.
                comId = new ArrayList<>(arrCom).get(position);
                onResume();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        search(binding.customerSearchView);
            search(binding.customerSearchViewCity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvCustomer.setLayoutManager(linearLayoutManager);
        routeTable = new RouteTable();
        // routeTable and the adapter must exist before the onResume call below, since it reads
        // both.
        customerListAdapter = new CustomerListAdapter(getActivity(), arrCustomers);

        binding.rvCustomer.setAdapter(customerListAdapter);
        onResume();
    }

    private void search(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The prefix tells the adapter's filter which view the query came from; typing
                // "ab" in the city view sends "CITYab".
                if (searchView.getId()==R.id.customerSearchView)
                    customerListAdapter.getFilter().filter("CUST"+s);
                if (searchView.getId()==R.id.customerSearchView_city)
                    customerListAdapter.getFilter().filter("CITY"+s);
                return true;
            }
        });
    }

    /**
     * Call customer form when click on Add Customer
     */
    public void addCustomer(View view) {
        // The host context is cast to NavZoneBaseActivity for the slide animation, so this
        // fragment must be attached to that activity.
        Intent intent = new Intent(getContext(), CheckContactAvailableActivity.class);
        startActivity(intent);
        ((NavZoneBaseActivity) mContext).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);

    }

    @Override
    protected void onToolbarActionClick(View view) {
        SynchronizeDataBase synchronizeDataBase = new SynchronizeDataBase();
        synchronizeDataBase.startSyncData(getActivity(), getLoginId());
        arrCustomers.clear();
        // Reloads with the current depotId and comId; unlike onResume, this leaves the search
        // queries and empty-view visibility as they were.
        arrCustomers.addAll(routeTable.depotCustomerList(readDb, depotId,comId));
        customerListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both queries are emptied before the reload so no old search text stays shown over the
        // new list.
        binding.customerSearchView.setQuery("",false);
        binding.customerSearchViewCity.setQuery("",false);
        binding.rootView.requestFocus();
        arrCustomers.clear();
        arrCustomers.addAll(routeTable.depotCustomerList(readDb, depotId,comId));
        customerListAdapter.notifyDataSetChanged();
        // An empty result hides the RecyclerView and shows tvEmpty instead.
        if (arrCustomers.size() == 0) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
            binding.rvCustomer.setVisibility(View.GONE);
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
            binding.rvCustomer.setVisibility(View.VISIBLE);
        }
    }
}
