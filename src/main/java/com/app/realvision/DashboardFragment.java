/*
 * Builds the home dashboard: a banner slider of remote images, a scrolling news line, and a list
 * of account figures for the signed-in user. onCreateView binds the views and creates the API
 * client and User. onViewCreated then starts the slider and calls loadDashboard, which fires the
 * news request before the dashboard request. Both requests run at the same time, each with its own
 * loading dialog field, so either may finish first, and each callback dismisses only its own
 * dialog. The options menu is cleared while this screen is shown.
 */
package com.app.realvision;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.adapter.BannerSliderAdapter;
import com.app.realvision.adapter.HomeDashboardAdapter;
import com.app.realvision.modal.BannerSliderModal;
import com.app.realvision.modal.HomeDashboardModel;
import com.app.realvision.network.get.HomeDashboardNetworkModal;
import com.app.realvision.network.get.NewsNetowrkModal;
import com.app.realvision.utils.LoadingDialog;
import com.app.realvision.utils.RetrofitInterface;
import com.app.realvision.utils.User;
import com.google.android.material.snackbar.Snackbar;
import com.smarteist.autoimageslider.SliderView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardFragment extends Fragment {
    RetrofitInterface api;
    SliderView sliderView;
    User user;
    /**
     * One dialog per concurrent request, so each reply dismisses only the dialog its own request
     * opened.
     */
    Dialog dashboardDialog, newsDialog;
    RecyclerView recyclerView;
    TextView tvNews;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_dashboard, container, false);
        sliderView=view.findViewById(R.id.imageSlider);
        tvNews=view.findViewById(R.id.tvNews);
        recyclerView=view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        api= RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user =new User(getContext());
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the fragment receive onPrepareOptionsMenu, which then empties the menu.
        setHasOptionsMenu(true);
    }



    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        menu.clear();

    }

    @Override
    public void onViewCreated( @NonNull View view,  @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The slider needs no network and starts at once. loadDashboard then starts both requests.
        slider();
        loadDashboard();
    }

    private void loadDashboard() {
        // The news call is enqueued first. enqueue returns immediately, so the dashboard call
        // starts right after it and the two overlap.
        LoadNews();
        // Uses api and user assigned in onCreateView, which runs before onViewCreated.
        Call<List<HomeDashboardNetworkModal>> modalCall =api.GetUserDashboardDetail(user.getName());
        dashboardDialog= LoadingDialog.ShowDialog(getContext(),false,dashboardDialog);
        modalCall.enqueue(new Callback<List<HomeDashboardNetworkModal>>() {
            @Override
            public void onResponse(Call<List<HomeDashboardNetworkModal>> call, Response<List<HomeDashboardNetworkModal>> response) {
                if(response.isSuccessful())
                {
                    // Only element 0 is read. An empty successful list leaves the figures list
                    // unset, and the dialog is still dismissed below.
                    if(response.body().size()>0)
                    {

                        List<HomeDashboardModel> list =new ArrayList<>();
                        // Thirteen rows, each pairing a fixed label with a getter of element 0.
                        // Several labels differ from their getter names (e.g. "Royalty Income"
                        // reads getFranchiseincome), so changing a label does not change which
                        // server field is displayed.
                        list.add(new HomeDashboardModel("Status", response.body().get(0).getStatus()));
                        list.add(new HomeDashboardModel("Credit", response.body().get(0).getCredit()));
                        list.add(new HomeDashboardModel("Debit", response.body().get(0).getDebit()));
                        list.add(new HomeDashboardModel("Balance", response.body().get(0).getBalance()));
                        list.add(new HomeDashboardModel("Daily Booster", response.body().get(0).getDailyincome()));
                        list.add(new HomeDashboardModel("Level Income", response.body().get(0).getLevelincome()));
                        list.add(new HomeDashboardModel("Royalty Income", response.body().get(0).getFranchiseincome()));
                        list.add(new HomeDashboardModel("Topup Wallet Balance", response.body().get(0).getAutopoolincome()));
                        list.add(new HomeDashboardModel("VIP Royalty Income", response.body().get(0).getCashbackincome()));
                        list.add(new HomeDashboardModel("Recharge Self Income", response.body().get(0).getRechargeSelfIncome()));
                        list.add(new HomeDashboardModel("Recharge Team Income", response.body().get(0).getRechargeTeamIncome()));
                        list.add(new HomeDashboardModel("Total Downline Team", response.body().get(0).getTotaldownline()));
                        list.add(new HomeDashboardModel("Total Direct Team", response.body().get(0).getTotaldirect()));
                     
                        // A fresh adapter is installed on every successful non-empty reply, so
                        // reloading replaces the rows instead of appending.
                        HomeDashboardAdapter dashboardAdapter =new HomeDashboardAdapter(list);
                        recyclerView.setAdapter(dashboardAdapter);
                        dashboardAdapter.notifyDataSetChanged();
                    }
                }
                else{
                    try {
                        // Shows the server's error body. An IOException while reading it is only
                        // printed.
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Dismisses only the dashboard dialog. The news dialog is closed by its own
                // callback.
                dashboardDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<HomeDashboardNetworkModal>> call, Throwable t) {
                toast(t.getMessage());
                dashboardDialog.dismiss();
            }
        });
    }

    /**
     * Fetches all news items, joins them into one string for tvNews, and manages newsDialog
     * separately from the dashboard request.
     */
    private void LoadNews() {

        Call<List<NewsNetowrkModal>> modalCall =api.GetNews();
        newsDialog= LoadingDialog.ShowDialog(getContext(),false,newsDialog);
        modalCall.enqueue(new Callback<List<NewsNetowrkModal>>() {
            @Override
            public void onResponse(Call<List<NewsNetowrkModal>> call, Response<List<NewsNetowrkModal>> response) {
                if(response.isSuccessful())
                {
                   if(response.body().size()>0)
                   {

                       // Appends every item's detail followed by " || ". Two items "A" and "B"
                       // give "A || B || ", with a trailing separator.
                       String news="";
                       for(NewsNetowrkModal newsNetowrkModal :response.body())
                       {
                           news = news +newsNetowrkModal.getNewsDetail()+" || ";

                       }
                        tvNews.setText(news);
                        // A TextView using marquee ellipsizing scrolls only while selected, so
                        // this lets the joined news text run if the layout enables marquee.
                        tvNews.setSelected(true);

                   }
                }
                else{
                    try {
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Closes the news dialog on both the success and the error path.
                newsDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<NewsNetowrkModal>> call, Throwable t) {
                toast(t.getMessage());
                newsDialog.dismiss();
            }
        });
    }

    private void toast(String msg)
    {
        // Shows nothing once the fragment's view is gone (the user left before the reply came).
        if (getView() != null) Snackbar.make(getView(),msg,Snackbar.LENGTH_SHORT).show();
    }
    /**
     * Feeds a fixed list of five remote image addresses to BannerSliderAdapter and turns on
     * automatic cycling. No network call of this fragment is involved.
     */
    private void slider() {
        List<BannerSliderModal> list =new ArrayList<>();
        list.add( new BannerSliderModal("http://banners.example/uploads/5917454_orig.jpg"));
        list.add(new BannerSliderModal ("https://banners.example/uploads/9246632_orig.jpg") );
        list.add(new BannerSliderModal  ( "https://www.marketing91.com/wp-content/uploads/2020/02/Origin-of-Network-Marketing.jpg") );
        list.add(new BannerSliderModal ( "https://blog.example/wp-content/uploads/2018/10/banner-31.jpg") );
        list.add(new BannerSliderModal("https://cdn.shopify.com/s/files/1/2391/5185/articles/ULTIMATE_List_of_Network_Marketing_Blogs_and_Sites_for_Guest_Blogging_wallpaper_600x.png?v=1565604262"));

       BannerSliderAdapter bannerSliderAdapter =new BannerSliderAdapter(list);
        sliderView.setAutoCycleDirection(0);
        sliderView.setSliderAdapter(bannerSliderAdapter);
        sliderView.setScrollTimeInSec(3); //set scroll delay in seconds :
        // Enabling auto-cycle sets the mode, and startAutoCycle begins advancing now at the
        // 3-second interval set above.
        sliderView.setAutoCycle(true);
        sliderView.startAutoCycle();
    }




}
