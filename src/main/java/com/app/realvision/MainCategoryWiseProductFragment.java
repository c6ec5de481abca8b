/*
 * Shows the products of one main category as a vertical list of mixed sections. onViewCreated
 * calls loadHomePage, which observes the view model's multi-category data and requests it for the
 * "mainid" argument. Each update turns the categories into HomePageModel rows and installs a new
 * HomePageAdapter. It then sets HomePageAdapter's static action ids so that its items navigate
 * from this screen. onStart sets the toolbar title from the "title" argument, so both arguments
 * must be passed.
 */
package com.app.realvision;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.adapter.HomePageAdapter;
import com.app.realvision.modal.BannerSliderModal;
import com.app.realvision.modal.GridProductViewModel;
import com.app.realvision.modal.HomePageModel;
import com.app.realvision.modal.HorizontalProductViewModel;
import com.app.realvision.network.get.BannerNetworkModel;
import com.app.realvision.network.get.MultiNetworkModel;
import com.app.realvision.network.get.SizeNetworkModel;
import com.app.realvision.viewmodel.DataViewModel;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

public class MainCategoryWiseProductFragment extends Fragment {


    RecyclerView dashboardRecyclerView;
    SliderView sliderView;
    HomePageAdapter adapter;
    DataViewModel dataViewModel;
    public MainCategoryWiseProductFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_main_category_wise_product, container, false);
        dashboardRecyclerView = view.findViewById(R.id.dashboardRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dashboardRecyclerView.setLayoutManager(linearLayoutManager);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadHomePage();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Needs the fragment to be opened with a bundle holding "title". The cast on the next line
        // needs the host to be MainActivity.
        String title = getArguments().getString("title");
        ((MainActivity)getActivity()).toolbar.setTitle(title);
    }

    private void loadHomePage() {
        Observer<List<MultiNetworkModel>> multiByMainId=new Observer<List<MultiNetworkModel>>() {
            @Override
            public void onChanged(List<MultiNetworkModel> multiNetworkModels) {
                List<HomePageModel> list = new ArrayList<>();
                // i counts every category, including those skipped for having no sizes. So the
                // even/odd layout below follows a category's position in the source list, not the
                // number of sections shown.
                int i=0;
                for (MultiNetworkModel multicategory:multiNetworkModels) {
                    // Categories without sizes add no rows at all.
                    if(multicategory.getSizeList().size()>0)
                    {
                        List<HorizontalProductViewModel> horizontalProductViewModelList = new ArrayList<>();
                        List<GridProductViewModel> productViewModels = new ArrayList<>();
                        List<BannerSliderModal> bannerSliderModalList = new ArrayList<>();
                        for (SizeNetworkModel size:multicategory.getSizeList())
                        {
                            List<String> tags = new ArrayList();
                            // Keywords are split on single spaces into tags, so two spaces in a
                            // row give an empty tag: "a  b" gives "a", "", "b".
                            String str[] = size.getKeyword().split(" ");
                            for (String st : str) {
                                tags.add(st);
                            }
                            // Each size becomes both a horizontal item and a grid item, because
                            // which list gets used depends only on the category's position. The
                            // title joins name and size, as "Soap (100g)", and an MRP of 120 shows
                            // as "Rs:120/-".
                            horizontalProductViewModelList.add(new HorizontalProductViewModel(size.getId(),size.getPhoto(),size.getProductname()+" ("+size.getSize()+")","","Rs:"+size.getMrp()+"/-",size.getDiscountper(),size.getDiscountedamt(),tags,size.getBV()));
                            productViewModels.add(new GridProductViewModel(size.getPhoto(),size.getProductname()+" ("+size.getSize()+")","","Rs:"+size.getMrp()+"/-",size.getId(),size.getDiscountper(),size.getDiscountedamt(),size.getBV()));
                        }
                        for (BannerNetworkModel banner:multicategory.getBannerList())
                        {
                            // Only banners whose view type is exactly "slider" are kept; all other
                            // types are dropped.
                            if(banner.getViewtype().equals("slider"))
                            {
                                bannerSliderModalList.add(new BannerSliderModal(banner.getLink()));
                            }
                        }
                        // Even positions get a strip ad followed by a product grid. Odd positions
                        // get a slider, if any, followed by a horizontal row. For example,
                        // categories at positions 0 and 1 yield strip, grid, slider and
                        // horizontal, in that order.
                        if(i % 2 ==0)
                        {
                            list.add(new HomePageModel(multicategory.getCatname(),HomePageModel.STRIP_AD_BANNER,multicategory.getStrip(),null,null,null));
                            list.add(new HomePageModel(multicategory.getCatname(),HomePageModel.GRID_PRODUCT_VIEW, "", null, null,productViewModels));
                        }
                        else
                        {
                            // The slider section appears only when at least one slider banner was
                            // found for this category.
                            if(bannerSliderModalList.size()>0) {
                                list.add(new HomePageModel(multicategory.getCatname(), HomePageModel.BANNER, "", bannerSliderModalList, null, null));
                            }
                            list.add(new HomePageModel(multicategory.getCatname(), HomePageModel.HORIZONTAL_PRODUT_VIEW, "", null, horizontalProductViewModelList, null));
                        }
                    }
                    i++;
                }

                // Each update builds a new adapter from the full list and replaces the old one.
                adapter = new HomePageAdapter(list,getContext());
                dashboardRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // These static action ids are shared by every HomePageAdapter instance. They point
                // at this screen's actions until some other code sets them again.
                HomePageAdapter.action_link=R.id.action_mainCategoryWiseProductFragment_to_productDetailFragment;
                HomePageAdapter.action_link_cat=R.id.action_mainCategoryWiseProductFragment_to_categoryWiseProductFragment;
            }
        };
        // Scoped to this fragment, so it gets its own DataViewModel instance, separate from the
        // activity's.
        dataViewModel=ViewModelProviders.of(this).get(DataViewModel.class);
        // The view is the owner, so this observer goes when the view does.
        dataViewModel.multiByMainLiveData.observe(getViewLifecycleOwner(),multiByMainId);
        String mainid=getArguments().getString("mainid");
        // Starts the load for this main category. Results arrive through the observer registered
        // above.
        dataViewModel.LoadSizeListMainId(mainid);
    }

}
