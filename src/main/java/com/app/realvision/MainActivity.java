/*
 * Hosts the main screen: a toolbar, a bottom bar and a side drawer, all bound to one navigation
 * controller, plus a cart badge in the options menu. onCreate wires up navigation, fills the
 * drawer header from the stored user, and calls changeCartItem. That method registers a static
 * observer on the shared view model's cart data and starts a cart load. Each cart update rebuilds
 * CartFragment's static list and grand total, counts the lines into cartQty, and invalidates the
 * options menu so onCreateOptionsMenu redraws the badge. A static flag lets other screens ask the
 * next update to refresh the cart total text.
 */
package com.app.realvision;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.app.realvision.modal.CartModel;
import com.app.realvision.network.get.CartNetworkModel;
import com.app.realvision.utils.User;
import com.app.realvision.viewmodel.DataViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    AppBarConfiguration appBarConfiguration;
    BottomNavigationView bottomNavigationView;
    NavigationView navgationView;
    Toolbar toolbar;
    SearchView searchView;
    User user;
    NavController navController;
    DrawerLayout drawer_layout;
   /**
    * Public and static, so it is reachable without an instance of this activity. It is assigned in
    * changeCartItem each time that method runs.
    */
   public static Observer<List<CartNetworkModel>> cartObserver;
   public static boolean IS_INFLULATE_MENU = true;
   /**
    * When true, the next cart update writes the grand total into CartFragment.total_cart_amount
    * and then clears this flag, so setting it once gives one refresh.
    */
   public static boolean UPDATE_CART_TOTAL=false;
    DataViewModel dataViewModel;
    public static Dialog dialog;
    /**
     * Counts cart lines, not the sum of their quantities. For example, two entries with qty 3 and
     * 1 give 2. onCreateOptionsMenu reads it for the badge.
     */
    private int cartQty = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar= (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHostFragment.getNavController();
        drawer_layout=findViewById(R.id.drawer_layout);
        // Destinations listed here are top-level, so the toolbar shows the drawer button on them
        // instead of an Up arrow. Passing the drawer lets that button open it.
        appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.dashboardFragment2,R.id.walletFragment2,R.id.profileFragment,R.id.networkFragment,
                R.id.topupFragment,R.id.withdrawlFragment,R.id.fundFragment,R.id.rechargeFragment,R.id.reportFragment).setOpenableLayout(drawer_layout).build();
        NavigationUI.setupActionBarWithNavController(this,navController,appBarConfiguration);
        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        navgationView = findViewById(R.id.navgationView);
        // Both the bottom bar and the drawer pick destinations by matching menu item ids to
        // navigation destination ids.
        NavigationUI.setupWithNavController(bottomNavigationView,navController);
        NavigationUI.setupWithNavController(navgationView,navController);
        user=new User(this);
        // Must run after user is set, because changeCartItem loads the cart for user.getName().
        changeCartItem();
        View header = navgationView.inflateHeaderView(R.layout.drawer_header);
        TextView tvUsername, tvUserId;
        tvUsername = header.findViewById(R.id.tvUsername);
        tvUserId = header.findViewById(R.id.tvUserId);
        tvUsername.setText(user.getUsername());
        // The id line shows getName(), the same value used as the key for the cart load and in the
        // share text.
        tvUserId.setText(user.getName());
        // Replaces the listener that setupWithNavController put on the drawer. Share and logout
        // are handled here, and every item is still passed to onNavDestinationSelected, which
        // navigates when the item id matches a destination.
        navgationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                String name=user.getName();
                switch (item.getItemId())
                {
                    case R.id.share:
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        // The user's name is appended to the shared text as the userid query value
                        // of the referral link.
                        shareIntent.putExtra(Intent.EXTRA_TEXT,"Download App \n\nhttps://play.google.com/store/apps/details?id=com.app.realvision\n\n Reffer Link\n\n https://shop.example/user/registration.aspx?userid="+name);
                        shareIntent.setType("text/plain");
                        Intent chooser = Intent.createChooser(shareIntent, null);
                        startActivity(chooser);
                        break;

                    case R.id.logout:
                        // Clears the stored user through a fresh User instance, opens the
                        // authentication screen, and finishes this activity so Back does not
                        // return here.
                        User user=new User(MainActivity.this);
                        user.remove();
                        Intent intent=new Intent(MainActivity.this,AuthenticationActivity.class);
                        startActivity(intent);
                        MainActivity.this.finish();
                        break;
                }
                // The drawer closes for every item, including share and logout.
                drawer_layout.closeDrawer(GravityCompat.START);
                return NavigationUI.onNavDestinationSelected(item,navController);
            }
        });
    }

    /**
     * Registers the cart observer, then asks for a cart load keyed by the user's name and this
     * device's Android id, with "0" passed as the third argument.
     */
    private void changeCartItem() {
        String id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        cartObserver=new Observer<List<CartNetworkModel>>() {
            @Override
            public void onChanged(List<CartNetworkModel> cartModals) {
                // Clearing the shared static list and total first makes each update replace the
                // previous cart rather than add to it.
                CartFragment.cartModelList.clear();
                cartQty=0;
                CartFragment.grandTotal=0;
                for (CartNetworkModel c:cartModals)
                {
                    cartQty=cartQty+1;
                    // Prices and quantities arrive as strings and are parsed here. For
                    // example, price "250.5" with qty "2" adds 501.0. A non-numeric value throws
                    // and stops the loop, leaving the list only partly rebuilt.
                    CartFragment.grandTotal=CartFragment.grandTotal+(Double.valueOf(c.getPrice())* Integer.valueOf(c.getQty()));
                    // Each row keeps the price twice: as display text, for example "₹ 250.5/-",
                    // and as the raw string.
                    CartFragment.cartModelList.add(new CartModel(0,c.getPhoto(),c.getProductname(),0,"₹ "+c.getPrice()+"/-",c.getPrice(),Integer.valueOf(c.getQty()),0,0,c.getId()));
                }
                if(UPDATE_CART_TOTAL)
                {
                    // Only writes to CartFragment's TextView when a screen has set
                    // UPDATE_CART_TOTAL. A grand total of 501.0 shows as "₹ 501.0/-".
                    CartFragment.total_cart_amount.setText("₹ "+String.valueOf(CartFragment.grandTotal)+"/-");
                    UPDATE_CART_TOTAL=false;
                }
                // Makes the system call onCreateOptionsMenu again, so the badge picks up the new
                // cartQty.
                invalidateOptionsMenu();
            }
        };
        // ViewModelProviders.of(this) scopes the view model to this activity, so the same instance
        // survives configuration changes.
        dataViewModel=ViewModelProviders.of(this).get(DataViewModel.class);
        // With the activity as owner, updates arrive only while it is at least started, and the
        // observer is removed when the activity is destroyed.
        dataViewModel.cartLiveData.observe(this,cartObserver);
        dataViewModel.LoadCartDetail(user.getName(),id,"0");
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Tries the default Up handling first. Then the navigation controller either navigates up
        // or, on a top-level destination, opens the drawer.
        return super.onSupportNavigateUp() || NavigationUI.navigateUp(navController,appBarConfiguration);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu items whose ids match destinations, such as the cart item, navigate to that
        // destination.
        return super.onOptionsItemSelected(item) || NavigationUI.onNavDestinationSelected(item,navController);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu,menu);
        MenuItem cartItem = menu.findItem(R.id.cartFragment);
        MenuItem searchItem = menu.findItem(R.id.searchFragment2);
        searchView = (SearchView)searchItem.getActionView().findViewById(R.id.searchFragment2);
        View actionView = cartItem.getActionView();
         TextView cartBadgeTextView = actionView.findViewById(R.id.tvCartBadgeTextView);
        // The badge shows the line count. When the cart is empty it is hidden but still keeps its
        // space in the layout.
        cartBadgeTextView.setText(String.valueOf(cartQty));
        if (cartQty > 0) {
            cartBadgeTextView.setVisibility(View.VISIBLE);
        } else {
            cartBadgeTextView.setVisibility(View.INVISIBLE);
        }
        // A custom action view does not send its clicks to onOptionsItemSelected by itself, so
        // this forwards them in order to open the cart destination.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(cartItem);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
}
