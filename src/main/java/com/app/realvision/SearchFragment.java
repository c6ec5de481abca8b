/*
 * Shows product search results in a vertical list and runs a new search as the user types in the
 * host activity's search box. The view first shows the shared static list, then requests results
 * for "0" through DataViewModel. The searchLiveData observer either replaces the list or shows a
 * not-found message. Each non-blank text change asks the view model for new data, and the menu
 * callback keeps the box expanded and bound to the same listener. The nested Adapter adds a filter
 * that ranks items by how many query words their tags contain.
 */
package com.app.realvision;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.adapter.WishlistAdapter;
import com.app.realvision.modal.HorizontalProductViewModel;
import com.app.realvision.network.get.SizeDetailByTagNetworkModel;
import com.app.realvision.viewmodel.DataViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchFragment extends Fragment {


    public SearchFragment() {
        // Required empty public constructor
    }

    /**
     * Static, so it is shared by every instance. It is shown before the first reply arrives, and
     * this class only reads it.
     */
    public static List<HorizontalProductViewModel> searchhorizontalProductViewModels = new ArrayList<>();

    /**
     * Keeps the list it was built with as originalList, so each filter pass ranks that full list
     * rather than the result of an earlier pass.
     */
    class Adapter extends WishlistAdapter implements Filterable {
        public Adapter(List<HorizontalProductViewModel> wishlistModelList) {
            super(wishlistModelList);
            originalList = wishlistModelList;
        }

        private List<HorizontalProductViewModel> originalList;

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    FilterResults filterResults = new FilterResults();
                    List<HorizontalProductViewModel> filteredList = new ArrayList<>();

                    // The query is lowercased and split on single spaces, but tags are not
                    // lowercased here, so matching is case-sensitive on the tag side. A repeated
                    // word is counted once for each time it appears.
                    String str[] = charSequence.toString().toLowerCase().split(" ");
                    Map<HorizontalProductViewModel, Integer> matches = new HashMap<>();

                    for (HorizontalProductViewModel model : originalList) {
                        ArrayList<String> commonTags = new ArrayList<>();
                        for (String tag : str) {
                            if (model.getTags().contains(tag)) {
                                commonTags.add(tag);
                            }
                        }
                        // The number of query words each model's tags contain; the tags stay as
                        // they are.
                        matches.put(model, commonTags.size());
                    }

                    // Models are added from the highest possible count down to 1. Better matches
                    // come first, models with no match are left out, and equal counts keep the
                    // original order. For example, with "red shirt", a model whose tags contain
                    // both words comes first, one with only "red" comes next, and one with neither
                    // is dropped.
                    for (int i = str.length; i > 0; i--) {
                        for (HorizontalProductViewModel model : originalList) {
                            if (matches.get(model) == i) {
                                filteredList.add(model);
                            }
                        }
                    }
                    filterResults.values = filteredList;
                    filterResults.count = filteredList.size();
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // An empty result leaves the current list in place rather than clearing it.
                    // notifyDataSetChanged runs either way.
                    if (filterResults.count > 0) {
                        setWishlistModelList((List<HorizontalProductViewModel>) filterResults.values);
                    }
                    notifyDataSetChanged();
                }
            };
        }
    }

    RecyclerView recyclerview;
    private TextView tvProductnotfound;
    DataViewModel dataViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        tvProductnotfound = view.findViewById(R.id.tvProductnotfound);
        recyclerview = view.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts in the list state. The observer may switch to the not-found text once a reply
        // arrives.
        recyclerview.setVisibility(View.VISIBLE);
        tvProductnotfound.setVisibility(View.GONE);

        Adapter searchAdapter = new Adapter(searchhorizontalProductViewModels);
        recyclerview.setAdapter(searchAdapter);
        // Taps on this first list, shown before any reply, open the product from this screen too.
        WishlistAdapter.action_link = R.id.action_searchFragment2_to_productDetailFragment;


        Observer<List<SizeDetailByTagNetworkModel>> observer = new Observer<List<SizeDetailByTagNetworkModel>>() {
            @Override
            public void onChanged(List<SizeDetailByTagNetworkModel> list) {
                List<HorizontalProductViewModel> viewModelList = new ArrayList<>();
                // Each result becomes a row. The price label is built as "Rs:" + MRP + "/-", so an
                // MRP of 499 gives "Rs:499/-". The fourth argument is empty and the eighth is
                // null.
                for (SizeDetailByTagNetworkModel model : list) {
                    viewModelList.add(new HorizontalProductViewModel(model.getPK_SizeId(),
                            model.getImage(),
                            model.getProductName(),
                            "",
                            "Rs:" + model.getMRP() + "/-",
                            model.getDiscountPer(),
                            model.getDiscountetAmt(),
                            null,
                            model.getBV()
                    ));
                }
                // A non-empty reply gets a new Adapter over the new rows. An empty reply hides the
                // list and shows the not-found text, leaving the old adapter set but unseen.
                if (list.size() > 0) {
                    recyclerview.setVisibility(View.VISIBLE);
                    tvProductnotfound.setVisibility(View.GONE);
                    Adapter searchAdapter = new Adapter(viewModelList);
                    recyclerview.setAdapter(searchAdapter);
                    WishlistAdapter.action_link = R.id.action_searchFragment2_to_productDetailFragment;
                } else {
                    recyclerview.setVisibility(View.GONE);
                    tvProductnotfound.setVisibility(View.VISIBLE);
                }
            }
        };

        dataViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        // Observed with the view as lifecycle owner, so the observer goes when this view does.
        dataViewModel.searchLiveData.observe(getViewLifecycleOwner(), observer);
        // The first load uses the query "0", before anything has been typed.
        dataViewModel.LoadSearchData("0");

        SearchView searchView = ((MainActivity) getActivity()).searchView;
        // The listener is stored in queryTextListener within the same call, so
        // onPrepareOptionsMenu can attach the same one to a rebuilt box.
        searchView.setOnQueryTextListener(queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit action to the SearchView's default handling.
                // Searching already happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Blank or all-space text starts no request, so clearing the box keeps the last
                // results on screen.
                if (!newText.trim().equals("")) {
                    dataViewModel.LoadSearchData(newText);
                }
                return false;
            }
        });


    }

    @Override
    public void onStart() {
        super.onStart();

    }

    private SearchView.OnQueryTextListener queryTextListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    // The host builds its menu, and a new search box, again after this screen opens: keep the box open and listened to.
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.searchFragment2).expandActionView();
        ((MainActivity) getActivity()).searchView.setOnQueryTextListener(queryTextListener);
    }
}
