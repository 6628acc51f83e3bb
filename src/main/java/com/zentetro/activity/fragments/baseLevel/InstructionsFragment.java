/*
 * Lists the stored instructions in a RecyclerView. initViews reads them from InstructionTable once
 * into arrInstructions and then calls onResume. onResume only switches between the list and the
 * empty message by the list's size, so resuming later does not reload.
 */
package com.zentetro.activity.fragments.baseLevel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetro.R;
import com.zentetro.adapter.InstructionsAdapter;
import com.zentetro.base.BaseFragment;
import com.zentetro.database.masterTables.InstructionTable;
import com.zentetro.databinding.FragmentInstructionsBinding;
import com.zentetro.retrofit.loginResponse.dbModel.InstructionModel;

import java.util.ArrayList;

public class InstructionsFragment extends BaseFragment {

    private FragmentInstructionsBinding binding;
    private ArrayList<InstructionModel> arrInstructions = new ArrayList<>();

    public static InstructionsFragment newInstance() {
        return new InstructionsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_instructions;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.str_nav_instructions);
    }

    @Override
    protected void initViews() {

        binding = (FragmentInstructionsBinding) getBinding();
        // The sync button is hidden because onToolbarActionClick does nothing here.
        hideSyncButton();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvInstructions.setLayoutManager(linearLayoutManager);
        // Handles a null list and otherwise empties it, so running initViews again does not append
        // duplicate rows.
        if (arrInstructions != null) {
            arrInstructions.clear();
        } else {
            arrInstructions = new ArrayList<>();
        }
        InstructionTable table = new InstructionTable();
        InstructionsAdapter instructionsAdapter = new InstructionsAdapter(getContext(), arrInstructions);
        binding.rvInstructions.setAdapter(instructionsAdapter);
        arrInstructions.clear();
        arrInstructions.addAll(table.instructionModelList(readDb));
        // Called directly so the list or the empty message matches the freshly loaded data at
        // once.
        onResume();
    }

    @Override
    protected void onToolbarActionClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // With no instructions, tvEmpty takes the place of the RecyclerView.
        if (arrInstructions.size() == 0) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
            binding.rvInstructions.setVisibility(View.GONE);
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
            binding.rvInstructions.setVisibility(View.VISIBLE);
        }
    }
}
