/*
 * Builds the home screen from LiveData on DataViewModel: a banner slider, a sideways row of main
 * categories and a vertical dashboard of product sections. onViewCreated starts three loads; each
 * method registers an observer tied to the view lifecycle and asks the view model to fetch, and
 * its observer builds a new adapter when data arrives. The dashboard and category observers also
 * refill static lists on ShopFragment, SearchFragment and AllCategoryFragment, so those screens
 * see what the home screen loaded last. Pull-to-refresh reloads categories and dashboard but not
 * banners, and works only while the dashboard is at its top.
 */
package com.app.realvision;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.realvision.adapter.BannerSliderAdapter;
import com.app.realvision.adapter.HomePageAdapter;
import com.app.realvision.adapter.MainCategoryAdapter;
import com.app.realvision.modal.AllCategoryModel;
import com.app.realvision.modal.BannerSliderModal;
import com.app.realvision.modal.GridProductViewModel;
import com.app.realvision.modal.HomePageModel;
import com.app.realvision.modal.HorizontalProductViewModel;
import com.app.realvision.modal.MainCategoryModel;
import com.app.realvision.network.get.BannerNetworkModel;
import com.app.realvision.network.get.MainCategoryNetworkModel;
import com.app.realvision.network.get.MultiNetworkModel;
import com.app.realvision.network.get.SizeNetworkModel;
import com.app.realvision.utils.RetrofitInterface;
import com.app.realvision.viewmodel.DataViewModel;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    SliderView sliderView;
    /**
     * Reassigned by each load method. loadHomePage stores the fragment-scoped instance, while
     * maincategoy and slider store the activity-scoped one, so after onViewCreated the field holds
     * the activity's instance.
     */
    DataViewModel dataViewModel;
    RecyclerView categoryRecyclerView,dashboardRecyclerView;
    SwipeRefreshLayout refresh_layout;
    /**
     * Replaced by a new adapter on every dashboard update rather than updated in place.
     */
    HomePageAdapter adapter;
    RetrofitInterface api;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        sliderView = view.findViewById(R.id.imageSlider);
        categoryRecyclerView = view.findViewById(R.id.categoryRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryRecyclerView.setLayoutManager(linearLayoutManager);

        refresh_layout = view.findViewById(R.id.refresh_layout);

        dashboardRecyclerView = view.findViewById(R.id.dashboardRecyclerView);
        LinearLayoutManager l2 = new LinearLayoutManager(getContext());
        l2.setOrientation(LinearLayoutManager.VERTICAL);
        dashboardRecyclerView.setLayoutManager(l2);


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        maincategoy();
        loadHomePage();
        slider();
        // A refresh calls the two loaders again, and their removeObservers calls keep one observer
        // each. slider() is not re-run, so the banners stay as first loaded.
        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh_layout.setRefreshing(true);
                maincategoy();
                loadHomePage();
            }
        });

        dashboardRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh only while the first item is fully visible
                boolean enable = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0;
                refresh_layout.setEnabled(enable);
            }
        });
    }

    private void loadHomePage() {

        // Turns each MultiNetworkModel entry, which carries a category name, products, banners and
        // a strip value, into dashboard sections.
        Observer<List<MultiNetworkModel>> multiObserver =new Observer<List<MultiNetworkModel>>() {
            @Override
            public void onChanged(List<MultiNetworkModel> multiNetworkModels) {
                List<HomePageModel> homePageModels = new ArrayList<>();
                // Counts only entries that have products, so skipped entries do not shift the
                // odd/even alternation below.
                int count = 0;
                // The shared lists are cleared first, so each update replaces what the other
                // screens show instead of appending to it.
                ShopFragment.shopHModelList.clear();
                ShopFragment.shopGModelList.clear();
                SearchFragment.searchhorizontalProductViewModels.clear();
                for (MultiNetworkModel obj : multiNetworkModels ){
                    // An entry with an empty product list adds no section and no shared-list rows,
                    // even if it has banners.
                    if (obj.getSizeList().size() > 0){
                        count = count + 1;
                        List<HorizontalProductViewModel> horizontalProductViewModels = new ArrayList<>();
                        List<GridProductViewModel> gridProductViewModels = new ArrayList<>();
                        List<BannerSliderModal> bannerSliderModals = new ArrayList<>();

                        for (SizeNetworkModel ss : obj.getSizeList()) {

                            ArrayList<String> ll = new ArrayList<>();
                            // Keywords are split on single spaces, e.g. "green tea leaf" becomes
                            // [green, tea, leaf]. The same ll list object is passed to all three
                            // horizontal models built for this product.
                            String k[] = ss.getKeyword().split(" ");
                            for (String k1 : k) {
                                ll.add(k1);
                            }

                            // Every model gets the same display text. The name is followed by the
                            // size in brackets, e.g. "Tea (500g)", the MRP is shown as "₹ 120/-",
                            // and an empty string fills the fourth slot.
                            ShopFragment.shopHModelList.add(new HorizontalProductViewModel
                                    (ss.getId(), ss.getPhoto(),ss.getProductname()+ " ("  + ss.getSize()+ ")", "",
                                     "₹ " + ss.getMrp() + "/-", ss.getDiscountper(),ss.getDiscountedamt(), ll,ss.getBV()));

                            SearchFragment.searchhorizontalProductViewModels.add(new HorizontalProductViewModel
                                    (ss.getId(), ss.getPhoto(),ss.getProductname()+ " ("  + ss.getSize()+ ")", "",
                                     "₹ " + ss.getMrp() + "/-", ss.getDiscountper(),ss.getDiscountedamt(), ll,ss.getBV()));

                            // GridProductViewModel takes the id after the price rather than first,
                            // so its argument order differs from the horizontal model's.
                            ShopFragment.shopGModelList.add(new GridProductViewModel
                                    (ss.getPhoto(),ss.getProductname()+ " ("  + ss.getSize()+ ")", "",
                                     "₹ " + ss.getMrp() + "/-",ss.getId(), ss.getDiscountper(),ss.getDiscountedamt(),ss.getBV()));


                            // Home Page
                            horizontalProductViewModels.add(new HorizontalProductViewModel
                                    (ss.getId(), ss.getPhoto(),ss.getProductname()+ " ("  + ss.getSize()+ ")", "",
                                            "₹ " + ss.getMrp() + "/-",ss.getDiscountper(),ss.getDiscountedamt(), ll,ss.getBV()));

                            gridProductViewModels.add(new GridProductViewModel
                                    ( ss.getPhoto(),ss.getProductname()+ " ("  + ss.getSize()+ ")", "",
                                            "₹ " + ss.getMrp() + "/-",ss.getId(), ss.getDiscountper(),ss.getDiscountedamt(),ss.getBV()));
                        }
                        // Only banners whose view type is "slider" are collected; other types are
                        // ignored here.
                        for (BannerNetworkModel banner : obj.getBannerList()) {
                            if (banner.getViewtype().equals("slider")) {
                                bannerSliderModals.add(new BannerSliderModal(banner.getLink()));
                            }
                        }
                        // Odd-numbered entries (1st, 3rd, ...) show an optional banner and then a
                        // horizontal row. Even-numbered ones show a strip ad and then a grid. E.g.
                        // with A (products), B (none), C (products): A is count 1 and gets banner
                        // (if any) plus horizontal, B is skipped, and C is count 2 and gets strip
                        // plus grid.
                        if (count % 2 != 0){
                            // The banner section is added only when this entry has at least one
                            // slider banner.
                            if (bannerSliderModals.size() > 0) {
                                homePageModels.add(new HomePageModel(obj.getCatname(),HomePageModel.BANNER,"",bannerSliderModals,null,null));
                            }
                            homePageModels.add(new HomePageModel(obj.getCatname(),HomePageModel.HORIZONTAL_PRODUT_VIEW,"",null,horizontalProductViewModels,null));
                        }else {
                            // Even-numbered entries do not use their slider banners; the entry's
                            // strip value is shown instead.
                            homePageModels.add(new HomePageModel(obj.getCatname(),HomePageModel.STRIP_AD_BANNER,obj.getStrip(),null,null,null));
                            homePageModels.add(new HomePageModel(obj.getCatname(),HomePageModel.GRID_PRODUCT_VIEW,"",null,null,gridProductViewModels));
                        }
                    }
                }
                adapter = new HomePageAdapter(homePageModels, getContext());
                dashboardRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Stops the refresh spinner once the dashboard is rebuilt, whether the update came
                // from a refresh or from the first load.
                refresh_layout.setRefreshing(false);
                // These fields are static, so they apply to every HomePageAdapter. They point its
                // product and category taps at the navigation actions that leave the home
                // fragment.
                HomePageAdapter.action_link = R.id.action_homeFragment_to_productDetailFragment;
                HomePageAdapter.action_link_cat = R.id.action_homeFragment_to_categoryWiseProductFragment;

            }
        };

        // Scoped to this fragment, unlike the activity-scoped instance used by maincategoy and
        // slider, so the dashboard LiveData is not shared through the activity.
        dataViewModel = ViewModelProviders.of(HomeFragment.this).get(DataViewModel.class);
        // The view observes, once: a refresh replaces the observer an earlier call added.
        dataViewModel.multiLiveData.removeObservers(getViewLifecycleOwner());
        dataViewModel.multiLiveData.observe(getViewLifecycleOwner(),multiObserver);
        dataViewModel.LoadMultiData();


    }

    private void maincategoy() {

        Observer<List<MainCategoryNetworkModel>> mainCategoryObserver = new Observer<List<MainCategoryNetworkModel>>() {
            @Override
            public void onChanged(List<MainCategoryNetworkModel> mainCategoryNetworkModels) {

                List<MainCategoryModel> mainCategoryModels = new ArrayList<>();
                // A fixed "All Category" entry with id "0" goes first, so the row has one more
                // item than the reply. AllCategoryFragment's list does not get this entry.
                mainCategoryModels.add(new MainCategoryModel("","All Category","0"));

                AllCategoryFragment.allCategoryModelList.clear();
                for ( MainCategoryNetworkModel obj : mainCategoryNetworkModels){
                    mainCategoryModels.add(new MainCategoryModel(obj.getPhoto(),obj.getName(),obj.getId()));

                    AllCategoryFragment.allCategoryModelList.add(new AllCategoryModel(obj.getPhoto(),obj.getName(),obj.getId()));
                }

                MainCategoryAdapter mainCategoryAdapter =
                        new MainCategoryAdapter(mainCategoryModels);

                categoryRecyclerView.setAdapter(mainCategoryAdapter);
                mainCategoryAdapter.notifyDataSetChanged();
            }
        };

        dataViewModel = ViewModelProviders.of(getActivity()).get(DataViewModel.class);
        // As with the dashboard, a refresh replaces the observer an earlier call added.
        dataViewModel.mainCatLiveData.removeObservers(getViewLifecycleOwner());
        dataViewModel.mainCatLiveData.observe(getViewLifecycleOwner(),mainCategoryObserver);
        dataViewModel.LoadMainCategory();
        // Turns the spinner off as soon as the category request is made. loadHomePage's observer
        // turns it off again when the dashboard data arrives.
        refresh_layout.setRefreshing(false);
    }

    private void slider() {

        Observer<List<BannerNetworkModel>> bannerObserver = new Observer<List<BannerNetworkModel>>() {
            @Override
            public void onChanged(List<BannerNetworkModel> bannerNetworkModels) {

                ArrayList<BannerSliderModal> bannerSliderModals = new ArrayList<>();

                for (BannerNetworkModel obj : bannerNetworkModels){
                    bannerSliderModals.add(new BannerSliderModal(obj.getLink()));
                }

                BannerSliderAdapter bannerSliderAdapter = new BannerSliderAdapter(bannerSliderModals);

                // Slides advance left-to-right every 3 seconds, and auto-cycling starts right
                // after the adapter is set.
                sliderView.setAutoCycleDirection(SliderView.LAYOUT_DIRECTION_LTR);
                sliderView.setSliderAdapter(bannerSliderAdapter);
                sliderView.setScrollTimeInSec(3);
                sliderView.setAutoCycle(true);
                sliderView.startAutoCycle();

            }
        };

        dataViewModel = ViewModelProviders.of(getActivity()).get(DataViewModel.class);
        // No removeObservers call here. slider runs only from onViewCreated, so one observer is
        // added per view lifecycle.
        dataViewModel.bannerLiveData.observe(getViewLifecycleOwner(),bannerObserver);
        dataViewModel.LoadBanner();




    }

}
